package app.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast receiver that serves several owners by kind: 0, a NetworkWatcher, whose connection
 * state is sampled again on each connectivity change; 15 and 16, the theme download and theme
 * category screens, which hear of themes installed and removed.
 */
public final class DelayedTask extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            ((NetworkWatcher) owner).refresh();
        }
    }
}
