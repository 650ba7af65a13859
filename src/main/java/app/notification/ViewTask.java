/*
 * A Runnable whose run method branches on mode. Mode 0 replaces a notification center view's
 * notifications and groups with new lists and refreshes its adapter. Mode 1 reacts to a wallpaper
 * tile's load result. Any other mode, which the three-argument constructor sets, snapshots a view
 * into a bitmap stored on a SnapshotResult. In that snapshot mode, completion.done() runs exactly
 * once whether the snapshot succeeds or throws. Any throwable is passed on unchanged through
 * rethrowUnchecked.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s10.launcher.R;

import notice.NotificationCenterHolder;
import app.loader.LoadResult;
import app.snapshot.SnapshotResult;
import app.sync.Completion;
import app.wallpaper.ImageWallpaperTile;
import app.wallpaper.WallpaperTile;

import java.util.ArrayList;

public final class ViewTask implements Runnable {

	/**
	 * first and second are the constructor's over1 and over2, and third is its first argument. run
	 * reads them back as over1, object and notificationTile.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final int mode;

	public ViewTask(Object object, int mode, Object over1, Object over2) {
		this.mode = mode;
		this.third = object;
		this.first = over1;
		this.second = over2;
	}

	@Override
	public final void run() {
		try {
			Object object = second;
			Object over1 = first;
			Object notificationTile = third;
			switch (mode) {
			case 0 -> {
				NotificationCenterHolder holder = (NotificationCenterHolder) notificationTile;
				try {
					NotificationCenterView cancelView = (NotificationCenterView) holder.view;

					// Clear old notifications
					NotificationCenterView view = (NotificationCenterView) holder.view;
					// cancelView and view are the same object. Both lists are cleared before
					// addAll, so the new lists replace the old contents instead of being appended.
					cancelView.notifications.clear();
					view.groups.clear();

					// Add new notifications
					view.notifications.addAll((ArrayList) over1);
					view.groups.addAll((ArrayList) object);

					// Notify to update the adapter
					int regular = NotificationCenterView.logLevel;
					final int notificationsSize = view.notifications.size();
					final int groupsSize = view.groups.size();
					NotificationAdapter adapter = (NotificationAdapter) view.adapter;
					// Collapsing the expansion matters because the old expandedGroup index may
					// point past the end of, or at a different group in, the new list.
					adapter.expandedGroup = -1;
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			case 1 -> {
				int state = ((LoadResult) over1).state;
				WallpaperTile tile = (ImageWallpaperTile) notificationTile;
				WallpaperPickerActivity activity = (WallpaperPickerActivity) object;
				// State 2 selects the tile and enables the action. Any other state removes the
				// tile, and shows the failure toast only if the tile was still attached to a
				// parent.
				if (state == 2) {
					activity.selectTile(tile.view);
					activity.setActionEnabled(true);
				} else {
					ViewGroup parent = (ViewGroup) tile.view.getParent();
					if (parent != null) {
						parent.removeView(tile.view);
						Toast.makeText(activity, R.string.image_load_fail, Toast.LENGTH_SHORT).show();
					}
				}
			}
			default -> {
				Completion completion = (Completion) notificationTile;
				View view = (View) over1;
				boolean willNotCacheDrawing;
				int backgroundColor;
				Bitmap drawingCache;
				try {
					// Focus and pressed state are cleared so the snapshot does not show them. The
					// cache flag and background colour are saved so they can be restored
					// afterwards.
					view.clearFocus();
					view.setPressed(false);
					willNotCacheDrawing = view.willNotCacheDrawing();
					view.setWillNotCacheDrawing(false);

					// Reset the drawing cache background color
					backgroundColor = view.getDrawingCacheBackgroundColor();
					view.setDrawingCacheBackgroundColor(0);

					// A cache built with a non-zero background colour is discarded, so the rebuild
					// uses the transparent background just set.
					if (backgroundColor != 0) {
						view.destroyDrawingCache();
					}

					view.buildDrawingCache();
					drawingCache = view.getDrawingCache();
				} catch (Throwable th2) {
					completion.done();
					throw th2;
				}
				SnapshotResult result = (SnapshotResult) object;
				try {
					// When no drawing cache could be built, the view is drawn into a fresh
					// ARGB_8888 bitmap of its measured size. A zero or negative width or height
					// gives a null bitmap instead.
					if (drawingCache == null) {
						// No cache available: draw the view into a new bitmap
						int width = view.getMeasuredWidth(), height = view.getMeasuredHeight();
						if (width > 0 && height > 0) {
							Bitmap bmp = Bitmap.createBitmap(width, height,
									Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bmp);
							view.draw(canvas);
							// Detaches the bitmap from the canvas once drawing is done.
							canvas.setBitmap(null);
							result.bitmap = bmp;
						} else {
							result.bitmap = null;
						}
					} else {
						// The cache is copied because it is destroyed on the next line.
						result.bitmap = Bitmap.createBitmap(drawingCache);
					}
					// Restores the caching settings saved before the snapshot.
					view.destroyDrawingCache();
					view.setWillNotCacheDrawing(willNotCacheDrawing);
					view.setDrawingCacheBackgroundColor(backgroundColor);
				} catch (Throwable th3) {
					completion.done();
					throw th3;
				}
				completion.done();
			}}
		} catch (Throwable th) {
			throw rethrowUnchecked(th);
		}
	}

	/**
	 * Builds the snapshot task directly, in the same field slots the snapshot branch of run reads.
	 */
	public ViewTask(View view, SnapshotResult result, Completion completion) {
		this.mode = 2;
		this.first = view;
		this.second = result;
		this.third = completion;
	}

	/**
	 * Because of type erasure, the cast to T is unchecked, so any throwable, checked or not, is
	 * thrown as it is. The RuntimeException return type only lets callers write "throw
	 * rethrowUnchecked(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
