/*
 * Each callback casts the stored target to the one concrete type that its handling needs and then
 * calls into that object, so a target of the wrong type makes the call fail with a
 * ClassCastException. Where one interface serves several screens, a when on kind picks the branch,
 * and any unmatched kind falls to the else branch. The dispatcher holds no state beyond the two
 * constructor values, so calls can come in any order. Results that arrive asynchronously, such as
 * picked URIs or lists, are handed to the target or to a background task.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import app.feed.LiveWallpaperTabFragment
import app.feed.ThemeTabFragment2
import app.http.ScopeInstance
import app.http.ScopeProvider
import app.http.ScopeRequest
import app.iconedit.ui.GlossyConfigFragment
import app.sidebar.CalendarWidget
import app.widget2.ClickAction
import app.widget2.CustomActionView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.galnerel.edit.studio.MainActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.ThemeAppBarLayout
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity
import com.liveeffectlib.edit.EditActivity
import com.model.s.launcher.locker.LinearLayoutWithDefaultTouchRecepient
import com.dalnorio.lib.landetia.NewCropPhotoActivity
import effect.EventSink
import event.BackgroundExecutor
import event.Callback2
import store.ui.RippleCompleteListener
import util.CollectionUtils
import java.util.ArrayList

/**
 * Implements several callback interfaces at once and forwards each call to [target];
 * [kind] selects which handler applies where one interface serves several targets.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    ActivityResultCallback<Any?>, SupportSQLiteOpenHelper.Factory, RippleCompleteListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand,
    OnApplyWindowInsetsListener, OnH5AdsEventListener, Callback2, EventSink, ScopeProvider {

    /**
     * Builds a fresh configuration on the target's Context that copies only the database name and
     * callback, forces the no-backup directory and allows data loss on recovery, then lets the
     * framework factory open it.
     */
    override fun create(p1: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(target as Context)
            .name(p1.name).callback(p1.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build())
    }

    /**
     * Kind 2 moves the wallpaper tab's pager to its first page, and every other kind selects the
     * first tab of the theme fragment instead.
     */
    override fun onComplete(view: RippleView?) {
        when (kind) {
            2 -> {
                val binding = (target as LiveWallpaperTabFragment).binding
                binding.viewPager.setCurrentItem(0)
            }

            else -> (target as ThemeTabFragment2).selectTab(0)
        }
    }

    // The uploader's own critical section (its health-metrics reset) is private to transport-runtime,
    // so there is no call for it here.
    override fun execute(): Any? {
        // Always returns null, but the cast still runs, so a target that is not an Uploader
        // throws.
        return (target as Uploader).let { null }
    }

    /**
     * The string argument is ignored, and only kind decides the action.
     */
    override fun back(px: String) {
        when (kind) {
            12 -> CalendarWidget.postUiTask(target as CalendarWidget)
            else -> {
                val view = target as CustomActionView
                // Posting queues the click action on the view's message queue, so it runs after
                // the current UI work finishes rather than inside this callback.
                view.post(ClickAction(view, 1))
            }
        }
    }

    override fun setEffectValue(type: String, value: Float) {
        val g = target as GlossyConfigFragment
        // The incoming slider value maps onto the glossy model: a radius of 150 gives
        // (150-100)/100 = 0.5, and an angle of 270 gives 90. Opacity passes through unchanged, and
        // unknown types change nothing.
        when(type){
            "radius" -> g.glossy.radius = (value-100f)/100f
            "opacity" -> g.glossy.opacity = value
            "angle" -> g.glossy.angle = value - 180
        }
        g.glossy.angle
        g.glossy.radius
        g.glossy.opacity
    }

    override fun onH5AdsEvent(messageType: String) {
        H5AdsWebViewClient.b(target as H5AdsWebViewClient, messageType)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // A null result, as from a cancelled picker, leaves the activity untouched.
            10 -> {
                val uri = result as Uri?
                if (uri != null) {
                    val act = target as EditActivity
                    // The source path is emptied before the new URI is set, and refresh then runs
                    // with both values updated.
                    act.sourcePath = ""
                    act.sourceUri = uri
                    act.refresh()
                }
            }
            15 -> {
                // The elvis return stops here when nothing was picked.
                val uri = result as Uri? ?: return
                val act = (target as SimpleStoreActivity)
                // The picked image goes to the wallpaper screen as its intent data, and its result
                // comes back under request code 1.
                act.startActivityForResult(Intent(act, WallpaperSetActivity::class.java).apply { data = uri }, 1)
            }

            0 -> {
                val list = result as List<*>?
                val act = target as WallpaperWallPreviewActivity
                // A null or empty list does nothing, and the loading view is shown only when
                // background work actually starts.
                if (CollectionUtils.isNotEmpty(list)) {
                    act.binding.loadingView.visibility = View.VISIBLE
                    BackgroundExecutor.execute(BackgroundTask(0, act, list))
                }
            }

            13 -> {
                val srcUri = result as Uri? ?: return
                val ctx = target as MainActivity
                // A persistable grant keeps access to the chosen URI across restarts, and the
                // content resolver throws a SecurityException if the picker did not offer one.
                ctx.contentResolver.takePersistableUriPermission(
                    srcUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val pref = ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                // The URI is stored as a string and must be parsed again by whoever reads this
                // key.
                pref.edit().putString("icon_studio_dir_uri", srcUri.toString())
                    .apply()
            }

            else -> {
                val uri = result as Uri? ?: return
                // The single URI is wrapped in a list because loadPhoto takes a list, and
                // postInvalidate then schedules the crop view's redraw.
                val photos = ArrayList<Uri>()
                photos.add(uri)
                val act = target as NewCropPhotoActivity
                act.loadPhoto(photos)
                act.cropView.postInvalidate()
            }
        }

    }

    // Material 1.6.0 has no CanvasOperation: the navigation view's clipped draw has no public call, so
    // the view draws itself whole.
    fun run(canvas: Canvas) {
        (target as NavigationView).draw(canvas)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            8 -> {
                // Kind 8 clears the listening view's own padding and moves the stable top inset
                // onto the target layout.
                view.setPadding(0, 0, 0, 0)
                val stableInsetTop = insets.stableInsetTop
                (target as LinearLayoutWithDefaultTouchRecepient).setPadding(0, stableInsetTop, 0, 0)
                // The insets are returned unconsumed, so child views still receive them.
                return insets
            }

            else -> {
                val layout = target as ThemeAppBarLayout
                // Only keep the insets while the layout fits system windows
                val newInsets = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
                // The stored insets are replaced only when they differ, and they become null while
                // the layout does not fit system windows.
                if (layout.lastInsets != newInsets) {
                    layout.lastInsets = newInsets
                }
                return insets
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * The request is ignored, so every request gets the same target instance.
     */
    override fun create(request: ScopeRequest): ScopeInstance {
        return target as ScopeInstance
    }
}
