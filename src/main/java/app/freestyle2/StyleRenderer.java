package app.freestyle2;

/** Draws a free style item in its preview: animated or still, with the style's configuration. */
public interface StyleRenderer {
    void setAnimated(boolean animated);

    void setConfig(Object config);
}
