package app.layer;

/** A layer of the live wallpaper as the layer sheet lists it: render.LayerItem under the name the sheet's users import. */
public class LayerItem extends render.LayerItem {
}
