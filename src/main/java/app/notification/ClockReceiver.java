/*
 * Forwards each broadcast it receives, unless mode is 0, to every registered time-change listener
 * that has not yet been garbage-collected, by posting a task for that listener on the
 * broadcaster's shared handler. Date-change broadcasts get a different task type from every other
 * action.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.delay.DispatchRunnable;
import app.progress.DispatchTask;

import event.TimeChangeBroadcaster;
import event.TimeChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClockReceiver extends BroadcastReceiver {

	public final int mode;

	public ClockReceiver(int mode) {
		this.mode = mode;
	}

	private void handleIntent(Context context, Intent intent) {}

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (mode) {
			case 0 -> {
				// Nothing to do in this mode
			}
			default -> {
				String type = intent.getAction();
				// The listener list is copied before iterating, so a listener added or removed
				// while the loop runs cannot cause a ConcurrentModificationException.
				Iterator iterator = (new ArrayList<>(TimeChangeBroadcaster.listeners)).iterator();

				while (iterator.hasNext()) {
					WeakReference<TimeChangeListener> weakRef = (WeakReference) iterator.next();
					TimeChangeListener listener = weakRef.get();
					if (listener != null) {
						listener.toString();
						intent.getAction();
						// A DATE_CHANGED action posts a DispatchTask with 10, and any other action
						// posts a DispatchRunnable with 4.
						if (TextUtils.equals(type, "android.intent.action.DATE_CHANGED")) {
							TimeChangeBroadcaster.handler.post(new DispatchTask(listener, 10));
						} else {
							TimeChangeBroadcaster.handler.post(new DispatchRunnable(listener, 4));
						}
					}
				}
			}
		}
	}
}
