/*
 * Shared click handler for rows of three different adapters, selected by mode. Mode 0 returns the
 * tapped toolbox item's uri to the calling activity. Mode 1 passes the position to a
 * DecorationAdapter callback, and other modes open the wallpaper category screen. The adapter must
 * be of the type its mode casts to.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;

import app.iconedit.ui.DecorationAdapter;

import store.ui.WallpaperCategoryGridAdapter;

public final class ToolboxItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is created, so each row needs its own instance.
     */
    public final int position;

    public ToolboxItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent resultIntent = new Intent();
                ToolboxAdapter toolboxAdapter = (ToolboxAdapter) adapter;
                resultIntent.putExtra("toolbox_uri", ((AppItem) toolboxAdapter.getItemList().get(this.position)).uri);
                Activity activity = toolboxAdapter.getActivity();
                // The caller gets the tapped item's uri, and this screen closes.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;

            // Passes the row index to the adapter's config function.
            case 1:
                ((DecorationAdapter) adapter).config.invoke(this.position);
                break;

            default:
                WallpaperCategoryGridAdapter categoryAdapter = (WallpaperCategoryGridAdapter) adapter;
                categoryAdapter.getClass();
                Intent intent = new Intent(categoryAdapter.context, WallpaperEachCategoryActivity.class);
                // The context must be an Activity; the category screen is started for a result
                // with request code 1.
                intent.putExtra("wallpaper_data", categoryAdapter.categoryNames[this.position]);
                ((Activity) categoryAdapter.context).startActivityForResult(intent, 1);
                break;
        }
    }
}
