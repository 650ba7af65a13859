/*
 * Runs one of many unrelated jobs chosen by kind, casting target, extra and payload to whatever
 * types that branch expects, so a mismatched combination fails with ClassCastException when run()
 * executes. Some branches do slow work on the calling thread and hand the result to the main
 * thread through a main-looper Handler, a view's post() or a manager's handler. Others update
 * views, adapters or LiveData directly. The icon pack and colour branches keep selections in
 * SharedPreferences and pref files, switch ColorManager's enabled or preview state, and report
 * through a ColorOptionsHolder. Kinds 8 to 18 only forward their three values to static helpers,
 * and any kind with no branch of its own, negative or above 27, reaches the final
 * folder-background branch.
 */
package app.task

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.webkit.WebViewRenderProcessClient
import androidx.webkit.internal.WebViewRenderProcessClientAdapter
import androidx.webkit.internal.WebViewRenderProcessImpl
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.Operation

import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorLoader
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorPickRunnable
import com.android.customization.model.color.DefaultColorOption
import com.android.customization.model.decorator.IconMarkBean
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.iconpack.IconPack2Option
import com.ironsource.c7_2
import com.ironsource.ck
import com.ironsource.ct
import com.ironsource.d5
import com.ironsource.dh
import com.ironsource.go
import com.ironsource.ib_2
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.ml
import com.ironsource.p4_2
import com.ironsource.ps
import com.ironsource.ts
import com.ironsource.vs
import com.ironsource.w6_2
import com.ironsource.zj
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.lib.request.NodeBean
import com.lib.request.PrefUtils
import com.midelor.compat.ComponentKey
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationAdapter
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationViewHolder
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s.launcher.folder.BgItem
import com.model.s.launcher.widget.SetImageRunnable
import com.model.s.slidingmenu.lib.SidebarLayoutCustom
import com.model.s10.launcher.R
import com.umeng.analytics.MobclickAgent
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.weather.widget.LiuDigtalClock

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.background.IconBackPresenter
import app.background.IconBackStore
import app.callbacks.ColorOptionsHolder
import app.colors.ColorManager
import app.common.AdapterHolder
import app.common.RandomPicker
import app.compat.LauncherAppsHelper
import app.config.IconPackProvider
import app.dispatch.CallbackDispatcher
import app.forecast.WeatherData
import app.forecast.WeatherData2
import app.ralrorel.IconHelper
import app.freestyle2.ShapeTemplateAdapter
import app.freestyle2.WidgetModel
import app.iconpack.HeaderListItem
import app.iconpack.IconPackItem
import app.iconpack.IconPackManager
import app.iconpack.IconPackPreviewPage
import app.state.ColorState
import app.widget2.ErrorLogger

