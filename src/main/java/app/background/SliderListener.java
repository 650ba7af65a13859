/*
 * Serves both as the adjustment listener for the selected icon-back option and as the completion
 * callback for store saves. Scale and offset changes are written into the presenter's
 * selectedOption and then saved with reloadPreviews; when there is no selection they do nothing.
 * On success, if the section has state, a LiveDataSetter carrying the enabled flag is posted to
 * the section view, so it runs on that view's thread.
 */
package app.background;

import app.callbacks.ColorOptionsHolder;
import app.decorator.LiveDataSetter;
import app.task.AppUtils2;
import app.launcher.ui.DecorScaleListener;

import com.android.customization.model.iconback.IconBackOption;

public final class SliderListener implements DecorScaleListener, ColorOptionsHolder {
    // Selects which callback variant this instance acts as.
    public final int mode;
    public final IconBackPresenter owner;

    public SliderListener(IconBackPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onMaskScaleChanged(float maskScale) {
        IconBackOption selectedOption = this.owner.selectedOption;
        if (selectedOption != null) {
            selectedOption.maskScale = maskScale;
            IconBackPresenter.reloadPreviews(this.owner);
        }
    }

    @Override
    public void onOffsetYChanged(float offsetY) {
        IconBackOption selectedOption = this.owner.selectedOption;
        if (selectedOption != null) {
            selectedOption.offsetY = offsetY;
            IconBackPresenter.reloadPreviews(this.owner);
        }
    }

    @Override
    public void onOffsetXChanged(float offsetX) {
        IconBackOption selectedOption = this.owner.selectedOption;
        if (selectedOption != null) {
            selectedOption.offsetX = offsetX;
            IconBackPresenter.reloadPreviews(this.owner);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Mode 0 routes errors to logFailure; every other mode, including the mode 2 that
        // reloadPreviews uses, goes to logError.
        switch (this.mode) {
            case 0:
                logFailure(th);
                return;
            default:
                logError(th);
                return;
        }
    }

    private final void logError(Throwable th) {
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            // Mode 1 and all other modes post the same kind of setter and differ only in its tag,
            // 2 versus 3.
            case 1:
                if (this.owner.sectionState != null) {
                    this.owner.sectionView.post(new LiveDataSetter(this, AppUtils2.getInstance().from(this.owner.sectionView.getContext()).isEnabled(), 2));
                    return;
                }
                return;
            default:
                if (this.owner.sectionState != null) {
                    this.owner.sectionView.post(new LiveDataSetter(this, AppUtils2.getInstance().from(this.owner.sectionView.getContext()).isEnabled(), 3));
                    return;
                }
                return;
        }
    }

    private final void logFailure(Throwable th) {
    }
}
