package callback;

/** Outcome of an apply (icon pack, wallpaper): onSuccess once it is done, onError with the cause. */
public interface ResultCallback {
    void onSuccess();

    void onError(Throwable e);
}
