package app.colors;

import wallpaper.picker.StateViewModel;

/**
 * The colour-options section under the name that app.decorator.LiveDataSetter reads (its default
 * kind): the section state that the preview observes is lazyState, the same state as listener.
 */
public class ColorOptionsController extends coloroptions.ColorOptionsController {
    public final StateViewModel lazyState;

    public ColorOptionsController(StateViewModel state) {
        super(state);
        this.lazyState = state;
    }
}
