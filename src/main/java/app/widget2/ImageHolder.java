package app.widget2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.model.s.launcher.LauncherKKWidgetHostView;

import java.util.List;

/**
 * The shortcut bar widget: a background picture and three buttons (control center, search,
 * notifications), whose icons are built by stacking bitmaps on a shared background.
 */
public class ImageHolder extends LauncherKKWidgetHostView {
    public final ImageView imageView;
    public final ImageView controlIcon;
    public final ImageView searchIcon;
    public final ImageView notifyIcon;

    public ImageHolder(Context context) {
        super(context, null);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        controlIcon = new ImageView(context);
        searchIcon = new ImageView(context);
        notifyIcon = new ImageView(context);
        for (ImageView icon : new ImageView[]{controlIcon, searchIcon, notifyIcon}) {
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(icon, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Draws every later bitmap centred on a copy of the first one. Null when the list is empty or
     * its first bitmap is missing; missing later bitmaps are skipped.
     */
    public Bitmap composite(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty() || bitmaps.get(0) == null) {
            return null;
        }
        Bitmap base = bitmaps.get(0);
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (int i = 1; i < bitmaps.size(); i++) {
            Bitmap layer = bitmaps.get(i);
            if (layer == null) {
                continue;
            }
            canvas.drawBitmap(layer, (result.getWidth() - layer.getWidth()) / 2f,
                    (result.getHeight() - layer.getHeight()) / 2f, null);
        }
        return result;
    }
}
