/*
 * Holds the views of a single notification entry and, where possible, gives its background the
 * same rounded wallpaper blur as a group entry. Taps go to DispatchClickListener with selector 9,
 * where a group entry uses 8.
 */
package app.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.blur.util.BlurView;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s10.launcher.R;

import app.blur.BlurDrawable;
import app.blur.WallpaperBlurManager;
import app.dispatch.DispatchClickListener;
import app.multi.ObjectWrapper;

public final class NotificationItemViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final ImageView icon;
    public final TextView message;
    public final TextView name;
    public final TextView time;
    public final TextView title;

    public NotificationItemViewHolder(NotificationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.notification_item_ivIcon);
        this.message = (TextView) view.findViewById(R.id.notification_item_tvMsg);
        this.name = (TextView) view.findViewById(R.id.notification_item_tvName);
        this.time = (TextView) view.findViewById(R.id.notification_item_tvTime);
        this.title = (TextView) view.findViewById(R.id.notification_item_tvTitle);
        // No blur is set up when this view is missing or not a BlurView, or when the adapter has
        // no callback.
        View viewById = view.findViewById(R.id.view_blur_bg);
        if (viewById instanceof BlurView) {
            ObjectWrapper objectWrapper = adapter.callback;
            if (objectWrapper != null) {
                BlurView blurView = (BlurView) viewById;
                // The callback's target must be a NotificationCenterView; its resources give the
                // corner radius and its blurManager is the blur source.
                NotificationCenterView notificationCenterView = (NotificationCenterView) objectWrapper.target;
                int dimensionPixelSize = notificationCenterView.getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
                WallpaperBlurManager wallpaperBlurManager = notificationCenterView.blurManager;
                // Skipped when the view already has a drawable, which is left as it is.
                if (blurView.blurDrawable == null) {
                    blurView.cornerRadius = dimensionPixelSize;
                    // Fails with NullPointerException if blurManager is null.
                    wallpaperBlurManager.getClass();
                    blurView.blurDrawable = new BlurDrawable(wallpaperBlurManager, dimensionPixelSize, 3);
                    blurView.setBackgroundDrawable(blurView.blurDrawable);
                }
            }
        }
        view.setOnClickListener(new DispatchClickListener(this, 9));
    }
}
