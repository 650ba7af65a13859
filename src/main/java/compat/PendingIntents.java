package compat;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/** Sends a PendingIntent with launch options (e.g. the background-activity-start mode of Android 14+). */
public final class PendingIntents {
    private PendingIntents() {
    }

    public static void send(PendingIntent pendingIntent, Context context, Bundle options)
            throws PendingIntent.CanceledException {
        pendingIntent.send(context, 0, null, null, null, null, options);
    }
}
