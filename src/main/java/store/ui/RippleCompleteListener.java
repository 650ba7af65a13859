package store.ui;

import com.welrovan.theme.store.RippleView;

/**
 * A listener notified when a RippleView completes.
 */
public interface RippleCompleteListener {

    /**
     * Receives the view that finished, so one listener can serve several RippleViews.
     */
    public void onComplete(RippleView rippleView);
}
