package model;

/**
 * The control center's app entry: an apps.AppInfo2 whose shown name the control-center panel keeps
 * in title (the settings lists read label; whoever fills an entry sets both).
 */
public class AppInfo2 extends apps.AppInfo2 {
    public String title;

    public AppInfo2() {
    }
}
