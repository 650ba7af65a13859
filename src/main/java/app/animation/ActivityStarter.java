/*
 * Runnable that starts the stored Intent from the stored Context when run. Any exception from
 * startActivity is printed and swallowed, so the code that calls run() never sees a failed launch.
 */
package app.animation;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter implements Runnable {
    public final int type;
    public final Context context;
    public final Intent intent;

    public ActivityStarter(Context c, Intent i, int t) {
        type = t;
        context = c;
        intent = i;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
