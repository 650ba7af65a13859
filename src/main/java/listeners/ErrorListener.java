package listeners;

/** Told when loading or drawing fails. */
public interface ErrorListener {
    void onError(Exception e);
}
