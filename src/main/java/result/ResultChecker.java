package result;

import kotlin.Result;

/** Reads the raw value of a kotlin.Result (as ErrorLogger.toFailure makes it). */
public final class ResultChecker {
    private ResultChecker() {
    }

    /** The exception held by a failed result; null for a successful value. */
    public static Throwable failureOf(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
