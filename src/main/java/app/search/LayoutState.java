package app.search;

import z2.v_2;

/** Options for drawing an SVG document: the area of the canvas it is drawn into. */
public final class LayoutState {
    public final int flags;
    public v_2 viewPort;

    public LayoutState(int flags) {
        this.flags = flags;
    }

    /** The two edge sides that app.callbacks.StubResources applies in turn (its edge constructor). */
    public Object first;
    public Object second;

    public LayoutState(int flags, boolean unused) {
        this(flags);
    }

    /** The side that leads and the side that follows it, as app.layout.edge.SwappingEdgeLayout chose them. */
    public Object leading;
    public Object trailing;

    /** The screen that app.dispatch.BackgroundTask (kind 8) shows a downloaded picture or video on. */
    public Object host;
}
