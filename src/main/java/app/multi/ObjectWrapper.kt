/*
 * Gathers many unrelated callback bodies into one class. The integer kind picks the branch where
 * several kinds share an interface method, and target is cast to whatever object that callback
 * works on: a fragment, an activity, an ad loader, a stream or a ThreadLocal. Stream kinds read
 * from an InputStream, either directly or through BufferedImageStream. They build big-endian
 * shorts from single bytes and skip with a one-byte read fallback. The companion helpers forward
 * their arguments to every wrapper in SharedHolder.cacheArray, and each of those logs under a
 * per-thread tag that setTagImpl or tag must set first. Each method assumes target has the type it
 * casts to, so a wrapper built with the wrong target throws ClassCastException on first use.
 */
package app.multi

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.UserManager
import android.service.notification.StatusBarNotification
import android.util.Log
import android.util.SparseArray
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.a0_2
import com.android.customization.model.color.b_2
import com.android.customization.model.color.c0_2
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.welrovan.theme.store.LiveWallpaperActivity
import com.midelor.freestyle.FreeStyleSettingActivity
import com.midelor.freestyle.bean.FreeStyleItemBean
import com.liveeffectlib.BackgroundItem
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.gif.GifItem
import com.liveeffectlib.search.SearchActivity
import com.model.s.launcher.Utilities
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService
import com.model.s.notificationtoolbar.NotificationCenterView
import com.model.s.slidingmenu.lib.SidebarLayoutCustom
import com.model.s10.launcher.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import ads.RewardedAdLoader
import tasks.FlagRunnable
import setting.ApplyFragment
import compat.PendingIntents
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import ui.ViewController
import image.BufferedImageStream
import image.EndOfStreamException
import image.ByteReader
import app.holder.SharedHolder
import assets.AssetHolder
import freestyle.FreeStyleItemListener
import theme.ApplyCallback
import picker.ImagePickListener
import sidebar.BackListener
import rewind.Rewinder
import category.CategoryLoadListener
import app.task.TaskRunnable2 as FreeStyleItemRunnable
import common.AppUtils
import app.feed.LiveWallpaperTabFragment
import util.ListUtils

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] is the object it acts on.
 */
open class ObjectWrapper(@JvmField var target: Any?, @JvmField val kind: Int) : FileHandleResolver, FreeStyleItemListener, Rewinder, CategoryLoadListener, AdLoadCallback<RewardedAd>, ActivityResultCallback<ActivityResult>, AdViewParentApi, ByteReader, ApplyCallback, ImagePickListener, BackListener {

    /**
     * Kind 27 holds the UserManager system service; casting to UserManager? lets a null service
     * through as a null target but throws if the service has another type.
     */
    constructor(context: Context) : this(context.getSystemService(Context.USER_SERVICE) as UserManager?, 27)
    /**
     * Kind 4 wraps the given stream and pool in a BufferedImageStream and marks it before any byte
     * is read.
     */
    constructor(stream: InputStream, pool: ArrayPool) : this(null, 4) { val bufferedStream = BufferedImageStream(stream, pool); target = bufferedStream; bufferedStream.mark(5242880) }
    /**
     * Seeds target by kind: 13 gets a ThreadLocal, which log, tag and setTagImpl later cast to
     * ThreadLocal<String>; 23 gets a ValueAnimator; 26 gets a LinkedHashMap. Kind 12 and every
     * other kind keep the null target.
     */
    constructor(kind: Int) : this(null, kind) { when(kind){ 12 -> target = null; 13->target = ThreadLocal<Any>(); 23->target = ValueAnimator(); 26->target = LinkedHashMap<Any, Any>() } }

    private fun reset() { }
    private fun ignoreError(error: Throwable) { }
    private fun ignoreFailure(error: Throwable) { }

    companion object {
        @Volatile @JvmField var instance: ObjectWrapper? = null
        /**
         * Double-checked locking: the second null check inside the lock stops two racing threads
         * from both creating the singleton, a kind-0 wrapper whose target is a fresh SparseArray.
         */
        @JvmStatic fun getInstance(): ObjectWrapper { return instance ?: run { synchronized(ObjectWrapper::class.java) { if (instance == null) { instance = ObjectWrapper(0).also { it.target = SparseArray<Any>() } } }; instance!! } }
        /**
         * Fans the arguments out to each cached wrapper's log, which reads that wrapper's own
         * ThreadLocal tag for the calling thread.
         */
        @JvmStatic fun broadcastArgs(vararg args: Any?) { SharedHolder.cacheArray.forEach { it.log(*args) } }
        /**
         * Calls log with no arguments, so each cached wrapper logs an empty message under its tag.
         */
        @JvmStatic fun releaseAll() { SharedHolder.cacheArray.forEach { it.log() } }
        /**
         * Same fan-out as broadcastArgs.
         */
        @JvmStatic fun broadcastMessage(vararg args: Any?) { SharedHolder.cacheArray.forEach { it.log(*args) } }
        @JvmStatic fun broadcastEvent(vararg args: Any?) { SharedHolder.cacheArray.forEach { it.log(*args) } }
    }

