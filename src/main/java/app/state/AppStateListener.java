package app.state;

/**
 * An application that wants to know when the search panel starts an app. The search panel only
 * checks that its application is one.
 */
public interface AppStateListener {
}
