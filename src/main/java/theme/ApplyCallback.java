package theme;

/** Outcome of applying (or loading) a theme part: onSuccess once done, onError with the cause. */
public interface ApplyCallback {
    void onSuccess();

    void onError(Throwable e);
}
