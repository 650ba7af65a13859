/*
 * Bundles many unrelated callback interfaces into one class whose behavior depends on two fields:
 * `target`, an untyped object that the callbacks act on, and `type`, an integer code. Each
 * callback casts `target` to the one class it needs and forwards the call to it. An instance
 * therefore only works for callbacks that match the object it was built with, and any other
 * callback throws ClassCastException. onValueChanged and onComplete also branch on `type` to
 * choose the target class. Constructors set `type` and usually `target`, while push and obtain may
 * replace `target` as they run.
 */
package imageloader.config

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.RippleView
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.midelor.freestyle.FreeStyleSelectStyleActivity
import com.midelor.freestyle.bean.FreeStyleItemBean
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.rgbLight.BreathLightItem
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import app.callbacks.EventSink
import store.ui.RippleCompleteListener
import store.ui.ConfirmCallback
import java.util.concurrent.TimeUnit
import app.iconedit.ui.ShapeConfigFragment
import app.iconedit.ui.LongShadowBottomSheetFragment
import app.iconedit.ui.StrokeFragment
import app.iconedit.ui.BlurEditSheet
import app.iconedit.ui.ColorEditSheet
import resource.ResourceHandle
import support.BitmapDrawableHolder
import freestyle.OnStyleSelectListener
import convert.ResourceConverter
import region.RegionDecoder
import slider.ValueChangeListener
import com.android.billingclient.api.n_2
import com.android.billingclient.api.g
import app.billing.BillingManager
import color.ColorProvider
import color.ColorPool
import color.ColorSource
import app.background.BackgroundTask
import chain.ChainNode
import picker.ImagePickObservable
import app.ads.ConnectionPool
import load.LoadOptions
import math.MathUtils
import scheduler.TaskScheduler

