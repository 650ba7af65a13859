/*
 * A Runnable that runs one of many unrelated jobs picked by type, such as showing ads, answering
 * billing listeners, delivering image results, setting up EGL video playback, stepping a scroll,
 * loading videos or GIFs from MediaStore, and draining a task queue. Every branch reads data and
 * target through casts to the types that branch expects. Only data can change after construction,
 * which lets type 17 reuse the same instance for the next queued task. Types 10 and 17 post or
 * dispatch this same instance again, so one object can run many times.
 */
package mirevel

import app.task.EglSurfaceHolder
import app.dispatch.NotificationUpdater
import app.ads.MultiCallback
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.provider.MediaStore
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import app.background.BackgroundTask
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.z_2
import com.android.customization.model.color.FrameSize
import com.android.wallpaperpicker.WallpaperCropActivity
import com.da.config.activity.AppRecommendActivity
import com.gallery.imageselector.ImageSelectorActivity
import com.gallery.imageselector.VideoSelectorActivity
import com.gallery.imageselector.entry.Image
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior
import com.material.widget.DelayedClickHelper
import com.model.s.blurfilter.TeachingView
import com.model.s.launcher.Utilities
import com.model.s.notificationtoolbar.NotificationCenterView
import com.model.s10.launcher.R
import com.spx.egl.MPlayerView
import d2.CallbackEntry
import d2.CallbackFailure
import d2.CallbackList
import d2.ResourceJob
import app.iconpack.DeviceUtils
import ea.VideoRenderer
import f3.MarketUtils
import app.handler.SelectionListener
import firework.EffectSlot
import firework.FireworkWallpaper
import firework.PlaybackState
import j3.TextureProgram
import java.util.Collections
import java.util.Objects
import k2.BillingListener
import kc.Command
import kc.CommandHandler
import kc.CoroutineBuilders
import lb.MediaListUtils
import app.sidebar.SuggestionsAdapter
import app.sidebar.SuggestionsWidget
import coroutines.context.EmptyContext
import app.util.linkedlist.DispatchUtils
import app.util.linkedlist.TaskLimiter
import q0.LoadTask
import t2.ImageRequest
import x2.ExecutorProvider
import x2.InlineExecutor

/** Runnable whose work is chosen by [type]. */
class TaskRunnable : Runnable {

    /**
     * Selects the branch in run(). data and target must hold the types that branch casts to,
     * or run() throws ClassCastException.
     */
    @JvmField
    val type: Int

    /**
     * Mutable so that type 17 can swap in the next queued Runnable before running again or being
     * dispatched.
     */
    @JvmField
    var data: Any?

    @JvmField
    val target: Any?

    constructor(type: Int, data: Any?, target: Any?) {
        this.type = type
        this.data = data
        this.target = target
    }

    /**
     * Same fields as the first constructor with target given first; marker is not stored.
     */
    constructor(target: Any?, type: Int, data: Any?, marker: Boolean) {
        this.type = type
        this.data = data
        this.target = target
    }

    /**
     * Builds the type 10 scroll step: view is moved, and behavior supplies the scroller.
     */
    constructor(behavior: WallpaperDetailScrollBehavior, view: View) {
        this.type = 10
        this.data = view
        this.target = behavior
    }

