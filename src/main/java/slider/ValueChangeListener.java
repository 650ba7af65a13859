package slider;

/** Told when a slider of the editor moves: type names the setting ("scale", "x", ...), value is the slider value. */
public interface ValueChangeListener extends controls.ValueChangeListener {
}
