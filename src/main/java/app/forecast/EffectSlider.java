package app.forecast;

/** What ApplyWeatherRunnable hands on with the weather it applies; no caller reads a member of it. */
public final class EffectSlider {
}
