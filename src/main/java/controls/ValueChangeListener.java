package controls;

/** Told when a slider of the editor moves: type names the setting ("scale", "x", ...), value is the slider value. */
public interface ValueChangeListener {
    void onValueChanged(String type, float value);
}
