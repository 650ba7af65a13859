package app.forecast;

import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * The current weather as the widgets show it and as it is saved: the place, the temperature
 * (as shown, with its unit), today's high and low, the condition, its code (negative when unknown)
 * and its icons, and the latest daily and hourly forecasts.
 */
public class WeatherData2 {
    public String city = "";
    public String region = "";
    public String locationKey = "";
    public String temperature = "";
    public String temperatureText = "";
    public String currentTemp = "";
    public String hightT = "";
    public String lowT = "";
    public String condition = "";
    public int conditionCode = -1;
    public int iconRes = R.drawable.weather_unknow;
    public int lineIconRes = R.drawable.weather_unknow;
    public ArrayList dailyList = new ArrayList();
    public ArrayList hourlyList = new ArrayList();

    public int getCode() {
        return conditionCode;
    }

    public int getIconResId() {
        return iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int iconRes() {
        return iconRes;
    }

    /** Sets the shown temperature under each of its names. */
    public void setTemperature(String text) {
        temperature = text;
        temperatureText = text;
        currentTemp = text;
    }
}
