package com.midelor.manager;

/** A change to the theme's widgets, posted to the widgets that listen for it (see WidgetApplyEvent). */
public abstract class ThemeWidgetEvent {
}
