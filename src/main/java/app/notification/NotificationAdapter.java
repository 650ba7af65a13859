/*
 * Feeds a RecyclerView with one flat list made of a header row, the standalone notifications, a
 * clear-all title row and the notification groups. One group at a time can be expanded into its
 * own title row followed by each of its notifications. getItemCount and getItemViewType work out
 * this layout arithmetically from notifications.size(), groups.size() and expandedGroup, so those
 * three must not change between a count and the binds that follow it unless the adapter is
 * notified. onCreateViewHolder maps each numeric view type to one of five layouts, and
 * onBindViewHolder repeats the same index arithmetic to find the notification behind a position.
 */
package app.notification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.multi.ObjectWrapper;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s10.launcher.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class NotificationAdapter extends RecyclerView.Adapter {

	public ConstraintLayout headerLayout;
	public Context context;
	public TextView dateView;
	/**
	 * -1 means no group is expanded; otherwise this is an index into groups, and an out-of-range
	 * value is treated as if nothing were expanded.
	 */
	public int expandedGroup;
	public ArrayList<NotificationGroup> groups;
	public Handler handler;
	public boolean darkTheme;
	public boolean locked;
	/**
	 * Holds StatusBarNotification elements, which are cast on bind; row i + 1 shows element i.
	 */
	public ArrayList notifications;
	public TextView timeView;
	public ObjectWrapper callback;

	/**
	 * Returns white text for the dark theme and near-black text otherwise. Every bound row uses
	 * this method, so a theme change needs a rebind.
	 */
	public final int getTextColor() {
		if (darkTheme) {
			return Color.WHITE;
		} else {
			return 0xFF050505;
		}
	}

	@Override
	public int getItemCount() {
		// The count is header + standalone rows + one title row, plus the groups only when there
		// is at least one group. Example: 2 notifications and 3 groups give 2 + 1 + (3 + 1) = 7.
		int count = notifications.size() + 1 + (groups.size() > 0 ? groups.size() + 1 : 0);
		if (expandedGroup == -1) {
			return count;
		}
		// For any index of 0 or more, the second check decides. A valid expanded group swaps its
		// single row for a title row plus its m children, so the count grows by m. With the
		// example above, expanding a group of 4 gives 7 - 1 + 1 + 4 = 11.
		if (groups.size() <= expandedGroup || expandedGroup >= 0) {
			return groups.size() > expandedGroup ? count - 1 + 1 + groups.get(expandedGroup).notifications.size() : count;
		} else {
			return count;
		}
	}

	@Override
	public int getItemViewType(int position) {
		final int titleType = 0;
		final int notificationType = 1;               // Standalone notification
		final int groupType = 2;                      // Groups
		final int notificationOfGroup = 11;           // Group holding a single notification
		final int groupTitleType = 3;                 // Header with the delete button
		final int groupWithExpanded = 4;              // Title of the expanded group

		final int containerType = 111;                // Notification inside the expanded group
		final int notificationGroupType = 1111;       // Single-notification group after the expanded one
		final int groupOfExtendedType = 22;           // Group after the expanded one

		int viewType = containerType;

		if (position == 0) {
			viewType = titleType;
		}
		// Notifications type
		else if (position <= notifications.size()) {
			viewType = notificationType;
		}
		// Label Clear All Button
		else if (position == notifications.size() + 1) {
			viewType = groupTitleType;
		}
		// Groups while one of them is expanded
		else if (expandedGroup != -1 && groups.size() > expandedGroup) {
			// The expanded group's title row sits at n + 2 + e, and its children follow through
			// startPosition + m. Example: n = 2 and e = 1 put the title at 5 and the children at 6
			// to 9 when m = 4.
			int startPosition = notifications.size() + 2 + expandedGroup;
			int endPosition = startPosition + groups.get(expandedGroup).notifications.size();
			if (position < startPosition) {
				// Groups before the expanded one map to group index position - n - 2, so position
				// 4 is group 0. A group with exactly one notification is shown as a plain
				// notification row.
				if (groups.get(position - 1 - notifications.size() - 1).notifications.size() == 1) {
					viewType = notificationOfGroup;
				} else {
					viewType = groupType;
				}
			} else if (position >= startPosition && position <= endPosition) {
				if (position == startPosition) {
					viewType = groupWithExpanded;
				} else {
					viewType = containerType;
				}
			} else {
				// Groups after the expanded one also skip its m child rows. With n = 2 and m = 4,
				// position 10 maps to 10 - 2 - 2 - 4 = group 2.
				if (groups.get(position - 1 - notifications.size() - 1 - groups.get(expandedGroup).notifications.size()).notifications.size() == 1) {
					viewType = notificationGroupType;
				} else {
					viewType = groupOfExtendedType;
				}
			}
		} else {
			// When no group is expanded, group index = position - n - 2, the same mapping as for
			// groups before an expanded one.
			int index = position - 1;
			boolean singleGroup = groups.get(index - notifications.size() - 1).notifications.size() == 1;
			if (singleGroup) {
				viewType = notificationOfGroup;
			} else {
				viewType = groupType;
			}
			if (viewType == groupType) {
				final int logLevel = NotificationCenterView.logLevel;
				final String key = groups.get(index - notifications.size() - 1).packageName;
			}
		}
		return viewType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = holder.getItemViewType();
		int titleType = 0;
		int notificationType = 1;
		int groupType = 2;
		int groupTitleType = 3;
		int groupWithExpanded = 4;
		int notificationOfGroup = 11;
		int container = 111;
		int groupOfExtendedType = 22;
		// The expanded group's title row shows only the app label of that group's package, in
		// upper case. A lookup failure such as an uninstalled package leaves the previous text in
		// place.
		if (viewType == groupWithExpanded) {
			try {
				PackageManager packageManager = context.getPackageManager();
				((NotificationGroupTitleViewHolder) holder).appName.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(groups.get(expandedGroup).packageName, PackageManager.GET_META_DATA)).toString().toUpperCase());
				((NotificationGroupTitleViewHolder) holder).appName.setTextColor(getTextColor());
			} catch (Exception e) {}
		}
		// Update time
		else if (viewType == titleType) {
			try {
				// The header's time and date views are stored in the adapter fields, replacing
				// whatever header holder was bound earlier.
				timeView = ((NotificationHeaderViewHolder) holder).time;
				dateView = ((NotificationHeaderViewHolder) holder).date;
				long timestamp = System.currentTimeMillis();
				Calendar instance = Calendar.getInstance(Locale.ENGLISH);
				instance.setTimeInMillis(timestamp);
				// The time uses a 24-hour pattern with an English-locale calendar. The date is
				// built from a separate calendar as weekday name, month name and day of month in
				// the default locale.
				String time = DateFormat.format("kk:mm", instance).toString();
				Calendar calendar = Calendar.getInstance();
				String date = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + calendar.get(Calendar.DATE);
				if (timeView != null) {
					timeView.setText(time);
				}
				if (dateView != null) {
					dateView.setText(date);
				}
				if (locked) {
					((NotificationHeaderViewHolder) holder).lock.setImageResource(android.R.drawable.ic_lock_lock);
				} else {
					((NotificationHeaderViewHolder) holder).lock.setImageResource(R.drawable.control_center_ic_unlock);
				}
				headerLayout = ((NotificationHeaderViewHolder) holder).mediaPanel;
				// The media controller is requested only while the listener service instance
				// exists.
				if (ShowBadgeListenerService.myService != null) {
					ShowBadgeListenerService.getMediaController();
				}
			} catch (Exception e) {}
		} else if (viewType == groupType || viewType == groupOfExtendedType) {
			// Notification group
			int groupIndex;
			StatusBarNotification sbn;
			BaseBundle extras;
			try {
				if (viewType == groupType) {
					// This uses the same index mapping as getItemViewType. Type 22 also subtracts
					// the expanded group's child count, so a wrong expandedGroup here shifts every
					// later group.
					groupIndex = position - 1 - notifications.size() - 1;
				} else {
					groupIndex = position - 1 - notifications.size() - 1 - groups.get(expandedGroup).notifications.size();
				}
				// The group's first notification stands for the whole group. An empty group throws
				// here, and the catch below returns, leaving the row unbound.
				sbn = groups.get(groupIndex).notifications.get(0);
				// Before KitKat, only the "N more" count and the name colour are set, and the
				// method returns. notification.extras is not read on that path.
				if (!Utilities.ATLEAST_KITKAT) {
					((NotificationGroupViewHolder) holder).number.setText((groups.get(groupIndex).notifications.size() - 1) + " " + context.getString(R.string.lock_screen_notification_group_more));
					((NotificationGroupViewHolder) holder).name.setTextColor(getTextColor());
					return;
				}
				// Title falls back from "android.title" to "android.title.big", and message from
				// "android.text" to "android.bigText" (the latter only from Lollipop on). A view
				// is hidden when both of its keys are empty.
				extras = sbn.getNotification().extras;
			} catch (Exception e) {
				return;
			}
			try {
				PackageManager packageManager = context.getPackageManager();
				((NotificationGroupViewHolder) holder).icon.setImageDrawable(packageManager.getApplicationIcon(sbn.getPackageName()));
				((NotificationGroupViewHolder) holder).name.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.getPackageName(), PackageManager.GET_META_DATA)).toString().toUpperCase());
				((NotificationGroupViewHolder) holder).name.setTextColor(getTextColor());
			} catch (Exception e) {}
			final int logLevel = NotificationCenterView.logLevel;
			final String textAppName = Objects.toString(((NotificationGroupViewHolder) holder).name.getText());
			try {
				TextView timeText = ((NotificationGroupViewHolder) holder).time;
				long postTime = sbn.getPostTime();
				Calendar instance = Calendar.getInstance(Locale.ENGLISH);
				instance.setTimeInMillis(postTime);
				// Post time is shown on a 12-hour clock with an AM/PM marker, using an
				// English-locale calendar.
				String timeFormat = DateFormat.format("hh:mm a", instance).toString();
				timeText.setText(timeFormat);
				timeText.setTextColor(getTextColor());
				String title = extras.getString("android.title");
				if (TextUtils.isEmpty(title)) {
					title = extras.getString("android.title.big");
				}

				if (TextUtils.isEmpty(title)) {
					((NotificationGroupViewHolder) holder).title.setVisibility(View.GONE);
				} else {
					((NotificationGroupViewHolder) holder).title.setVisibility(View.VISIBLE);
					((NotificationGroupViewHolder) holder).title.setText(title);
					((NotificationGroupViewHolder) holder).title.setTextColor(getTextColor());
				}

				String message = extras.getString("android.text");
				if (TextUtils.isEmpty(message) && Utilities.ATLEAST_LOLLIPOP) {
					message = extras.getString("android.bigText");
				}
				if (TextUtils.isEmpty(message)) {
					((NotificationGroupViewHolder) holder).message.setVisibility(View.GONE);
				} else {
					((NotificationGroupViewHolder) holder).message.setVisibility(View.VISIBLE);
					((NotificationGroupViewHolder) holder).message.setText(message);
					((NotificationGroupViewHolder) holder).message.setTextColor(getTextColor());
				}
				((NotificationGroupViewHolder) holder).number.setText((groups.get(groupIndex).notifications.size() - 1) + " " + context.getString(R.string.lock_screen_notification_group_more));
				((NotificationGroupViewHolder) holder).number.setTextColor(getTextColor());
			} catch (Exception e) {}
		} else if (viewType == groupTitleType) {
			((NotificationTitleHolder) holder).deleteButton.setColorFilter(darkTheme ? 0x91000000 : 0x50FFFFFF);
		}
		// Rows showing a single notification
		else {
			StatusBarNotification sbn;
			// Types 1, 11, 111 and 1111 all share this branch and differ only in where the
			// notification comes from.
			if (viewType == notificationType) {
				// Normal notification
				sbn = (StatusBarNotification) notifications.get(position - 1);
			} else if (viewType == notificationOfGroup) {
				// Notification of group
				sbn = groups.get(position - 1 - notifications.size() - 1).notifications.get(0);
			} else if (viewType == container) {
				// Notification inside the group
				sbn = groups.get(expandedGroup).notifications.get(position - 1 - notifications.size() - 1 - expandedGroup - 1);
			} else {
				// Type 1111 is a one-notification group after the expanded one, located with the
				// same offset as type 22.
				sbn = groups.get(position - 1 - notifications.size() - 1 - groups.get(expandedGroup).notifications.size()).notifications.get(0);
			}
			BaseBundle extras = sbn.getNotification().extras;
			try {
				PackageManager packageManager = context.getPackageManager();
				((NotificationItemViewHolder) holder).icon.setImageDrawable(packageManager.getApplicationIcon(sbn.getPackageName()));
				((NotificationItemViewHolder) holder).name.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.getPackageName(), PackageManager.GET_META_DATA)).toString().toUpperCase());
				((NotificationItemViewHolder) holder).name.setTextColor(getTextColor());
			} catch (Exception e) {}
			try {
				TextView textView = ((NotificationItemViewHolder) holder).time;
				long postTime = sbn.getPostTime();
				Calendar instance = Calendar.getInstance(Locale.ENGLISH);
				instance.setTimeInMillis(postTime);
				String timeFormat = DateFormat.format("hh:mm a", instance).toString();
				textView.setText(timeFormat);
				textView.setTextColor(getTextColor());
				String title = extras.getString("android.title");
				if (!TextUtils.isEmpty(title)) {
					((NotificationItemViewHolder) holder).title.setVisibility(View.VISIBLE);
					((NotificationItemViewHolder) holder).title.setText(title);
					((NotificationItemViewHolder) holder).title.setTextColor(getTextColor());
				} else {
					// Unlike group rows, item rows try "android.bigText" on every API level when
					// "android.text" is empty.
					title = extras.getString("android.title.big");
					if (!TextUtils.isEmpty(title)) {
						((NotificationItemViewHolder) holder).title.setVisibility(View.VISIBLE);
						((NotificationItemViewHolder) holder).title.setText(title);
						((NotificationItemViewHolder) holder).title.setTextColor(getTextColor());
					} else {
						((NotificationItemViewHolder) holder).title.setVisibility(View.GONE);
					}
				}
				String message = extras.getString("android.text");
				if (!TextUtils.isEmpty(message)) {
					((NotificationItemViewHolder) holder).message.setVisibility(View.VISIBLE);
					((NotificationItemViewHolder) holder).message.setText(message);
					((NotificationItemViewHolder) holder).message.setTextColor(getTextColor());
				} else {
					String message2 = extras.getString("android.bigText");
					if (!TextUtils.isEmpty(message2)) {
						((NotificationItemViewHolder) holder).message.setVisibility(View.VISIBLE);
						((NotificationItemViewHolder) holder).message.setText(message2);
						((NotificationItemViewHolder) holder).message.setTextColor(getTextColor());
					} else {
						((NotificationItemViewHolder) holder).message.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int titleType = 0;
		int groupTitleType = 3;
		int groupWithExpanded = 4;
		int notificationType = 1;
		int notificationOfGroup = 11;
		int containerType = 111;
		int notificationGroupType = 1111;
		// Types 0, 3 and 4 get their own layouts. Types 1, 11, 111 and 1111 share the item layout,
		// and any other type, meaning 2 and 22, falls through to the group layout.
		if (viewType == titleType) {
			return new NotificationHeaderViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_header, parent, false));
		}
		if (viewType == groupTitleType) {
			return new NotificationTitleHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_title, parent, false));
		}
		if (viewType == groupWithExpanded) {
			return new NotificationGroupTitleViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_group_title, parent, false));
		}
		if (viewType == notificationType || viewType == notificationOfGroup || viewType == containerType || viewType == notificationGroupType) {
			return new NotificationItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false));
		}
		return new NotificationGroupViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_group, parent, false));
	}
}
