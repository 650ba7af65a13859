package com.model.s.launcher.widget;

/** One entry of a SimpleSpinner's drop-down list: its id (what the listener acts on) and title. */
public class SimpleDropDownAdapter$DropDownItem {
    public final int id;
    public final CharSequence title;

    public SimpleDropDownAdapter$DropDownItem(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}
