package app.callbacks2;

import android.util.Log;
import android.view.View;

import app.controlcenter.tile.WifiTile;

import com.model.s.slidingmenu.lib.SlidingMenu;

/**
 * This is an implementation of {@link Runnable} which either switches
 * Wi-Fi on or off or sets the layer type of a {@link SlidingMenu}'s views.
 */
public final class DeferredSettingTask implements Runnable {

    /*
     * Instance of the associated view or tile.
     */
    public final Object target;

    /*
     * The action parameter that is passed.
     */
    public final int value;

    /*
     * The type of action to be performed.
     */
    public final int mode;

    /**
     * Mode 0 expects a WifiTile: state 1 turns Wi-Fi on, any other value turns it off. Other modes
     * expect a SlidingMenu and pass state as a View layer type.
     */
    public DeferredSettingTask(int state, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        value = state;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((WifiTile) target).wifiManager.setWifiEnabled(value == 1);
                break;

            default:
                int menuMode = SlidingMenu.defaultMode;
                Log.v("SlidingMenu", "changing layerType. hardware? " + (value == View.LAYER_TYPE_HARDWARE));
                SlidingMenu slidingMenu = (SlidingMenu) target;
                // The content and menu panels always get the same layer type.
                slidingMenu.contentPanel.content.setLayerType(value, null);
                slidingMenu.menuPanel.content.setLayerType(value, null);
        }
    }
}
