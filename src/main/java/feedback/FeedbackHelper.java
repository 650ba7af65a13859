/*
 * Opens the feedback client's main screen by its explicit class name, and logs a warning instead
 * of crashing when that activity can't be found.
 */
package feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Opens the feedback form of the feedback client. */
public final class FeedbackHelper {
    private FeedbackHelper() {
    }

    public static void openFeedback(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.example.feedback_client.MainActivity");
        // A context that isn't an activity can only start an activity in a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FeedbackHelper", "no feedback screen", e);
        }
    }
}
