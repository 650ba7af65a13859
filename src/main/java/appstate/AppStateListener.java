package appstate;

/**
 * Marks the launcher's Application: an application context that implements it holds the
 * launcher's app list (LauncherApplication).
 */
public interface AppStateListener extends app.state.AppStateListener {
}
