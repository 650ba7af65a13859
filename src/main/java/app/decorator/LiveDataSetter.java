/*
 * A Runnable that writes one boolean into a state LiveData; IconDecCallback posts it to its
 * section view so the write runs on the UI thread, as LiveData.setValue requires. kind selects the
 * callback type to cast and the state holder it reaches. Kinds 0 and 1 reach an IconDecCallback's
 * section model and kinds 2 and 3 a SliderListener's owner. Kind 4 reaches a MaskScaleCallback's
 * section view model, and other kinds an ObjectWrapper's ColorOptionsController.
 */
package app.decorator;

import app.background.SliderListener;
import app.callbacks.ColorOptionsHolder;
import app.colors.ColorOptionsController;
import app.iconmask.MaskScaleCallback;
import app.multi.ObjectWrapper;

public final class LiveDataSetter implements Runnable {
    public final ColorOptionsHolder callback;
    public final int kind;
    public final boolean value;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 do the same write; they differ only in which IconDecCallback kind
            // posted them.
            case 0:
                ((IconDecCallback) this.callback).section.model.getStateLiveData().setValue(this.value);
                return;
            case 1:
                ((IconDecCallback) this.callback).section.model.getStateLiveData().setValue(this.value);
                return;
            case 2:
                ((SliderListener) this.callback).owner.sectionState.getStateLiveData().setValue(this.value);
                return;
            case 3:
                ((SliderListener) this.callback).owner.sectionState.getStateLiveData().setValue(this.value);
                return;
            case 4:
                ((MaskScaleCallback) this.callback).section.viewModel.getStateLiveData().setValue(this.value);
                return;
            default:
                ((ColorOptionsController) ((ObjectWrapper) this.callback).target).lazyState.getStateLiveData().setValue(this.value);
                return;
        }
    }

    /**
     * The callback must be of the type that kind expects, or run fails with ClassCastException.
     */
    public LiveDataSetter(ColorOptionsHolder colorOptionsHolder, boolean z, int i) {
        this.kind = i;
        this.callback = colorOptionsHolder;
        this.value = z;
    }
}
