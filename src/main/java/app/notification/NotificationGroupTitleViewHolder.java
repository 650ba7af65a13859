/*
 * Binds a notification group's title row. It keeps the app-name view for later binding and sends
 * taps on the row, the show-less control and the delete icon to three listeners.
 */
package app.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.liveeffectlib.colorpicker.IndexedListener;

import app.dispatch.ClickDispatcher;
import app.dispatch.DispatchClickListener;

public final class NotificationGroupTitleViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final TextView appName;

    public NotificationGroupTitleViewHolder(NotificationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ImageView imageView = (ImageView) view.findViewById(R.id.notification_group_title_ivDelete);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.notification_group_title_showLess);
        this.appName = (TextView) view.findViewById(R.id.notification_group_title_tvAppName);
        // The row, show-less control and delete icon get selectors 4, 10 and 9 respectively.
        view.setOnClickListener(new IndexedListener(4));
        linearLayout.setOnClickListener(new DispatchClickListener(this, 10));
        imageView.setOnClickListener(new ClickDispatcher(this, 9));
    }
}