class DispatchAdapter : OnStyleSelectListener, ResourceConverter, RegionDecoder, n_2, EventSink,
    ActivityResultCallback<Any?>, ColorProvider, RippleCompleteListener, ConfirmCallback, ValueChangeListener {

    /**
     * Leaves target null until push, obtain or outside code assigns the public field.
     */
    constructor(type: Int) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Sets type 12 and stores the observable as an AppCompatActivity, so the cast throws if it is
     * not one; onActivityResult casts it back.
     */
    constructor(target: ImagePickObservable) {
        this.type = 12
        this.target = target as AppCompatActivity
    }

    /**
     * Sets type 19 and stores a new ConnectionPool that runs on the shared TaskScheduler with the
     * given idle limit and timeout.
     */
    constructor(maxIdle: Int, timeout: Long, timeUnit: TimeUnit) {
        this.type = 19
        this.target = ConnectionPool(
            TaskScheduler.SHARED,
            maxIdle,
            timeout,
            timeUnit
        )
    }

    /**
     * Public and mutable, so other code can swap it; every callback re-casts it on each call
     * instead of caching a typed reference.
     */
    @JvmField
    var target: Any? = null
    val type: Int

    constructor() {
        this.type = 13
        this.target = LinkedHashMap<Any, Any>()
    }

    /**
     * A null resource yields null without touching target; otherwise the resource is wrapped
     * together with the Resources held in target.
     */
    override fun convert(resource: ResourceHandle?, options: LoadOptions?): ResourceHandle? {
        return if (resource == null) null else BitmapDrawableHolder(
            target as Resources,
            resource
        )
    }

    /**
     * Hands the chosen position and item back as result extras; setResult must run before finish
     * for the result to reach the caller.
     */
    override fun onStyleSelected(position: Int, data: FreeStyleItemBean?) {
        val intent = Intent()
        intent.putExtra("extra_select_position", position)
        intent.putExtra("item_name", data)
        (target as FreeStyleSelectStyleActivity).setResult(Activity.RESULT_OK, intent)
        (target as FreeStyleSelectStyleActivity).finish()
    }

    /**
     * target must be a BackgroundTask whose own target is the BillingManager that receives the
     * purchase update.
     */
    override fun c(billingResult: g?, purchases: List<Any?>?) {
        BillingManager.onPurchasesUpdated(
            (this.target as BackgroundTask).target as BillingManager,
            billingResult,
            purchases
        )
    }

    override fun onConfirmed() {
        (target as WallpaperSetActivity).applied = true
    }

    /**
     * Puts [node] at the head of the chain unless it is already linked.
     * Returns true if the chain was empty before.
     */
    fun push(node: ChainNode): Boolean {
        // Walks the whole chain before linking, so each push takes time linear in its length; for
        // chain A→B, pushing B changes nothing and returns false, while pushing C gives C→A→B and
        // returns false.
        var current = target as ChainNode?

        while (current != null) {
            if (current === node) return false // Already linked.
            current = current.next
        }

        val head = target as ChainNode?
        val wasEmpty = head == null
        node.next = head
        // A null target is the empty chain, so pushing D onto it sets D.next to null and returns
        // true.
        target = node

        return wasEmpty
    }

    override fun obtain(
        index: Int,
        flag: Boolean
    ): ColorSource {
        // Index 5 gets the shared pool and leaves target untouched; flag is ignored on every path.
        if (index == 5) {
            return ColorPool.SHARED
        }
        // Any other index creates one ColorPool(1) in target on first use and returns that same
        // instance afterwards; the cast throws if target holds something else.
        if ((this.target as ColorPool?) == null) {
            target = ColorPool(1)
        }
        return target as ColorPool
    }

    /**
     * Width, height and decodeRegion all forward to the BitmapRegionDecoder held in target.
     */
    override fun getHeight(): Int = (target as BitmapRegionDecoder).height

    override fun getWidth(): Int = (target as BitmapRegionDecoder).width

    /**
     * The parameter `type` is the slider key and shadows the property, so `this.type` picks the
     * editor; keys an editor does not handle are ignored.
     */
    override fun onValueChanged(type: String, value: Float) {
        when (this.type) {
            7 -> {
                val fragment = target as ShapeConfigFragment
                when (type) {
                    "horizon_dist" -> {
                        // Offsets shift the slider value by 50 and divide by 100: value 75 gives
                        // 0.25, and value 50 gives 0.
                        fragment.background.offset
                            .dx = ((value - 50) / 100.0f)
                    }

                    "vertical_dist" -> {
                        fragment.background.offset
                            .dy = ((value - 50) / 100.0f)
                    }

                    "scale" -> {
                        // Scale is value/100 passed to MathUtils.coerceMin with a bound of 0.1;
                        // for example, value 150 gives 1.5.
                        fragment.background.size = (
                            MathUtils.coerceMin(
                                value / 100,
                                0.1f
                            )
                        )
                    }

                    "angle" -> {
                        // Angles subtract 180: value 180 gives 0, and 270 gives 90.
                        fragment.background.rotation = value - 180
                    }
                }
                fragment.background.toString()
            }

            8 -> {
                val fragment = target as ColorEditSheet
                when (type) {
                    "radius" -> {
                        fragment.colorInfo.radius = value
                    }

                    "angle" -> {
                        fragment.colorInfo.angle = value - 180
                    }

                    "move_x" -> {
                        fragment.colorInfo.offsetX = ((value - 50) / 100.0f)
                    }

                    "move_y" -> {
                        fragment.colorInfo.offsetY = ((value - 50) / 100.0f)
                    }

                    "position_1" -> { //线性渐变起点x
                        // Any startPoints array that is not exactly two long is replaced with a
                        // zeroed pair, so the other coordinate resets to 0 before this one is
                        // written.
                        if (fragment.colorInfo.startPoints.size != 2) {
                            fragment.colorInfo
                                .startPoints = FloatArray(2)
                        }
                        fragment.colorInfo.startPoints[0] = ((value - 50) / 100.0f)
                    }

                    "position_2" -> { //线性渐变起点y
                        if (fragment.colorInfo.startPoints.size != 2) {
                            fragment.colorInfo
                                .startPoints = FloatArray(2)
                        }
                        fragment.colorInfo.startPoints[1] = ((value - 50) / 100.0f)
                    }
                }
                val logTag = fragment.TAG
                (fragment.colorInfo).toString()
            }

            9 -> {
                val fragment = target as BlurEditSheet
                when (type) {
                    "horizon_dist" -> {
                        // Unlike the other editors, blur offsets are not divided by 100: value 75
                        // gives 25.
                        fragment.blur.offsetX = value - 50
                    }

                    "vertical_dist" -> {
                        fragment.blur.offsetY = value - 50
                    }

                    "scale" -> {
                        fragment.blur.size = (
                            MathUtils.coerceMin(value / 100, 0.1f)
                        )
                    }

                    "angle" -> {
                        fragment.blur.angle = value - 180
                    }
                }
            }

            // Shadow radius and opacity take the slider value unchanged; only angle is shifted by
            // 180.
            10 -> {
                val fragment = target as LongShadowBottomSheetFragment
                if (type == "angle") {
                    fragment.shadow.angle = value - 180
                } else if (type == "radius") {
                    fragment.shadow.radius = value
                } else if (type == "opacity") {
                    fragment.shadow.opacity = value
                }
            }

            else -> {
                // Every type other than 7 to 10, including codes set by the other constructors,
                // lands here and casts target to StrokeFragment.
                val fragment = target as StrokeFragment
                if (type == "width") {
                    // Width is value/100 (value 40 gives 0.4); opacity goes to the stroke fill
                    // unchanged.
                    fragment.stroke.width = (value / 100f)
                } else if (type == "opacity") {
                    fragment.stroke.fill.opacity = value
                }
            }
        }
    }

    /**
     * selectedItem and effectKey are set before the preview receives the item; only a
     * BreathLightItem copies its colors, duration and interval into the activity, and other items
     * leave the previous colors in place.
     */
    override fun onItemSelected(item: LiveEffectItem) {
        val activity = target as BreathLightSettingActivity
        activity.selectedItem = item
        activity.effectKey = item.getKey()
        activity.previewView.setEffectItem(activity.selectedItem)
        val current = activity.selectedItem
        if (current is BreathLightItem) {
            activity.colors = current.colors
            activity.duration = current.duration
            activity.interval = current.interval
            // The renderer may not exist yet, so colors are pushed to it only when present;
            // updateColors runs either way.
            if (activity.previewView.getRenderer() != null) {
                activity.previewView.getRenderer()?.setColors(activity.colors)
            }
            activity.updateColors(activity.colors)
        }
    }

    override fun decodeRegion(rect: Rect, options: BitmapFactory.Options): Bitmap? =
        (this.target as BitmapRegionDecoder).decodeRegion(rect, options)

    /**
     * The result is cast to Uri?, so a null is passed on to onImagePicked, while a value of any
     * other type throws.
     */
    override fun onActivityResult(it: Any?) {
        ((target as AppCompatActivity) as ImagePickObservable).onImagePicked(it as Uri?)
    }

    /**
     * Types 16 and 15 select their own activity, and any other type is treated as a
     * WallpaperTabActivity; every path returns to the first page.
     */
    override fun onComplete(view: RippleView?) {
        when(type) {
            16 -> {
                (target as ThemeTabActivity).selectPage(0)
            }
            15 -> {
                (target as LiveWallpaperActivity).let {
                    // The pager and the tab colors are both set to index 0 so that they stay in
                    // step.
                    it.binding.viewPager.setCurrentItem(0)
                    it.binding.tabLayout.updateTabColors(0)
                }
            }
            else -> {
                (target as WallpaperTabActivity).selectPage(0)
            }
        }
    }
}
