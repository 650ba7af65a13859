package breathcolor;

/**
 * The breath-light color that a color picker edits: the settings screen (owner), the swatch view
 * that shows the color, the color array (int[]) and the index in it.
 */
public final class BreathColorTarget {
    public final Object owner;
    public final Object view;
    public final Object data;
    public final int index;

    public BreathColorTarget(Object owner, Object view, Object data, int index) {
        this.owner = owner;
        this.view = view;
        this.data = data;
        this.index = index;
    }
}
