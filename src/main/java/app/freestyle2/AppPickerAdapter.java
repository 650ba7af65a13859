/*
 * Base class for adapters that fill widget slots with apps and open an app chooser to pick them.
 * The constructor copies the global recent-app list into `recentApps` and caches the screen width.
 * `selectedItems` holds `FreeStyleAppInfo` entries that subclasses turn into item views.
 * `launchAppPicker` sends their component keys to `ChoseAppsActivity` with request code 4001. It
 * also publishes `listener` through the static `AppPickerListener.listener`, so the result handler
 * can reach it after the chooser returns.
 */
package app.freestyle2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchClickListener;
import app.freestyle.AppPickerListener;
import app.model.AppInfo2;

public abstract class AppPickerAdapter {
    public final Context context;
    public final int screenWidth;
    public AppPickerListener listener;
    /**
     * Shared by every item view a subclass builds; it plays the press and release animation on the
     * view's icon.
     */
    public final IconPressAnimator touchListener = new IconPressAnimator(this);
    /**
     * Handed to the layout helpers for each item, including the add-item placeholder.
     */
    public final DispatchClickListener refreshTask = new DispatchClickListener(this, 25);
    public float scale = 1.0f;
    /**
     * A snapshot taken in the constructor, so apps added to `AppInfo2.recentApps` later are not
     * seen by this adapter.
     */
    public ArrayList recentApps;
    /**
     * Elements must be `FreeStyleAppInfo`, because `launchAppPicker` and subclasses cast them
     * without checking.
     */
    public List selectedItems = new ArrayList<>();
    /**
     * 0 selects the edit layout and 1 the show layout in `ShapeTemplateAdapter.getItem`.
     */
    public int pickMode = 0;
    public int selectedIndex = -1;

    public AppPickerAdapter(Context context) {
        this.context = context;
        this.recentApps = new ArrayList<>(AppInfo2.recentApps);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public abstract int getItemCount();

    /**
     * Draws an antialiased round rect with 30 px corners onto a transparent ARGB_4444 canvas. It
     * then draws the source with SRC_IN, so only source pixels inside that mask survive and the
     * corners stay transparent.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap) {
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, 30.0f, 30.0f, paint);
        // Set only after the mask is drawn: SRC_IN keeps source pixels where the destination is
        // already opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return rounded;
    }

    public final void launchAppPicker() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.selectedItems.size(); i++) {
            Objects.toString(this.selectedItems.get(i));
            // The keys go into a parcelable array-list extra, so each `componentKey` has to be
            // `Parcelable`.
            arrayList.add(((FreeStyleAppInfo) this.selectedItems.get(i)).componentKey);
        }
        // The context must be an `Activity`, or this cast throws; only an activity can receive the
        // chooser's result.
        Activity activity = (Activity) this.context;
        int itemCount = getItemCount();
        int pickerMode = ChoseAppsActivity.pickerMode;
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("extra_selected_apps", arrayList);
        intent.putExtra("extra_filter_pkgs", (String) null);
        intent.putExtra("extra_request_code", 4001);
        intent.putExtra("extra_activity_title", "Choose apps");
        // Caps the selection at the slot count, so the chooser cannot return more apps than the
        // widget can place.
        intent.putExtra("extra_max_select", itemCount);
        activity.startActivityForResult(intent, 4001);
        AppPickerListener listener = this.listener;
        // A null listener leaves the previously published static listener in place.
        if (listener != null) {
            AppPickerListener.listener = listener;
        }
    }

    /**
     * Only stores the value; subclasses override this to force their own scales.
     */
    public void setItemScale(float f) {
        this.scale = f;
    }
}
