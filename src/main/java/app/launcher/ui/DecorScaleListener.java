package app.launcher.ui;

/**
 * Listens to the size and offset sliders of an icon decoration, mask or background. The slider
 * sheet calls onScaleChanged; a listener overrides it, or the decoration's onDecScaleChanged or
 * the mask's onMaskScaleChanged, which it passes on to.
 */
public interface DecorScaleListener {
    default void onScaleChanged(float scale) {
        onDecScaleChanged(scale);
        onMaskScaleChanged(scale);
    }

    default void onDecScaleChanged(float scale) {
    }

    default void onMaskScaleChanged(float scale) {
    }

    void onOffsetXChanged(float offsetX);

    void onOffsetYChanged(float offsetY);
}
