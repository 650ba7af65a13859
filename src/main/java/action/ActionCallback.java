package action;

/** Something that TaskRunnable runs in its default mode. */
public interface ActionCallback {
    void onAction();
}
