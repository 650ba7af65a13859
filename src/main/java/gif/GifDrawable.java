package gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * An animated GIF. It draws the current frame of its decoder over its bounds; while running it
 * steps to the next frame after each frame's delay, and it stops after the file's number of loops
 * (never, for a GIF that loops forever). Copies made from its constant state share the frames.
 */
public class GifDrawable extends Drawable implements Animatable, Runnable {
    public final GifState state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private int loops;

    public GifDrawable(GifDecoder decoder, Bitmap firstFrame) {
        this(new GifState(new FrameLoader(decoder, firstFrame)));
    }

    GifDrawable(GifState state) {
        this.state = state;
    }

    /** What copies of one GIF share: its frame loader. */
    public static final class GifState extends ConstantState {
        public final FrameLoader frameLoader;

        GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }

        @Override
        public Drawable newDrawable() {
            return new GifDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

    /** The decoder of one GIF, its first frame, and the frame shown now. */
    public static final class FrameLoader {
        public final GifDecoder decoder;
        public final Bitmap firstFrame;
        public Bitmap current;

        public FrameLoader(GifDecoder decoder, Bitmap firstFrame) {
            this.decoder = decoder;
            this.firstFrame = firstFrame;
            this.current = firstFrame;
        }

        /** Moves to the next frame; returns how long it stays, in milliseconds. */
        int advance() {
            decoder.advance();
            Bitmap next = decoder.getNextFrame();
            if (next != null) {
                current = next;
            }
            return decoder.getNextDelay();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = state.frameLoader.current;
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return state.frameLoader.firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.frameLoader.firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void start() {
        if (running || state.frameLoader.decoder.getFrameCount() <= 1) {
            return;
        }
        running = true;
        loops = 0;
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameLoader.decoder.getNextDelay());
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        GifDecoder decoder = state.frameLoader.decoder;
        int delay = state.frameLoader.advance();
        invalidateSelf();
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loops++;
            int total = decoder.getTotalIterationCount();
            if (total != GifDecoder.TOTAL_ITERATION_COUNT_FOREVER && loops >= total) {
                running = false;
                return;
            }
        }
        scheduleSelf(this, SystemClock.uptimeMillis() + delay);
    }
}
