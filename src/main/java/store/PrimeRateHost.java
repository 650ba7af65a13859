package store;

/**
 * Marks the program's own Application (LauncherApplication), which can show the prime-rate dialog:
 * the store's feed clicks offer it only when the application is one.
 */
public interface PrimeRateHost {
}
