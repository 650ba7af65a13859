package g0;

import wallpaper.picker.StateViewModel;

/** The colour-options section under the name that the ad callbacks' dispatch uses. */
public class ColorOptionsController extends coloroptions.ColorOptionsController {
    public ColorOptionsController(StateViewModel listener) {
        super(listener);
    }
}
