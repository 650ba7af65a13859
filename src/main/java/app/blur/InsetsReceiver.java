/*
 * Declares one method through which an implementer receives a Rect of insets.
 */
package app.blur;

import android.graphics.Rect;

public interface InsetsReceiver {
    void setInsets(Rect rect);
}
