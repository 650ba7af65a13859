/*
 * Builds the data-binding objects for three toolbox layouts from their inflated root views.
 * getDataBinder picks the layout by id, checks the root's tag, clears it and passes the found
 * child views to the binding's constructor. getLayoutId turns a tag back into a layout id through
 * ToolboxLayoutRegistry.layoutResourceMap. The mapper converts no binding-resource ids, builds
 * nothing for multi-root layouts and declares no other mappers.
 */
package com.welrovan.toolboxlib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import app.toolbox.ToolboxLayoutRegistry;
import bindings.ToolboxLibBinding;
import bindings.WeatherBinding;
import databinding.ToolboxItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The toolbox module's data-binding mapper, in its plainest form: it builds the bindings of the
 * toolbox screen and its grid cells from their tagged layouts (ToolboxLayoutRegistry maps the
 * tags).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root's tag names the layout it came from, in the form "layout/<name>_0". A root from
        // another layout, or one with no tag, is refused with an IllegalArgumentException that
        // shows the tag it found.
        Object tag = view.getTag();
        if (layoutId == R.layout.toolbox_item_view) {
            if (!"layout/toolbox_item_view_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for toolbox_item_view is invalid. Received: " + tag);
            }
            // The plain tag has done its job and is cleared; setRootTag then ties the new binding
            // to the root view.
            view.setTag(null);
            // Each child is looked up by id in the inflated root and cast to the type the
            // constructor takes; an id the layout lacks passes null.
            ToolboxItemBinding binding = new ToolboxItemBinding(component, view,
                    (FrameLayout) view.findViewById(R.id.toolbox_item_add_view),
                    (ImageView) view.findViewById(R.id.toolbox_item_add_tool),
                    (TextView) view.findViewById(R.id.toolbox_item_title));
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.toolbox_lib_activity_layout) {
            if (!"layout/toolbox_lib_activity_layout_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for toolbox_lib_activity_layout is invalid. Received: " + tag);
            }
            view.setTag(null);
            // The toolbox screen has two RecyclerView lists and the container around them.
            ToolboxLibBinding binding = new ToolboxLibBinding(component, view,
                    (RecyclerView) view.findViewById(R.id.toolbox_app_recycler),
                    (RecyclerView) view.findViewById(R.id.toolbox_phone_recycler),
                    (LinearLayout) view.findViewById(R.id.toolbox_container));
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.toolbox_weather_ios14_widget_layout) {
            if (!"layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for toolbox_weather_ios14_widget_layout is invalid. Received: " + tag);
            }
            view.setTag(null);
            // For the weather card, four containers are passed as plain views. Then come the
            // current conditions, then six hourly slots in order 1 to 6, each with a label, an
            // icon and a temperature.
            WeatherBinding binding = new WeatherBinding(component, view,
                    view.findViewById(R.id.weather_root_layout),
                    view.findViewById(R.id.weather_no_location_hint),
                    view.findViewById(R.id.weather_details_layout),
                    view.findViewById(R.id.weather_forecast_layout),
                    (ImageView) view.findViewById(R.id.weather_icon_iv),
                    (TextView) view.findViewById(R.id.weather_location_tv),
                    (TextView) view.findViewById(R.id.weather_temp_tv),
                    (TextView) view.findViewById(R.id.weather_hi_lo_tv),
                    (TextView) view.findViewById(R.id.weather_condition_tv),
                    (TextView) view.findViewById(R.id.weather_daily_hour1_tv),
                    (ImageView) view.findViewById(R.id.weather_daily_hour1_iv),
                    (TextView) view.findViewById(R.id.weather_daily_hour1_temp),
                    (TextView) view.findViewById(R.id.weather_daily_hour2_tv),
                    (ImageView) view.findViewById(R.id.weather_daily_hour2_iv),
                    (TextView) view.findViewById(R.id.weather_daily_hour2_temp),
                    (TextView) view.findViewById(R.id.weather_daily_hour3_tv),
                    (ImageView) view.findViewById(R.id.weather_daily_hour3_iv),
                    (TextView) view.findViewById(R.id.weather_daily_hour3_temp),
                    (TextView) view.findViewById(R.id.weather_daily_hour4_tv),
                    (ImageView) view.findViewById(R.id.weather_daily_hour4_iv),
                    (TextView) view.findViewById(R.id.weather_daily_hour4_temp),
                    (TextView) view.findViewById(R.id.weather_daily_hour5_tv),
                    (ImageView) view.findViewById(R.id.weather_daily_hour5_iv),
                    (TextView) view.findViewById(R.id.weather_daily_hour5_temp),
                    (TextView) view.findViewById(R.id.weather_daily_hour6_tv),
                    (ImageView) view.findViewById(R.id.weather_daily_hour6_iv),
                    (TextView) view.findViewById(R.id.weather_daily_hour6_temp));
            binding.setRootTag(view);
            return binding;
        }
        // Any other layout id yields null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one the registry does not know, gives 0. The cast expects the registry's
        // values to be Integers.
        Integer id = tag == null ? null : (Integer) ToolboxLayoutRegistry.layoutResourceMap.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-resource id is given a name; the result is null for every id.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new empty list on each call: this mapper depends on no other module's mapper.
        return new ArrayList<>();
    }
}
