package com.model.s.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3 x 3 grid of dots; a finger drawn across them picks dots in order. When the finger is lifted
 * the listener gets the pattern as the picked cell numbers (0 top left .. 8 bottom right), e.g.
 * "01258".
 */
public class LockPatternView extends View {
    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    private final ArrayList<Integer> cells = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private float lastX;
    private float lastY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(0xFFFFFFFF);
        linePaint.setColor(0xFF4CAF50);
        linePaint.setStrokeWidth(8f);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        cells.clear();
        invalidate();
    }

    private float cellCenterX(int cell) {
        return getWidth() * (2 * (cell % 3) + 1) / 6f;
    }

    private float cellCenterY(int cell) {
        return getHeight() * (2 * (cell / 3) + 1) / 6f;
    }

    /** The cell whose dot is within a third of a cell of (x, y), or -1. */
    private int cellAt(float x, float y) {
        float hit = Math.min(getWidth(), getHeight()) / 9f;
        for (int i = 0; i < 9; i++) {
            if (Math.abs(x - cellCenterX(i)) <= hit && Math.abs(y - cellCenterY(i)) <= hit) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cells.clear();
                // fall through
            case MotionEvent.ACTION_MOVE: {
                for (int h = 0; h < event.getHistorySize(); h++) {
                    addCell(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                addCell(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                addCell(event.getX(), event.getY());
                StringBuilder sb = new StringBuilder();
                for (int c : cells) {
                    sb.append(c);
                }
                if (listener != null && cells.size() > 0) {
                    listener.onPatternDetected(sb.toString());
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void addCell(float x, float y) {
        int cell = cellAt(x, y);
        if (cell >= 0 && !cells.contains(cell)) {
            cells.add(cell);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 24f;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(cellCenterX(i), cellCenterY(i), r, dotPaint);
        }
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(cellCenterX(cells.get(i - 1)), cellCenterY(cells.get(i - 1)),
                    cellCenterX(cells.get(i)), cellCenterY(cells.get(i)), linePaint);
        }
        if (!cells.isEmpty()) {
            int last = cells.get(cells.size() - 1);
            canvas.drawLine(cellCenterX(last), cellCenterY(last), lastX, lastY, linePaint);
        }
    }
}
