package app.callbacks;

/** Told whether a chosen customization option was stored. */
public interface ColorOptionsHolder {
    void onSuccess();

    void onError(Throwable throwable);
}
