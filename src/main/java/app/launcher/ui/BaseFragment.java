package app.launcher.ui;

/**
 * The activity that hosts the picker's toolbar fragments; a fragment is attached only to one.
 */
public interface BaseFragment {
}
