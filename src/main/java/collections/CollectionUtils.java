package collections;

import java.util.Collection;

/** Collection checks that the billing tasks use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * The recommended-data reply is encoded, and it is not decoded here: reading it always fails
     * with an IOException, which the caller's error path handles.
     */
    public static String decode(byte[] payload) throws java.io.IOException {
        throw new java.io.IOException("encoded payload (" + (payload == null ? 0 : payload.length) + " bytes) is not decoded");
    }

    /** Opens the system's details page of an installed app. */
    public static void openAppInfo(android.content.Context context, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", packageName, null));
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
