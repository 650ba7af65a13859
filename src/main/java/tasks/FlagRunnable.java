package tasks;

import app.multi.ObjectWrapper;
import ui.ViewController;
import wallpaper.picker.StateViewModel;

/**
 * Posted by ObjectWrapper.onSuccess (kind 5) to the section's view once the colour has been applied,
 * so the section's state (whether the colour feature is on) is set through LiveData on the main thread.
 */
public final class FlagRunnable implements Runnable {
    public final ObjectWrapper wrapper;
    public final boolean value;
    public final int kind;

    public FlagRunnable(ObjectWrapper wrapper, boolean value, int kind) {
        this.wrapper = wrapper;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 5 is the only one posted: the wrapper's target is the section's ViewController
        ((StateViewModel) ((ViewController) wrapper.target).listener).getStateLiveData().setValue(value);
    }
}
