package effect;

import java.util.ArrayList;

/** Told the live wallpaper's items once they are loaded, or the error that stopped the load. */
public interface WallpaperListener {
    void setItems(ArrayList items);

    void onError(Throwable e);
}