    /**
     * Posts a runnable carrying the chosen index and bean to the activity's UI thread, so the work
     * runs there whatever thread made the callback.
     */
    override fun onFreeStyleItemChosen(i: Int, bean: FreeStyleItemBean?) { (target as FreeStyleSettingActivity).runOnUiThread(FreeStyleItemRunnable(this, i, bean)) }
    /**
     * Kind 3 holds no buffered stream and releases nothing; every other kind must hold a
     * BufferedImageStream.
     */
    override fun releaseImpl() { when(kind){ 3 -> Unit; else -> (target as BufferedImageStream).release() } }
    /**
     * Posts a task built from this wrapper and 24 on the sidebar view, to run 500 ms later.
     */
    override fun back(value: String?) { (target as SidebarLayoutCustom).postDelayed(androidx.window.area.b_2(this, 24), 500L) }
    /**
     * Big-endian: the first byte becomes the high half, so bytes 0x12 then 0x34 give 0x1234
     * (4660). Each readByte throws at end of stream, so a truncated input never yields half a
     * value.
     */
    @Throws(IOException::class)
    override fun readUnsignedShortImpl(): Int = (readByte().toInt() shl 8) or readByte().toInt()
    /**
     * Kind 3 hands back target untouched; any other kind returns the BufferedImageStream after the
     * reset() call in its apply block.
     */
    override fun acquire(): Any? = when(kind){ 3->target; else-> (target as BufferedImageStream).apply { reset() } }

    override fun setItems(
        wallpaperData: ArrayList<Any>?,
        effectData: ArrayList<Any>?
    ) {
        // Both fragment lists are cleared before the new data goes in, so a repeat call replaces
        // them, while SearchActivity.searchItems is only appended to. A null argument throws at !!
        // after the lists are already emptied. If the fragment has no context, the lists are
        // refilled but not sorted or handed to categoryRecycler.
        val fragment = target as LiveWallpaperTabFragment
        fragment.wallpaperItems.clear(); val categories = fragment.categoryItems; categories.clear(); val wallpapers = fragment.wallpaperItems; wallpapers.addAll(wallpaperData!!); SearchActivity.searchItems.addAll(wallpapers); categories.addAll(effectData!!); val context = fragment.context?:return
        // Sorting comes before setItems so the recycler receives wallpapers in the stored sort
        // mode's order; categoryRecycler must already exist or !! throws.
        LiveWallpaperTabFragment.sortWallpapers(fragment, wallpapers, LiveWallpaperActivity.getSortMode(context)); fragment.categoryRecycler!!.setItems(wallpapers, categories)
    }

    override fun setSearchResults(
        itemData: ArrayList<Any>?,
        effectData: ArrayList<Any>?
    ) {
        // Same steps as setItems, with itemData filling the wallpaper list.
        val fragment = target as LiveWallpaperTabFragment
        fragment.wallpaperItems.clear(); val categories = fragment.categoryItems; categories.clear(); val wallpapers = fragment.wallpaperItems; wallpapers.addAll(itemData!!); SearchActivity.searchItems.addAll(wallpapers); categories.addAll(effectData!!); val context = fragment.context?:return
        LiveWallpaperTabFragment.sortWallpapers(fragment, wallpapers, LiveWallpaperActivity.getSortMode(context)); fragment.categoryRecycler!!.setItems(wallpapers, categories)
    }

    /**
     * Reads target as a plain InputStream and turns the -1 end marker into EndOfStreamException,
     * so every returned value is a byte in 0..255 carried in a Short.
     */
    @Throws(IOException::class)
    override fun readByte(): Short {
        val result = (target as InputStream).read()
        if (result == -1) throw EndOfStreamException()
        return result.toShort()
    }

    fun onReady() { }

