/*
 * Holds the clear-all title row: the whole row gets ClickAction(2), and its delete icon gets a
 * ClickDispatcher targeting this holder. Through that target, NotificationTask's mode 0 later
 * reaches the adapter to cancel and clear its groups.
 */
package app.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ClickDispatcher;

import com.android.colorpicker.ClickAction;
import com.model.s10.launcher.R;

public final class NotificationTitleHolder extends RecyclerView.ViewHolder {

	public final NotificationAdapter adapter;
	public final ImageView deleteButton;

	public NotificationTitleHolder(NotificationAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		deleteButton = (ImageView) view.findViewById(R.id.notification_title_ivDelete);
		view.setOnClickListener(new ClickAction(2));
		deleteButton.setOnClickListener(new ClickDispatcher(this, 10));
	}
}
