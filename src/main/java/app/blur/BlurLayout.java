package app.blur;

/** A container whose blur background tells it whether to draw in dark mode. */
public interface BlurLayout {
    void setDarkMode(boolean dark);
}
