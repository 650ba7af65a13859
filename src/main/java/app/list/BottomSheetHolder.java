package app.list;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.layer.LayerItem;
import app.layer.ThemeConfigItem;

/**
 * The bottom sheet that lists a live wallpaper's layers. configItems (one row per layer),
 * layerItems (the layer of each row) and layers (the wallpaper's layers in drawing order) are
 * kept in step; selected is the row picked, null when none is.
 */
public class BottomSheetHolder extends BottomSheetDialogFragment {
    public ThemeConfigItem selected;
    public final ArrayList<ThemeConfigItem> configItems = new ArrayList<>();
    public final ArrayList<LayerItem> layerItems = new ArrayList<>();
    public final ArrayList<Object> layers = new ArrayList<>();
}
