package controlbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A vertical level bar of the control center: it draws its level (0..100 percent) as a fill from
 * the bottom, and a drag sets the level from the touch height. A subclass writes the level to the
 * system (a stream volume or the screen brightness) and tells its listeners.
 */
public abstract class SliderView extends View {
    public int level;
    public boolean dragging;
    private float downY;
    private final int touchSlop;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Writes the bar's word (its content description) where an icon would stand. */
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trackPaint.setColor(0x66000000);
        fillPaint.setColor(0xFFFFFFFF);
        labelPaint.setColor(0xFF808080); // readable on the track and on the fill
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
        level = clamp(readLevel());
    }

    /** The current system level, in percent. */
    protected abstract int readLevel();

    /** Writes a level, in percent, to the system. */
    protected abstract void writeLevel(int percent);

    /** Called after the user changed the level. */
    protected abstract void onUserLevel(int percent);

    /** Called on a tap that did not drag. */
    protected void onTap() {
    }

    public void setLevel(int percent) {
        level = clamp(percent);
        invalidate();
    }

    public void setPercent(int percent) {
        setLevel(percent);
    }

    public void setTrackLength(int percent) {
        setLevel(percent);
    }

    public int getLevel() {
        return level;
    }

    static int clamp(int percent) {
        return Math.max(0, Math.min(100, percent));
    }

    /** The level for a touch at y: the bottom edge is 0, the top edge 100. */
    public int levelAt(float y) {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (h <= 0) {
            return level;
        }
        float fromBottom = getHeight() - getPaddingBottom() - y;
        return clamp(Math.round(fromBottom * 100f / h));
    }

    /** Sets the level as the user would: writes it to the system and tells the listeners. */
    public void changeLevel(int percent) {
        setLevel(percent);
        writeLevel(level);
        onUserLevel(level);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    changeLevel(levelAt(event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** A tap (no drag) on the bar. */
    @Override
    public boolean performClick() {
        onTap();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 4f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(0, h - h * level / 100f, w, h);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (getContentDescription() != null) {
            canvas.drawText(getContentDescription().toString(), w / 2f, h - labelPaint.getTextSize(), labelPaint);
        }
    }
}
