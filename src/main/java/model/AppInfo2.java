package model;

/**
 * The control center's app entry: an apps.AppInfo2 whose shown name is kept in title (the
 * control-center panel sets and reads title; the settings lists read label, so setters keep both).
 */
public class AppInfo2 extends apps.AppInfo2 {
    public String title;

    public AppInfo2() {
    }

    public void setTitle(String title) {
        this.title = title;
        this.label = title;
    }
}
