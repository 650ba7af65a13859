package j8;

import android.view.animation.Animation;

/** An animation of one item in a chain of item animations; its listener is the chain's. */
public class ItemAnimation extends Animation {
}
