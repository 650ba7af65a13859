package app.freestyle2;

/** What every free style renderer keeps: whether it animates, the style's configuration and its extra settings. */
public abstract class BaseStyleRenderer implements StyleRenderer {
    public boolean animated = true;
    public Object config;
    public Object extra;

    @Override
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void setConfig(Object config) {
        this.config = config;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
