/*
 * Wraps a non-null Drawable as a resource. get hands out a new Drawable from its constant state
 * when there is one, so each caller gets its own object, and returns the held instance otherwise.
 * initialize calls prepareToDraw on a BitmapDrawable's bitmap or on a GifDrawable's first frame,
 * readying it before the first draw.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import gif.GifDrawable;
import resource.Initializable;
import resource.Resource;
import util.AnalyticsHelper;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        AnalyticsHelper.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override // resource.Resource
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState != null ? constantState.newDrawable() : drawable;
    }

    @Override // resource.Initializable
    public void initialize() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
            return;
        }
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
        }
    }
}
