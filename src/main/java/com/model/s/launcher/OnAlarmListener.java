package com.model.s.launcher;

/** Told when an alarm that was set (a delayed step of a drag, such as a folder reorder) goes off. */
public interface OnAlarmListener {
    void onAlarm();
}
