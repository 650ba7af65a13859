package render;

/** A live-wallpaper layer entry and the view that draws it. */
public class LayerItem extends app.layer.LayerItem {
    public BaseAnimView animView;
}
