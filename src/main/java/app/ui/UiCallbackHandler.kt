/*
 * Acts as one callback object for many interfaces. The kind fixed at construction and the object
 * held in ref decide what each method does. Each method casts ref to the type it expects, so
 * calling a method that does not fit the constructed kind fails with a cast exception. Kinds 23,
 * 8, 9 and 24 have constructors that build ref themselves. Kind 23 keeps clip and photo-frame
 * records in one preferences file as '|'-separated strings; saveClipBean writes them and
 * getClipBean and getUpdateEvent read them.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import asset.AssetCallbacks
import asset.BitmapReceiver
import asset.ContentUriAsset
import billing.BillingHelper
import breathcolor.BreathColorTarget
import clip.ClipBean
import cliptask.ClipErrorRunnable
import cliptask.ClipProgressRunnable
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeApplyActivity
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.liveeffectlib.colorpicker.ColorPickerListener
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.liveeffectlib.rgbLight.RGBLightSettingActivity
import com.model.s.slidingmenu.lib.SlidingMenu
import com.videoclip.VideoClipActivity
import concurrent.WorkerThreadFactory
import controls.ValueChangeListener
import decode.DecodeRequest
import editor.ShadowPanel
import editor.TransformPanel
import fragment.FragmentCallback
import fragment.FragmentRecord
import fragment.FragmentState
import holder.IdHolder
import picker.ResultHost
import provider.SourceProvider
import purchase.PurchaseSession
import rgbcolor.RgbColorTarget
import source.Source
import source.SourceFactory
import store.IdStore
import app.folder.SaveTask
import themestore.BackCallback
import store.ui.RippleCompleteListener
import themestore.UiRunnable
import wallpaper.WallpaperCallback
import wrapper.SourceWrapper
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class UiCallbackHandler(@JvmField val kind: Int) : FragmentCallback, PurchasesUpdatedListener, WallpaperCallback,
    ActivityResultCallback<Any>, IdStore,
    BitmapReceiver, SourceFactory, ValueChangeListener, BackCallback, RippleCompleteListener,
    ColorPickerListener, com.android.billingclient.api.n_2 {

    /**
     * Target of the callbacks. Its type depends on kind, and it is cast without checks on each
     * use.
     */
    @JvmField
    var ref: Any? = null

    constructor(ref: Any?, kind: Int) : this(kind) {
        this.ref = ref
    }

    constructor(context: Context) : this(23) {
        ref = context.getSharedPreferences("rahmen_share_pre", Context.MODE_MULTI_PROCESS)
    }

    /**
     * Kind 8 stores the host cast to AppCompatActivity, so the argument must be both.
     * onActivityResult casts it back to ResultHost.
     */
    constructor(activity: ResultHost) : this(8) {
        ref = activity as AppCompatActivity
    }

    /**
     * Kind 9: id, setId and clear all act on this IdHolder.
     */
    constructor(value: Long, provider: SourceProvider) : this(9) {
        ref = IdHolder(value, this)
    }

    constructor(factory: WorkerThreadFactory) : this(24)
    {
        // With zero core threads, no upper bound and a SynchronousQueue, each task is handed
        // straight to an idle thread or to a new one. Threads idle for 60 seconds end.
        ref = ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(), factory
        )
    }

    override fun onColorChanged(color: Int) {
        when (kind) {
            // Kind 20 updates the swatch and the shared color array. The array is written even
            // when the light view has no breath effect yet.
            20 -> {
                val target = ref as BreathColorTarget
                (target.view as ImageView).setImageDrawable(ColorDrawable(color))
                (target.data as IntArray)[target.index] = color
                if ((target.owner as BreathLightSettingActivity).lightView.getBreathEffect() != null)
                    (target.owner as BreathLightSettingActivity).lightView.getBreathEffect()
                        ?.setBreathColors(target.data as IntArray)
            }
            else -> {
                val target = ref as RgbColorTarget
                (target.view as ImageView).setImageDrawable(ColorDrawable(color))
                val activity = target.activity as RGBLightSettingActivity
                val colors = activity.colors
                val index = target.index
                colors[index] = color
                // the first color is mirrored into the last slot
                if (index == 0) {
                    // For example, with five colors, editing index 0 writes slots 0 and 4.
                    colors[colors.size - 1] = color
                }
                activity.lightView.getRgbEffect()
                    .setRgbColors(activity.colors)
            }
        }

    }

    override fun id(): Long {
        // Holds -1 after clear.
        return (ref as IdHolder).get()
    }

    /**
     * The action is ignored; only a UiRunnable of mode 2 is posted to the activity's UI thread.
     */
    override fun back(action: String?) {
        (ref as ThemeApplyActivity).runOnUiThread(UiRunnable(this, 2))
    }

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        BillingHelper.handlePurchases((ref as PurchaseSession).helper as BillingHelper, result, list)
    }

    override fun clear() {
        (ref as IdHolder).set(-1L)
    }

    override fun onWallpaperReady() {
        (ref as WallpaperSetActivity).applyWallpaper()
    }

    override fun onBitmapDecoded(bitmap: Bitmap?) {
        val request = ref as DecodeRequest
        // On a failed decode, the receiver still gets a callback, with null, so it is not left
        // waiting.
        if (bitmap == null) {
            Log.e(
                "ContentUriAsset",
                "There was an error decoding the asset's full bitmap with content URI: " +
                        (request.asset as ContentUriAsset).uri
            )
            val receiver = request.receiver as BitmapReceiver
            AssetCallbacks.notifyBitmap(receiver, null)
            return
        }

        val executor: Executor = ContentUriAsset.executor
        val receiver = request.receiver as BitmapReceiver
        val bounds = request.bounds as Rect
        // Only a successful bitmap reaches the SaveTask, together with the request's receiver and
        // bounds.
        executor.execute(SaveTask(this, receiver, bitmap, bounds, 5))
    }

    override fun setId(id: Long) {
        (ref as IdHolder).set(id)
    }

    override fun createSource(index: Int, flag: Boolean): Source {
        val source = (ref as SourceProvider).createSource(index, flag)
        // The provider's source is wrapped in a kind 22 SourceWrapper that refers back to this
        // handler.
        return SourceWrapper(22, this, source)
    }

    override fun onValueChanged(type: String, value: Float) {
        when (kind) {
            // Kind 6 maps 0..100 sliders around a center of 50. For example, horizon_dist 100
            // gives offset 0.5 and 0 gives -0.5, scale 5 gives 0.05, raised to 0.1, and angle 0
            // gives -180. Threshold keys and unknown types change nothing.
            6 -> {
                val control = (ref as TransformPanel)
                when (type) {
                    "horizon_dist" -> control.getTransform().offset.dx = (value - 50) / 100f
                    "vertical_dist" -> control.getTransform().offset.dy = (value - 50) / 100f
                    "scale" -> control.getTransform().size = (value / 100).coerceAtLeast(0.1f)
                    "angle" -> control.getTransform().rotation = value - 180
                    "threshold_max", "threshold_min" -> {}
                }
                control.getTransform().toString()
            }
            else ->{
                val control = (ref as ShadowPanel)
                // Shadow offsets are centered on 16: a value of 16 gives 0, 0 gives 0.16, and 32
                // gives -0.16. Radius never drops below 1.
                when (type) {
                    "horizon_dist" -> control.getShadow().offsetX = (16 - value) / 100f
                    "vertical_dist" -> control.getShadow().offsetY = (16 - value) / 100f
                    "opacity" -> control.getShadow().opacity = value
                    "radius" -> control.getShadow().radius = value.coerceAtLeast(1f)
                }
            }
        }

    }

    fun recovery(context: Context, id: Int) {
        // The clip is read before its entry is removed, because the frame names are only in that
        // entry. The entry is removed even when no clip is stored.
        val clip = getClipBean(id)
        (ref as SharedPreferences).edit().remove(id.toString() + "").commit()
        if (clip == null) {
            return
        }
        val frames = clip.frames as ArrayList<*>?
        if (frames != null) {
            for (j in frames.indices) {
                // Each frame name is deleted from the app's private files directory.
                context.deleteFile(frames[j] as String?)
            }
        }
    }

    /**
     * Reads a stored entry of the form "|frame1|frame2|...|lyric".
     */
    fun getClipBean(id: Int): ClipBean? {
        val key = "" + id
        val valueStr = (ref as SharedPreferences).getString(key, "") as String
        if (valueStr != "") {
            val clip = ClipBean()
            clip.position = id
            val index = valueStr.lastIndexOf("|")
            val lyric: String
            // With no '|' or only a leading one, the whole text after it is the lyric and frames
            // stays unset.
            if (index <= 0) {
                lyric = valueStr.substring(index + 1)
            } else {
                lyric = valueStr.substring(index + 1)
                // For example, "|a.png|b.png|hi" gives lyric "hi" and parts "", "a.png", "b.png".
                val frames = valueStr.substring(0, index).split("\\|".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val effectClips = ArrayList<String>()
                // the first part is the empty text before the leading "|"
                for (i in 1..<(frames.size)) {
                    effectClips.add(frames[i])
                }
                clip.frames = effectClips
            }
            clip.lyric = lyric
            return clip
        }
        return null
    }

    fun onCrash(e: Exception?) {
        val activity = ref as VideoClipActivity
        activity.runOnUiThread(ClipErrorRunnable(activity, 0))
    }

    /**
     * Removing the pending runnable before posting debounces calls: several calls within 200 ms
     * run it once, 200 ms after the last call. The Handler is created on the first caller's
     * thread, which needs a Looper.
     */
    fun scheduleUpdate() {
        val menu = ref as SlidingMenu
        if (menu.handler == null) {
            menu.handler = Handler()
        }
        menu.handler.removeCallbacks(menu.pendingRunnable)
        menu.handler.postDelayed(menu.pendingRunnable, 200L)
    }

    fun onInfoChange(d: Double) {
        val activity = ref as VideoClipActivity
        activity.runOnUiThread(ClipProgressRunnable(activity, d))
    }

    fun saveClipBean(clip: ClipBean) {
        val frames = clip.frames as ArrayList<*>
        val lyric = clip.lyric as String?
        val position = clip.position
        var finalFolder = "|"
        for (i in frames.indices) {
            // Builds the format getClipBean reads. For example, frames a and b with lyric x give
            // "|a|b|x", and no frames give "|x", which reads back with frames unset.
            finalFolder = finalFolder + (frames[i] as String?) + "|"
        }
        val valueStr = finalFolder + lyric
        (ref as SharedPreferences).edit()
            .putString(position.toString() + "", valueStr).commit()
    }

    @Suppress("UNCHECKED_CAST")
    fun reset() {
        (ref as AtomicReference<Any?>).set(null)
    }

    override fun onActivityResult(result: Any) {
        val uriList = result as List<*>
        (ref as ResultHost).onActivityResult(uriList)
    }

    override fun onComplete(rippleView: RippleView) {
        when (kind) {
            // Kind 13 targets the theme tabs; any other kind is treated as the wallpaper tabs.
            13 -> (ref as ThemeTabActivity).selectPage(1)

            else -> (ref as WallpaperTabActivity).switchTab(1)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 2 and 3 append the fragment record or state; a null ref prints as null.
            2 -> super.toString() + "{fragment=" + (ref as FragmentRecord?) + "}"

            3 -> super.toString() + "{fragment=" + (ref as FragmentState?) + "}"

            else -> super.toString()
        }
    }

    /**
     * Kind 23: the photo-frame record stored for widget id, in the layout of app.rahmen.RahmenEventBus
     * ("|photo1|photo2|frame"), or null when none is stored.
     */
    fun getUpdateEvent(id: Int): app.rahmen.RahmenUpdateEvent? {
        val value = (ref as SharedPreferences).getString(id.toString(), "") ?: ""
        if (value.isEmpty()) {
            return null
        }
        // For example, "|p1|p2|f" gives frame "f" and photos p1 and p2. "f" alone or "|f" gives
        // frame "f" and no photos. Empty segments are skipped.
        val last = value.lastIndexOf('|')
        val event = app.rahmen.RahmenUpdateEvent()
        event.frameName = value.substring(last + 1)
        val photos = ArrayList<String>()
        if (last > 0) {
            value.substring(1, last).split('|').filterTo(photos) { it.isNotEmpty() }
        }
        event.setPhotoNames(photos)
        return event
    }

    /** Kind 4: the owned in-app purchases that app.background.BackgroundTask kind 24 asked for reach its BillingManager. */
    override fun c(billingResult: com.android.billingclient.api.g?, purchases: List<Any?>?) {
        // The result and list are passed unchanged, and the manager is found through the
        // BackgroundTask held in ref.
        app.billing.BillingManager.onPurchasesUpdated(
            (ref as app.background.BackgroundTask).target as app.billing.BillingManager, billingResult, purchases)
    }
}