    /**
     * Sends the notification's content intent with basic ActivityOptions when the KITKAT flag
     * holds and an intent exists. It then collapses the center and cancels the notification
     * through the listener service: by key on LOLLIPOP and later, otherwise by package, tag and
     * id. Any throw, such as a null notification or absent service, is printed and skips the steps
     * after it.
     */
    fun onNotificationClicked(notification: StatusBarNotification?) {
        val sdk: Boolean
        // If even reading the SDK flag throws, the click is dropped after printing the trace.
        try { sdk = Utilities.ATLEAST_KITKAT } catch (e: Throwable) { e.printStackTrace(); return }
        (target as NotificationCenterView).apply { try { if (sdk && notification!!.notification.contentIntent != null) { val opts = ActivityOptions.makeBasic(); PendingIntents.send(notification.notification.contentIntent, context, opts.toBundle()) } ; setExpanded(false); if (Utilities.ATLEAST_LOLLIPOP) ShowBadgeListenerService.myService!!.cancelNotification(notification!!.key) else if (sdk) ShowBadgeListenerService.myService!!.cancelNotification(notification!!.packageName, notification.tag, notification.id) } catch (t: Throwable) { t.printStackTrace() } }
    }

    /**
     * Reads the billing response code from the result intent and, when d is non-null, sends the
     * code and the intent's extras through it. Logs when the result is not RESULT_OK or the code
     * is nonzero, then finishes the activity unless an earlier step threw.
     */
    override fun onActivityResult(result: ActivityResult) { (target as ProxyBillingActivityV2).apply { val intent = result.data; val responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a; d?.send(responseCode, intent?.extras); if (result.resultCode != Activity.RESULT_OK || responseCode != 0) zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode ${result.resultCode}".plus(" and billing's responseCode: ").plus(responseCode)); finish() } }

    /**
     * Drops any earlier ad and sets loadState to "fail"; onAdLoaded sets "suc" instead.
     */
    override fun onAdFailedToLoad(error: LoadAdError) { error.message; (target as RewardedAdLoader).apply { rewardedAd = null; loadState = "fail" } }

    /**
     * Keeps the ad, marks the state "suc" and attaches the loader's rewardedCallback so the ad's
     * events reach the loader.
     */
    override fun onAdLoaded(ad: RewardedAd) { (target as RewardedAdLoader).apply { rewardedAd = ad; loadState = "suc"; ad.adEventCallback = rewardedCallback } }

    override fun onConfigurationChanged(configuration: Configuration?) { AdView.`access$001`(target as AdView, configuration) }

    /**
     * Only kind 8 logs, and only a non-null error; kind 2 and every other kind ignore it.
     */
    override fun onError(e: Throwable?) { when(kind){ 2->Unit; 8->{ if (e!=null) Log.e("ColorSectionController", "Error loading theme bundles", e) }; else->return }}

    fun updateColorOptionsImpl(options: MutableList<ColorOption>?) {
        // Sorts options by type into core (c0_2), bundles (b_2) and base (ColorCustomOption). A
        // goes first into base when load_custom_color or G is set, otherwise into core. With G
        // set, custom options are also grouped by tag in first-seen order, tags and their indices
        // are appended to b and a, and the groups go into c with A at the head of the first tag's
        // group; that needs at least one tagged option or tagList[0] throws. The three lists then
        // replace i, j and k, and o is emptied.
        options.toString(); val core = ArrayList<ColorOption>(); val bundles = ArrayList<ColorOption>(); val base = ArrayList<ColorOption>(); (target as a0_2).apply { if (l.resources.getBoolean(R.bool.load_custom_color) || G) base.add(A) else core.add(A); val tagGroups = HashMap<String, ArrayList<ColorOption>>(); val tagList   = ArrayList<String>(); for (it in options!!) { when(it){ is c0_2 -> core.add(it); is b_2 -> bundles.add(it); is ColorCustomOption -> { base.add(it); if (G) { val tag = it.getTag(); if (tag in tagList) { tagGroups[tag]!!.add(it) } else { tagGroups[tag] = ArrayList<ColorOption>().apply { add(it) }; tagList.add(tag) } } } } }; if (G) { repeat(tagList.size){i->b.add(tagList[i]); a.add(i)} ; c.apply { putAll(tagGroups); c[tagList[0]]!!.add(0, A) } }; i = core; j = bundles; k = base; base.size; o.clear()
            val selected = ArrayList<ColorOption>()
            val presetCount = AppUtils.getPresetColorCount(l)
            val sharedPreferences = l.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
            // The flag defaults to true and is cleared on first read, so the preset pick below
            // runs only on the first call for this preferences file.
            val firstSet = sharedPreferences.getBoolean("first_set_color_section", true)
            // commit writes synchronously, so the flag is stored before the selection continues.
            if (firstSet) sharedPreferences.edit().putBoolean("first_set_color_section", false).commit()
            // On that first call, with neither custom colors nor customize groups, the selection
            // starts with the first presetCount options of i followed by j, after dropping the
            // head element. For example, presetCount 3, i = [A, x, y] and j = [z] give [x, y, z].
            if (firstSet && !l.resources.getBoolean(R.bool.load_custom_color) && !l.resources.getBoolean(R.bool.color_section_customize_group)) {
                val candidates = ArrayList<ColorOption>(i)
                candidates.addAll(j)
                candidates.removeAt(0)
                var index = 0
                while (index < presetCount && index < candidates.size) { selected.add(candidates[index]); index++ }
            }
            // Active options are appended after any presets, in i, j, k order; the list keeps
            // repeats.
            for (option in i) if (option.isActive(d_4)) selected.add(option)
            for (option in j) if (option.isActive(d_4)) selected.add(option)
            for (option in k) if (option.isActive(d_4)) selected.add(option)
            // Fallback when nothing was chosen: the first core option, or the first bundle if core
            // is empty. When custom colors or G are on, the first base option is used instead, and
            // the chosen list must be non-empty or indexing throws.
            if (ListUtils.isEmpty(selected)) {
                if (!l.resources.getBoolean(R.bool.load_custom_color) && !G) selected.add(if (i.isEmpty()) j[0] else i[0]) else selected.add(k[0])
            }
            // o is filled before the post, so the posted task built from this wrapper and 7 sees
            // the final selection.
            o.addAll(selected)
            q.post(androidx.window.area.b_2(this@ObjectWrapper, 7))
        }
    }

    /**
     * Tries the name as an absolute path, then under the holder's directory, and finally returns
     * an internal handle without checking that it exists.
     */
    override fun resolve(fName: String?): FileHandle { val file = Gdx.files.absolute(fName); return if(file.exists()) file else { val sdcard = Gdx.files.absolute((target as AssetHolder).directory.plus(File.separator).plus(fName)); if(sdcard.exists()) sdcard else Gdx.files.internal(fName) }; }

    /**
     * ThreadLocal.set affects only the calling thread, so every cached wrapper takes this tag on
     * this thread while other threads keep their own.
     */
    fun setTagImpl(tag: String) { SharedHolder.cacheArray.forEach { (it.target as ThreadLocal<String>).set(tag) } }

    /**
     * A cached wrapper's share of the broadcast helpers: the arguments are logged under the tag
     * setTagImpl gave this thread. No file tells more of what a cached wrapper does with them, so
     * this is written in its plainest form.
     */
    fun log(vararg args: Any?) { Log.d((target as ThreadLocal<String>).get(), args.joinToString()) }

    /**
     * Keeps asking the stream to skip; when skip reports nothing, one byte is read to tell a stall
     * from end of stream, and -1 ends the loop. The result is how many were skipped: asking for 10
     * with 4 left gives 4. A negative count skips nothing and returns 0.
     */
    @Throws(IOException::class)
    override fun skip(nElements: Long): Long { if (nElements<0L) return 0L; var skipped = nElements; while (skipped>0){ var skip = (target as InputStream).skip(skipped); if ( skip<=0 ){ if((target as InputStream).read()==-1) break; skip=1 }; skipped-=skip }; return (nElements-skipped) }

    /**
     * A null uri does nothing. Otherwise a new GifItem for the image is appended, the first
     * BackgroundItem is removed, and a copy of the list goes to onBackgroundChosen, so later edits
     * to mInitItemList do not change what it received.
     */
    override fun onImagePicked(uri: Uri?) { uri?.let { GifItem().apply { isNewSet = false; isButton = true; this.uri = it }.also { (target as EditActivity).apply { mInitItemList.add(it); for(index in 0..<mInitItemList.size){ val entry = mInitItemList[index]; if (entry is BackgroundItem){ mInitItemList.remove(entry); break } }; isEdited = true; onBackgroundChosen(ArrayList(mInitItemList)) } } } }

    /**
     * Kind 2 finishes the fragment's activity and swallows any exception. Every other kind acts
     * only when the controller has a listener: it reads whether the manager is enabled for the
     * view's context and posts that flag in a runnable on the view.
     */
    override fun onSuccess() {
        when(kind){
            2 -> try{ (target as ApplyFragment).activity?.finish() }catch(e: Exception){}
            else->(target as ViewController).apply { if(listener != null){ val enabled = AppUtils.getManager().forContext(view.context).isEnabled(); view.post(FlagRunnable(this@ObjectWrapper, enabled, 5)) }}
        }
    }

    /** Kind 13 (SharedHolder.cache, the log): the tag of the next message on this thread. */
    fun tag(tag: String): ObjectWrapper {
        @Suppress("UNCHECKED_CAST")
        (target as ThreadLocal<String>).set(tag)
        // Returns this so a log call can be chained on the same wrapper.
        return this
    }
}
