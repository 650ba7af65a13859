package app.settings.quick;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import app.quickswitch.QuickSwitchBase;

/**
 * A switch shown as one icon that is lit while it is on. Kind 0 (the switch widget's vibrate
 * icon): the ringer's vibrate mode; a tap moves the ringer between vibrate and normal.
 */
public final class IconSwitcher extends QuickSwitchBase {
    public final int kind;
    public ImageView imageView;

    public IconSwitcher(Activity activity, int kind) {
        super(activity);
        this.kind = kind;
        this.label = "vibrate";
    }

    @Override
    public String getKey() {
        return (String) label;
    }

    private AudioManager audio() {
        return (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void bind(ImageView view) {
        imageView = view;
        AudioManager audio = audio();
        currentState = audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE ? 1 : 0;
        view.setImageResource(R.drawable.ic_vibrate);
        view.setAlpha(currentState == 1 ? 1f : 0.4f);
    }

    @Override
    public void unbind() {
        imageView = null;
    }

    @Override
    public void toggle() {
        AudioManager audio = audio();
        if (audio == null) {
            return;
        }
        audio.setRingerMode(currentState == 1 ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_VIBRATE);
        if (imageView != null) {
            bind(imageView);
        }
    }

    /** The icons of the switch's states, by state (app.task.MultiActionReceiver kinds 10 and 11 show them). */
    public int[] iconIds;
    /** What the state is shown on or read from: the icon view (kind 10) or the Wi-Fi manager (kind 11). */
    public Object source;
    /** The view that shows the Wi-Fi state (kind 11). */
    public android.view.View iconView;

    public int getCurrentState() {
        return currentState;
    }
}
