package com.model.s.launcher.widget;

/** Told which entry of a SimpleSpinner's drop-down list was tapped. */
public interface SimpleSpinner$OnDropDownListener {
    void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item);
}
