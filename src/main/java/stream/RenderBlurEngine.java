package stream;

import android.graphics.Bitmap;

import render.BlurEngine;

/**
 * Blur engine tried first on Android 12 and later: repeated box blurs (three passes approximate a
 * Gaussian blur), done in software on a mutable copy of the bitmap.
 */
public final class RenderBlurEngine implements BlurEngine {
    public final int passes;

    public RenderBlurEngine(int passes) {
        this.passes = Math.max(1, passes);
    }

    @Override
    public Bitmap blur(Bitmap source, int radius) {
        return boxBlur(source, radius, passes);
    }

    /** Blurs with the given radius (at least 1) and number of passes; returns a new ARGB_8888 bitmap. */
    public static Bitmap boxBlur(Bitmap source, int radius, int passes) {
        if (source == null) return null;
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (w == 0 || h == 0) return out;
        int r = Math.max(1, radius);
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p = 0; p < passes; p++) {
            blurLine(pixels, tmp, w, h, r, true);
            blurLine(tmp, pixels, w, h, r, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box pass along rows (horizontal) or columns, from src into dst. */
    private static void blurLine(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // window [i - r, i + r], clamped to the line
            for (int k = 0; k <= Math.min(r, len - 1); k++) {
                int c = src[index(horizontal, line, k, w)];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                dst[index(horizontal, line, i, w)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                int add = i + r + 1;
                if (add < len) {
                    int c = src[index(horizontal, line, add, w)];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
                int remove = i - r;
                if (remove >= 0) {
                    int c = src[index(horizontal, line, remove, w)];
                    a -= c >>> 24; red -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
            }
        }
    }

    private static int index(boolean horizontal, int line, int i, int w) {
        return horizontal ? line * w + i : i * w + line;
    }
}
