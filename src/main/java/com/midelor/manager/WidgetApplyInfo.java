package com.midelor.manager;

import java.util.Objects;

/** A widget style that a theme applies: the widget's type, its style name and where its config is downloaded. */
public class WidgetApplyInfo {
    public final String type;
    public final String name;
    public final String url;

    public WidgetApplyInfo(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WidgetApplyInfo)) return false;
        WidgetApplyInfo other = (WidgetApplyInfo) o;
        return Objects.equals(type, other.type) && Objects.equals(name, other.name) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, url);
    }

    @Override
    public String toString() {
        return "WidgetApplyInfo(type=" + type + ", name=" + name + ", url=" + url + ")";
    }
}
