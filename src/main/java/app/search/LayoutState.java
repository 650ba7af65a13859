package app.search;

import z2.v_2;

/** Options for drawing an SVG document: the area of the canvas it is drawn into. */
public final class LayoutState {
    public final int flags;
    public v_2 viewPort;

    public LayoutState(int flags) {
        this.flags = flags;
    }
}
