/*
 * Runnable that launches the stored Intent through the stored Context once run, printing any
 * exception instead of rethrowing it. The switch on type ends in the same startActivity call for
 * 0, 1 and every other value.
 */
package app.animation;

import android.content.Context;
import android.content.Intent;

public final class DelayedActivityStarter implements Runnable {
    public final int type;
    public final Context context;
    public final Intent intent;

    public DelayedActivityStarter(Context context, Intent intent, int type) {
        this.type = type;
        this.context = context;
        this.intent = intent;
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
            case 1:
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
