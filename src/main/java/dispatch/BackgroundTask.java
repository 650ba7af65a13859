package dispatch;

import com.badlogic.gdx.Gdx;

/**
 * A step of the firework live wallpaper that must run on the libGDX render thread. Kind 17 is
 * posted on a handler after a launch's delay and hands its runnable (target) to the render thread.
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            Gdx.app.postRunnable((Runnable) target);
        }
    }
}
