package slider;

/**
 * Told the new level, in percent (0..100), when a control-center bar changes it.
 */
public interface OnLevelChangeListener {
    void applyLevel(int percent);
}
