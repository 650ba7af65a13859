/*
 * Sets a notification center view's background. Mode 0 crops the centre of the current wallpaper
 * to the view's size and uses it, falling back to a default drawable when no wallpaper or earlier
 * crop exists, or when anything throws. Any other mode moves the view up by its own height, then
 * posts a mode-0 task and a CalendarGridAdapter with 2 to the view.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.theme.store.util.WallpaperUtils;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s10.launcher.R;

public final class WallpaperBackgroundTask implements Runnable {

	public final int mode;
	public final NotificationCenterView view;

	public WallpaperBackgroundTask(NotificationCenterView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0 -> {
				NotificationCenterView notificationCenterView = view;
				try {
					Bitmap wallpaper = WallpaperUtils.getCurrentWallpaper(notificationCenterView.getContext());
					if (wallpaper != null) {
						// The crop is centred and clamped to the wallpaper. Example: a 1440-wide
						// wallpaper and a 1080-wide view give x = max(0, 360 / 2 - 1) = 179 and
						// width 1080, which ends at 1259. A narrower wallpaper gives x = 0 and its
						// own width.
						int x = Math.max(0, (wallpaper.getWidth() - notificationCenterView.getWidth()) / 2 - 1);
						int y = Math.max(0, (wallpaper.getHeight() - notificationCenterView.getHeight()) / 2 - 1);
						int width = Math.min(notificationCenterView.getWidth(), wallpaper.getWidth());
						int height = Math.min(notificationCenterView.getHeight(), wallpaper.getHeight());
						notificationCenterView.wallpaperDrawable = new BitmapDrawable(Bitmap.createBitmap(wallpaper, x, y, width, height));
					}
					// When getCurrentWallpaper returns null, a drawable cropped on an earlier run
					// is reused if one exists.
					if (notificationCenterView.wallpaperDrawable != null) {
						notificationCenterView.setBackgroundDrawable(notificationCenterView.wallpaperDrawable);
					} else {
						notificationCenterView.setBackgroundResource(R.drawable.guide_wallpaper_default);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notificationCenterView.setBackgroundResource(R.drawable.guide_wallpaper_default);
				}
			}
			default -> {
				NotificationCenterView notificationCenterView = view;
				// A negative translation equal to the height places the view fully above its
				// laid-out position.
				notificationCenterView.setTranslationY(-notificationCenterView.getHeight());
				notificationCenterView.post(new WallpaperBackgroundTask(notificationCenterView, 0));
				notificationCenterView.post(new CalendarGridAdapter(2));
			}
		}
	}
}
