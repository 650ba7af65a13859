package app.http;

/**
 * Multipart request bodies. DEFAULT is the "multipart/mixed" type that a new multipart builder
 * starts with (ActionHolder kind 12 takes it with a random boundary and an empty part list).
 */
public final class DialogCancelListener {
    public static final MediaType DEFAULT = new MediaType("multipart/mixed", "multipart", new String[0], "mixed");

    private DialogCancelListener() {
    }
}
