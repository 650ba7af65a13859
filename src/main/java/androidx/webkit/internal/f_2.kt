/*
 * Runs one of many deferred actions, picked by the integer a, on the three values captured at
 * construction. Each branch casts those values to the types it needs and throws ClassCastException
 * on a mismatch. Several branches only forward the values to static helpers. Others do the work
 * here: loading a weather forecast for the saved city, grouping drawer apps by a bundled list of
 * launcher packages, throttling color-option loads, filling a spinner, cancelling unique work and
 * building a decoration list for an icon editor. Branches that touch views or start further work
 * hand it off through post, runOnUiThread or a submit call instead of doing it inline.
 */
package androidx.webkit.internal

import ads_mobile_sdk.z13
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.webkit.WebViewRenderProcessClient
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.Operation
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorOptionsView
import com.android.customization.model.color.ColorOptionHolder
import com.android.customization.model.decorator.IconMarkBean
import com.google.common.util.concurrent.ListenableFuture
import com.ironsource.ct
import com.ironsource.hm
import com.ironsource.ib_2
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.ironsource.ps
import com.ironsource.ts
import com.ironsource.vs
import com.ironsource.wm
import com.ironsource.x5_2
import com.lib.request.NodeBean
import com.model.s.launcher.Launcher
import com.model.s.launcher.LauncherBean
import com.model.s.launcher.ShortcutInfo
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment
import com.model.s10.launcher.R
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.weather.widget.WidgetWeatherActivity
import app.feed.ThemeTabFragment
import app.forecast.WeatherData2
import app.ralrorel.Analytics
import app.iconpack.LauncherDataHolder
import org.json.JSONObject
import sidebar.AdapterHolder
import sidebar.DialogLauncher
import app.sidebar.WeatherConfig
import a1.ActionHolder
import app.task.TaskRunnable
import java.io.BufferedReader
import java.io.InputStreamReader

