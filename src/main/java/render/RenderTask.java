package render;

/**
 * The hook that the crop view runs after a photo is loaded, chosen by kind. Kind 26 (the photo
 * frame's crop screen) needs nothing more than the view's own centring and redraw, so it does
 * nothing.
 */
public final class RenderTask implements Runnable {
    public final int kind;

    public RenderTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