/**
 * Runs one of several background or UI tasks, chosen by [kind].
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val extra: Any?, @JvmField val payload: Any?) : java.lang.Runnable {

    /**
     * Handles kind 27: target is the view holder, extra the dialog fragment that owns the adapter,
     * and payload the full list of NodeBeans, of which only the decoration entries are shown.
     */
    private fun populateDecorations() {
        val holder = target as DecorationViewHolder
        // Hides the loading indicator before the list is built, so it is gone even if a cast below
        // throws.
        holder.progressBar.visibility = View.GONE

        val beans = payload as ArrayList<NodeBean<*>>
        val decorListFinal = ArrayList<NodeBean<*>>()
        for (bean in beans) {
            // Every bean's resources must be an IconMarkBean, or the cast fails and the adapter is
            // never set.
            val res = bean.resources as IconMarkBean
            // Keeps only beans tagged "dec", in their original order; for tags "dec", "bg", "dec"
            // the adapter gets two items, and if none match it gets an empty list.
            if (res.tag == "dec") {
                decorListFinal.add(bean)
            }
        }

        val callback = androidx.room.c_2(holder, 16)
        // The adapter is kept on the holder as well as attached to the RecyclerView, so later code
        // can reach it through the holder.
        holder.decorationAdapter = DecorationAdapter(extra as ColorIconEditBottomDialogFragment, decorListFinal, callback)
        holder.recyclerView.adapter = holder.decorationAdapter
    }

    /**
     * A write error closes the writer and is rethrown to the caller. close() sits outside the
     * try, so a failure to close reaches the caller.
     */
    private fun writeToFile(file: File, data: String) {
        var writer: BufferedWriter? = null
        try {
            // The writer is created inside the try, so if the FileWriter cannot open the file,
            // writer stays null and the catch has nothing to close before rethrowing.
            writer = BufferedWriter(FileWriter(file))
            writer.write(data)
            writer.flush()
        } catch (e: Exception) {
            try {
                writer?.close()
            } catch (e2: Exception) {
            }
            throw e
        }
        if (writer != null) {
            writer.close()
        }
    }

    /**
     * Applies or clears an icon pack according to the first list entry, keeping the preview
     * selection and the applied selection in separate preference keys and files. Exceptions are
     * passed to the caller, and kind 19 turns them into an error callback.
     */
    @Throws(Exception::class)
    private fun applyIconPack(manager: IconPackManager, list: ArrayList<*>, holder: ColorOptionsHolder) {
        // Only list[0] is read; an empty list throws IndexOutOfBoundsException, which reaches kind
        // 19's catch.
        val item = list[0] as IconPackItem
        val prefs = manager.prefs
        val context = manager.context

        // A HeaderListItem means no pack is selected: the option is cleared in memory, in prefs
        // and in its file, and colour theming is switched off.
        if (item is HeaderListItem) {
            val removed: Boolean
            if (manager.isPreview) {
                manager.selectedOptionPreview = null
                // commit() writes synchronously, so the key is gone before the file is removed and
                // the state is reported.
                prefs.edit().remove("selected_icon_pack_preview").commit()
                val f = PrefUtils.getPrefFile(context, "color_iconPack_select_preview")
                // A missing file is not an error, because delete() just returns false. Any
                // throwable is only logged, so clearing goes on.
                try {
                    f.delete()
                } catch (e2: Throwable) {
                    ErrorLogger.log(e2)
                }
                // In preview mode the result of setPreviewEnabled decides the reported outcome.
                // The applied path below submits the disable task to the executor and counts it as
                // done.
                removed = ColorManager.getInstance(context).setPreviewEnabled(false)
            } else {
                manager.selectedOption = null
                prefs.edit().remove("selected_icon_pack").commit()
                val f = PrefUtils.getPrefFile(context, "color_iconPack_select")
                try {
                    f.delete()
                } catch (e2: Throwable) {
                    ErrorLogger.log(e2)
                }
                val cm = ColorManager.getInstance(context)
                val disableTask = ColorPickRunnable(cm, false, 4)
                val exec = cm.executor as ExecutorService
                exec.submit(disableTask)
                removed = true
            }
            // The outcome is reported 500 ms later on the manager's handler, along with the
            // removed flag and the holder.
            manager.handler.postDelayed(ColorPickRunnable(removed, holder), 500L)
        } else {
            if (manager.isPreview) {
                // Choosing a real pack turns colour theming back on: directly for preview, and
                // through the ColorManager executor otherwise.
                ColorManager.getInstance(context).setPreviewEnabled(true)
            } else {
                val cm = ColorManager.getInstance(context)
                val r = ColorPickRunnable(cm, true, 4)
                val exec = cm.executor as ExecutorService
                exec.submit(r)
            }
            val gson = manager.gson
            if (manager.isPreview) {
                manager.selectedOptionPreview = item.option
                val json = gson.toJson(item.option)
                val f = PrefUtils.getPrefFile(context, "color_iconPack_select_preview")
                // In preview mode the file is written before the pref, so a failed write throws
                // before the pref changes. The applied branch writes the pref first, so a failed
                // file write leaves the pref already updated.
                writeToFile(f, json)
                prefs.edit().putString("selected_icon_pack_preview", json).commit()
            } else {
                manager.selectedOption = item.option
                val json = gson.toJson(item.option)
                // A null or empty icon_shape falls back to "squircle" before the shape is applied;
                // the !! throws if the option itself is null.
                var shapeKey = manager.selectedOption!!.icon_shape
                if (TextUtils.isEmpty(shapeKey)) shapeKey = "squircle"
                IconHelper.setInternalIconShape(context, shapeKey)
                prefs.edit().putString("selected_icon_pack", json).commit()
                val f = PrefUtils.getPrefFile(context, "color_iconPack_select")
                writeToFile(f, json)
            }
        }
    }

    override fun run() {
        // Each branch reads target, extra and payload in its own way; the comment on each branch
        // names the types it casts them to.
        when (kind) {
            0 -> {
                val src = target as Bitmap
                val rect = extra as Rect
                val callback = payload as BitmapCallback
                try {
                    // Scales to the rect's size with filtering; for example a 400x300 source and a
                    // 200x150 rect give a 200x150 bitmap, which goes to the callback on the main
                    // thread.
                    val dst = Bitmap.createScaledBitmap(src, rect.width(), rect.height(), true)
                    Handler(Looper.getMainLooper()).post(DateTapListener(0, callback, dst))
                } catch (e: OutOfMemoryError) {
                    // Running out of memory while scaling is not thrown from run(); the error is
                    // sent to the same callback on the main thread.
                    Handler(Looper.getMainLooper()).post(ScheduleLayoutManager(0, callback, e))
                }
            }
            // Passes the WebView and its render process to the client's unresponsive callback on
            // whatever thread runs this task.
            1 -> (target as WebViewRenderProcessClient).onRenderProcessUnresponsive(extra as WebView, payload as WebViewRenderProcessImpl)
            // Starts the work identified by the token through the launcher's processor, passing
            // the runtime extras along.
            2 -> (target as WorkLauncherImpl).processor.startWork(extra as StartStopToken, payload as WorkerParameters.RuntimeExtras)
            // Cancels all work tagged with the string in extra, using the WorkManagerImpl passed
            // as payload.
            3 -> (payload as WorkManagerImpl).cancelAllWorkByTag(extra as String)
            4 -> {
                val weather = extra as WeatherData
                val weather2 = payload as WeatherData2
                val view = target as app.weather.OsWeather4x2WidgetView
                try {
                    // Any exception from updating the widget is swallowed, so the view keeps its
                    // previous content.
                    view.updateWeather(weather, weather2)
                } catch (e: Exception) {
                }
            }
            5 -> {
                val store = target as IconBackStore
                val presenter = extra as CallbackDispatcher
                val list = payload as ArrayList<IconBackOption>?
                if (list != null && !list.isEmpty()) {
                    // The store gets its own copy, so later changes to the payload list do not
                    // alter store.options.
                    store.options = ArrayList(list)

                    val p = presenter.target as IconBackPresenter
                    val selected = p.selectedOptions
                    // The presenter's selected list is replaced, not merged, and its first entry
                    // becomes the current option.
                    selected.clear()
                    selected.addAll(list)
                    if (selected.size > 0) {
                        p.selectedOption = selected[0] as IconBackOption
                    }
                    val adapter = p.adapter
                    // Without an adapter only the data changes; the list is shown once an adapter
                    // exists.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            6 -> {
                val prov = target as IconPackProvider
                // Calls the provider's "get_preview" method on its "preview" URI, with extra as an
                // optional Bundle. The possibly null result Bundle goes to the payload callback on
                // the main thread.
                val res = prov.context.contentResolver.call(prov.buildUri("preview"), "get_preview", null, extra as Bundle?)
                Handler(Looper.getMainLooper()).post(DateTapListener(11, payload as androidx.activity.result.a_2, res))
            }
            7 -> {
                val loader = target as ColorLoader
                val list = extra as ArrayList<*>
                val size = list.size
                val holder = payload as ColorOptionsHolder
                val ctx = loader.context
                // A single DefaultColorOption means reset. Custom loaders turn preview off and
                // report its result; others submit the disable task and report success at once.
                if (size == 1 && list[0] is DefaultColorOption) {
                    val ok: Boolean
                    if (loader.isCustom) {
                        ok = ColorManager.getInstance(ctx).setPreviewEnabled(false)
                    } else {
                        val cm2 = ColorManager.getInstance(ctx)
                        val r = ColorPickRunnable(cm2, false, 4)
                        val exec2 = cm2.executor as ExecutorService
                        exec2.submit(r)
                        ok = true
                    }
                    if (ok) holder.onSuccess() else holder.onError(null)
                } else {
                    // Theming is re-enabled only when it is currently off. Custom loaders check
                    // preview state and others check ColorState, so an already enabled state is
                    // not enabled again.
                    val needsRestore = if (loader.isCustom) {
                        !ColorManager.getInstance(ctx).isPreviewEnabled()
                    } else {
                        !(ColorManager.getInstance(ctx).colorState as ColorState).isEnabled()
                    }
                    if (needsRestore) {
                        if (loader.isCustom) {
                            ColorManager.getInstance(ctx).setPreviewEnabled(true)
                        } else {
                            val cm2 = ColorManager.getInstance(ctx)
                            val r = ColorPickRunnable(cm2, true, 4)
                            val exec2 = cm2.executor as ExecutorService
                            exec2.submit(r)
                        }
                    }
                    // Each option becomes one JSON object holding its overlay packages plus its
                    // source, index and style as strings. An option that throws JSONException is
                    // skipped, so the array can be shorter than the list.
                    val outerArray = JSONArray()
                    for (idx in 0 until list.size) {
                        val opt = list[idx] as ColorOption
                        try {
                            val obj = JSONObject()
                            val pkgs = opt.getJsonPackages(true)
                            for (pkg in ColorLoader.overlayKeys) {
                                obj.remove(pkg)
                            }
                            val keys = pkgs.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                obj.put(key, pkgs.get(key))
                            }
                            obj.put("android.theme.customization.color_source", opt.getSource())
                            obj.put("android.theme.customization.color_index", opt.getIndex().toString())
                            obj.put("android.theme.customization.theme_style", opt.getStyle().toString())
                            // Only non-preset sources carry color_both "1"; preset sources have
                            // the key removed.
                            if ("preset" != opt.getSource()) {
                                obj.put("android.theme.customization.color_both", "1")
                            } else {
                                obj.remove("android.theme.customization.color_both")
                            }
                            obj.toString(2)
                            outerArray.put(obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Only a ColorCustomOption in first position saves its icon pack name,
                        // asynchronously and even if its JSON failed above.
                        if (opt is ColorCustomOption && idx == 0) {
                            val iconPack = opt.iconpack_name
                            SettingsHelper.getInstance(ctx).setStringAsync("icon_pack_prefs", "icon_pack_name", iconPack)
                        }
                    }
                    val cm = ColorManager.getInstance(ctx)
                    val prov = cm.provider as CalendarGridAdapter?
                    if (prov != null && prov.providerInfo != null) {
                        val values = ContentValues()
                        values.put("string_value", outerArray.toString())
                        // Custom loaders write to the preview config row, and others to the
                        // applied config row.
                        val uri = if (loader.isCustom) prov.buildProviderUri("color_cfg_preview") else prov.buildProviderUri("color_cfg")
                        val updated = loader.resolver.update(uri, values, null, null)
                        // Success needs exactly one updated row; zero or several count as failure.
                        // On success the loader's cached options are cleared before onSuccess.
                        if (updated == 1) {
                            loader.options.clear()
                            holder.onSuccess()
                        } else {
                            holder.onError(null)
                        }
                    } else {
                        holder.onError(null)
                    }
                }
            }
            // Kinds 8 to 18 only forward target, extra and payload, after the casts, to static SDK
            // helpers, and add no handling of their own.
            8 -> c7_2.b(target as c7_2, extra as zj, payload as dh)
            9 -> ck.d(target as InitRequest, extra as Context, payload as InitListener)
            10 -> ct.j(target as Context?, extra as vs, payload as ts)
            11 -> d5.b(target as d5, extra as ImpressionDataListener, payload as ImpressionData)
            12 -> go.Q(target as go, extra as AdapterNativeAdData, payload as AdapterNativeAdViewBinder)
            13 -> com.ironsource.mediationsdk.c_2.c(target as AbstractAdapter, extra as String, payload as List<String>)
            14 -> com.ironsource.mediationsdk.c_2.e(target as AdapterBaseInterface, extra as String, payload as List<String>?)
            15 -> ml.m(target as LevelPlayAdInfo, extra as LevelPlayAdError, payload as ml)
            16 -> p4_2.c.b(target as p4_2, extra as String, payload as p4_2.d_2)
            17 -> w6_2.a.b(target as w6_2, extra as View, payload as View?)
            18 -> com.ironsource.wm.a.c(target as LevelPlayInitListener, extra as ib_2, payload as ps)
            19 -> {
                val list = extra as ArrayList<*>
                val holder = payload as ColorOptionsHolder
                val pkgMgr = target as IconPackManager
                val handler = pkgMgr.handler
                var err: Exception? = null
                // Applies the pack on the current thread. Any Exception from applyIconPack is
                // logged and sent to the holder on the manager's handler, together with the
                // exception.
                try {
                    applyIconPack(pkgMgr, list, holder)
                } catch (e: Exception) {
                    err = e
                }
                if (err == null) {
                    try {
                        // On success a second callback is posted 500 ms later on the same handler;
                        // if posting throws, it is handled like a failed apply.
                        handler.postDelayed(androidx.window.area.b_2(holder, 18), 500L)
                    } catch (e: Exception) {
                        Log.e("IconPackManager", "Error applying icon pack option", e)
                        handler.post(DateTapListener(17, holder, e))
                    }
                } else {
                    Log.e("IconPackManager", "Error applying icon pack option", err)
                    handler.post(DateTapListener(17, holder, err))
                }
            }
            20 -> {
                val page = target as IconPackPreviewPage
                val options = extra as ArrayList<IconPack2Option>
                // Four built-in entries are appended to extra ahead of the downloaded ones, so
                // they come first whenever extra starts empty.
                options.add(IconPack2Option("Default", "", "", R.drawable.theme_defualt_phone))
                options.add(IconPack2Option("Cube 3d", "", "", R.drawable.theme_cube_3d_default))
                options.add(IconPack2Option("Cube 3d 2", "", "", R.drawable.theme_cube_3d_2_default))
                options.add(IconPack2Option("Default furry", "", "", R.drawable.theme_cube_3d_3_default))
                val list = payload as ArrayList<NodeBean<*>>
                for (i in 0 until list.size) {
                    val bean = list[i]
                    // Each bean's resources must be an IconPack2Option. Its preview URL and name
                    // are overwritten from the bean before it is added.
                    val opt = bean.resources as IconPack2Option
                    opt.preview_url = bean.preview
                    opt.name = bean.name
                    options.add(opt)
                }
                val items = page.items
                // The page's list is replaced in place, so the adapter that holds the same list
                // sees the new items.
                items.clear()
                items.addAll(options)
                page.adapter.notifyDataSetChanged()
                // Rounds up to pages of eight: 4 built-ins plus 13 downloaded entries give 17
                // items, 17 / 8 = 2 with remainder 1, so 3 indicator dots.
                var pages = items.size / 8
                if (items.size % 8 > 0) {
                    pages++
                }
                val indicator = page.indicatorContainer.findViewById<View>(R.id.indicator) as LinearLayout
                val iw = page.context.resources.getDimension(R.dimen.preview_indicator_width).toInt()
                val ih = page.context.resources.getDimension(R.dimen.preview_indicator_height).toInt()
                // Old dots are removed first, so running this again does not add more dots.
                indicator.removeAllViews()
                for (i in 0 until pages) {
                    val dot = ImageView(page.context)
                    indicator.addView(dot, ViewGroup.LayoutParams(iw, ih))
                    dot.setImageResource(R.drawable.major_a_b)
                    // Each dot gets the same drawable, tinted with the primary colour and sized
                    // from the indicator dimensions.
                    dot.imageTintList = ColorStateList.valueOf(page.context.resources.getColor(R.color.colorPrimary))
                }
            }
            21 -> {
                val toolbox = target as ToolboxWeatherView
                val weather = extra as WeatherData
                val ref = payload as Ref.ObjectRef<*>
                try {
                    // ref.element is read only when the task runs, so it binds whatever the ref
                    // holds at that moment. A bad cast or a binding error is logged, not thrown.
                    toolbox.bindWeather(weather, ref.element as WeatherData2)
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                }
            }
            22 -> {
                val weather = extra as WeatherData
                val weather2 = payload as WeatherData2
                val layout = target as SidebarLayoutCustom
                try {
                    // Updates the weather widget inside the sidebar; exceptions are swallowed and
                    // the widget keeps its old content.
                    layout.weatherOs14Widget.updateWeather(weather, weather2)
                } catch (e: Exception) {
                }
            }
            23 -> {
                var bg: Bitmap? = null
                val key = target as ComponentKey
                val ctx = extra as Context
                val imageView = payload as ImageView
                // Builds a shaped copy of an app icon off the UI thread. Any exception drops the
                // update silently, and the ImageView keeps its current image.
                try {
                    val intent = Intent("android.intent.action.MAIN")
                    intent.component = key.componentName
                    // Resolves the launcher activity for this component and user. If none
                    // resolves, bg stays null and nothing is posted.
                    val app = LauncherAppsHelper.getInstance(ctx).resolveActivity(intent, key.user.handle)
                    if (app != null) {
                        // Loads the icon at density 480 and turns it into a bitmap.
                        bg = AdapterHolder.toBitmap(app.getIcon(ctx, 480), ctx)
                    }
                    if (bg != null) {
                        val rect = Rect(0, 0, bg.width, bg.height)
                        // Both branches below read the ratios in ar. When ar[0] is below 0.83 the
                        // icon is shrunk to a fixed 75% around its centre; otherwise ar[1] sets
                        // the scale.
                        val ar = ShapeTemplateAdapter.computeShapeRatios(bg)
                        val canvas = ShapeTemplateAdapter.scratchCanvas
                        val dst: Bitmap
                        // The scratch canvas and the mask drawable are shared statics. Locking on
                        // the canvas stops two runs from pointing the canvas at each other's
                        // bitmap or changing the mask's paint while the other draws.
                        synchronized(canvas) {
                            if (ar[0] < 0.83f) {
                                val bd = BitmapDrawable(bg)
                                bd.setBounds(rect)
                                dst = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                                canvas.setBitmap(dst)
                                canvas.save()
                                val s = 0.75f
                                // Scales about the centre; for a 192x192 icon the drawing covers
                                // the middle 144x144, leaving 24 px on each side.
                                canvas.scale(s, s, (rect.width() / 2).toFloat(), (rect.height() / 2).toFloat())
                                bd.draw(canvas)
                                canvas.restore()
                                // The mask is loaded once and scaled, without filtering, to the
                                // size of the first icon that needs it. Later icons reuse that
                                // bitmap, and setBounds fits it to their rect.
                                if (ShapeTemplateAdapter.placeholderIcon == null) {
                                    ShapeTemplateAdapter.placeholderIcon = ctx.resources.getDrawable(R.drawable.freestyle_shape_q_mask) as BitmapDrawable
                                    val scaledMask = Bitmap.createScaledBitmap(ShapeTemplateAdapter.placeholderIcon!!.bitmap, bg.width, bg.height, false)
                                    ShapeTemplateAdapter.placeholderIcon = BitmapDrawable(scaledMask)
                                }
                                ShapeTemplateAdapter.placeholderIcon!!.setBounds(rect)
                                // With SRC_ATOP the mask's opaque area turns solid white. DST_OVER
                                // then draws it only under pixels the icon left transparent.
                                ShapeTemplateAdapter.placeholderIcon!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                                ShapeTemplateAdapter.placeholderIcon!!.getPaint().setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))
                                ShapeTemplateAdapter.placeholderIcon!!.draw(canvas)
                            } else {
                                // Otherwise ar[1] from computeShapeRatios is the scale factor, and
                                // DST_IN keeps only the icon pixels that fall inside the mask.
                                val scale = ar[1]
                                val bd2 = BitmapDrawable(bg)
                                bd2.setBounds(rect)
                                dst = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                                canvas.setBitmap(dst)
                                canvas.save()
                                // With ar[1] = 0.9 a 192x192 icon is drawn about 173 px wide
                                // around its centre before the mask clips it.
                                canvas.scale(scale, scale, (rect.width() / 2).toFloat(), (rect.height() / 2).toFloat())
                                bd2.draw(canvas)
                                canvas.restore()
                                if (ShapeTemplateAdapter.placeholderIcon == null) {
                                    ShapeTemplateAdapter.placeholderIcon = ctx.resources.getDrawable(R.drawable.freestyle_shape_q_mask) as BitmapDrawable
                                    val scaledMask = Bitmap.createScaledBitmap(ShapeTemplateAdapter.placeholderIcon!!.bitmap, bg.width, bg.height, false)
                                    ShapeTemplateAdapter.placeholderIcon = BitmapDrawable(scaledMask)
                                }
                                ShapeTemplateAdapter.placeholderIcon!!.setBounds(rect)
                                ShapeTemplateAdapter.placeholderIcon!!.getPaint().setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
                                ShapeTemplateAdapter.placeholderIcon!!.draw(canvas)
                            }
                        }
                        // The finished bitmap is handed to the ImageView through its own post, so
                        // the view is updated on the UI thread.
                        imageView.post(SetImageRunnable(imageView, dst, 1))
                    }
                } catch (e: Exception) {
                }
            }
            24 -> {
                val am = extra as AssetManager
                val theme = payload as String
                val model = target as WidgetModel
                val live = model.liveData
                try {
                    // Layered loading is tried only when the theme folder has its first path
                    // background; for theme "x" that is "love/x/pathBackground_1.png".
                    if (model.hasAsset(am, "love/$theme/pathBackground_1.png") != null) {
                        val layers = model.layers
                        // With no layers, loading falls through to the cached background.
                        if (!layers.isEmpty()) {
                            val picker = RandomPicker.getInstance()
                            val values = picker.options.value as List<*>?
                            if (values != null && !values.isEmpty()) {
                                // The random index is stored in selectedIndex before the entry is
                                // looked at.
                                val rnd = picker.random.nextInt(values.size)
                                picker.selectedIndex.set(rnd)
                                values.size
                                // the picked entry can never be used as a layer colour here
                                if (values[rnd] != null) {
                                    throw ClassCastException()
                                }
                            }
                            // Every layer name starts mapped to -1, and that map is passed to
                            // buildLayered.
                            val baseline = HashMap<String, Int>()
                            for (lay in layers) baseline[lay] = -1
                            val layered = model.buildLayered(am, theme, baseline)
                            // A null layered result posts nothing, and the return still skips the
                            // cached fallback.
                            if (layered != null) {
                                live.postValue(layered)
                            }
                            return
                        }
                    }
                    // Used when the theme has no path background or no layers; if no cached
                    // background exists, the LiveData is not touched.
                    val cached = model.cachedBackground
                    if (cached != null) {
                        live.postValue(cached)
                    }
                } catch (e: Exception) {
                    // Any exception logs and then falls back to the cached background, if there is
                    // one.
                    Log.e("PathThemeStyleHelper", "Failed to load layered background", e)
                    val cached = model.cachedBackground
                    if (cached != null) {
                        live.postValue(cached)
                    }
                }
            }
            // Passes the nullable weather array, string and second weather object to the clock's
            // static applyWeather.
            25 -> LiuDigtalClock.applyWeather(target as Array<WeatherData>?, extra as String?, payload as WeatherData2?)
            26 -> {
                val scheduler = target as JobScheduler
                val info = extra as JobInfo
                try {
                    // Only exceptions are reported, through MobclickAgent with payload as the
                    // context; the int result of schedule() is not checked.
                    scheduler.schedule(info)
                } catch (e: Exception) {
                    MobclickAgent.reportError(payload as ContextWrapper?, e)
                }
            }
            27 -> populateDecorations()
            else -> {
                // Reached by every kind not matched above: target is a BgItem, extra the folder
                // config activity and payload the chosen image file.
                val bgItem = target as BgItem
                val sfBg = bgItem.superFolderBgItem
                val activity = extra as FolderSuperConfigActivity
                // The activity now holds the same object as sfBg, so the file path set next is
                // also seen through sfBg when the layout is updated.
                activity.folderBgItem = sfBg
                val file = payload as File
                activity.folderBgItem!!.filePath = file.absolutePath
                // The layout is updated after the path is set, so it reads the new file path from
                // sfBg.
                activity.folderSuperLayout.updateBgFilePath(sfBg)
            }
        }
    }
}
