package store.ui;

import com.model.s.widget.SamsungWeatherClockView;

/**
 * Work posted to a weather view's queue; kind picks it. Kind 7 (the weather clock widget,
 * SamsungWeatherClockView, after a failed refresh): the refresh icon stops turning and comes back
 * to rest.
 */
public final class SettingsHelper implements Runnable {
    public final Object target;
    public final int kind;

    public SettingsHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 7) {
            return;
        }
        SamsungWeatherClockView view = (SamsungWeatherClockView) target;
        if (view.refreshAnimator != null) {
            view.refreshAnimator.cancel();
        }
        view.refreshIcon.setRotation(0f);
    }
}
