/*
 * Adapter that lays out app icons on a shape-template widget, in one of two modes. Built from a
 * list, it serves the list's entries as coordinates and limits its slot count to the list size.
 * Built from a `FreeStyleItemBean`, it loads a `WidgetModel` by the widget's name and uses the
 * model's shape points, icon cache, placeholders and preview. `getItem` shows the selected app
 * whose `position` matches the slot, or an add-item placeholder if none does. `setItemScale` and
 * `loadPreview` pick a scale and a preview image from the model's contents and the widget's size.
 */
package app.freestyle2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import app.model.AppInfo2;
import app.task.TaskRunnable;
import event.BackgroundExecutor;
import imageloader.config.Checks;
import app.util.CollectionUtils;

public final class ShapeTemplateAdapter extends AppPickerAdapter implements DialogLauncher {
    public static final Canvas scratchCanvas = new Canvas();
    public static BitmapDrawable placeholderIcon;
    /**
     * List mode only, and null in widget mode; its elements must be `ShapeCoordinate`, as
     * `getItemData` casts them.
     */
    public ArrayList apps;
    public boolean showTitles = false;
    /**
     * Overwritten with the list size in list mode; in widget mode `getItemCount` ignores it and
     * counts shape points.
     */
    public int itemCount = 13;
    public int pageIndex;
    public FreeStyleItemBean widget;
    public WidgetModel model;
    /**
     * Stays -1 in widget mode; `setItemScale` compares it with 25919.
     */
    public int widgetType = -1;
    private PreviewObserver previewObserver;

    /**
     * List mode: all list entries are slots until `limitItemCount` lowers the count.
     */
    public ShapeTemplateAdapter(Context context, ArrayList list, int pageIndex, int widgetType) {
        super(context);
        apps = list;
        itemCount = list.size();
        this.pageIndex = pageIndex;
        this.widgetType = widgetType;
    }

    /**
     * Widget mode: the model is loaded at once from the widget's name, before any item or preview
     * is asked for.
     */
    public ShapeTemplateAdapter(Context context, FreeStyleItemBean widget) {
        super(context);
        this.widget = widget;
        model = new WidgetModel(context);
        model.load(context, widget.getName());
    }

    // Counts opaque pixels along the centre lines and diagonals to estimate the icon's shape ratio and scale.
    public static float[] computeShapeRatios(Bitmap bitmap) {
        // Samples the middle row and middle column, and the two half-diagonals from the left edge
        // to the centre. A pixel counts only if its alpha is at least 200. The column loop reads
        // rows 0 to width-1, so the bitmap must be at least as tall as it is wide, or `getPixel`
        // throws.
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int diagonal = 0;
        int antiDiagonal = 0;
        int horizontal = 0;
        int vertical = 0;
        for (int x = 0; x < width; x++) {
            int pixel = bitmap.getPixel(x, height / 2);
            if (!(pixel == 0 || Color.alpha(pixel) < 200)) {
                horizontal++;
            }
            int centerX = width / 2;
            int pixel2 = bitmap.getPixel(centerX, x);
            if (!(pixel2 == 0 || Color.alpha(pixel2) < 200)) {
                vertical++;
            }
            if (x < centerX) {
                int pixel3 = bitmap.getPixel(x, x);
                if (!(pixel3 == 0 || Color.alpha(pixel3) < 200)) {
                    diagonal++;
                }
                int pixel4 = bitmap.getPixel(x, (width - 1) - x);
                if (!(pixel4 == 0 || Color.alpha(pixel4) < 200)) {
                    antiDiagonal++;
                }
            }
        }
        // Each half-diagonal count is doubled to estimate the full diagonal length.
        int diagonalLength = diagonal * 2;
        int antiDiagonalLength = antiDiagonal * 2;
        // For a fully transparent bitmap this is 0/0 (NaN); the coverage test below then replaces
        // it with 0.819, and the second value becomes Infinity.
        float ratio = Math.min(horizontal, vertical) * 1.0f / Math.max(horizontal, vertical);
        float f = (float) width;
        double coverage = Math.min(horizontal * 1.0f / f, vertical * 1.0f / height);
        float f2 = 0.819f;
        // An icon that spans less than 78.2% of the width or the height falls back to the default
        // ratio 0.819.
        if (coverage < 0.782d) {
            ratio = 0.819f;
        }
        if (ratio != 0.819f && Math.abs(diagonalLength - antiDiagonalLength) > 20) {
            ratio = 0.819f;
        }
        // Worked example, 100×100: horizontal = vertical = 90, both half-diagonals = 31, so both
        // lengths are 62. The ratio is 1, coverage is 0.9, and the diagonal difference is 0. The
        // check is 90 − 62×1.414 ≈ 2.3, not more than 10, so the ratio 1 is kept. If the centre
        // lines beat 1.414 times the shorter diagonal by more than 10, it stays 0.819.
        if (ratio != 0.819f && (Math.abs(horizontal - vertical) <= 10 || Math.abs(diagonalLength - antiDiagonalLength) <= 12)) {
            int minDiagonal = Math.min(diagonalLength, antiDiagonalLength);
            if (!(Math.min(horizontal, vertical) - minDiagonal * 1.414d > 10.0d)) {
                f2 = ratio;
            }
        } else {
            f2 = ratio;
        }
        // The second value is width over the shorter centre line, times 0.908; for the example
        // above that is 100/90×0.908 ≈ 1.009.
        return new float[]{f2, f * 1.0f / Math.min(horizontal, vertical) * 0.908f};
    }

