/*
 * Single-method callback that receives the RippleView it concerns.
 */
package app.ticker;

import com.example.search.view.RippleView;

public interface RippleCompleteListener {
    void onComplete(RippleView view);
}
