package picker

import android.net.Uri

/** A screen that started the image picker and receives the picture chosen (null when none was). */
interface ImagePickObservable {
    fun onImagePicked(uri: Uri?)
}
