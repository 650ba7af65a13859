/*
 * Lays a layer against one edge, then widens or narrows it equally on both sides so that width
 * over height equals layerElevation. It pulls the layer back if a side leaves the container.
 * Positions live on the shared EdgeSide constants, so each call rewrites state that every other
 * user of those constants sees.
 */
package app.layout.edge;

import android.graphics.Rect;

import app.callbacks.StubResources;
import app.edge.EdgeSide;

public final class CenteredEdgeLayout extends StubResources {
    public final EdgeSide edge;

    public CenteredEdgeLayout(EdgeSide edge) {
        super(edge, null);
        this.edge = edge;
    }

    @Override
    public final void applyToLayer(Rect containerRect, float layerWidth, float layerHeight, float layerElevation, float progress) {
        edge.layoutInRect(containerRect, layerWidth, layerHeight, progress, layerElevation);
        EdgeSide leftEdge = EdgeSide.LEFT;
        float leftPosition = leftEdge.position;
        float topPosition = EdgeSide.TOP.position;
        EdgeSide rightEdge = EdgeSide.RIGHT;
        float rightPosition = rightEdge.position;
        float bottomPosition = EdgeSide.BOTTOM.position;
        // Half of the width change needed to keep the ratio, applied equally to both sides
        float adjustedDistance = (((bottomPosition - topPosition) * layerElevation) - (rightPosition - leftPosition)) / 2.0f;
        leftEdge.position = leftPosition - adjustedDistance;
        rightEdge.position = rightPosition + adjustedDistance;
        // The left side is checked before the right, so the right check sees any shift the left
        // check made.
        if (leftEdge.isOutside(containerRect, progress) && !this.edge.fitsWith(leftEdge, containerRect, layerElevation)) {
            rightEdge.shift(-leftEdge.measure(containerRect));
            this.edge.apply(layerElevation);
        }
        if (rightEdge.isOutside(containerRect, progress) && !this.edge.fitsWith(rightEdge, containerRect, layerElevation)) {
            leftEdge.shift(-rightEdge.measure(containerRect));
            this.edge.apply(layerElevation);
        }
    }
}
