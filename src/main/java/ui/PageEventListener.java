package ui;

/** A paged view that reports its pages moving; onPageBeginMoving/onPageEndMoving bracket a scroll. */
public interface PageEventListener {
    void onPageBeginMoving();

    void onPageEndMoving();
}
