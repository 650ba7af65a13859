/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * and casts target and payload to the types that kind expects. Most branches forward the pair to a
 * single call. The others do a small job, such as parsing cached weather JSON, reading a content
 * provider cursor, rebuilding an effect list or showing a toast, and several then pass their
 * result on by posting another runnable to a view or to the main looper. Nothing is kept between
 * runs. The file-level suppression lets these branches reach members the compiler would otherwise
 * reject as invisible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.task

import ads_mobile_sdk.bd3
import android.app.job.JobParameters
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.core.content.res.ResourcesCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.Operation
import app.analytics.AnalyticsHelper
import app.args.CommandArgs
import app.callbacks.ColorOptionsHolder
import app.codec.AdPayloadCodec
import app.commands.CommandHandler
import app.dispatch.CallbackDispatcher
import app.freestyle.ItemListState
import app.freestyle.WallpaperListState
import app.ads.MultiCallback
import app.forecast.WeatherData
import app.forecast.WeatherRequest
import app.iconpack.IconPackManager
import app.launcher.ui.PopupHelper
import app.sidebar.WeatherConfig
import app.tasks.CallbackRunnable
import app.update.ListUpdateTask
import app.weather.OsWeather4x2WidgetView
import app.background.IconBackStore
import app.config.IconPackProvider
import app.ralrorel.Analytics
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.android.wallpaper.model.WallpaperInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.galnerel.edit.studio.MainActivity
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.sdk.controller.v_2
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.liveeffectlib.BackgroundItem
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.parallax.ParallaxItem
import com.liveeffectlib.video.VideoFragmentItem
import com.model.s.launcher.LauncherModel
import com.model.s.launcher.widget.ComposeWidgetDecoration
import com.model.s.slidingmenu.lib.SidebarLayoutCustom
import com.model.s.widget.flip.FlipWidgetConfigBottomSheet
import com.weather.widget.WidgetWeatherActivity
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The casts are unchecked, so a target or payload of the wrong type for its kind fails when run is
 * called, not when the runnable is built; any value outside 0x00 to 0x1c falls through to the last
 * branch.
 */
class ActionRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0x00 -> {

                // Here the handler's own fields are reused by cast as the wallpaper task's inputs,
                // and the payload is the bitmap to apply.
                val r = target as LongPressHandler

