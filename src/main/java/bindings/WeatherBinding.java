/*
 * Holds each view of the toolbox weather card as a final field, set once from the constructor with
 * no lookups or checks of its own. The card has a summary part (icon, place, temperature,
 * high/low, condition), a hint view, a details layout and a forecast layout. It also has six hour
 * slots, each a label, an icon and a temperature in that order.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Binding of layout/toolbox_weather_ios14_widget_layout, the toolbox weather card: the place,
 * current temperature, day's high/low and condition, six hour slots, and the hint shown while no
 * place is set.
 */
public class WeatherBinding extends PlainBinding {
    /**
     * Kept separately from the root passed to PlainBinding; the constructor does not check whether
     * they are the same view.
     */
    public final View rootLayout;
    public final View noLocationHint;
    public final View detailsLayout;
    public final View forecastLayout;
    public final ImageView iconIv;
    public final TextView locationTv;
    public final TextView tempTv;
    public final TextView hiLoTv;
    public final TextView conditionTv;
    /**
     * Hour slots run from 1 to 6, each made of a label (Tv), an icon (Iv) and a temperature
     * (Temp). They are separate fields rather than an array, so code filling them from a list of
     * hours must map entry i to slot i+1 by hand. For example, the third entry goes to
     * dailyHour3Tv, dailyHour3Iv and dailyHour3Temp.
     */
    public final TextView dailyHour1Tv;
    public final ImageView dailyHour1Iv;
    public final TextView dailyHour1Temp;
    public final TextView dailyHour2Tv;
    public final ImageView dailyHour2Iv;
    public final TextView dailyHour2Temp;
    public final TextView dailyHour3Tv;
    public final ImageView dailyHour3Iv;
    public final TextView dailyHour3Temp;
    public final TextView dailyHour4Tv;
    public final ImageView dailyHour4Iv;
    public final TextView dailyHour4Temp;
    public final TextView dailyHour5Tv;
    public final ImageView dailyHour5Iv;
    public final TextView dailyHour5Temp;
    public final TextView dailyHour6Tv;
    public final ImageView dailyHour6Iv;
    public final TextView dailyHour6Temp;

    /**
     * Takes 27 views after root, in the same order as the fields, and stores each unchanged. A
     * null argument stays null.
     */
    public WeatherBinding(DataBindingComponent bindingComponent, View root, View rootLayout, View noLocationHint, View detailsLayout, View forecastLayout, ImageView iconIv, TextView locationTv, TextView tempTv, TextView hiLoTv, TextView conditionTv, TextView dailyHour1Tv, ImageView dailyHour1Iv, TextView dailyHour1Temp, TextView dailyHour2Tv, ImageView dailyHour2Iv, TextView dailyHour2Temp, TextView dailyHour3Tv, ImageView dailyHour3Iv, TextView dailyHour3Temp, TextView dailyHour4Tv, ImageView dailyHour4Iv, TextView dailyHour4Temp, TextView dailyHour5Tv, ImageView dailyHour5Iv, TextView dailyHour5Temp, TextView dailyHour6Tv, ImageView dailyHour6Iv, TextView dailyHour6Temp) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.noLocationHint = noLocationHint;
        this.detailsLayout = detailsLayout;
        this.forecastLayout = forecastLayout;
        this.iconIv = iconIv;
        this.locationTv = locationTv;
        this.tempTv = tempTv;
        this.hiLoTv = hiLoTv;
        this.conditionTv = conditionTv;
        this.dailyHour1Tv = dailyHour1Tv;
        this.dailyHour1Iv = dailyHour1Iv;
        this.dailyHour1Temp = dailyHour1Temp;
        this.dailyHour2Tv = dailyHour2Tv;
        this.dailyHour2Iv = dailyHour2Iv;
        this.dailyHour2Temp = dailyHour2Temp;
        this.dailyHour3Tv = dailyHour3Tv;
        this.dailyHour3Iv = dailyHour3Iv;
        this.dailyHour3Temp = dailyHour3Temp;
        this.dailyHour4Tv = dailyHour4Tv;
        this.dailyHour4Iv = dailyHour4Iv;
        this.dailyHour4Temp = dailyHour4Temp;
        this.dailyHour5Tv = dailyHour5Tv;
        this.dailyHour5Iv = dailyHour5Iv;
        this.dailyHour5Temp = dailyHour5Temp;
        // Slot 6 is the last. Adding a slot means a new trio of fields and three more constructor
        // parameters in the same place in both lists.
        this.dailyHour6Tv = dailyHour6Tv;
        this.dailyHour6Iv = dailyHour6Iv;
        this.dailyHour6Temp = dailyHour6Temp;
    }
}
