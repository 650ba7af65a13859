/*
 * Maps a fixed set of built-in widget ids to four things: a preview drawable, a default catalog
 * entry with a span and a minimum span, a minimum span on its own, and a live view. The three
 * companion helpers need no instance. They branch on the id and on launcher-flavor flags in
 * Utilities. createView on an instance builds the view, sometimes after reading SettingData and
 * AdPayloadCodec, and for id 8094 it first writes grid-derived spans back into the passed info.
 * When a widget is added or changed, its id has to be handled consistently across all four tables,
 * and createView needs mLauncher assigned before it builds ids 8029 to 8033.
 */
package com.model.s.launcher

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import battery.BatteryWidgetView
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.widget.ComposeWidgetView
import com.model.s.launcher.widget.NewComposeWidgetView
import com.model.s.widget.FreeStyleWrapView
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView
import com.model.s.widget.SamsungWeatherClockView
import com.model.s.widget.clock.ClockDateView
import com.model.s.widget.clock.ClockView
import com.model.s.widget.flip.FlipWidgetView
import com.model.s10.launcher.R
import com.weather.widget.LiuDigtalClock
import com.weather.widget.LiuDigtalClock4x2
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget
import app.freestyle.AppPickerListener
import app.task2.OsClock4x2WidgetView
import app.task2.OsClock4x4WidgetView
import app.task2.OsClockWidgetView
import app.widget2.ClockWidget
import app.widget2.CustomActionView
import app.widget2.LandeTiaHostView
import app.widget2.ImageHolder
import app.widget2.LaunchIntentView
import app.widget2.OsCalendarWidgetView
import app.widget2.OsDigitalClock4x4WidgetView
import app.widget2.OsDigitalClockWidgetView
import app.widget2.OsGalleryWidgetView
import app.widget2.PhotoWidget
import app.widget2.SwitchWidget
import app.widget2.WidgetHostView
import app.receiver.ActionReceiver
import app.search.SearchWidgetView
import app.widget.SwitchWidgetView
import util.AdPayloadCodec
import app.weather.GalaxyWeatherContainerView
import app.weather.OsWeather4x2WidgetView
import app.weather.OsWeather4x4WidgetView
import app.weather.WeatherCardWidget
import app.weather.WeatherDigitalClockWidgetView
import app.weather.WeatherWidget
import java.util.ArrayList

/**
 * Instances hold no state besides mLauncher. Every table below is keyed by the same integer ids,
 * so an id handled in createView but absent from getKKWidgetMinSpan falls back to a 1x1 minimum.
 */
public class LauncherKKWidgetHost {

    /**
     * Launcher used as the Context for ids 8029, 8030, 8031, 8032 and 8033 in createView. Because
     * it is lateinit, reading it before assignment throws UninitializedPropertyAccessException, so
     * it must be set before any of those ids is created.
     */
    public lateinit var mLauncher: Launcher

