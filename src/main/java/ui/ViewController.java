package ui;

import android.view.View;

/**
 * Controls one section view of the picker. listener is told when the section's state changes; the
 * apply callback posts that to view (the section's root) once it has applied.
 */
public class ViewController {
    public final View view;
    public Object listener;

    public ViewController(View view) {
        this.view = view;
    }
}
