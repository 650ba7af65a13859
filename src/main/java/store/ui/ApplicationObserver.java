package store.ui;

/**
 * Marks the program's own Application (LauncherApplication): the store screens offer a reward ad or
 * the prime-rate dialog only when getApplication() is one.
 */
public interface ApplicationObserver {
}
