// Stand-in for ironSource / Unity LevelPlay (com.ironsource.sdk:mediationsdk, not served on Maven Central).
// Only the members that the program calls. Initialisation reports failure to the listener the caller
// passes, on the main thread: no ad unit is started, so no ad is loaded or shown.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public static final int ERROR_CODE_INIT_FAILED = 508;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
