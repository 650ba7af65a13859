/*
 * Adapts one object to many callback interfaces by keeping a single target and a kind tag, and
 * casting the target in each method to what that method expects. Most methods ignore kind; only
 * updateOptions, onError and onSuccess branch on it. The secondary constructors build specific
 * targets: a pre-filled deque, a one-entry cache list, a rate limiter, an empty set or an
 * analytics object. Lock-style methods synchronize on the instance, so callers can wait on it and
 * are woken by notifyAll. Calling a method whose expected target type does not match the stored
 * target throws ClassCastException.
 */
package app.ads

import app.callbacks.ActionCallback
import app.task.AppUtils2
import app.task.CalendarGridAdapter
import app.util2.EncodeOptions
import app.util2.Encoder
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import app.decorator.IconDecSection
import app.launcher.ui.ActionPanel
import mirevel.AppAdSlot
import c7.LockOwner
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOptionsView
import com.android.customization.model.color.ColorPickRunnable
import com.android.customization.model.color.ColorPickerFragment
import com.android.customization.model.color.ColorPickerViews
import com.android.customization.model.decorator.IconDecOption
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.welrovan.select.activities.SelectAppsActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.BackgroundItem
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.photo.PhotoItem
import com.liveeffectlib.rgbLight.BreathLightItem
import com.model.s10.launcher.R
import d0.HeaderListItem
import d0.IconPackItem
import d0.IconPackOptions
import e2.ArrayPool
import e7.FeedCallback
import ea.CacheEntry
import app.ralrorel.Analytics
import g0.ColorOptionsController
import h2.RateLimiter
import h8.EffectCallback
import j3.TimingSource
import k6.AppInfo2
import md.ResultCallback
import nd.CollectionUtils
import t2.Builder
import t6.ImageCallback
import app.http.Route
import x2.Utils
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.LinkedList
import kotlin.math.min

/**
 * target is public and mutable; each method reads it anew, so replacing it changes what every
 * later call acts on.
 */
