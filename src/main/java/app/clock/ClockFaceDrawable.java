/*
 * Draws a six-digit HH:MM:SS clock as one stroked path, with each digit morphing into its next
 * value as time passes. Each drawClock call reads the wall clock and gives each DigitFlipState a
 * progress fraction plus its current and next digit. It then joins their 26-float outlines into
 * path and strokes it through matrix. updateBounds sets matrix from the view size and should run
 * before drawing. release nulls the paint, matrix, path and digits, so no draw may follow it.
 */
package app.clock;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.anim.BaseAnimView;

import java.util.Calendar;

public final class ClockFaceDrawable extends BaseAnimView {

    public final float alpha = 1.0f;
    public final Calendar calendar = Calendar.getInstance();
    public Paint paint = new Paint();
    public Matrix matrix = new Matrix();
    public Path path = new Path();
    /**
     * Horizontal offset of each digit in the 2380 by 550 design space: digits in a pair are 300
     * apart, and pairs are 500 apart.
     */
    public final float[] digitX = {0.0f, 300.0f, 800.0f, 1100.0f, 1600.0f, 1900.0f};
    public final RectF bounds = new RectF(0.0f, 0.0f, 2380.0f, 550.0f);
    public final RectF clipRect = new RectF();
    /**
     * Index 0 is the hour tens digit and index 5 is the seconds ones digit, matching the order in
     * drawClock. The first argument is the digit's period in seconds and the second is the seconds
     * of morph at its end. For example, minute ones (60, 5) gives a threshold of 55/60 ≈ 0.917.
     */
    public DigitFlipState[] digits = {
            new DigitFlipState(36000.0f, 5.0f),
            new DigitFlipState(3600.0f, 5.0f),
            new DigitFlipState(600.0f, 5.0f),
            new DigitFlipState(60.0f, 5.0f),
            new DigitFlipState(10.0f, 2.0f),
            new DigitFlipState(1.0f, 1.0f)
    };

    {
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void drawClock(Canvas canvas) {
        if (alpha == 0.0f) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        int millis = calendar.get(Calendar.MILLISECOND);
        int seconds = calendar.get(Calendar.SECOND);
        int secondOnes = seconds % 10;
        int secondTens = seconds / 10;
        this.digits[5].updateValues(millis / 1000.0f, secondOnes, (secondOnes + 1) % 10);
        // Progress across the current ten seconds. At 39.5 s it is 9500/10000 = 0.95, past the 0.8
        // threshold, so the digit is morphing. The next value wraps from 5 to 0.
        this.digits[4].updateValues(((secondOnes * 1000) + millis) / 10000.0f, secondTens, (secondTens + 1) % 6);
        int minutes = calendar.get(Calendar.MINUTE);
        int minuteOnes = minutes % 10;
        int minuteTens = minutes / 10;
        this.digits[3].updateValues(((seconds * 1000) + millis) / 60000.0f, minuteOnes, (minuteOnes + 1) % 10);
        this.digits[2].updateValues(((minuteOnes * 60000) + (seconds * 1000) + millis) / 600000.0f, minuteTens, (minuteTens + 1) % 6);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int hourOnes = hours % 10;
        int hourTens = hours / 10;
        int millisInHour = (minutes * 60000) + (seconds * 1000) + millis;
        float hourOnesProgress = millisInHour / 3600000.0f;
        float hourTensProgress = 0.0f;
        int nextHourOnes = 0;
        // After 23 the clock wraps to 00, so the last tens period only spans four hours
        if (hours == 23) {
            nextHourOnes = 0;
            // At 23:30 this gives (3·3600000 + 1800000)/14400000 = 0.875.
            hourTensProgress = ((hourOnes * 3600000) + millisInHour) / 14400000.0f;
        } else {
            nextHourOnes = (hourOnes + 1) % 10;
            // Hours 20–22 share the four-hour span used for 23, so 22:00 gives 2·3600000/14400000
            // = 0.5. Earlier hours use ten hours, so 14:00 gives 4·3600000/36000000 = 0.4.
            hourTensProgress = ((hourOnes * 3600000) + millisInHour) / (hourTens == 2 ? 14400000.0f : 36000000.0f);
        }
        this.digits[1].updateValues(hourOnesProgress, hourOnes, nextHourOnes);
        // Tens run 0, 1, 2 and then wrap to 0.
        this.digits[0].updateValues(hourTensProgress, hourTens, (hourTens + 1) % 3);
        // The path is rebuilt from scratch on every frame.
        this.path.reset();
        int digitIndex = 0;
        for (int digitCount = 6; digitIndex < digitCount; digitCount = 6) {
            float[] values = (float[]) this.digits[digitIndex].values;
            // Each outline is a start point (values 0–1) followed by four cubic segments of six
            // values each, so 2 + 4·6 = 26 floats.
            this.path.moveTo(this.digitX[digitIndex] + values[0], values[1]);
            int offset = 2;
            for (int segment = 0; segment < 4; segment++) {
                this.path.cubicTo(this.digitX[digitIndex] + values[offset], values[offset + 1], this.digitX[digitIndex] + values[offset + 2], values[offset + 3], this.digitX[digitIndex] + values[offset + 4], values[offset + 5]);
                offset += 6;
            }
            digitIndex++;
        }
        // setMatrix replaces the canvas matrix, and restore puts it back so later drawing on the
        // same canvas is not transformed.
        canvas.save();
        canvas.setMatrix(this.matrix);
        // Clamped to the 0..255 range Paint accepts.
        this.paint.setAlpha(Math.min(255, Math.max(0, (int) (this.alpha * 255.0f))));
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override
    public final void updateBounds(int width, int height) {
        // Fits the clock to the width. For a width of 1080, scale = 1080/2380 ≈ 0.454, so the
        // clock is about 250 px tall.
        float scale = width / this.bounds.width();
        // Top offset that puts the clock's bottom at one sixth of the height when there is room,
        // otherwise 0. For a height of 1920 this is 320 − 249.6 ≈ 70.4.
        float max = Math.max(0.0f, (height / 6.0f) - (this.bounds.height() * scale));
        this.clipRect.set(0.0f, max, width, (this.bounds.height() * scale) + max);
        // clipRect has the same aspect ratio as bounds, so CENTER maps bounds onto it exactly.
        this.matrix.setRectToRect(this.bounds, this.clipRect, Matrix.ScaleToFit.CENTER);
    }

    @Override
    public final void release() {
        this.paint = null;
        this.matrix = null;
        this.path = null;
        this.digits = null;
    }
}
