package app.state;

/**
 * Marks the launcher's Application (the application context that holds the launcher's app
 * list), under the name the search panel checks; appstate.AppStateListener, which
 * LauncherApplication implements, is one.
 */
public interface AppStateListener {
}
