package com.android.wallpaperpicker;

import android.view.View;

/**
 * The wallpaper picker: the crop screen with a strip of tiles to choose from. One tile is
 * selected at a time; apply is enabled once the selected tile's picture has loaded.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    public View selectedTile;

    /** Marks the tile's view as the selected one and clears the mark on the one before. */
    public void selectTile(View tile) {
        if (selectedTile != null && selectedTile != tile) {
            selectedTile.setSelected(false);
        }
        selectedTile = tile;
        if (tile != null) {
            tile.setSelected(true);
        }
    }

    public void setActionEnabled(boolean enabled) {
        if (applyButton != null) {
            applyButton.setEnabled(enabled);
        }
    }

    /** Called once the selected tile's picture has loaded: hides the progress and enables apply. */
    public void t(boolean loaded) {
        if (c != null) {
            c.setVisibility(View.GONE);
        }
        setActionEnabled(loaded);
    }
}
