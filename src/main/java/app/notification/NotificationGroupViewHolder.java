/*
 * Holds the views of a grouped notification entry, including its count. When the adapter is
 * attached to a notification center, it gives the entry's background a rounded wallpaper blur.
 * Taps on the entry go to DispatchClickListener with selector 8.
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

public final class NotificationGroupViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final ImageView icon;
    public final TextView message;
    public final TextView name;
    public final TextView number;
    public final TextView time;
    public final TextView title;

    public NotificationGroupViewHolder(NotificationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.notification_group_ivIcon);
        this.message = (TextView) view.findViewById(R.id.notification_group_tvMsg);
        this.name = (TextView) view.findViewById(R.id.notification_group_tvName);
        this.number = (TextView) view.findViewById(R.id.notification_group_tvNumber);
        this.time = (TextView) view.findViewById(R.id.notification_group_tvTime);
        this.title = (TextView) view.findViewById(R.id.notification_group_tvTitle);
        View viewById = view.findViewById(R.id.view_blur_bg);
        // Also false when the layout has no view_blur_bg, because instanceof is false for null;
        // the entry then has no blur.
        if (viewById instanceof BlurView) {
            ObjectWrapper objectWrapper = adapter.callback;
            // The callback wraps the NotificationCenterView; without it there is no blur manager
            // or corner radius to use.
            if (objectWrapper != null) {
                BlurView blurView = (BlurView) viewById;
                NotificationCenterView notificationCenterView = (NotificationCenterView) objectWrapper.target;
                int dimensionPixelSize = notificationCenterView.getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
                WallpaperBlurManager wallpaperBlurManager = notificationCenterView.blurManager;
                // Set up only when the BlurView has no drawable yet, so an existing drawable is
                // never replaced.
                if (blurView.blurDrawable == null) {
                    blurView.cornerRadius = dimensionPixelSize;
                    // Throws NullPointerException here if the center view has no blur manager.
                    wallpaperBlurManager.getClass();
                    blurView.blurDrawable = new BlurDrawable(wallpaperBlurManager, dimensionPixelSize, 3);
                    blurView.setBackgroundDrawable(blurView.blurDrawable);
                }
            }
        }
        view.setOnClickListener(new DispatchClickListener(this, 8));
    }
}
