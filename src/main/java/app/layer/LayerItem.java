package app.layer;

/** A layer of the live wallpaper as the layer sheet lists it; the wallpaper's own layer entries (render.LayerItem) are ones. */
public class LayerItem {
}
