package musicplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * A music-player strip (widgets and control center). Media keys go to the active media session
 * through AudioManager, as a headset button would send them; the static senders use the
 * application context of the last music view created.
 */
public class MusicPlayComponentView extends FrameLayout {
    static Context appContext;

    public ImageButton playButton;

    public MusicPlayComponentView(Context context) {
        this(context, null);
    }

    public MusicPlayComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        remember(context);
    }

    static void remember(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** Sends a key press (down, then up) of keyCode, e.g. KeyEvent.KEYCODE_MEDIA_NEXT. */
    public static void sendMediaKey(int keyCode) {
        Context context = appContext;
        if (context == null) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        am.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        am.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    public static void sendMediaKeyEvent(int keyCode) {
        sendMediaKey(keyCode);
    }
}
