package com.android.customization.picker.data.bean;

/**
 * One entry of a theme's "widget_cfgs" list (read with Gson): the widget's type, its style name and
 * the config file's download URL or path. Also published to the widgets when a theme is applied.
 */
public class WidgetApplyInfo {
    private String widgetType;
    private String widgetName;
    private String download_url;

    public WidgetApplyInfo() {
    }

    public WidgetApplyInfo(String widgetType, String widgetName, String download_url) {
        this.widgetType = widgetType;
        this.widgetName = widgetName;
        this.download_url = download_url;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getDownload_url() {
        return download_url;
    }
}
