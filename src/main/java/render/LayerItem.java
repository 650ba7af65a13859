package render;

/** A live-wallpaper layer entry and the view that draws it. */
public class LayerItem {
    public BaseAnimView animView;
}
