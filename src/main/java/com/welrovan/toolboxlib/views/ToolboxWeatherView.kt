/*
 * Shows a weather card with current conditions and six hourly slots. The constructor wires the six
 * slot holders from the binding, then calls onUpdated. onUpdated reads stored data from the
 * WidgetWeatherActivity prefs and, if any is found, posts an ActionRunnable to BackgroundExecutor;
 * otherwise it calls bindWeather(null, null), which shows the set-location hint. bindWeather fills
 * the slots from real hourly forecasts when they are given. Otherwise it estimates each hour from
 * the daily low and high and keeps the results in tempCache, keyed by hour; the cache is cleared
 * whenever the unit or the city changes.
 */
package com.welrovan.toolboxlib.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import bindings.WeatherBinding
import com.model.s10.launcher.R
import com.weather.widget.WidgetWeatherActivity
import event.BackgroundExecutor
import app.forecast.HourlyItem
import app.forecast.WeatherData
import app.forecast.WeatherData2
import app.forecast.WeatherUpdateListener
import items.HourlyViewHolder
import java.util.Calendar
import app.task.ActionRunnable
import app.launcher.ui.ClickRouter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class ToolboxWeatherView : ToolboxWidgetView, WeatherUpdateListener {
    @JvmField
    val binding: WeatherBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.toolbox_weather_ios14_widget_layout, this, true
    )

    /**
     * Add order is left-to-right slot order; bindWeather gives slot i the hour label currentHour +
     * i, wrapping past 23.
     */
    @JvmField
    val hourlyViews = ArrayList<HourlyViewHolder>()


    /**
     * Maps hour 0–23 to an estimated temperature; it is used only on the estimate path, when no
     * hourly data is passed.
     */
    @JvmField
    val tempCache: HashMap<Int?, Int?> = HashMap<Int?, Int?>()
    /**
     * Records which unit the cached values are in; when it flips, bindWeather clears tempCache.
     */
    @JvmField
    var isCelsius = false // false = Fahrenheit, true = Celsius

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        measure(0, 0)
        getMeasuredHeight()

        setOnClickListener(ClickRouter(this, 9))

        binding.rootLayout.setBackgroundColor(resources.getColor(R.color.lib_toolbox_weather_bg_default))
        this.hourlyViews.add(
            HourlyViewHolder(
                binding.dailyHour1Tv,
                binding.dailyHour1Iv,
                binding.dailyHour1Temp
            )
        )
        this.hourlyViews.add(
            HourlyViewHolder(
                binding.dailyHour2Tv,
                binding.dailyHour2Iv,
                binding.dailyHour2Temp
            )
        )
        this.hourlyViews.add(
            HourlyViewHolder(
                binding.dailyHour3Tv,
                binding.dailyHour3Iv,
                binding.dailyHour3Temp
            )
        )
        this.hourlyViews.add(
            HourlyViewHolder(
                binding.dailyHour4Tv,
                binding.dailyHour4Iv,
                binding.dailyHour4Temp
            )
        )
        this.hourlyViews.add(
            HourlyViewHolder(
                binding.dailyHour5Tv,
                binding.dailyHour5Iv,
                binding.dailyHour5Temp
            )
        )
        this.hourlyViews.add(
            HourlyViewHolder(binding.dailyHour6Tv, binding.dailyHour6Iv, binding.dailyHour6Temp)
        )

        // Loads at construction, so the card shows data or the no-location hint as soon as it is
        // created.
        onUpdated(null)
    }

    /**
     * There are three paths. With no current data, the card is blanked. With hourly data, the
     * slots take real forecasts. With current data only, the slots take temperatures interpolated
     * from the daily low and high.
     */
    fun bindWeather(hourlyData: WeatherData?, currentData: WeatherData2?) {
        var calendar = Calendar.getInstance()
        var currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val todayForecastList: List<HourlyItem?>

        val weatherBinding = binding

        if (currentData != null) {
            weatherBinding.rootLayout.setBackgroundResource(R.drawable.lib_toolbox_weather_bg)
            weatherBinding.noLocationHint.visibility = GONE
            weatherBinding.detailsLayout.visibility = VISIBLE
            weatherBinding.forecastLayout.visibility = VISIBLE
            weatherBinding.iconIv.visibility = VISIBLE

            val currentUnitStr: String
            // Any stored "unit" value other than "C", including a missing one, means Fahrenheit.
            val useCelsius =
                WidgetWeatherActivity.getPrefs(getContext()).getString("unit", "F") == "C"
            if (useCelsius) {
                if (!isCelsius) {
                    isCelsius = true
                    tempCache.clear()
                }
                currentUnitStr = "°C"
            } else {
                if (isCelsius) {
                    isCelsius = false
                    tempCache.clear()
                }
                currentUnitStr = "°F"
            }

            // stripUnit removes the letters C and F, so "°C" becomes "°" and slot texts read, for
            // example, "21°".
            val unit = stripUnit(currentUnitStr)

            val city = currentData.city
            // The estimates depend on the old city's low and high, so a different city forces a
            // rebuild.
            if (weatherBinding.locationTv.text != currentData.city) {
                tempCache.clear()
            }
            weatherBinding.locationTv.text = city

            // If iconRes throws, the generic unknown-weather icon is shown instead.
            val result = runCatching {
                weatherBinding.iconIv.setImageResource(currentData.iconRes())
            }
            if (result.exceptionOrNull() != null) {
                weatherBinding.iconIv.setImageResource(R.drawable.weather_unknow)
            }

            weatherBinding.tempTv.text = stripUnit(currentData.temperature)
            weatherBinding.hiLoTv.text =
                (stripUnit(currentData.hightT) + "/" + stripUnit(currentData.lowT))
            val conditionTv = weatherBinding.conditionTv
            conditionTv?.setText(currentData.condition)
            var lowVal = 0
            var highVal = 0

            val currentTime = System.currentTimeMillis() / 1000

            if (hourlyData != null) {
                // The loop finds the first forecast whose time, in seconds like currentTime, is
                // still ahead; consecutive forecasts from that index then fill the slots. If none
                // is ahead, the slots are left untouched.
                todayForecastList = hourlyData.hourlyForecasts as List<HourlyItem?>
                val hourlyDataCount = todayForecastList.size
                for (count in 0..<hourlyDataCount) {
                    if (currentTime < todayForecastList.get(count)!!.time) {
                        // Fill the hourly views starting from the first forecast that is still ahead
                        val slotCount = hourlyViews.size
                        for (i in 0..<slotCount) {
                            val index = count + i
                            // This returns from bindWeather entirely; any slots past the end of
                            // the list keep whatever they showed before.
                            if (index >= todayForecastList.size) return
                            val forecast = todayForecastList.get(index)!!

                            val hourlyViewHolder = hourlyViews.get(i)
                            // The stored value is converted with toCelsius when Celsius is
                            // selected, and shown as stored otherwise.
                            val tempValue =
                                (if (isCelsius) WidgetWeatherActivity.toCelsius(forecast.temp) else forecast.temp)
                            hourlyViewHolder.tempTv.text = (tempValue + unit)

                            var imageRes = forecast.iconRes()
                            // An icon result of -1 falls back to the current-conditions icon.
                            if (imageRes == -1) imageRes = currentData.iconRes()
                            hourlyViewHolder.iconIv.setImageResource(imageRes)

                            // Labels come from the wall-clock hour, not from the forecast's time
                            // field, and wrap from 23 back to 0.
                            hourlyViewHolder.timeTv.text =
                                (currentHour.toString() + ":00")
                            currentHour++

                            if (currentHour == 24) currentHour = 0
                        }
                        return
                    }
                }
            } else {
                // Unit suffixes are removed before parsing. On failure highVal is reset to 0, and
                // lowVal keeps its parsed value or 0.
                try {
                    val lowStr =
                        currentData.lowT.replace("°C", "").replace("°F", "")
                    lowVal = lowStr.trim { it <= ' ' }.toInt()
                    val highStr =
                        currentData.hightT.replace("°C", "").replace("°F", "")
                    highVal = highStr.trim { it <= ' ' }.toInt()
                } catch (e: Exception) {
                    highVal = 0
                }

                for (hourlyViewHolder in hourlyViews) {
                    val hour = currentHour % 24

                    var tempVal = tempCache.get(hour)
                    // A missing hour rebuilds the whole day's table. Each hour key is stored by at
                    // least one branch of the rebuild, so the lookup below finds a value.
                    if (tempVal == null) {
                        // Estimate hourly temperatures from the daily low/high
                        val delta = highVal - lowVal

                        // Hours 14–15 are pinned to the high and hours 23, 0 and 1 to the low, but
                        // only when the current slot's hour is one of them.
                        if (hour == 14 || hour == 15) {
                            tempCache.put(14, highVal)
                            tempCache.put(15, highVal)
                        }

                        if (hour == 0 || hour == 1 || hour == 23) {
                            tempCache.put(0, lowVal)
                            tempCache.put(1, lowVal)
                            tempCache.put(23, lowVal)
                        }

                        // Worked example with low 10 and high 23: delta is 13 and inc1 is 1, so
                        // hour 2 gets 11, hour 7 gets 16 and hour 8 gets 18 (multiplier 7 is
                        // skipped). Hour 13 gets min(23, 23) = 23. inc2 is about 1.857, so hour 16
                        // gets floor(21.14) = 21, hour 19 gets ceil(15.57) = 16 and hour 22 gets
                        // max(10, 10) = 10.
                        val inc1 = delta / 13f
                        val inc2 = delta / 7f

                        tempCache.put(2, ceil(lowVal + inc1 * 1).toInt())
                        tempCache.put(3, ceil(lowVal + inc1 * 2).toInt())
                        tempCache.put(4, ceil(lowVal + inc1 * 3).toInt())
                        tempCache.put(5, ceil(lowVal + inc1 * 4).toInt())
                        tempCache.put(6, ceil(lowVal + inc1 * 5).toInt())
                        tempCache.put(7, ceil(lowVal + inc1 * 6).toInt())
                        tempCache.put(8, ceil(lowVal + inc1 * 8).toInt())
                        tempCache.put(9, ceil(lowVal + inc1 * 9).toInt())
                        tempCache.put(
                            10,
                            floor(lowVal + inc1 * 10).toInt()
                        )
                        tempCache.put(
                            11,
                            floor(lowVal + inc1 * 11).toInt()
                        )
                        tempCache.put(
                            12,
                            floor(lowVal + inc1 * 12).toInt()
                        )
                        tempCache.put(
                            13,
                            min(
                                highVal,
                                floor(lowVal + inc1 * 13).toInt()
                            )
                        )

                        tempCache.put(
                            16,
                            floor(highVal - inc2 * 1).toInt()
                        )
                        tempCache.put(
                            17,
                            floor(highVal - inc2 * 2).toInt()
                        )
                        tempCache.put(
                            18,
                            floor(highVal - inc2 * 3).toInt()
                        )
                        tempCache.put(
                            19,
                            ceil(highVal - inc2 * 4).toInt()
                        )
                        tempCache.put(
                            20,
                            ceil(highVal - inc2 * 5).toInt()
                        )
                        tempCache.put(
                            21,
                            ceil(highVal - inc2 * 6).toInt()
                        )
                        tempCache.put(
                            22,
                            max(
                                lowVal,
                                ceil(highVal - inc2 * 7).toInt()
                            )
                        )

                        // currentHour stays within 0–23, so it always equals hour here.
                        tempVal = tempCache.get(currentHour)
                    }
                    hourlyViewHolder.tempTv.text = (tempVal!!.toString() + unit)

                    // Estimated slots have no per-hour icon, so all of them reuse the
                    // current-conditions icon.
                    var imageRes = currentData.iconRes()
                    hourlyViewHolder.iconIv.setImageResource(imageRes)

                    hourlyViewHolder.timeTv.text =
                        (currentHour.toString() + ":00")
                    currentHour++

                    if (currentHour == 24) currentHour = 0
                }
            }
        } else {
            // With no current data, the labels and slots are blanked and the set-location hint
            // replaces the main icon.
            weatherBinding.locationTv
                .setText(resources.getString(R.string.click_to_set_location))
            weatherBinding.tempTv.setText("")
            weatherBinding.hiLoTv.setText("")
            val conditionTv = weatherBinding.conditionTv
            conditionTv?.setText("")
            for (hourlyViewHolder in hourlyViews) {
                hourlyViewHolder.timeTv.setText("")
                hourlyViewHolder.iconIv
                    .setImageDrawable(null)
                hourlyViewHolder.tempTv.setText("")
            }
            weatherBinding.noLocationHint.visibility = VISIBLE
            weatherBinding.iconIv.visibility = GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The data argument is ignored; the stored data is reread from prefs each time. When data is
     * found, binding happens through the posted ActionRunnable rather than here.
     */
    override fun onUpdated(data: WeatherData2?) {
        val forecastData =
            WidgetWeatherActivity.readWeatherData(
                WidgetWeatherActivity.getPrefs(getContext()), null
            )
        if (forecastData != null) {
            BackgroundExecutor.execute(ActionRunnable(20, this, forecastData))
        } else {
            bindWeather(null, null)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun stripUnit(temp: String): String {
            return if (TextUtils.isEmpty(temp)) temp else temp.replace(
                "C", ""
            ).replace(
                "F", ""
            )
        }
    }
}
