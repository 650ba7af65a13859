package math;

/** Small numeric helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value, or minimum when value is smaller. */
    public static float coerceMin(float value, float minimum) {
        return value < minimum ? minimum : value;
    }
}
