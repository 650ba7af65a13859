/*
 * A thread whose run method branches on mode. Mode 0 cancels, through the notification listener
 * service, every notification in every group of the adapter behind a clear-all click, then empties
 * the groups and posts a BackgroundTask to the adapter's handler. Mode 1 sends a result of 1 with
 * the feedback service's payload text. Any other mode sends the activity's pending items, reports
 * the outcome through the activity's handler and empties the pending list.
 */
package app.notification;

import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

import app.background.BackgroundTask;
import app.dispatch.ClickDispatcher;

public final class NotificationTask extends Thread {

	public final int mode;
	public final Object target;

	public NotificationTask(Object object, int mode) {
		this.mode = mode;
		target = object;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0 -> {
				final ClickDispatcher dispatcher = (ClickDispatcher) target;
				super.run();
				try {
					// The adapter is reached through the dispatcher's target, which
					// NotificationTitleHolder sets to itself. An exception stops cancelling the
					// remaining notifications, but the groups are still cleared afterwards.
					for (NotificationGroup group : ((NotificationTitleHolder) dispatcher.target).adapter.groups) {
						for (StatusBarNotification notification : group.notifications) {
							NotificationListenerService service = ShowBadgeListenerService.myService;
							// When the service instance is null, that notification is skipped
							// rather than cancelled.
							if (service != null) {
								service.cancelNotification(notification.getKey());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				((NotificationTitleHolder) dispatcher.target).adapter.groups.clear();
				((NotificationTitleHolder) dispatcher.target).adapter.handler.post(new BackgroundTask(this, 14));
			}
			case 1 -> {
				GetFeedBackService serviceTR = (GetFeedBackService) target;
				serviceTR.sendResult(1, serviceTR.payload.toString());
			}
			default -> {
				MainActivity activity = (MainActivity) target;
				Message msg = new Message();
				try {
					if (MainActivity.send(MainActivity.encode(activity.pendingItems))) {
						// what is 100 when the send succeeds, and 200 when it reports failure or
						// throws.
						msg.what = 100;
					} else {
						msg.what = 200;
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 200;
				} finally {
					// The pending items are dropped whatever the outcome, so a failed send is not
					// retried with the same items.
					activity.pendingItems.clear();
				}
				activity.handler.sendMessage(msg);
			}
		}
	}
}
