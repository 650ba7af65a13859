package util;

import java.io.Closeable;

/** Stream helpers of the HTTP cache. */
public final class Util {
    private Util() {
    }

    /** Closes the closeable, ignoring any checked exception; a runtime exception is rethrown. */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
