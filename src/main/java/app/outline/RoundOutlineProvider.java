/*
 * Gives an image view a rounded outline, which its shadow and outline clipping follow. Mode 0
 * expects a RoundImageView and uses a rounded rectangle; any other mode expects a CircleImageView
 * and uses a circle. The target must match the mode or the cast throws.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.liveeffectlib.views.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final ImageView target;

    public RoundOutlineProvider(ImageView imageView, int mode) {
        super();
        this.mode = mode;
        this.target = imageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (mode) {
            case 0:
                RoundImageView roundImageView = (RoundImageView) this.target;
                // Uses the measured size, so it is valid once the view is measured, even before
                // layout.
                Rect rect = new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                float radius = roundImageView.cornerRadius;
                outline.setRoundRect(rect, radius);
                return;
            default:
                Rect rect2 = new Rect();
                CircleImageView circleImageView = (CircleImageView) this.target;
                // roundOut widens the float square outward to whole pixels. A 200 by 120 view with
                // 10 padding on each side gives (50, 10, 150, 110).
                borderRect(circleImageView).roundOut(rect2);
                // A radius of half the width turns the rounded rectangle into a circle, 50 in the
                // example above.
                outline.setRoundRect(rect2, rect2.width() / 2.0f);
                return;
        }
    }

    /**
     * The circle's bounds as CircleImageView lays them out (its private border rect): the largest
     * square inside the padding, centred.
     */
    private static android.graphics.RectF borderRect(CircleImageView view) {
        int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int availableHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // The square's side is the smaller free dimension, and the square is centred along the
        // longer one.
        int side = Math.min(availableWidth, availableHeight);
        float left = view.getPaddingLeft() + (availableWidth - side) / 2f;
        float top = view.getPaddingTop() + (availableHeight - side) / 2f;
        return new android.graphics.RectF(left, top, left + side, top + side);
    }
}
