package ads.parsing;

/**
 * Exposes a Throwable through a single getter.
 */
public interface ErrorHolder {

    Throwable getError();
}
