package wallpaper.picker;

/**
 * The picker activity, as its sections see it.
 */
public interface PickerCallbacks {
}
