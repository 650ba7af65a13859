/*
 * Click listener that ignores every click. HomePreviewSection sets it on the entry button.
 */
package wallpaper.picker;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
