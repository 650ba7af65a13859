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
     * edges, -1 for the right ones. Rows with no opaque pixel (-1) and points that would make the
     * outline bend inwards are replaced by values on the straight line between their neighbours.
     */
    public static void scanEdges(int direction, int first, int last, float[] edges) {
        float[] angles = new float[edges.length];
        int lastValid = -1;
        float lastAngle = Float.MAX_VALUE;
        for (int i = first + 1; i <= last; i++) {
            if (edges[i] <= -1) {
                continue;
            }
            int start;
            if (lastAngle == Float.MAX_VALUE) {
                start = first;
            } else {
                float currentAngle = (edges[i] - edges[lastValid]) / (i - lastValid);
                start = lastValid;
                // Move back while the outline would turn inwards at the start point.
                if ((currentAngle - lastAngle) * direction < 0) {
                    while (start > first) {
                        start--;
                        currentAngle = (edges[i] - edges[start]) / (i - start);
                        if ((currentAngle - angles[start]) * direction >= 0) {
                            break;
                        }
                    }
                }
            }
            lastAngle = (edges[i] - edges[start]) / (i - start);
            for (int j = start; j < i; j++) {
                angles[j] = lastAngle;
                edges[j] = edges[start] + lastAngle * (j - start);
            }
            lastValid = i;
        }
    }
}