/** Several tasks in one Runnable; [a] selects which one runs with [b_4], [c] and [d]. */
class f_2(@JvmField val b_4: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            16 -> {
                (b_4 as AdapterHolder).let {
                    val sp = WidgetWeatherActivity.getPreferences(it.context)
                    val prefSelectedCity = WidgetWeatherActivity.getSelectedCity(sp)
                    // An empty or null city ends the task quietly, and no forecast is loaded.
                    if (!TextUtils.isEmpty(prefSelectedCity)) {
                        val weatherData = c as WeatherData2
                        val forecastData = Analytics.loadForecast(prefSelectedCity, weatherData)
                        // A null forecast also posts nothing, so the dialog only opens when both
                        // the city and the forecast data exist.
                        if (forecastData != null) {
                            it.post(DialogLauncher((d as WeatherConfig), forecastData, weatherData, 0))
                        }
                    }
                }
            }

            // This branch and branches 6 to 13 pass the three values unchanged to static helpers,
            // so only the casts happen here.
            15 -> (b_4 as z13).a((c as HashMap<*, *>), (d as Context))
            14 -> {
                val launcher = b_4 as Launcher
                // The value in c is cast to Launcher as well and supplies the Context whose assets
                // hold the JSON.
                val context = c as Launcher
                val list = ArrayList<LauncherBean>()
                // Load launcher groups (name -> package list) from the bundled asset; failures leave the list as is
                runCatching {
                    val text = context.assets
                        .open("launchers.json")
                        .use {
                            BufferedReader(InputStreamReader(it, "UTF-8")).readText()
                        }
                    val json = JSONObject(text)
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val array = json.optJSONArray(key)
                        val bean = LauncherBean(key, ArrayList<String>())
                        // optJSONArray returns null when the value is missing or is not an array,
                        // so such a key still yields a bean with no packages.
                        if (array != null) {
                            val length = array.length()
                            for (index in 0 until length) {
                                bean.pkgs.add(array.optString(index))
                            }
                        }
                        list.add(bean)
                    }
                }

                for (index in 0 until list.size) {
                    val bean = list[index]
                    for (pkg in bean.pkgs) {
                        for (info in launcher.mDrawerShowApps) {
                            if (TextUtils.equals(pkg, info.componentName.packageName)) {
                                bean.apps.add(ShortcutInfo(info))
                                // Only the first drawer app with a matching package name is taken
                                // for each package; with pkgs [p1, p2] and only p2 in the drawer,
                                // apps gets one ShortcutInfo.
                                break
                            }
                        }
                    }
                }

                val mWorkspace = launcher.mWorkspace
                // Without a workspace the groups are built, but nothing is handed to the UI
                // thread.
                if (mWorkspace != null) {
                    val holder = d as LauncherDataHolder
                    launcher.runOnUiThread(androidx.work.e(launcher, mWorkspace, list, context, holder, 2))
                }
            }

            13 -> x5_2.I(b_4 as x5_2, c as View, d as FrameLayout.LayoutParams)
            12 -> wm.b.b((b_4 as LevelPlayInitListener), (c as ib_2), (d as ps))
            11 -> wm.d(b_4 as Context, (c as LevelPlayInitRequest), (d as LevelPlayInitListener))
            10 -> com.ironsource.mediationsdk.c_2.d(b_4 as AdapterBaseInterface, (c as String), (d as List<*>))
            9 -> com.ironsource.mediationsdk.c_2.f(b_4 as AbstractAdapter, (c as String), (d as List<*>))
            8 -> hm.b(b_4 as Activity, (c as hm), (d as String))
            7 -> hm.r(b_4 as hm, (c as LevelPlayAdError), (d as LevelPlayAdInfo))
            6 -> ct.e(b_4 as Context, (c as vs), (d as ts))
            5 -> {
                val owner = b_4 as ColorOptionHolder
                // The throttle timestamp x and the loader are read from the holder's view, not
                // from the holder itself.
                val holder = owner.view
                val options = holder.selectedOptions
                // ActionHolder gets code 2 here and code 3 in branch 4, along with both
                // ColorOptions, and is passed to the task as its callback.
                val callback = ActionHolder(owner, 2, c as ColorOption, d as ColorOption)
                options.size
                // Skip requests arriving within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - holder.x >= 500L) {
                    // x moves only when a request passes, so with x at 1000 ms a request at 1300
                    // ms is dropped and x stays 1000, while one at 1500 ms passes.
                    holder.x = SystemClock.elapsedRealtime()
                    val loader = holder.loader
                    // The load is submitted through g.f rather than run here, as a TaskRunnable
                    // with code 7, the selected options and the callback.
                    com.android.customization.model.color.g.f.submit(TaskRunnable(loader, 7, options, callback))
                }
            }

            4 -> {
                val holder = b_4 as ColorOptionsView
                val options = holder.selectedOptions
                // The flow is the same as branch 5, but the view itself holds the options, the
                // timestamp and the loader.
                val callback = ActionHolder(holder, 3, c as ColorOption, d as ColorOption)
                options.size
                // Skip requests arriving within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - holder.x >= 500L) {
                    holder.x = SystemClock.elapsedRealtime()
                    val loader = holder.loader
                    com.android.customization.model.color.g.f.submit(TaskRunnable(loader, 7, options, callback))
                }
            }

            3 ->
                (b_4 as ThemeTabFragment)
                    .binding
                    .let {
                        // Each string in d becomes one spinner entry, laid out with the test
                        // spinner item layout.
                        it.spinner.adapter =
                            ArrayAdapter(
                                (c as Context),
                                R.layout.lib_theme_test_spinner_item,
                                (d as Array<String>))
                    }

            // Cancels the work enqueued under the unique name c; b_4 is not used in this branch.
            2 ->
                (d as WorkManagerImpl).cancelUniqueWork(c as String)
            // The served Processor's private listener of a started worker's future, reached by its name.
            1 ->
                Processor::class.java.getDeclaredMethod("lambda\$startWork\$1", ListenableFuture::class.java, WorkerWrapper::class.java).apply { isAccessible = true }.invoke(
                    (b_4 as Processor), (c as ListenableFuture<*>), (d as WorkerWrapper))
            // Forwards to the client with the WebView from c and the render-process wrapper from
            // d.
            0 -> (b_4 as WebViewRenderProcessClient).onRenderProcessResponsive((c as WebView), (d as WebViewRenderProcessImpl))
            else -> {
                // The else branch covers every code outside 0 to 16.
                val holder = b_4 as ColorIconEditBottomDialogFragment.DecorationViewHolder
                // The progress bar is hidden before the list is built, so it disappears even when
                // no item matches.
                holder.progressBar.visibility = View.GONE
                val list = ArrayList<NodeBean<*>>()
                for (item in d as ArrayList<*>) {
                    // Each item's resources must be an IconMarkBean or the cast throws; with tags
                    // dec, x, dec only two items are kept.
                    if (((item as NodeBean<*>).resources as IconMarkBean).tag == "dec") {
                        list.add(item)
                    }
                }
                val callback = androidx.room.support.c_2(holder, 13)
                val fragment = c as ColorIconEditBottomDialogFragment
                holder.decorationAdapter = ColorIconEditBottomDialogFragment.DecorationAdapter(fragment, list, callback)
                // The adapter is stored on the holder before it is attached, so the holder keeps a
                // reference to the adapter the RecyclerView shows.
                holder.recyclerView.adapter = holder.decorationAdapter
            }
        }
    }
}