    @Override
    public final int getItemCount() {
        if (widget != null) {
            // In widget mode the slot count always comes from the model's shape points, whatever
            // `itemCount` holds.
            return model.shapePoints.size();
        }
        return this.itemCount;
    }

    @Override
    public final void limitItemCount(int i) {
        if (widget != null) {
            // The early return also keeps the null `apps` list of widget mode from being read.
            return;
        }
        // Can lower the count but never raise it past the list size; for example, 20 with 13 apps
        // gives 13.
        this.itemCount = Math.min(i, this.apps.size());
    }

    @Override
    public final ShapeCoordinate getItemData(int i) {
        if (widget != null) {
            // Copies the point into a new `ShapeCoordinate`, so callers cannot change the model's
            // points.
            PointF pointF = (PointF) model.shapePoints.get(i);
            return new ShapeCoordinate(pointF.x, pointF.y);
        }
        return (ShapeCoordinate) this.apps.get(i);
    }

    @Override
    public final View getItem(int i) {
        // The icon edge is the smaller of a sixth of the screen width and 58 dp; at 1080 px and
        // density 3 that is min(180, 174) = 174.
        int iconSize = Math.min(this.screenWidth / 6, (int) (Resources.getSystem().getDisplayMetrics().density * 58.0f));
        Iterator it = this.selectedItems.iterator();
        while (it.hasNext()) {
            FreeStyleAppInfo appInfo = (FreeStyleAppInfo) it.next();
            // The first selected entry with this slot's position wins; later entries with the same
            // position are never shown.
            if (appInfo.position == i) {
                ComponentKey componentKey = appInfo.componentKey;
                AppInfo2 appInfo2 = null;
                Iterator it2 = this.recentApps.iterator();
                while (it2.hasNext()) {
                    AppInfo2 candidate = (AppInfo2) it2.next();
                    // Matches on both component name and user handle, so the same app for a
                    // different user is not mixed up.
                    if (componentKey.componentName.equals(candidate.componentName) && componentKey.user.handle.equals(candidate.user)) {
                        appInfo2 = candidate;
                        break;
                    }
                }
                if (appInfo2 == null) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setComponent(componentKey.componentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A fallback for apps missing from the snapshot: an empty label and a MAIN
                    // launch intent for the component.
                    appInfo2 = new AppInfo2("", null, componentKey.componentName.getPackageName(), componentKey.user.handle, intent, componentKey.componentName);
                }
                View view = null;
                int mode = this.pickMode;
                // Only modes 0 and 1 inflate a layout; each of them gives the view the icon and
                // title read below.
                if (mode != 0) {
                    if (mode == 1) {
                        view = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, (ViewGroup) null);
                    }
                } else {
                    view = View.inflate(this.context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, (ViewGroup) null);
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                TextView textView = (TextView) view.findViewById(R.id.title);
                // The component key is put on the image view so the cache lookup below can read it
                // back.
                view.setTag(componentKey);
                imageView.setTag(componentKey);
                WidgetModel widgetModel = this.model;
                // A model with no icons, app list or preview bitmap gets the same background icon
                // load as list mode.
                if (widgetModel == null || !(CollectionUtils.hasItems(widgetModel.icons) || CollectionUtils.hasEntries(widgetModel.appList) || widgetModel.previewBitmap != null)) {
                    BackgroundExecutor.execute(new TaskRunnable(componentKey, 23, this.context, imageView));
                } else {
                    ComponentKey tag = (ComponentKey) imageView.getTag();
                    if (tag != null) {
                        HashMap hashMap = widgetModel.iconCache;
                        BitmapHolder bitmapHolder = (BitmapHolder) hashMap.get(tag);
                        Bitmap bitmap;
                        if (bitmapHolder == null || (bitmap = bitmapHolder.bitmap) == null) {
                            // The holder is stored before the load is queued, so later calls for
                            // the same key find it and reuse it; a holder whose bitmap is still
                            // null queues another load.
                            if (bitmapHolder == null) {
                                bitmapHolder = new BitmapHolder();
                                hashMap.put(tag, bitmapHolder);
                            }
                            BackgroundExecutor.execute(new PreviewLoader(widgetModel, tag, bitmapHolder, i, imageView));
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
                view.setOnTouchListener(this.touchListener);
                if (this.showTitles) {
                    textView.setText(appInfo2.label);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The app view sets only its Y scale here, while the add-item view below sets both
                // axes.
                view.setScaleY(this.scale);
                Checks.applyItemLayout(view, this.scale, iconSize, iconSize, this.refreshTask);
                // The view id is the slot index.
                view.setId(i);
                return view;
            }
        }
        View addItemView = View.inflate(this.context, R.layout.freestyle_widget_additem, (ViewGroup) null);
        BitmapDrawable bitmapDrawable = null;
        WidgetModel widgetModel = this.model;
        if (widgetModel != null) {
            if (CollectionUtils.hasItems(widgetModel.placeholders)) {
                // Picks a random placeholder each call, so rebuilding a slot can show a different
                // image.
                bitmapDrawable = (BitmapDrawable) widgetModel.placeholders.get(new Random().nextInt(widgetModel.placeholders.size()));
            }
            if (bitmapDrawable != null) {
                ((ImageView) addItemView).setImageDrawable(bitmapDrawable);
            }
        }
        // The slot index goes to the layout helper along with the click task.
        Checks.applyAddItemLayout(iconSize, iconSize, addItemView, this.refreshTask, i);
        addItemView.setScaleX(this.scale);
        addItemView.setScaleY(this.scale);
        return addItemView;
    }

    @Override
    public final void setItemScale(float f) {
        // A model with content forces full scale first, but the size rules below still override
        // it.
        if (this.model != null && (CollectionUtils.hasItems(this.model.icons) || CollectionUtils.hasEntries(this.model.appList) || this.model.previewBitmap != null)) {
            f = 1.0f;
        }
        // Worked example: a widget named "…4x2" whose model has icons gets 1.0 from the first
        // rule, then 0.6 here. Type 25919 gets 0.6 in every case.
        if (this.widgetType != 25919) {
            FreeStyleItemBean widget = this.widget;
            if (widget != null && (widget.getName().contains("4x2") || widget.getName().contains("4x1"))) {
                f = 0.6f;
            }
        } else {
            f = 0.6f;
        }
        this.scale = f;
    }

    @Override
    public final void loadPreview(ImageView imageView) {
        if (this.model != null) {
            LiveData liveData = this.model.liveData;
            // Drops the observer tied to an earlier image view, so only the newest view follows
            // the model's preview.
            if (this.previewObserver != null) {
                liveData.removeObserver(this.previewObserver);
            }
            this.previewObserver = new PreviewObserver(imageView);
            // `observeForever` is not tied to a lifecycle; the observer stays registered until the
            // next call removes it.
            liveData.observeForever(this.previewObserver);
            if (liveData.getValue() != null) {
                // A value already present is shown at once instead of waiting for the next change.
                imageView.setImageDrawable((Drawable) liveData.getValue());
                return;
            }
            // Without a current value, the model's default preview is used, and the shared loader
            // only if that is missing too.
            BitmapDrawable bitmapDrawable = this.model.defaultPreview;
            if (bitmapDrawable != null) {
                imageView.setImageDrawable(bitmapDrawable);
            } else {
                Checks.loadPreview(this, imageView);
            }
        } else {
            Checks.loadPreview(this, imageView);
        }
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        // Keeps the caller's list itself, so later changes the caller makes show up in `getItem`.
        this.selectedItems = arrayList;
    }

    @Override
    public final void setShowTitles(boolean z) {
        this.showTitles = z;
    }

    @Override
    public final int getWidgetType() {
        return this.widgetType;
    }

    @Override
    public final int getPageIndex() {
        return this.pageIndex;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void switchToShowMode() {
        // Affects only views built afterwards; `getItem` then inflates the show layout.
        this.pickMode = 1;
    }
}