                // pendingPress is read as the prefs cache, view as the network wallpaper info and
                // listener as the set-wallpaper callback; execute starts the task.
                WallpaperTask(r.pendingPress as PrefsCache, r.view as NetworkWallpaperInfo, payload as Bitmap, r.touchSlop, r.listener as SetWallpaperCallback).execute()
            }
            // The pool drops the connection of the uri in a lambda of connect(); browser keeps that
            // map private, so there is no call for it here.
            0x01 -> { target as TrustedWebActivityServiceConnectionPool; payload as android.net.Uri }
            // Hands the loaded typeface to the font callback.
            0x02 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            // Kinds 3-5 are steps of library classes, whose own lambdas run them: the calls below are
            // the nearest ones those classes offer (lifecycle's queue enqueues through
            // dispatchAndEnqueue; work-runtime keeps the timeout stop private, so the token is only
            // untracked).
            0x03 -> (target as DispatchQueue).dispatchAndEnqueue(kotlin.coroutines.EmptyCoroutineContext, payload as Runnable)
            // The finally makes scheduleNext run even if the task throws, so the executor still
            // moves on to its next queued task; the exception then keeps propagating.
            0x04 -> try { (target as Runnable).run() } finally { (payload as TransactionExecutor).scheduleNext() }
            0x05 -> (target as TimeLimiter).cancel(payload as StartStopToken)
            0x06 ->
                (payload as WorkManagerImpl).cancelAllWork()
            0x07 -> {

                val r = target as MultiCallback

                @Suppress("UNCHECKED_CAST")
                val list = payload as ArrayList<MultiCallback.Callback>?
                if (list != null && !list.isEmpty()) {
                    r.onListLoaded(list)
                }
            }
            0x08 -> LevelPlayNativeAd.f(target as LevelPlayNativeAd, payload as AdInfo)
            0x09 -> {
                val r = target as OsWeather4x2WidgetView
                val context = r.context
                val weatherJson = WidgetWeatherActivity.readWeatherJson(WidgetWeatherActivity.getPreferences(context))
                // Null or empty cached JSON ends the branch without posting anything.
                if (!TextUtils.isEmpty(weatherJson)) {
                    val rec = payload as WeatherRequest
                    // parseWeather can return null, and then nothing is posted; otherwise the data
                    // and the request go back to the view through TaskRunnable kind 4 on the
                    // view's queue.
                    val data = Analytics.parseWeather(weatherJson, rec)
                    if (data != null) {
                        r.post(app.task.TaskRunnable(r, 4, data, rec))
                    }
                }
            }
            0x0a -> {
                val r = target as IconBackStore
                val provider = r.store
                val source = provider.storage
                val names: ArrayList<*>?
                if (source.authority != null) {
                    try {
                        val cursor: Cursor? = provider.context.contentResolver
                            .query(source.buildUri("icon_back_name"), null, null, null, null)
                        if (cursor != null) {
                            try {
                                // Only the first column of the first row is parsed; an empty
                                // cursor leaves iconOptions as it was.
                                if (cursor.count > 0) {
                                    cursor.moveToFirst()
                                    provider.iconOptions = IconPackProvider.parseIconBacks(cursor.getString(0))
                                }
                            } finally {
                                // The cursor is closed in finally, so it is released even when
                                // parsing throws.
                                cursor.close()
                            }
                        }
                    } catch (e: Exception) {
                        // Query failures leave the previously loaded list in place
                    }
                    // Because this read follows the try, names holds either the newly parsed list
                    // or whatever iconOptions held before a failed query.
                    names = provider.iconOptions
                } else {
                    names = null
                }
                // The result is posted to the main looper as TaskRunnable kind 5, so the
                // dispatcher is handled on the UI thread.
                Handler(Looper.getMainLooper()).post(
                    app.task.TaskRunnable(r, 5, payload as CallbackDispatcher, names)
                )
            }
            0x0b -> {

                val r =
                    (target as androidx.activity.result.a_2).target as PopupHelper

                // waiting is cleared first, so it is reset even when the bundle is null or no
                // client is set.
                r.waiting.set(false)

                val data = payload as Bundle?
                if (data != null && r.client != null) {

                    // The bundle's "callback" entry is read as a Message; a missing key yields
                    // null.
                    r.callbackMessage = data.getParcelable<Message>("callback")

                    // views is a lookup keyed by viewKey; if no view is registered, binding is
                    // skipped, but a pending flush still runs.
                    val view =
                        PopupHelper.views[r.viewKey] as View?

                    if (view != null) {

                        r.bindView(view)

                    }
                    if (r.flushPending) r.flush()
                }
            }
            // Passing false for reschedule tells the job scheduler not to retry this job.
            0x0c -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            0x0d -> v_2.r.a(
                target as v_2.r,
                payload as String?
            )
            0x0e -> {

                @Suppress("UNCHECKED_CAST")
                val decoration = ComposeWidgetDecoration(payload as ArrayList<Any?>?)

                ((target as RecyclerView)
                        .addItemDecoration(decoration))
            }
            0x0f -> FlipWidgetConfigBottomSheet.applyLauncherModel(
                target as FlipWidgetConfigBottomSheet,
                payload as LauncherModel?
            )
            0x10 -> bd3.a(target as Int?, payload as Runnable?)

            // The payload exception, which may be null, goes to the holder's error handler.
            0x11 -> (target as ColorOptionsHolder).onError(payload as Exception?)

            0x12 -> {

                val cb =
                    payload as MultiCallback

                val r = target as IconPackManager
                val handler = r.handler
                try {
                    // Default data is loaded and applied on the calling thread; only the empty and
                    // failing outcomes are posted to the manager's handler.
                    val defaultData = r.loadDefaultData()

                    // An empty string posts CallbackRunnable kind 17; any exception, including one
                    // thrown by applyDefaultData, is logged and posted as DispatchRunnable kind 18
                    // carrying the exception.
                    if (!TextUtils.isEmpty(defaultData)) r.applyDefaultData(cb, defaultData)
                    else handler.post(
                        CallbackRunnable(
                            cb,
                            17
                        )
                    )
                } catch (e: Exception) {
                    android.util.Log.e(
                        "IconPackManager", "Error loading default data", e
                    )
                    handler.post(
                        DispatchRunnable(
                            18, cb, e
                        )
                    )
                }
            }

            // The listener is nullable, so with no listener set the violation is ignored.
            0x13 -> (target as FragmentStrictMode.Policy).listener?.onViolation(
                payload as Violation
            )

            0x14 -> {
                val r = target as ToolboxWeatherView
                val ctx = r.context
                val weatherJson = WidgetWeatherActivity.readWeatherJson(
                    WidgetWeatherActivity.getPreferences(ctx)
                )

                // In this branch the JSON reaches parseWeather without an emptiness check. The
                // request comes from the ref's element, and the whole ref is passed on to
                // TaskRunnable kind 21.
                val ref = payload as Ref.ObjectRef<*>
                val data = Analytics.parseWeather(weatherJson, ref.element as WeatherRequest)
                if (data != null)
                    r.post(
                        app.task.TaskRunnable(
                            r, 21,
                            data, ref
                        )
                    )
            }

            0x15 -> {

                val icon = payload as Drawable?

                val v = target as View
                // An ImageView takes the drawable as its image, a TextView as its top compound
                // drawable, and any other view as its background.
                if (v is ImageView) {

                    v.setImageDrawable(icon)
                } else if (v is TextView) {

                    // compoundDrawables is ordered left, top, right, bottom, so indices 0, 2 and 3
                    // keep the existing left, right and bottom drawables.
                    v.setCompoundDrawablesWithIntrinsicBounds(
                        v.compoundDrawables[0],
                        icon,
                        v.compoundDrawables[2],
                        v.compoundDrawables[3]
                    )
                } else {
                    v.setBackgroundDrawable(icon)
                }
            }

            0x16 -> {
                val r = target as EditActivity
                val doc = payload as DocumentFile
                val dir = File(r.externalCacheDir, doc.name)

                // The document is unpacked into a cache folder named after the document, and that
                // folder becomes the parallax item's resource path.
                AdPayloadCodec.extract(r, doc, dir)
                val p = ParallaxItem().also {
                    it.resourcePath = dir.absolutePath
                }
                val fs = dir.listFiles()
                // listFiles returns null when the folder is missing or unreadable; in that case
                // effectItems and changed are left untouched and no UI update is posted.
                if (fs != null) {
                    val list: MutableList<String> =
                        mutableListOf()

                    var video = ""
                    // Each png or jpg becomes an image path, in listing order. Each mp4 overwrites
                    // video, so with a.mp4 then b.mp4 listed, only b.mp4 is kept.
                    for (i in fs.indices) {
                        if (fs[i].name.endsWith(".png")
                            || fs[i].name
                                .endsWith(".jpg")
                        )
                            list.add(fs[i].absolutePath)
                        else if (fs[i].name.endsWith(".mp4"))
                            video = fs[i].absolutePath
                    }

                    // The effect's config is the text of cfg.txt in the same folder.
                    p.config = AnalyticsHelper.readText(
                        File(
                            dir, "cfg.txt"
                        ).absolutePath
                    )
                    p.setImagePaths(list.toTypedArray())
                    p.folderPath = dir.absolutePath

                    // The parallax item goes in at index 0, and a video item, if found, is then
                    // inserted ahead of it, giving video, parallax, then the earlier items.
                    r.effectItems.add(0, p)

                    if (!video.isEmpty()) {

                        val vf = VideoFragmentItem(

                        ).also {
                            it.videoPath = video
                            it.builtIn = false
                            it.custom = true
                        }
                        r.effectItems.add(0, vf)
                    }

                    run {
                        var i = 0
                        while (i < r.effectItems.size) {
                            // Every element is cast to LiveEffectItem, so any other type in
                            // effectItems would fail here.
                            val item = r.effectItems[i] as LiveEffectItem
                            if (item is BackgroundItem) {
                                r.effectItems.remove(item)

                                // The break stops the loop after the first BackgroundItem, so
                                // exactly one is removed, and removal never shifts elements under
                                // a running index.
                                break
                            }
                            i++
                        }
                    }
                    r.changed = true

                    // A copy of effectItems is handed to ListUpdateTask kind 1 on the UI thread,
                    // so later edits to effectItems do not change the list being shown.
                    val items = ArrayList<Any?>(
                        r.effectItems
                    )

                    r.runOnUiThread(
                        ListUpdateTask(
                            r, items, 1
                        )
                    )
                }
            }

            0x17 -> {
                (target as CommandHandler).handle(payload as CommandArgs?)
            }

            0x18 -> {
                val r = target as WeatherConfig
                val ctx = r.context
                val weatherJson = WidgetWeatherActivity.readWeatherJson(
                    WidgetWeatherActivity.getPreferences(ctx)
                )
                // Same pattern as kind 0x09, but with weather settings, and the data goes to
                // WeatherUpdateRunnable with a final argument of 1.
                if (!TextUtils.isEmpty(weatherJson)) {
                    val rec = payload as app.forecast.WeatherSettings
                    val data: WeatherData? = Analytics.parseWeather(weatherJson, rec)
                    if (data != null) {
                        r.post(
                            app.sidebar.WeatherUpdateRunnable(
                                r,
                                data, rec, 1
                            )
                        )
                    }
                }
            }

            0x19 -> {
                val r = target as ItemListState

                @Suppress("UNCHECKED_CAST")
                val list = payload as ArrayList<WallpaperInfo>

                // This branch hides the loading view before the swap, while kind 0x1a hides it
                // after.
                r.owner.loadingView.visibility = View.GONE

                // The items list is cleared and refilled while holding its own lock, so code that
                // locks the same list never sees it half filled; the adapter is notified only when
                // both the recycler and its adapter exist.
                synchronized(r.owner.items) {

                    r.owner.items.clear()
                    r.owner.items.addAll(list)
                    if (r.owner.recyclerView != null && r.owner.recyclerView.adapter != null) {
                        r.owner.recyclerView.adapter!!
                            .notifyDataSetChanged()
                    }
                }
            }
            0x1a -> {
                val r = target as WallpaperListState

                @Suppress("UNCHECKED_CAST")
                val list = payload as ArrayList<WallpaperInfo>

                synchronized(r.owner.items) {
                    r.owner.items.clear()
                    r.owner.items.addAll(list)
                    if (r.owner.recyclerView != null && r.owner.recyclerView.adapter != null) {
                        r.owner.recyclerView.adapter!!
                            .notifyDataSetChanged()
                    }
                }
                r.owner.loadingView.visibility = View.GONE
                // Of the two list branches, only this one calls onListReady, and it does so after
                // the list is filled and the loading view is hidden.
                r.owner.onListReady()
            }

            0x1b -> {
                val r = target as SidebarLayoutCustom
                val ctx = r.context
                val weatherJson = WidgetWeatherActivity.readWeatherJson(
                    WidgetWeatherActivity.getPreferences(ctx)
                )
                if (!TextUtils.isEmpty(weatherJson)) {
                    val rec = payload as WeatherRequest
                    // parseWeather can return null; only a non-null result is posted to the
                    // sidebar as TaskRunnable kind 22.
                    val data = Analytics.parseWeather(weatherJson, rec)
                    if (data != null) {
                        r.post(
                            app.task.TaskRunnable(r, 22, data, rec)
                        )
                    }
                }
            }

            0x1c -> {
                // A short toast on the given context shows a fixed prefix followed by the payload
                // string.
                Toast.makeText(
                    target as android.content.Context,


                    "".plus(
                        "已创建 " + payload as String
                    ),



                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Every unmatched kind lands here. A null exception message is rendered as the
                // text null by Kotlin string concatenation.
                Toast.makeText(
                    target as MainActivity,


                    "".plus(
                        "创建失败：" + (payload as Exception).message
                    ),



                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
