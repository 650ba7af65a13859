/*
 * Touch listener whose mode sets the behaviour for the view group it holds. Modes 0 and 1 ask the
 * panel for write-settings access on a press. Mode 2 collapses the panel's sub-panels on a press.
 * Any other mode hands every event to a NotificationCenterView. group is cast by mode, so it must
 * be a ControlCenterPanel for modes 0 to 2.
 */
package app.controlcenter.tile;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s.notificationtoolbar.NotificationCenterView;

public final class PanelTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ViewGroup group;

    public PanelTouchListener(ViewGroup group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewGroup group = this.group;
        switch (mode) {
            case 0: {
                // Only the press asks for write-settings access, and later events of the gesture
                // go unconsumed.
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
                // Whether the press is consumed depends on what requestWriteSettings returns.
                return ControlCenterPanel.requestWriteSettings((ControlCenterPanel) group);
            }
            case 1: {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
                return ControlCenterPanel.requestWriteSettings((ControlCenterPanel) group);
            }
            case 2: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Class serviceClass = ControlCenterPanel.musicServiceClass;
                    ((ControlCenterPanel) group).collapseSubPanels();
                }
                // Every event is consumed, so views behind get no part of the gesture.
                return true;
            }
            default:
                int state = NotificationCenterView.currentState;
                ((NotificationCenterView) group).handleTouch(event);
                return true;
        }
    }
}
