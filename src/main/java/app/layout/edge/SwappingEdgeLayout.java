/*
 * Chooses which of two edges leads by comparing the layer's width-to-height slope with the target
 * ratio. It lays the leading edge into the container and lets the trailing edge follow. The choice
 * is stored in the LayoutState held in resources, which later calls overwrite.
 */
package app.layout.edge;

import android.graphics.Rect;

import app.callbacks.StubResources;
import app.edge.EdgeSide;
import app.search.LayoutState;

public final class SwappingEdgeLayout extends StubResources {
    public SwappingEdgeLayout(EdgeSide edge, EdgeSide lastEdge) {
        super(edge, lastEdge);
    }

    @Override
    public final void applyToLayer(Rect containerRect, float layerWidth, float layerHeight, float layerElevation, float progress) {
        EdgeSide edge = (EdgeSide) packageName;
        EdgeSide leftEdge = EdgeSide.LEFT;
        // A side equal to the edge in packageName or context takes the layer size; every other
        // side keeps its current position.
        float leftValue = edge == leftEdge ? layerWidth : leftEdge.position;
        EdgeSide topEdge = EdgeSide.TOP;
        float topValue = ((EdgeSide) context) == topEdge ? layerHeight : topEdge.position;
        EdgeSide rightEdge = EdgeSide.RIGHT;
        float rightValue = edge == rightEdge ? layerWidth : rightEdge.position;
        EdgeSide bottomEdge = EdgeSide.BOTTOM;
        // Example: left 0, right 300, top 0, bottom 100, with no side replaced, gives a slope of
        // 3. Against a ratio of 2, the packageName edge leads. A zero height gives Infinity, so
        // that edge leads. Zero width and zero height give NaN, which fails the test, so the
        // context edge leads.
        float slope = (rightValue - leftValue) / ((((EdgeSide) context) == bottomEdge ? layerHeight : bottomEdge.position) - topValue);
        LayoutState state = (LayoutState) resources;
        // The edge that leads depends on whether the current shape is wider than the target ratio
        if (slope > layerElevation) {
            state.leading = edge;
            state.trailing = (EdgeSide) context;
        } else {
            state.leading = (EdgeSide) context;
            state.trailing = edge;
        }
        EdgeSide leadingEdge = (EdgeSide) state.leading;
        EdgeSide trailingEdge = (EdgeSide) state.trailing;
        leadingEdge.layoutInRect(containerRect, layerWidth, layerHeight, progress, layerElevation);
        trailingEdge.apply(layerElevation);
        // If the trailing edge still leaves the container, it is measured against it and the
        // leading edge is recomputed from the ratio.
        if (trailingEdge.isOutside(containerRect, progress)) {
            trailingEdge.measure(containerRect);
            leadingEdge.apply(layerElevation);
        }
    }
}
