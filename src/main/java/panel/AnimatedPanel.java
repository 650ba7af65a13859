package panel;

import android.view.View;

/**
 * A panel view shown and hidden by an animation; SwitchAnimatorListener mode 4 makes the view
 * visible for the animation and hides it at the end, keeping animating up to date.
 */
public class AnimatedPanel {
    public final View view;
    public boolean animating;

    public AnimatedPanel(View view) {
        this.view = view;
    }
}