    public companion object {
        /**定制widget**/
        private val MINSPAN_CLEANER_WIDGET = Point(1, 1)
        private val MINSPAN_GOOGLE_SEARCH_WIDGET = Point(2, 1)
        private val MINSPAN_WEATHER_WIDGET = Point(3, 1)

        /**
         * Each Point is one shared mutable instance. getKKWidgetMinSpan returns these objects
         * themselves and getKKWidgetInfo copies their x and y, so changing a field alters every
         * later result. Names with equal values, such as MINSPAN_BATTERY and MINSPAN_2x2, are
         * still separate objects.
         */
        @JvmField
        val MINSPAN_SWITCH_WIDGET = Point(3, 1)
        @JvmField
        val MINSPAN_DIGITAL_CLOCK_WIDGET = Point(2, 1)
        @JvmField
        val MINSPAN_WIDGET = Point(1, 1)
        @JvmField
        val MINSPAN_YAHOO_WEATHER = Point(3, 1)
        @JvmField
        val MINSPAN_S8_WEATHER = Point(4, 1)
        @JvmField
        val MINSPAN_BATTERY = Point(2, 2)
        @JvmField
        val MINSPAN_2x2 = Point(2, 2)
        @JvmField
        val MINSPAN_4x1 = Point(4, 1)
        @JvmField
        val MINSPAN_4x2 = Point(4, 2)
        @JvmField
        val MINSPAN_4x3 = Point(4, 3)
        @JvmField
        val MINSPAN_4x4 = Point(4, 4)

        /**
         * Picks the preview by appWidgetId alone, except for 8032, whose choice also depends on
         * the launcher flavor and on the item's current span.
         */
        @JvmStatic
        fun getPreviewImage(item: LauncherAppWidgetInfo): Int {
            // Only ITEM_TYPE_KK_WIDGET items have previews. Any other type, or an unlisted id, returns 0. That is
            // not a valid drawable resource, so callers must treat 0 as no preview.
            if (item.itemType == LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET) {
                // Besides 8080, 8081, 8083 and 8087, every id from 8015 to 8033 and from 8089 to
                // 8104 has a preview, as do the three negative ids. Any other id reaches the else
                // branch.
                return when (item.appWidgetId) {
                    8080 -> R.drawable.widget_preview_cleaner
                    8081 -> R.drawable.widget_preview_search
                    8083 -> R.drawable.widget_preview_weather
                    8087 -> R.drawable.widget_preview_photo_frame
                    -1002 -> R.drawable.widget_preview_launcher_action
                    -1001 -> R.drawable.widget_preview_sys_action
                    -1000 -> R.drawable.widget_preview_sys_widget

                    8015 -> R.drawable.widget_preview_os_clock
                    8016 -> R.drawable.widget_preview_os_clock_4_2
                    8017 -> R.drawable.widget_preview_os_clock_4_4
                    8018 -> R.drawable.widget_preview_os_digital_clock
                    8019 -> R.drawable.widget_preview_os_digital_clock_4_2
                    8020 -> R.drawable.widget_preview_os_digital_clock_4_4
                    8021 -> R.drawable.widget_preview_os_calendar_2x2
                    8022 -> R.drawable.widget_preview_os_calendar_4x2
                    8023 -> R.drawable.widget_preview_os_gallery_2x2
                    8024 -> R.drawable.widget_preview_os_gallery_4x2
                    8025 -> R.drawable.widget_preview_os_gallery_4x4
                    8026 -> R.drawable.widget_preview_flipwidget_2x2
                    8027 -> R.drawable.widget_preview_flipwidget_4x1
                    8028 -> R.drawable.widget_preview_flipwidget_4x2
                    8029 -> R.drawable.parallax_wallpaper_widget_preview
                    8030 -> R.drawable.frame_ic_20
                    8031 -> R.drawable.widget_preview_clock_date_weather
                    // The internal_md_1 preview appears only on the XDROID flavor with an item of
                    // exactly 2x2. For example, a 4x2 item on that flavor, or any size on other
                    // flavors, gets lover_shape_widget_preview. This matches createView, which on
                    // that flavor chooses the style name from spanX.
                    8032 -> if (Utilities.IS_XDROID_LAUNCHER && item.spanX == 2 && item.spanY == 2)
                        R.drawable.internal_md_1_widget_2x2_preview
                    else
                        R.drawable.lover_shape_widget_preview
                    8033 -> R.drawable.internal_md_1_widget_2x2_preview
                    8089 -> R.drawable.switcher_preview
                    8090 -> R.drawable.clock_preview
                    8091 -> R.drawable.widget_preview_freestyle
                    8092 -> R.drawable.widget_preview_booster
                    8093 -> R.drawable.widget_preview_digitalclock
                    8094 -> R.drawable.widget_preview_weather_1_3
                    8095 -> R.drawable.widget_preview_galaxy_weather
                    8096 -> R.drawable.widget_preview_os_battery
                    8097 -> R.drawable.widget_preview_os_weather_2x2
                    8098 -> R.drawable.widget_preview_os_weather_4x2
                    8099 -> R.drawable.widget_preview_os_weather_4x4
                    8100 -> R.drawable.widget_preview_os_switch
                    8101 -> R.drawable.widget_preview_os_digit_clock
                    8102 -> R.drawable.widget_preview_photo_random
                    8103 -> R.drawable.widget_preview_samsung_weather
                    8104 -> R.drawable.widget_preview_notify_control
                    else -> 0
                }
            }
            return 0
        }

        /**
         * Builds the catalog of built-in widgets, with one LauncherAppWidgetInfo per entry holding
         * a default span and a minimum span, in the order written below. A new ArrayList is
         * created on every call, so no two callers share a list.
         */
        @JvmStatic
        fun getKKWidgetInfo(): ArrayList<ItemInfo> {
            // 推荐部分
            val infos = ArrayList<ItemInfo>()

            // The iOS flavor configures twenty items, from 8015 through 8094. Every other flavor
            // configures five: 8100, 8081, 8094, 8095 and 8103.
            if (Utilities.IS_IOS_LAUNCHER) {
                // 2x2 小部件
                var item: LauncherAppWidgetInfo = LauncherAppWidgetInfo(8015, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                // Items are chained. Each configured item is passed, together with the list, to
                // KKWidgetListBuilder.addWidgetInfo, and the item returned for the next id is
                // configured in turn. The last item of a chain is not passed on, so it is appended
                // with infos.add directly.
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 4x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8016, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 2
                item.minSpanX = MINSPAN_4x2.x
                item.minSpanY = MINSPAN_4x2.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8017, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8097, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 4x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8098, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 2
                item.minSpanX = MINSPAN_4x2.x
                item.minSpanY = MINSPAN_4x2.y
                // 4x4 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8099, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 4
                item.minSpanX = MINSPAN_4x4.x
                item.minSpanY = MINSPAN_4x4.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8102, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8023, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 4x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8024, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 2
                item.minSpanX = MINSPAN_4x2.x
                item.minSpanY = MINSPAN_4x2.y
                // 4x4 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8025, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 4
                item.minSpanX = MINSPAN_4x4.x
                item.minSpanY = MINSPAN_4x4.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8021, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 4x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8022, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 2
                item.minSpanX = MINSPAN_4x2.x
                item.minSpanY = MINSPAN_4x2.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8018, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // 4x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8019, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 2
                item.minSpanX = MINSPAN_4x2.x
                item.minSpanY = MINSPAN_4x2.y
                // 4x4 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8020, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 4
                item.minSpanX = MINSPAN_4x4.x
                item.minSpanY = MINSPAN_4x4.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8096, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_BATTERY.x
                item.minSpanY = MINSPAN_BATTERY.y
                // 4X1 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8104, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 1
                item.minSpanX = MINSPAN_4x1.x
                item.minSpanY = MINSPAN_4x1.y
                // 2x2 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8101, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y
                // google search
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8081, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                // Search gets a 4x1 default but a 2x1 minimum. In both branches, it is the only
                // entry whose minimum is smaller than its default span.
                item.spanX = 4
                item.spanY = 1
                item.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                item.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                // This add closes the chain at search. The weather item below is built with its
                // own constructor and added separately.
                infos.add(item)
                //weather 1x3
                item = LauncherAppWidgetInfo(8094, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 3
                item.spanY = 1
                item.minSpanX = MINSPAN_YAHOO_WEATHER.x
                item.minSpanY = MINSPAN_YAHOO_WEATHER.y
                infos.add(item)
            } else {
                // widget
                var item: LauncherAppWidgetInfo
                // 添加widget 2*2
                item = LauncherAppWidgetInfo(8100, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 2
                item.spanY = 2
                item.minSpanX = MINSPAN_2x2.x
                item.minSpanY = MINSPAN_2x2.y

                // google search
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8081, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 1
                item.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                item.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                // weather
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8094, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 3
                item.spanY = 1
                item.minSpanX = MINSPAN_YAHOO_WEATHER.x
                item.minSpanY = MINSPAN_YAHOO_WEATHER.y
                // 三星 s8 yahoo 天气样式
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8095, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                // Here 8095 takes MINSPAN_S8_WEATHER, while getKKWidgetMinSpan returns MINSPAN_4x1
                // for the same id. Both are 4x1, so changing only one constant would make the
                // catalog and the minimum-span table disagree.
                item.spanX = 4
                item.spanY = 1
                item.minSpanX = MINSPAN_S8_WEATHER.x
                item.minSpanY = MINSPAN_S8_WEATHER.y
                // 4X1 小部件
                item = KKWidgetListBuilder.addWidgetInfo(infos, item, 8103, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)
                item.spanX = 4
                item.spanY = 1
                item.minSpanX = MINSPAN_4x1.x
                item.minSpanY = MINSPAN_4x1.y
                infos.add(item)
            }
            return infos
        }

        /**
         * Returns the minimum grid span for a built-in id. Unlisted ids, such as 8031, 8032, 8033
         * and the negative ids, get a new 1x1 Point that belongs to the caller. Listed ids get one
         * of the shared constants, which must not be modified.
         */
        @JvmStatic
        fun getKKWidgetMinSpan(appwidgetid: Int): Point {
            var point = Point(1, 1)

            when (appwidgetid) {
                8080 -> point = MINSPAN_CLEANER_WIDGET
                8081 -> point = MINSPAN_GOOGLE_SEARCH_WIDGET
                8083 -> point = MINSPAN_WEATHER_WIDGET
                8087, 8090, 8091, 8092 -> point = MINSPAN_WIDGET
                8089 -> point = MINSPAN_SWITCH_WIDGET
                8093 -> point = MINSPAN_DIGITAL_CLOCK_WIDGET
                8094 -> point = MINSPAN_YAHOO_WEATHER

                // Ids are grouped by shape. For example, 8026, 8027 and 8028 are 2x2, 4x1 and 4x2,
                // matching the flip style index 0, 1 and 2 that createView passes for them.
                8015, 8017, 8018, 8021, 8023, 8026 -> point = MINSPAN_2x2
                8097, 8100, 8101, 8102 -> point = MINSPAN_2x2
                8016, 8019, 8022, 8024, 8028, 8029, 8030, 8098 -> point = MINSPAN_4x2
                8020, 8025, 8099 -> point = MINSPAN_4x4
                8096 -> point = MINSPAN_BATTERY
                8027, 8095, 8103, 8104 -> point = MINSPAN_4x1
            }
            return point
        }
    }

    /**
     * Builds the live view for a built-in id. It returns null for unlisted ids, including 8080,
     * 8083 and the negative ids that still have previews, and also for 8097 when its constructor
     * throws. appWidgetItemId is narrowed with toInt for the Int-taking views, which keeps only
     * the low 32 bits of the Long. info may be null, but 8094 writes spans into it and 8032
     * dereferences it on the XDROID flavor.
     */
    public fun createView(context: Context, appWidgetId: Int, info: LauncherAppWidgetInfo?, appWidgetItemId: Long):
            LauncherKKWidgetHostView? {
        var view: LauncherKKWidgetHostView?
        when (appWidgetId) {
            8081 -> view = SearchWidgetView(context)
            8087 -> view = SwitchWidgetView(context, appWidgetItemId.toInt())
            // The switch bar is assembled in order. The receiver is created while widgetId is 0,
            // then the real item id is set, then the group layout is inflated, and only after that
            // are the switches bound.
            8089 -> {
                val ics = SwitchWidgetView(context, null)
                ics.widgetId = 0
                ics.receiver = ActionReceiver(ics, 6)
                ics.widgetId = appWidgetItemId.toInt()
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // inflate with a non-null root attaches the layout to ics and returns ics, so
                // rootView holds the widget view itself, not the inflated child.
                ics.rootView = inflater.inflate(R.layout.switchwidget_groupview, ics) as ViewGroup
                ics.bindSwitches()
                view = ics
            }
            8090 -> view = ClockView(context, null)
            8093, 8101 -> view = ClockWidget(context, null)
            // The clock widget is sized from the desktop grid: spanX becomes the column count, and
            // on grids of seven or more rows spanY becomes 2. For example, 5 columns and 7 rows
            // give spanX 5 and spanY 2, while 4 columns and 6 rows set spanX to 4 and keep the old
            // spanY. These writes change the caller's info in place.
            8094 -> {
                val row = SettingData.getDesktopGridRow(context)
                val column = SettingData.getDesktopGridColumn(context)
                if (info != null) {
                    info.spanX = column
                    if (row >= 7) {
                        info.spanY = 2
                    }
                }
                val weatherView = WeatherDigitalClockWidgetView(context, null)
                // Because clock is cleared first, a failure while building the clock below leaves
                // clock null, and the view is still returned with no clock child.
                weatherView.clock = null
                val color = SettingData.getWeatherWidgetColor(weatherView.context)
                val isAutoColor = SettingData.getColorModeAuto(weatherView.context)

                try {
                    // The XDROID flavor uses the 4x2 clock class and the others use the default
                    // one. Color mode and text color are applied before the clock is added to the
                    // view.
                    if (Utilities.IS_XDROID_LAUNCHER) {
                        weatherView.clock = LiuDigtalClock4x2(context, null)
                    } else {
                        weatherView.clock = LiuDigtalClock(context)
                    }
                    weatherView.clock?.setWeatherColorModeIsAuto(isAutoColor)
                    weatherView.clock?.updateTextColor(color)
                    weatherView.addView(weatherView.clock)
                } catch (e: Exception) {
                    // The exception is only printed. The view keeps whatever had been set before
                    // the failure.
                    e.printStackTrace()
                }
                view = weatherView
            }

            8095 -> {
                val weatherContainer = GalaxyWeatherContainerView(context, null)
                val isAutoColor = SettingData.getColorModeAuto(context)
                // The icon counts as enabled only when both the user setting and the
                // AdPayloadCodec switch allow it. updateStyle receives auto color only together
                // with the icon, so auto color on with the codec switch off passes false.
                val isShowIcon = SettingData.getWeatherIcon(context) && AdPayloadCodec.isWeatherIconEnabled(context)
                val isNightEnable = SettingData.getNightModeEnable(context)
                val weatherWidget = GalaxyWeatherWidget(context, null)
                weatherContainer.weatherWidget = weatherWidget
                weatherWidget.updateStyle(isAutoColor && isShowIcon, isNightEnable)
                weatherContainer.addView(weatherWidget)
                view = weatherContainer
            }

            8103 -> {
                val weatherClockView = WidgetHostView(context, null)
                val color = SettingData.getWeatherWidgetColor(weatherClockView.context)
                try {
                    // The clock is inflated with attachToRoot false and then added by hand. If
                    // inflation or the cast fails, an empty WidgetHostView is returned.
                    val clockView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_samsung_weather_clock, weatherClockView, false) as SamsungWeatherClockView
                    clockView.applyTextColor(color)
                    weatherClockView.addView(clockView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view = weatherClockView
            }
            8091 -> {
                val freeStyleWrapView = FreeStyleWrapView(context, null)
                val widgetId = appWidgetItemId.toInt()
                val appPicker = freeStyleWrapView.appPicker
                // Any picker already in the wrap is removed before the new one is added, so an
                // earlier picker is not kept beside the one tied to this item's id.
                if (appPicker != null) {
                    freeStyleWrapView.removeView(appPicker)
                }
                val picker = AppPickerListener(freeStyleWrapView.context, widgetId)
                freeStyleWrapView.appPicker = picker
                freeStyleWrapView.addView(picker)
                view = freeStyleWrapView
            }
            8029 -> {
                // This case and ids 8030 to 8033 use mLauncher instead of the context argument.
                // The wallpaper display fills the host, while the host gets full width and a
                // height that wraps its content. On failure, the host stays empty.
                view = WidgetHostView(mLauncher, null)
                val color = SettingData.getWeatherWidgetColor(view.context)
                try {
                    val paralaxyWallPaperView = LayoutInflater.from(mLauncher)
                            .inflate(R.layout.app_custom_paralaxy_wallpaper_display_widget, view, false) as ParallaxWallpaperDisplayWidgetView
                    view.addView(paralaxyWallPaperView, FrameLayout.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8030 -> view = LandeTiaHostView(mLauncher, appWidgetItemId.toInt())
            8015 -> view = OsClockWidgetView(context)
            8016 -> view = OsClock4x2WidgetView(context)
            8017 -> view = OsClock4x4WidgetView(context)
            8018 -> view = OsDigitalClockWidgetView(context, null)
            8019 -> view = LaunchIntentView(context, null)
            8020 -> view = OsDigitalClock4x4WidgetView(context, null)
            // The calendar starts with an empty item list and index 0.
            8021 -> {
                view = OsCalendarWidgetView(context, null)
                val strings = ArrayList<String>()
                view.items = strings
                view.index = 0
            }
            8022 -> view = CustomActionView(context)
            // The three gallery sizes share one view class, which takes the Long item id without
            // narrowing.
            8023, 8024, 8025 -> view = OsGalleryWidgetView(context, appWidgetItemId)
            // The last argument selects the flip style: 0, 1 and 2 for the 2x2, 4x1 and 4x2
            // entries.
            8026 -> view = FlipWidgetView(context, appWidgetItemId.toInt(), 0)
            8027 -> view = FlipWidgetView(context, appWidgetItemId.toInt(), 1)
            8028 -> view = FlipWidgetView(context, appWidgetItemId.toInt(), 2)
            8096 -> view = BatteryWidgetView(context)
            8097 -> {
                try {
                    // The iOS and OS14 flavors get the card style and all others get
                    // WeatherWidget. A constructor failure is caught here and makes createView
                    // return null for this id.
                    val mOsShape = Utilities.IS_IOS_LAUNCHER || Utilities.IS_OS14_LAUNCHER
                    view = if (!mOsShape)
                        WeatherWidget(context)
                    else
                        WeatherCardWidget(context)
                } catch (e: Exception) {
                    view = null
                }

            }
            8098 -> view = OsWeather4x2WidgetView(context)
            8031 -> view = ClockDateView(mLauncher, null)
            8099 -> {
                view = OsWeather4x4WidgetView(context)
                // onUpdated is invoked once with null as soon as the view exists.
                view.onUpdated(null)
            }
            8100 -> view = SwitchWidget(context, null)
            8102 -> {
                val widget = PhotoWidget(context, appWidgetItemId.toInt())
                view = widget
            }
            8104 -> view = ImageHolder(context)
            8032 -> {
                val composeWidget1 = ComposeWidgetView(mLauncher, null)
                if (Utilities.IS_XDROID_LAUNCHER) {
                    val widgetId = appWidgetItemId.toInt()
                    // On XDROID, a style is stored only when none exists yet for this item id:
                    // spanX 2 gives internal_md_widget_1_2 and any other width gives
                    // internal_md_widget_1_1. The default is written before setAppWidget runs, and
                    // info must be non-null on this path or the !! throws.
                    if (TextUtils.isEmpty(AdPayloadCodec.getWidgetStyle(mLauncher, widgetId))) {
                        AdPayloadCodec.setWidgetStyle(mLauncher, widgetId,
                                if (info!!.spanX == 2) "internal_md_widget_1_2" else "internal_md_widget_1_1")
                    }
                }
                composeWidget1.setAppWidget(appWidgetItemId.toInt())
                view = composeWidget1
            }
            8033 -> {
                // Built like 8032, but no default style is written on any flavor.
                val composeWidget2 = NewComposeWidgetView(mLauncher, null)
                composeWidget2.setAppWidget(appWidgetItemId.toInt())
                view = composeWidget2
            }
            else -> view = null
        }
        return view
    }
}
