/*
 * Performs one action per run on a target and a payload whose runtime types must fit the chosen
 * kind, otherwise a cast throws ClassCastException. Kinds 0 to 7 update views, call a consumer or
 * updater, or fill an out-parameter; every other kind value writes a bitmap to a cache file.
 */
package app.iconedit;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.galnerel.edit.studio.MainActivity;
import com.weather.widget.LiuDigtalClock;
import com.dalnorio.lib.landetia.AddImageView;
import com.dalnorio.lib.landetia.FrameEditActivity;

import consumers.BitmapConsumer;
import consumers.PointConsumer;
import app.forecast.ClockTickRunnable;
import app.forecast.WallpaperPalette;
import app.landetia.FrameSaveTask;
import app.landetia.FrameThumbAdapter;
import app.freestyle2.BitmapHolder;
import items.ItemState;
import items.ItemUpdater;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Runnable that performs one of several UI or file actions, chosen by kind.
 */
public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object payload;

  public ActionRunnable(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Kinds 0 to 7 have their own branches; any other value, negatives included, takes the
    // file-writing default branch.
    switch (kind) {
      case 0: {
        MainActivity activity = (MainActivity) target;
        activity.getBinding().previewImage.setImageBitmap((Bitmap) payload);
        break;
      }
      case 1: {
        ((ImageView) target).setImageBitmap(
          ((BitmapHolder) payload).bitmap
        );
        break;
      }
      case 2: {
        // The palette is computed on the calling thread from the clock's bitmap and handed back
        // through slot 0 of the payload array, so that array needs a length of at least one.
        ClockTickRunnable runnable = (ClockTickRunnable) target;
        WallpaperPalette palette = WallpaperPalette.getInstance();
        Palette result = palette.getPalette(LiuDigtalClock.loadBitmap(runnable.clock));
        Palette[] holder = (Palette[]) payload;
        holder[0] = result;
        break;
      }
      case 3: {
        ItemUpdater updater = (ItemUpdater) target;
        Unit unit = Unit.INSTANCE;
        // Unit is passed as the second argument of update.
        updater.update((ItemState) payload, unit);
        break;
      }
      case 4: {
        BitmapConsumer consumer = (BitmapConsumer) target;
        consumer.accept((Bitmap) payload);
        break;
      }
      case 5: {
        PointConsumer consumer = (PointConsumer) target;
        consumer.accept((Point) payload);
        break;
      }
      // Skipped once the activity is destroyed, so its views are not touched. A
      // null adapter only hides the loading view.
      case 6: {
        FrameEditActivity activity = (FrameEditActivity) target;
        if (!activity.isDestroyed()) {
          activity.getBinding().loadingView.setVisibility(View.GONE);
          FrameThumbAdapter adapter = (FrameThumbAdapter) payload;
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
        }
        break;
      }
      case 7: {
        FrameSaveTask task = (FrameSaveTask) target;
        // The save task runs synchronously on this thread, so the views are highlighted only after
        // it returns, and an exception from it skips the highlighting.
        task.run();
        ArrayList list = (ArrayList) payload;
        for (int i = 0; i < list.size(); ++i) {
          AddImageView view = (AddImageView) list.get(i);
          view.highlighted = true;
          view.invalidate();
        }
        break;
      }
      default: {
        Context context = (Context) target;
        Bitmap bitmap = (Bitmap) payload;
        FileOutputStream stream = null;
        try {
          // getDir mode 0 is Context.MODE_PRIVATE, so the file sits in the app's private "image"
          // directory and replaces any earlier "wallpaper_cache" file.
          File cacheFile = new File(new ContextWrapper(context).getDir("image", 0), "wallpaper_cache");
          stream = new FileOutputStream(cacheFile);
          // JPEG at quality 80 of 100; any error inside the try, including a null bitmap, is
          // swallowed, so this branch ends without throwing.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
          stream.close();
        } catch (Throwable t) {
          // ignore
        }
        if (stream != null) {
          try {
            stream.close();
          } catch (Exception ignored) {
          }
        }
        break;
      }
    }
  }
}
