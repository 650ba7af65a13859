package ads.parsing;

/** Where a signal task reports its timing. */
public final class EffectSlider {
}
