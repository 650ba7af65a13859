package app.callbacks2;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.controlcenter.tile.RotationLockTile;
import app.settings.quick.IconSwitchHolder;

import com.model.s.switchwidget.util.AlarmsSeekBar;
import com.model.s.switchwidget.util.MediaSeekBar;

import java.lang.ref.WeakReference;

/**
 * The custom {@link ContentObserver} implementation that refreshes a tile icon
 * or a volume seek bar when the observed setting changes.
 */
public final class SettingsObserver extends ContentObserver {

    /*
     * Instance of the owner / target.
     */
    public Object target;

    /*
     * The type of action to be performed.
     */
    public final int mode;


    /**
     * Default constructor for class {@link SettingsObserver}.
     *
     * @param handler the associated handler.
     */
    public SettingsObserver(Handler handler) {
        // This form has mode 0 and a null target. target must be set to a WeakReference to a
        // RotationLockTile before the first change is reported.
        super(handler);
        mode = 0;
    }

    /**
     * Constructor for class {@link SettingsObserver}.
     *
     * @param handler the associated handler.
     * @param target instance of the associated view or tile.
     * @param mode the type of action to be performed.
     */
    public SettingsObserver(Object target, Handler handler, int mode) {
        // The mode decides how target is read: 0 a weakly referenced RotationLockTile, 1 and 2
        // IconSwitchHolder, 3 AlarmsSeekBar, any other MediaSeekBar.
        super(handler);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode) {

            case 0:
                super.onChange(selfChange);
                RotationLockTile rotationLockTile = (RotationLockTile) ((WeakReference) target).get();
                if (rotationLockTile != null) {
                    // States other than 0 and 1 leave the icon unchanged.
                    switch (rotationLockTile.readState()) {
                        case 0:
                            rotationLockTile.updateIcon(0);
                            break;

                        case 1:
                            rotationLockTile.updateIcon(1);
                            break;
                    }
                }
                break;

            case 1:
                super.onChange(selfChange);
                IconSwitchHolder chooserTile = (IconSwitchHolder) target;
                int state = chooserTile.currentState();
                // Mode 1 skips the update when the icon view is absent. Mode 2 below needs the
                // icon view and handles only states 0 and 1.
                if(chooserTile.iconView != null) {
                    chooserTile.iconView.setImageResource(chooserTile.icons[state]);
                }

                break;

            case 2:
                super.onChange(selfChange);
                IconSwitchHolder toggleHolder = (IconSwitchHolder) target;
                switch (toggleHolder.currentState()) {
                    case 0:
                        toggleHolder.iconView.setImageResource(toggleHolder.icons[0]);
                        break;

                    case 1:
                        toggleHolder.iconView.setImageResource(toggleHolder.icons[1]);
                        break;
                }
                break;

            case 3:
                AlarmsSeekBar alarmsSeekBar = (AlarmsSeekBar) target;
                // Progress is the raw alarm stream volume index, not a percentage.
                int vol = alarmsSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                alarmsSeekBar.seekBar.setProgress(vol);
                break;

            default:
                MediaSeekBar mediaSeekBar = (MediaSeekBar) target;
                int val = mediaSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mediaSeekBar.seekBar.setProgress(val);
        }
    }
}
