/*
 * Relays events to one IconDecSection: position and scale changes from a decor scale control, and
 * success signals through ColorOptionsHolder. Each decor change writes into the section's
 * selectedOption and schedules the section's debounced preview refresh. On success it reads
 * whether AppUtils2 reports the feature enabled, then posts a LiveDataSetter to the section view
 * so the state LiveData is written on that view's UI thread. Errors are ignored.
 */
package app.decorator;

import app.callbacks.ColorOptionsHolder;
import app.launcher.ui.DecorScaleListener;
import app.task.AppUtils2;

import com.android.customization.model.decorator.IconDecOption;

public final class IconDecCallback implements DecorScaleListener, ColorOptionsHolder {
    public final int kind;
    public final IconDecSection section;

    @Override // app.callbacks.ColorOptionsHolder
    public void onError(Throwable th) {
    }

    @Override // app.callbacks.ColorOptionsHolder
    public void onSuccess() {
        // Kind 1 posts LiveDataSetter kind 0 and any other kind posts kind 1; both set the same
        // section state value.
        switch (this.kind) {
            case 1:
                IconDecSection section = this.section;
                // Without a state model there is no LiveData to write, so nothing is posted.
                if (section.model != null) {
                    // The enabled flag is read on the calling thread, and only the LiveData write
                    // is deferred to the view's thread.
                    boolean enabled = AppUtils2.getInstance().forContext(section.sectionView.getContext()).isEnabled();
                    section.sectionView.post(new LiveDataSetter(this, enabled, 0));
                    return;
                }
                return;
            default:
                IconDecSection section2 = this.section;
                if (section2.model != null) {
                    boolean enabled2 = AppUtils2.getInstance().forContext(section2.sectionView.getContext()).isEnabled();
                    section2.sectionView.post(new LiveDataSetter(this, enabled2, 1));
                    return;
                }
                return;
        }
    }

    @Override // app.launcher.ui.DecorScaleListener
    public void onDecScaleChanged(float f) {
        IconDecSection section = this.section;
        IconDecOption option = section.selectedOption;
        // Changes that arrive before any option is selected are dropped.
        if (option != null) {
            option.decScale = f;
            // refreshPreview restarts its 100 ms delay, so a drag that fires many changes gives
            // one refresh after the last change.
            IconDecSection.refreshPreview(section);
        }
    }

    @Override // app.launcher.ui.DecorScaleListener
    public void onOffsetYChanged(float f) {
        IconDecSection section = this.section;
        IconDecOption option = section.selectedOption;
        if (option != null) {
            option.offsetY = f;
            IconDecSection.refreshPreview(section);
        }
    }

    @Override // app.launcher.ui.DecorScaleListener
    public void onOffsetXChanged(float f) {
        IconDecSection section = this.section;
        IconDecOption option = section.selectedOption;
        if (option != null) {
            option.offsetX = f;
            IconDecSection.refreshPreview(section);
        }
    }

    private void handleError(Throwable th) {
    }

    private void handleFailure(Throwable th) {
    }

    public IconDecCallback(IconDecSection iconDecSection, int i) {
        this.kind = i;
        this.section = iconDecSection;
    }
}
