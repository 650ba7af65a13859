/*
 * Timer task that, on each run, sends a new Message with what 0 to the panel's musicCallback,
 * leaving the refresh itself to whatever handles that message.
 */
package app.controlcenter.tile;

import android.os.Message;

import com.welrovan.controlcenter.ControlCenterPanel;

import java.util.TimerTask;

public final class PanelRefreshTask extends TimerTask {
    public final ControlCenterPanel panel;

    public PanelRefreshTask(ControlCenterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 0;
        this.panel.musicCallback.sendMessage(message);
    }
}
