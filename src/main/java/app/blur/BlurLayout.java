package app.blur;

/** A view group whose BlurDrawable background tells it when the blurred wallpaper turns dark or light. */
public interface BlurLayout {
    void setDarkMode(boolean dark);
}
