package app.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The shared alpha mask that the crop screen draws a cropped picture into to find its opaque
 * outline: a size-by-size ALPHA_8 bitmap with its canvas, the byte buffer its pixels are copied
 * to, and the left and right edge of the opaque part of each row.
 */
public class CropHelper {
    public final int size;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final byte[] pixels;
    public final float[] leftEdges;
    public final float[] rightEdges;

    public CropHelper(int size) {
        this.size = size;
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(bitmap);
        pixels = new byte[size * size];
        leftEdges = new float[size];
        rightEdges = new float[size];
    }

    /**
     * Turns the edges of rows first to last into a convex outline: direction 1 for the left
     * edges, -1 for the right ones. Rows with no opaque pixel (-1), and points at which the
     * outline would turn inwards, are replaced by values on the straight line between the points
     * kept on either side. Row first must hold an edge.
     */
    public static void scanEdges(int direction, int first, int last, float[] edges) {
        // angles[j] is the slope of the outline from row j to row j + 1.
        float[] angles = new float[edges.length];
        int lastValid = first;
        for (int i = first + 1; i <= last; i++) {
            if (edges[i] <= -1) {
                continue;
            }
            int start = lastValid;
            float angle = (edges[i] - edges[start]) / (i - start);
            while (start > first && (angle - angles[start - 1]) * direction < 0) {
                start--;
                angle = (edges[i] - edges[start]) / (i - start);
            }
            for (int j = start; j < i; j++) {
                angles[j] = angle;
                edges[j] = edges[start] + angle * (j - start);
            }
            lastValid = i;
        }
    }
}
