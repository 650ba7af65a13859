/*
 * Holds one digit's current outline as 26 floats and recomputes it as an eased morph from one
 * stored digit shape to the next.
 */
package app.clock;

import app.util2.FormulaUtilsKt;
import com.example.search.SearchActivity;

public final class DigitFlipState {
    public final float threshold;
    public final Object values;

    public DigitFlipState(float duration, float flipDuration) {
        float[] floatArray = new float[26];
        this.values = floatArray;
        // With a duration of 10 and a flipDuration of 2 this is 0.8, so the morph fills the last
        // fifth of the period. Equal values give 0, so the digit morphs throughout the period.
        this.threshold = (duration - flipDuration) / duration;
    }

    public DigitFlipState(SearchActivity searchActivity, float threshold) {
        this.values = searchActivity;
        this.threshold = threshold;
    }

    /**
     * Use only on instances built with the first constructor, because the loop casts values to
     * float[].
     */
    public void updateValues(float progress, int sourceIndex, int targetIndex) {
        // The morph only starts once progress passes the threshold, then eases with a half cosine
        float transitionProgress = progress > this.threshold ? (progress - this.threshold) / (1.0f - this.threshold) : 0.0f;
        // Half-cosine easing: 0 at the start, 0.5 halfway, 1 at the end.
        float eased = (1.0f - (float) Math.cos(transitionProgress * 3.1415927f)) / 2.0f;
        for (int i = 0; i < 26; i++) {
            // Both indices must be valid positions in ScheduleLayoutManager.digits.
            float from = ScheduleLayoutManager.digits[sourceIndex].points[i];
            float to = ScheduleLayoutManager.digits[targetIndex].points[i];
            float result = FormulaUtilsKt.subtractScaleOffsetF(to, from, eased, from);
            float[] values = (float[]) this.values;
            values[i] = result;
        }
    }
}
