package callbacks;

import android.content.BroadcastReceiver;

/**
 * A control-center tile's state receiver: it follows a system state (airplane mode, Wi-Fi) and
 * refreshes its tile's icon.
 */
public abstract class ActionReceiver extends BroadcastReceiver {
}
