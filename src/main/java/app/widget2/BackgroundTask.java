/*
 * Runs one of two background jobs chosen by kind and returns null from both. Kind 0 reads the
 * launcher's device profile for the weather clock view held in payload. When the padding derived
 * from it is larger than 8dp, it posts a b_2 runnable carrying that padding to the view. Any other
 * kind treats payload as a DiskCache: it flushes the cache and trims it when the cache reports
 * needsTrim.
 */
package app.widget2;

import android.content.res.Resources;

import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.DynamicGrid;
import com.model.s.launcher.LauncherAppState;
import com.model.s.widget.SamsungWeatherClockView;

import app.cache.DiskCache;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
   public final Object payload;
   public final int    kind;

   public BackgroundTask(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object call() throws IOException {
      switch (this.kind) {
         case 0:
            SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) this.payload;
            try {
               DynamicGrid dynamicGrid = LauncherAppState.getInstance(samsungWeatherClockView.getContext()).getDynamicGrid();
               if (dynamicGrid != null) {
                  DeviceProfile deviceProfile = dynamicGrid.getDeviceProfile();
                  if (deviceProfile != null) {
                     // Half of the free space beside an icon in one workspace cell
                     int padding = (int) (((deviceProfile.availableWidthPx / deviceProfile.numColumns) - deviceProfile.iconSizePx) / 2.0f);
                     // 8dp is converted to pixels by the system density. For example, 1080 px
                     // width, 4 columns and a 192 px icon give (270 - 192) / 2 = 39 px; at density
                     // 2.75 the limit is 22 px, so the runnable is posted.
                     if (padding > (int) (8 * Resources.getSystem().getDisplayMetrics().density)) {
                        samsungWeatherClockView.post(new com.google.android.material.sidesheet.b_2(padding, 4, this));
                     }
                  }
               }
            } catch (Exception ignored) {
            }
            return null;
         default:
            DiskCache diskCache = (DiskCache) this.payload;
            // Flush and trim run while holding the cache's monitor, and a cache whose journal is
            // null is left untouched.
            synchronized (diskCache) {
               if (((DiskCache) this.payload).journal != null) {
                  ((DiskCache) this.payload).flush();
                  if (((DiskCache) this.payload).needsTrim()) {
                     ((DiskCache) this.payload).trim();
                     ((DiskCache) this.payload).count = 0;
                  }
               }
            }
            return null;
      }
   }
}
