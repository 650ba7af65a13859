package j8;

import android.view.animation.Animation;

/** Listens to each animation of a chain on behalf of the chain's owner. */
public final class ChainAnimationListener implements Animation.AnimationListener {
    public final Object owner;

    public ChainAnimationListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
