package app.layout.edge;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edge.EdgeSide;

/** The crop window of the photo-frame crop keeps its aspect ratio and stays inside the image. */
@RunWith(RobolectricTestRunner.class)
public class CropEdgeLayoutTest {
    private static void window(float left, float top, float right, float bottom) {
        EdgeSide.LEFT.position = left;
        EdgeSide.TOP.position = top;
        EdgeSide.RIGHT.position = right;
        EdgeSide.BOTTOM.position = bottom;
    }

    @Test
    public void draggingTopWidensBothSidesEquallyAndPushesBackAtTheImageEdge() {
        Rect image = new Rect(0, 0, 1000, 1000);
        window(100, 100, 300, 300);
        new CenteredEdgeLayout(EdgeSide.TOP).applyToLayer(image, 200, 50, 1f, 10f);
        assertEquals(50f, EdgeSide.TOP.position, 0.01f);
        assertEquals(75f, EdgeSide.LEFT.position, 0.01f);
        assertEquals(325f, EdgeSide.RIGHT.position, 0.01f);

        // widening would cross the left side of the image: the window moves right and shrinks back to square
        window(20, 100, 220, 300);
        new CenteredEdgeLayout(EdgeSide.TOP).applyToLayer(image, 200, 40, 1f, 10f);
        assertEquals(0f, EdgeSide.LEFT.position, 0.01f);
        assertEquals(240f, EdgeSide.RIGHT.position, 0.01f);
        assertEquals(60f, EdgeSide.TOP.position, 0.01f);
    }

    @Test
    public void cornerDragLetsTheWiderSideLeadAndSnapsNearTheImageEdge() {
        Rect image = new Rect(0, 0, 1000, 1000);
        // bottom-right corner dragged to (500, 300): wider than 1:1, so the right side leads and bottom follows
        window(100, 100, 300, 300);
        new SwappingEdgeLayout(EdgeSide.BOTTOM, EdgeSide.RIGHT).applyToLayer(image, 500, 300, 1f, 10f);
        assertEquals(500f, EdgeSide.RIGHT.position, 0.01f);
        assertEquals(500f, EdgeSide.BOTTOM.position, 0.01f);

        // a touch within the snap radius of the image's right side snaps onto it; following the ratio
        // would then push bottom past the image, so bottom is clamped and right follows it back
        window(100, 200, 300, 400);
        new SwappingEdgeLayout(EdgeSide.BOTTOM, EdgeSide.RIGHT).applyToLayer(image, 995, 400, 1f, 10f);
        assertEquals(1000f, EdgeSide.BOTTOM.position, 0.01f);
        assertEquals(900f, EdgeSide.RIGHT.position, 0.01f);
    }
}
