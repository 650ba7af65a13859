/*
 * Supplies a RecyclerView with one ImageView page per drawable id in mIcons. onCreateViewHolder
 * sizes each page to the list's measured width, and onBindViewHolder sets the picture for the
 * page's position.
 */
package com.model.s.launcher;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The prime screen's header: one page per feature picture, each as wide as the list. */
public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.Holder> {
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final int[] mIcons;

    public ViewPagerAdapter(Context context, RecyclerView recyclerView, int[] icons) {
        mContext = context;
        mRecyclerView = recyclerView;
        mIcons = icons;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Before the list is laid out its width is 0, so the page falls back to MATCH_PARENT; once
        // measured, a 1080-pixel list gives each new page a fixed 1080-pixel width.
        int width = mRecyclerView.getWidth() > 0 ? mRecyclerView.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(mIcons[position]);
    }

    @Override
    public int getItemCount() {
        // The page count follows the array length, so an empty array shows no pages.
        return mIcons.length;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
