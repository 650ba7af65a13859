package effect;

import android.view.View;

/**
 * The light effect of an RGB light screen: whether it is on, and the view that draws it. update()
 * redraws that view after a change.
 */
public class LightEffect {
    public boolean enabled = true;
    public View host;

    public LightEffect(View host) {
        this.host = host;
    }

    public void update() {
        if (host != null) {
            host.postInvalidate();
        }
    }
}
