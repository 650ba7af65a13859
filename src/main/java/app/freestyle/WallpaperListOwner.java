package app.freestyle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A screen that lists wallpapers: its loading view, its items, the list showing them, and what it does once they are in. */
public interface WallpaperListOwner {
    View getLoadingView();

    ArrayList getItems();

    RecyclerView getRecyclerView();

    void onListReady();
}
