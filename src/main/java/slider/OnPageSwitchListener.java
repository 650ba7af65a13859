package slider;

/**
 * Told when a control-center bar asks for its detail page (a tap on the compact bar).
 */
public interface OnPageSwitchListener {
    void showDetailPage();
}
