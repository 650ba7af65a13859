package ui;

/**
 * Told when a theme-store RippleView has finished its ripple; a listener of this kind can be set on
 * such a view.
 */
public interface RippleCompleteListener extends store.ui.RippleCompleteListener {
}
