// Stands for the renderer of the SVG library (AndroidSVG), which is not served here: J(document,
// options) draws nothing, so an SVG resource comes out as a blank bitmap of the document's size.
package z2;

import android.graphics.Canvas;

import app.search.LayoutState;

public final class e2_2 {
    public final Canvas canvas;

    public e2_2(Canvas canvas) {
        this.canvas = canvas;
    }

    public void J(SvgDocument document, LayoutState options) {
    }
}