class MultiCallback(
    @JvmField var target: Any?,
    val kind: Int
) : ActionCallback,
    OnUserEarnedRewardListener,
    ActivityResultCallback<ActivityResult>,
    com.bumptech.glide.b_2,
    AudienceNetworkActivityApi,
    FeedCallback,
    EffectCallback,
    Encoder,
    ImageCallback,
    ResultCallback {

    // Kind == 10
    constructor(capacity: Int) : this(null, 10) {
        val chars = Utils.chars
        // The deque starts with capacity fresh instances, so the first capacity takers get
        // pre-built objects; capacity 0 gives an empty deque.
        val array = ArrayDeque<com.bumptech.glide.f_2>(capacity)
        for (i in 0 until capacity) {
            array.offer(com.bumptech.glide.f_2())
        }
        target = array
    }

    // Kind 14 and 20 build their own target, any other kind starts with an empty set
    constructor(kind: Int, marker: Byte) : this(null, kind) {
        // Kind 14 gets a list holding one cache entry of 600000 ms at index 0, and kind 20 gets a
        // rate limiter; any other kind gets an insertion-ordered set, which removeRoute expects.
        when (kind) {
            14 -> {
                val timingSources = LinkedList<CacheEntry>()
                target = timingSources
                val timingSource = TimingSource()
                val entry = CacheEntry()
                entry.durationMs = 600_000L
                entry.source = timingSource
                timingSources.add(0, entry)
            }
            20 -> target = RateLimiter(500L)
            else -> target = LinkedHashSet<Any?>()
        }
    }

    // Kind == 4
    constructor(slot: AppAdSlot, analytics: Analytics) : this(analytics, 4)

    private fun reportFailure(e: Throwable) {}

    private fun logFailure(e: Throwable) {}

    private fun recordFailure(e: Throwable) {}

    /**
     * Opens a new input stream on the File target on each call; the caller must close the returned
     * channel, which is the only handle to that stream.
     */
    override fun openChannel(): FileChannel = (target as File).inputStream().channel

    /**
     * Locks on this instance; removing a route that is not in the set changes nothing.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("unchecked_cast")
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * A null target yields a new Builder; any other non-Builder target throws.
     */
    override fun build(): Builder = target as Builder? ?: Builder()

    /**
     * The hue and saturation views are updated and redrawn before the option holder is checked, so
     * they change even when no option holder is attached.
     */
    fun applyColor(@ColorInt color: Int) {
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(color, hsv)

        val holder = target as ColorPickerViews
        holder.colorHubView.saturation = hsv[1]
        holder.colorSatView.hsv = hsv
        holder.colorHubView.invalidate()
        holder.colorSatView.invalidate()

        val optionHolder = holder.optionHolder ?: return
        optionHolder.info.setColors(intArrayOf(color))

        // A second foreground colour is derived only when the option has more than one foreground
        // colour.
        optionHolder.option.let {
            if ((it as ColorCustomOption).foregroundColors.size > 1) {
                val hsv2 = FloatArray(3)
                Color.colorToHSV(color, hsv2)
                // Example: hue 200, saturation 0.9 becomes saturation 0.6 and hue 210, then 1 -
                // 0.6 gives 0.4; saturation 0.4 becomes 0.7 and then 0.3, and hue 355 wraps to 5.
                if (hsv2[1] > 0.7f) {
                    hsv2[1] -= 0.3f
                } else {
                    hsv2[1] += 0.3f
                }
                hsv2[0] += 10
                hsv2[0] = hsv2[0] % 360
                hsv2[1] = 1 - hsv2[1]
                var secondColor = Color.HSVToColor(hsv2)
                // If the derived colour contrasts too little with the chosen one, its value is
                // fixed at 0.7 and its hue is moved by 20 more degrees.
                if (ColorUtils.calculateContrast(secondColor, color) < 1.5) {
                    hsv2[2] = 0.7f
                    hsv2[0] += 20
                    secondColor = Color.HSVToColor(hsv2)
                }
                (it.foregroundColors[1] as ColorCustomOption.ColorCustomInfo).setColors(intArrayOf(secondColor))
            }

            // The chosen option becomes the only selected option, and the old and new selections
            // are both handed to a runnable that runs 100 ms later.
            val colorController = optionHolder.section
            colorController.selectedOptions.clear()
            colorController.selectedOptions.add(it)
            val previous = colorController.selection
            colorController.selection = optionHolder.selection
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler().postDelayed(
                androidx.webkit.internal.f_2(optionHolder, 5, colorController.selection, previous), 100
            )
        }
    }

    /**
     * Like the other lifecycle overrides below, this forwards its arguments unchanged to the
     * static accessor on the AudienceNetworkActivity target.
     */
    override fun dump(prefix: String?, descriptor: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, prefix, descriptor, writer, args)
    }

    override fun updateFeed(newWallpapers: ArrayList<Any?>?, newBatches: ArrayList<Any?>?) {
        val feed = target as LiveWallpaperFeedView

        val ctx = feed.context
        // Does nothing once the hosting activity is finishing.
        if (ctx is Activity && ctx.isFinishing) return

        // An empty or null list leaves the feed, its placeholder and its adapter untouched.
        if (CollectionUtils.isNotEmpty(newWallpapers)) {
            feed.wallpapers.clear()
            // A shuffled copy is used, so the caller's list keeps its order; at most 20 entries
            // are kept, e.g. 35 incoming gives 20 random ones and 8 gives all 8.
            val shuffled = newWallpapers!!.toMutableList().apply { shuffle() }
            feed.wallpapers.addAll(shuffled.subList(0, min(20, newWallpapers.size)))
            if (feed.wallpapers.size > 0) feed.binding.placeholderView.visibility = View.GONE
            feed.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the pool; returns true
     * only if every read and write and the first close succeed. The source stream is left open for
     * the caller.
     */
    override fun writeToFile(source: Any?, file: File, options: EncodeOptions): Boolean {
        val data: InputStream = source as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            while ((data.read(buffer).also { read = it }) != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
            success = true
        } catch (e: IOException) {
            // An IOException ends the copy and the method returns false.
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // The stream is closed again here so it is released on failure too; closing an already
            // closed FileOutputStream has no effect.
            if (os != null) {
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer always goes back to the pool, whether the copy succeeded or not.
            arrayPool.put(buffer)
        }
        return success
    }

    override fun finish(reason: Int) {
        // The reason argument is not passed on.
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }

    override fun onItemsChanged(newWallpapers: ArrayList<Any?>?, newBatches: ArrayList<Any?>?) {
    }

    override fun onReset() {
    }

    override fun onEffectSelected(item: LiveEffectItem) {
        val activity = target as LiveEffectSettingActivity
        // The item and its params are stored before updateViews, so the views read the newly
        // chosen effect.
        activity.currentItem = item
        activity.currentParams = item.params()
        activity.updateViews()

        val effectItem = activity.currentItem
        // Breath-light items also copy their colours to the activity, then push them to the
        // preview renderer and the colour display.
        if (effectItem is BreathLightItem) {
            activity.breathColors = effectItem.colors
            activity.previewView.renderer().setBreathColors(activity.breathColors)
            activity.showBreathColors(activity.breathColors)
        }
    }

    fun updateSelectionCount() {
        // Does nothing until the shared static app list exists.
        if (SelectAppsActivity.appList == null) {
            return
        }
        val activity = target as SelectAppsActivity
        if (!TextUtils.isEmpty(activity.titleText)) {
            var selectedCount = 0
            for (i in 0 until SelectAppsActivity.appList.size) {
                val appInfo = SelectAppsActivity.appList[i] as AppInfo2
                if (appInfo.selected) {
                    selectedCount++
                }
            }

            // Example: title "Apps" with 3 of 10 entries selected gives "Apps (3/10)".
            activity.titleView.text = activity.titleText + " (" + selectedCount + "/" + SelectAppsActivity.appList.size + ")"
        }
    }

    fun updateOptions(newOptions: List<Any?>) {
        when (kind) {
            1 -> {
                val section = target as IconDecSection
                section.iconList.clear()

                section.iconList.addAll(newOptions)
                // The first new option becomes selected; an empty list keeps the earlier
                // selection.
                if (section.iconList.size > 0) {
                    section.selectedOption = section.iconList[0] as IconDecOption
                }
                section.adapter?.notifyDataSetChanged()
                // The title with count and limit is shown only when more than one icon may be
                // chosen.
                if (AppUtils2.getMaxIconCount(section.context) > 1) {
                    section.titleView.text = section.context.resources.getString(
                        R.string.icon_decorator_section_title_up_to, section.iconList.size,
                        AppUtils2.getMaxIconCount(section.context)
                    )
                }
            }
            else -> {
                newOptions.size
                val category = target as IconPackOptions
                val tabs = category.tabTitles
                tabs.clear()

                val options2 = category.optionsByTab
                options2.clear()
                var header: IconPackItem? = null
                // Groups items into tabs by groupName, in order of first appearance; a header goes
                // into the list of the next non-header item. Example: [H, a(g1), b(g2), c(g1)]
                // gives tabs g1, g2 with g1 = [H, a, c] and g2 = [b]. When two headers come in a
                // row only the later one is kept, and a trailing header is dropped.
                for (k in newOptions.indices) {
                    val item = newOptions[k] as IconPackItem
                    if (item is HeaderListItem) {
                        header = item
                    } else {
                        val type = item.groupName
                        @Suppress("unchecked_cast")
                        var list = options2[type] as ArrayList<IconPackItem?>?
                        if (list == null) {
                            list = ArrayList()
                            tabs.add(type)
                            options2[type] = list
                        }
                        if (header != null) {
                            list.add(header)
                            header = null
                        }
                        list.add(item)
                    }
                }

                options2.size
                // The first option reported active becomes selected; if none is active, the
                // earlier selection stays.
                for (opt in newOptions) {
                    val option = opt as IconPackItem
                    if (option.isActive(category.manager)) {
                        category.selectedOption = option
                        break
                    }
                }
                category.adapter.notifyDataSetChanged()
                // Tabs are added only while the layout has none, so repeated calls do not
                // duplicate tabs, and later tab names are not added.
                if (category.tabLayout.tabCount == 0) {
                    for (l in 0 until tabs.size) {
                        category.tabLayout.addTab(category.tabLayout.newTab().setText(tabs[l] as CharSequence), l)
                    }
                }
                // Jumps to the first page without a smooth scroll.
                category.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * Marks the owner released even when it does not hold the lock; the holder is cleared only
     * when it is that owner, and notifyAll wakes threads waiting on this instance's monitor.
     */
    @Synchronized
    fun release(newOwner: LockOwner) {
        newOwner.released = true
        val owner = target as LockOwner
        if (owner.currentOwner === newOwner) {
            owner.currentOwner = null
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Does not block: it succeeds when the lock is free or already held by the same owner, and
     * then wakes waiters; otherwise it returns false.
     */
    @Synchronized
    fun tryAcquire(newOwner: LockOwner): Boolean {
        val owner = target as LockOwner
        if (owner.currentOwner === newOwner || owner.currentOwner == null) {
            owner.currentOwner = newOwner
            (this as java.lang.Object).notifyAll()
            return true
        }
        return false
    }

    override fun onActivityResult(result: ActivityResult) {
        val intent = target as ProxyBillingActivityV2
        val resultData = result.data
        // resultCode is taken from what zzb.zze returns for the returned intent, and is sent with
        // the intent's extras through resultReceiver when that is non-null.
        val resultCode = zzb.zze(resultData, "ProxyBillingActivityV2").a
        val resultReceiver = intent.e
        resultReceiver?.send(resultCode, resultData?.extras)
        // Logs when the activity result is not RESULT_OK (-1) or the billing code is non-zero; the
        // activity is finished either way.
        if (result.resultCode != -1 || resultCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + result.resultCode + " and billing's responseCode: " + resultCode);
        }
        intent.finish()
    }

    override fun onStart() {
        AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        AudienceNetworkActivity.`access$501`(target as AudienceNetworkActivity, bundle)
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }

    override fun onImagePicked(uri: Uri?) {
        // A null uri is ignored.
        if (uri == null) return

        val photo = PhotoItem()
        val activity = target as EditActivity

        val cursor = activity.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!
        // The path is null when the cursor is empty or reading fails; the cursor is closed in
        // every case.
        val path = try {
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } catch (e: Exception) {
            null
        } finally {
            try {
                cursor.close()
            } catch (ignored: Exception) {
            }
        }

        if (!TextUtils.isEmpty(path)) {
            photo.imagePath = path
            photo.builtIn = false
            activity.effectItems.add(photo)
            // Only the first BackgroundItem is removed, and the loop breaks right after removing
            // it, so the iteration never continues over the changed list.
            for (item in activity.effectItems) {
                if (item is BackgroundItem) {
                    activity.effectItems.remove(item)
                    break
                }
            }
            activity.changed = true
            // The activity gets a copy of its item list, not the list itself.
            activity.applyItems(ArrayList(activity.effectItems))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // Only kind 12 logs the error; other kinds drop it.
            12 -> Log.e("IconPackSectionCtrl", "Error loading options", e)
            else -> {
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, bundle)
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }

    override fun onSuccess() {
        when (kind) {
            2 -> {
                // Kind 2 finishes the panel's activity if there is one, and swallows any exception
                // this throws.
                try {
                    (target as ActionPanel).activity?.finish()
                } catch (ignored: Exception) {
                }
            }

            3 -> ((target as CalendarGridAdapter).panel as ActionPanel).refresh()

            8 -> {
                val customizer = target as ColorPickerFragment
                val optionsView = customizer.optionsView as ColorOptionsView
                // Kind 8 does nothing when the options view has no listener; otherwise it posts a
                // ColorPickRunnable to the options list so it runs on that view's queue.
                if (optionsView.listener == null) return
                val color = AppUtils2.getInstance().from(optionsView.containerView.context).isEnabled()
                optionsView.optionsList.post(ColorPickRunnable(this, color, 0))
            }

            else -> {
                val customizer = target as ColorOptionsController
                // Any kind not listed posts its runnable only when the controller has a listener,
                // using 3 where kind 8 uses 0.
                customizer.listener?.let {
                    val color = AppUtils2.getInstance().from(customizer.containerView.context).isEnabled()
                    customizer.containerView.post(ColorPickRunnable(this, color, 3))
                }
            }
        }
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // The target here is the analytics object passed to the two-argument constructor.
        val analytics = target as Analytics
        analytics.onAdReward()
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        AudienceNetworkActivity.`access$901`(target as AudienceNetworkActivity, configuration)
    }

    /**
     * The activity's touch result is returned unchanged.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, event)

    /** An option of the list that ActionRunnable kind 7 hands on once it is loaded. */
    interface Callback

    /** ActionRunnable kind 7: the loaded options replace the section's list, as updateOptions does. */
    fun onListLoaded(list: List<Callback>) = updateOptions(list)
}
