/*
 * A Handler on the given looper whose handleMessage only defers to the base method.
 */
package store.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

public class ThemeMessageHandler(
    looper: Looper,
) : Handler(looper) {
    public override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
