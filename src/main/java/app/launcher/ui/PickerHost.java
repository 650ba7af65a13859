package app.launcher.ui;

/**
 * The wallpaper and style picker's activity, as its fragments see it.
 */
public interface PickerHost extends BaseFragment {
}
