package app.widget2;

/** Posted to the calendar widget on the UI thread: kind 1 writes its dates again. */
public final class ClickAction implements Runnable {
    public final CustomActionView view;
    public final int kind;

    public ClickAction(CustomActionView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
