package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The storage permissions of the icon studio. The checks answer PackageManager.PERMISSION_GRANTED
 * (0) or PERMISSION_DENIED; a request comes back to the activity's onRequestPermissionsResult with
 * REQUEST_CODE.
 */
object PermissionUtil {
    const val REQUEST_CODE = 100

    @JvmStatic
    fun checkReadMediaImages(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)

    @JvmStatic
    fun checkReadExternalStorage(context: Context): Int =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }
}