    /**
     * Any type not listed removes the preference key held in target and commits it
     * synchronously.
     */
    override fun run() {
        when (this.type) {
            // Any exception from show is discarded, so run() returns normally.
            0 -> {
                try {
                    (this.data as AdBean).show(this.target as Activity?)
                } catch (exception: Exception) {
                }
            }
            // Not wrapped, so exceptions from prepare reach the caller.
            1 -> (this.data as AdBean).prepare(this.target as Context?)
            2 -> {
                try {
                    (this.data as AdBean).show(this.target as SimpleStoreActivity?)
                } catch (exception: Exception) {
                }
            }
            // The listener always receives the fixed b0_2.m result and a null details list.
            3 -> {
                val client = this.data as b_2
                val result: BillingResult = b0_2.m
                client.k(z_2.a(24, 8, result))
                (this.target as SkuDetailsResponseListener).onSkuDetailsResponse(result, null)
            }
            4 -> {
                val client = this.data as b_2
                client.k(z_2.a(24, 3, b0_2.m))
                this.target as BillingListener
            }
            5 -> {
                // clickPending is cleared before the listener runs, so it is already false inside
                // onClick; a null listener only clears the flag.
                val helper = this.target as DelayedClickHelper
                helper.clickPending = false
                val view = this.data as View?
                val listener = helper.clickListener
                if (listener != null) {
                    listener.onClick(view)
                }
            }
            6 -> {
                val request = this.data as ImageRequest
                // Checked before any lock is taken. The locks are then taken request first and job
                // second.
                request.verifier.assertValid()
                synchronized(request.lock) {
                    val job = this.target as ResourceJob
                    synchronized(job) {
                        val callbacks: CallbackList = job.callbacks
                        val executor: InlineExecutor = ExecutorProvider.direct
                        val entry = CallbackEntry(request, executor)
                        // Delivers only while the job still lists an entry equal to one built from
                        // this request and the direct executor; otherwise only the pending count
                        // drops.
                        if (callbacks.entries.contains(entry)) {
                            // The resource is acquired before delivery, and the callback is
                            // removed after delivery succeeds.
                            job.engineResource.acquire()
                            try {
                                request.deliverResult(job.engineResource, job.source)
                            } catch (e: Throwable) {
                                // The wrapped failure leaves both synchronized blocks, so
                                // removeCallback and decrementPending do not run on this path.
                                throw CallbackFailure(e)
                            }
                            job.removeCallback(request)
                        }
                        // Runs whether or not the entry was found.
                        job.decrementPending()
                    }
                }
            }
            7 -> {
                val appBean = (this.target as AppRecommendActivity).appBean
                val packageName = appBean.packageName
                val uri = Uri.parse(appBean.link)
                // data must be the Context used to open the link, tagged "big_resource".
                MarketUtils.openLink(this.data as Context?, uri, packageName, "big_resource")
            }
            8 -> {
                val mPlayerView = this.target as MPlayerView
                // Wraps the SurfaceTexture so an EGL window surface can be built from it.
                val surface = Surface(this.data as SurfaceTexture)
                mPlayerView.eglHolder = EglSurfaceHolder(surface)
                val holder = mPlayerView.eglHolder
                val display = holder.display as EGLDisplay
                val eglSurface = holder.surface as EGLSurface
                // Makes the holder's context current on this thread before the program and
                // renderer are created; failure throws a RuntimeException and stops setup.
                if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, holder.context as EGLContext)) {
                    throw RuntimeException("eglMakeCurrent failed")
                }
                TextureProgram()
                val source = mPlayerView.videoSource
                mPlayerView.renderer = VideoRenderer(source)
                val renderer: VideoRenderer = mPlayerView.renderer
                renderer.inputSize = FrameSize(mPlayerView.videoWidth, mPlayerView.videoHeight)
                // Output is fixed at 540 by 960 whatever the input video size.
                renderer.outputSize = FrameSize(540, 960)
                renderer.setup()
                // Posted to the view's thread, while this thread stays in the loop below.
                mPlayerView.post(BackgroundTask(this, 10))
                // Keep the GL thread alive while the player is running
                while (mPlayerView.running) {
                    // Polls every 20 ms; an interrupt is only logged, so run() returns only after
                    // running becomes false.
                    try {
                        Thread.sleep(20)
                    } catch (exception: InterruptedException) {
                        exception.printStackTrace()
                    }
                }
            }
            9 -> {
                val state = (this.data as LoadTask).state
                val cropActivity = this.target as WallpaperCropActivity
                // Only state 2 enables the apply button; any other state shows a long toast and
                // closes the activity.
                if (state != 2) {
                    Toast.makeText(cropActivity, R.string.wallpaper_load_fail, Toast.LENGTH_LONG).show()
                    cropActivity.finish()
                } else {
                    cropActivity.applyButton.setEnabled(true)
                }
            }
            10 -> {
                val detailScrollBehavior = this.target as WallpaperDetailScrollBehavior
                // Once the scroller finishes, computeScrollOffset returns false, no repost
                // happens, and the chain of frames ends.
                if (detailScrollBehavior.scroller.computeScrollOffset()) {
                    val currY = detailScrollBehavior.scroller.getCurrY().toFloat()
                    val view = this.data as View
                    view.setTranslationY(currY)
                    // Either path runs this same instance again on the next step of the scroll.
                    if (DeviceUtils.supportsAnimationPost) {
                        view.postOnAnimation(this)
                    } else {
                        view.post(this)
                    }
                }
            }
            11 -> {
                val updater = this.target as NotificationUpdater
                (updater.view as NotificationCenterView).notifications.add(0, this.data as StatusBarNotification?)
                (updater.view as NotificationCenterView).adapter.notifyItemInserted(1)
            }
            12 -> {
                val wallpaper = this.target as FireworkWallpaper
                val state: PlaybackState? = wallpaper.sessionState
                // The effect is added when there is no session state or the session has not ended;
                // after it ends the slot is dropped.
                if (state == null || !state.ended) {
                    wallpaper.activeEffects.add(this.data as EffectSlot?)
                }
            }
            13 -> {
                val actual = this.data as VideoSelectorActivity
                val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                Objects.toString(uri)
                // If the resolver cannot be obtained, run() returns without notifying the
                // activity.
                val contentResolver = try {
                    actual.getContentResolver()
                } catch (exception: Exception) {
                    return
                }
                var cursor: Cursor? = null
                // A failed query leaves cursor null, and an empty list is still filtered and
                // delivered.
                try {
                    cursor = contentResolver.query(
                        uri,
                        arrayOf("_data", "title", "date_added", "_id", "duration"),
                        null,
                        null,
                        "date_added"
                    )
                } catch (exception: Exception) {
                }
                val arr = ArrayList<Image>()
                try {
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            val path = cursor.getString(cursor.getColumnIndex("_data"))
                            if (TextUtils.isEmpty(path)) {
                                continue
                            }
                            // Takes the text after the last dot, case sensitive: "/a/clip.MP4"
                            // gives "MP4", which matches none of the names, and a path with no dot
                            // yields the whole path.
                            val ext = path.substring(path.lastIndexOf(".") + 1)
                            if (ext == "mp4" || ext == "mkv" || ext == "webm" || ext == "avi" || ext == "dat" ||
                                ext == "asf" || ext == "mov" || ext == "flv" || ext == "f4v" || ext == "rmvb" ||
                                ext == "ts" || ext == "vob" || ext == "wmv"
                            ) {
                                val title = cursor.getString(cursor.getColumnIndex("title"))
                                val dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"))
                                val duration = cursor.getLong(cursor.getColumnIndex("duration"))
                                val itemUri = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex("_id")))
                                arr.add(Image(path, dateAdded, title, duration, itemUri))
                            }
                        }
                        cursor.close()
                    }
                    // Rows come sorted by date_added ascending, so reversing puts the newest
                    // first.
                    Collections.reverse(arr)
                    val callback = this.target as MultiCallback
                    val list = MediaListUtils.filterMedia(actual, arr, true)
                    val activity = callback.target as VideoSelectorActivity
                    // Stored on the activity before the UI thread task is posted, so that task can
                    // read it.
                    activity.videos = list
                    activity.runOnUiThread(BackgroundTask(callback, 13))
                } catch (exception: Exception) {
                }
            }
            14 -> {
                val uri2: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val activity = this.data as ImageSelectorActivity
                val contentResolver = activity.getContentResolver()
                var cursor2: Cursor? = null
                try {
                    // Selects only rows whose mime_type is image/gif.
                    cursor2 = contentResolver.query(
                        uri2,
                        arrayOf("_data", "_display_name", "date_added", "_id"),
                        "mime_type = ?",
                        arrayOf("image/gif"),
                        "date_added"
                    )
                } catch (exception: Exception) {
                }
                val arr2 = ArrayList<Image>()
                if (cursor2 != null) {
                    while (cursor2.moveToNext()) {
                        // A row that fails to read is logged and skipped, and the loop goes on.
                        try {
                            val path = cursor2.getString(cursor2.getColumnIndex("_data"))
                            val displayName = cursor2.getString(cursor2.getColumnIndex("_display_name"))
                            val dateAdded = cursor2.getLong(cursor2.getColumnIndex("date_added"))
                            val id = cursor2.getLong(cursor2.getColumnIndex("_id"))
                            val itemUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                            // Images have no duration column, so 1 is stored.
                            arr2.add(Image(path, dateAdded, displayName, 1L, itemUri))
                        } catch (exception2: Exception) {
                            exception2.printStackTrace()
                        }
                    }
                    cursor2.close()
                }
                // Newest first, as in type 13.
                Collections.reverse(arr2)
                // Filtered with false, where the video branch passes true.
                val list2 = MediaListUtils.filterMedia(activity, arr2, false)
                (this.target as SelectionListener).onLoaded(list2)
            }
            15 -> {
                val commandHandler = this.target as CommandHandler
                commandHandler.handle(this.data as Command?)
            }
            16 -> {
                val suggestionsWidget = this.target as SuggestionsWidget
                val textView: View = suggestionsWidget.titleWidget
                val iconView: ImageView = suggestionsWidget.engineIcon
                val moreIconView: View = suggestionsWidget.moreIcon
                val recentItems = suggestionsWidget.recentItems
                val suggestionAdapter: SuggestionsAdapter = suggestionsWidget.recentAdapter
                // A count above 8 fills both adapters and, on the iOS launcher, shows the more
                // icon while hiding the engine icon and title. A null count or one of 8 or less
                // fills only the recent adapter and hides the more icon; for example 9 takes the
                // first path and 8 the second.
                val count = this.data as Int?
                if (count != null && count > 8) {
                    suggestionAdapter.items = recentItems
                    suggestionAdapter.notifyDataSetChanged()
                    val moreItems = suggestionsWidget.moreItems
                    val suggestionAdapter2: SuggestionsAdapter = suggestionsWidget.allAdapter
                    suggestionAdapter2.items = moreItems
                    suggestionAdapter2.notifyDataSetChanged()
                    if (Utilities.IS_IOS_LAUNCHER) {
                        moreIconView.setVisibility(View.VISIBLE)
                        iconView.setVisibility(View.INVISIBLE)
                        textView.setVisibility(View.INVISIBLE)
                    }
                } else {
                    suggestionAdapter.items = recentItems
                    suggestionAdapter.notifyDataSetChanged()
                    moreIconView.setVisibility(View.GONE)
                    if (Utilities.IS_IOS_LAUNCHER) {
                        iconView.setVisibility(View.GONE)
                        textView.setVisibility(View.GONE)
                    }
                }
                // Set on both paths.
                suggestionsWidget.loaded = true
            }
            17 -> {
                // Runs queued tasks; after 16 in a row it hands itself back to the dispatcher if needed
                var mIndex = 0
                var limiter: TaskLimiter
                do {
                    try {
                        (this.data as Runnable).run()
                    } catch (e: Throwable) {
                        // A throwing task goes to the coroutine exception handler, and the loop
                        // continues with the next task.
                        CoroutineBuilders.handleException(EmptyContext.instance, e)
                    }
                    limiter = this.target as TaskLimiter
                    // An empty queue ends run() without redispatching.
                    val runnable = limiter.nextTask() ?: return
                    this.data = runnable
                } while (++mIndex < 16 || !DispatchUtils.isDispatchNeeded(limiter.dispatcher, limiter))
                DispatchUtils.dispatch(limiter.dispatcher, limiter, this)
            }
            18 -> {
                val teachingView = this.target as TeachingView
                val layoutParams = teachingView.guideView.getLayoutParams() as RelativeLayout.LayoutParams
                // The height is the distance between the pointer's translationY and 80 dp in
                // pixels, truncated to an Int. For example, density 2.0 and translationY 300 give
                // |300 - 160| = 140.
                layoutParams.height = Math.abs(
                    teachingView.pointerView.getTranslationY() - (this.data as DisplayMetrics).density * 80.0f
                ).toInt()
                teachingView.guideView.setLayoutParams(layoutParams)
            }
            else -> {
                (this.data as SharedPreferences.Editor).remove(this.target as String?).commit()
            }
        }
    }
}
