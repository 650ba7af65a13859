/*
 * Shows a popup list of action rows next to an anchor rectangle in a SearchActivity, with a drawn
 * triangle arrow aimed at the anchor. Rows are added with addItem before show. show measures the
 * content, centres it horizontally on the anchor while keeping it on screen, places it above or
 * below the anchor and then inserts the arrow. Tapping a row reports its id to the
 * DateTapListener. A row tap, Back or an outside touch all go through dismiss, which posts its
 * work 50 ms later.
 */
package app.ticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.background.BackgroundTask;

import com.example.search.SearchActivity;
import com.model.s10.launcher.R;

public final class QuickActionPopup implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {
    public final SearchActivity activity;
    public final View anchorView;
    /**
     * Compared with the display size and used to place the popup, so it must use the same
     * coordinates as showAtLocation.
     */
    public final Rect anchorRect;
    /**
     * Reused by onTouch on each finger lift instead of allocating a new rectangle.
     */
    public final Rect hitRect = new Rect();
    public final PopupWindow popupWindow;
    public final ViewGroup contentView;
    public final LayoutInflater inflater;
    public final LinearLayout trackLayout;
    public final DateTapListener listener;
    /**
     * Display size, read once at construction; show uses it to keep the popup on screen.
     */
    public final int screenHeight;
    public final int screenWidth;
    public int arrowPaddingLeft = 0;
    public int arrowPaddingRight = 0;
    /**
     * The arrow inserted by the previous show, removed at the start of the next one so arrows do
     * not pile up.
     */
    private View lastArrowView;

    public QuickActionPopup(SearchActivity activity, Rect anchor, View anchorView, DateTapListener listener) {
        this.listener = listener;
        this.anchorRect = anchor;
        this.activity = activity;
        this.anchorView = anchorView;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = wm.getDefaultDisplay().getWidth();
        this.screenHeight = wm.getDefaultDisplay().getHeight();

        this.inflater = (LayoutInflater) LayoutInflater.from(activity);
        this.contentView = (ViewGroup)this.inflater.inflate(R.layout.quick_action, null);

        // These listeners let Back and outside touches reach dismiss.
        this.contentView.setOnKeyListener(this);
        this.contentView.setOnTouchListener(this);

        // Width and height are set on each show, not here.
        this.popupWindow = new PopupWindow((View) this.contentView);
        this.trackLayout = (LinearLayout) this.contentView.findViewById(R.id.tracks);
        float elevation = activity.getResources().getDimension(R.dimen.deep_shortcuts_spacing);
        ViewCompat.setElevation(this.trackLayout, elevation);

        Resources res = activity.getResources();
        this.arrowPaddingLeft = res.getDimensionPixelOffset(R.dimen.arrow_padding_left);
        this.arrowPaddingRight = res.getDimensionPixelOffset(R.dimen.arrow_padding_right);
    }

    /**
     * Each call appends one row. The action id becomes the row's tag and is what onClick reports,
     * and id 102 also hides that row's divider. An OutOfMemoryError is printed and swallowed, so
     * the row may be missing.
     */
    public final void addItem(int actionId, int iconRes, int labelRes) {
        ViewGroup parent = this.trackLayout;

        try {
            final ViewGroup subMenu = (ViewGroup) this.inflater.inflate(R.layout.quick_action_item, parent, false);
            final TextView actionView = (TextView)subMenu.findViewById(R.id.deep_shortcut);
            actionView.setTag(actionId);
            actionView.setFocusable(true);
            final Drawable icon = this.activity.getResources().getDrawable(iconRes);
            actionView.setText(labelRes);
            actionView.setOnClickListener(this);
            View background = subMenu.findViewById(R.id.deep_shortcut_icon);
            background.setBackgroundDrawable(icon);
            parent.addView(subMenu);

            if (actionId == 102) {
                View divide = subMenu.findViewById(R.id.deep_shortcut_divide);
                divide.setVisibility(View.GONE);
            }

        } catch (OutOfMemoryError e) { e.printStackTrace(); }
    }

    @Override
    public final void onClick(View view) {
        // dismiss only schedules work 50 ms later, so the listener runs while the popup is still
        // on screen.
        this.dismiss();
        Object tag = view.getTag();
        // Only Integer tags, as set by addItem, reach the listener; a missing listener drops the
        // click.
        if (tag != null && tag instanceof Integer) {
            int id = (Integer)tag;
            if (this.listener != null) this.listener.onActionClick(id);
        }
    }

    public final void dismiss() {
        // Does nothing when the popup is not showing. Otherwise it posts a BackgroundTask built
        // with this popup and 29 to the content view after 50 ms and changes nothing at once.
        if (!this.popupWindow.isShowing()) return;
        this.contentView.postDelayed(new BackgroundTask(this, 29), 50);
    }

    public final void show() {
        // A popup already showing is closed immediately, not through the delayed dismiss, before
        // it is laid out again.
        if (this.popupWindow.isShowing()) this.popupWindow.dismiss();

        if (this.contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        // The arrow of an earlier show is removed before measuring, so it counts in no size.
        if (this.lastArrowView != null) this.contentView.removeView(this.lastArrowView);

        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.setFocusable(true);
        this.contentView.requestFocus();

        // popupX and popupY are the position passed to showAtLocation. Example: anchor centerX
        // 500, popup width 400, screen width 1080 gives x = 300.
        int popupHeight = this.contentView.getMeasuredHeight();
        int popupWidth = this.contentView.getMeasuredWidth();
        // Example: anchor centerX 1000, width 400, screen 1080 gives a centred x of 800, but the
        // right edge 1200 passes 1080, so x becomes 680. A popup wider than the screen ends at x 0
        // after the last clamp.
        int popupX = this.anchorRect.centerX() - popupWidth / 2;
        if (popupWidth > this.screenWidth) {
            popupX = 0;
        }

        if (this.anchorRect.centerX() + popupWidth / 2 > this.screenWidth) {
            popupX = this.screenWidth - popupWidth;
        }

        if (popupX < 0) popupX = 0;

        int aboveAnchor = 0;
        int popupY = 0;
        // An anchor taller than 80% of the screen, such as 1800 of 2000 pixels, leaves no room
        // above or below, so the popup is centred on it vertically and uses the below arrow.
        float percent = this.anchorRect.height()/(float)this.screenHeight;
        if (percent > 0.8f) {
            popupY = this.anchorRect.centerY() - popupHeight/2;
            aboveAnchor = 0;
        } else {
            // aboveAnchor is 1 only in the "above" case. It picks the arrow shape, the animation,
            // and the child index the arrow is inserted at.
            if (this.anchorRect.top > popupHeight) {
                popupY = this.anchorRect.top - popupHeight;
                aboveAnchor = 1;
            } else {
                popupY = this.anchorRect.bottom;
                aboveAnchor = 0;
            }
        }

        // draw arrow
        int arrowCenterX = this.anchorRect.centerX() - popupX;
        View arrowView = new View(this.activity);
        this.lastArrowView = arrowView;
        Resources r = this.activity.getResources();
        int arrowW = r.getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_width);
        int arrowH = r.getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_height);
        r.getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_vertical_offset);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(arrowW, arrowH);
        // Every row loses its bottom margin, except the last one when the popup sits above.
        for (int i = 0; i < this.trackLayout.getChildCount(); i++) {
            if (aboveAnchor == 0 || i != this.trackLayout.getChildCount() - 1) {
                LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) this.trackLayout.getChildAt(i)
                        .getLayoutParams();
                itemLp.bottomMargin = 0;
            }
        }

        // The path is drawn in an arrowW square, and ShapeDrawable scales it to the view's arrowW
        // by arrowH bounds. Above, the tip points down; below, it points up. 0xFF333333 is an
        // opaque dark grey.
        float strokeWidth = arrowW;
        int arrowColor = 0xFF333333;
        Path path = new Path();
        if (aboveAnchor != 0) {
            path.moveTo(0.0f, 0.0f);
            path.lineTo(strokeWidth / 2.0f, strokeWidth);
            path.lineTo(strokeWidth, 0.0f);
            path.close();
        } else {
            path.moveTo(0.0f, strokeWidth);
            path.lineTo(strokeWidth, strokeWidth);
            path.lineTo(strokeWidth / 2.0f, 0.0f);
            path.close();
        }

        OutlinePathShape shape = new OutlinePathShape(path, strokeWidth, strokeWidth);
        // Set here because getOutline reads this field and the constructor does not fill it.
        shape.path = path;
        ShapeDrawable d = new ShapeDrawable(shape);
        Paint paint = d.getPaint();
        paint.setColor(arrowColor);
        arrowView.setBackgroundDrawable(d);

        // The arrow is centred on the anchor, then clamped between the left and right paddings.
        // Example: arrowCenterX 200 and arrow width 40 give a left margin of 180.
        int arrowX = arrowCenterX - arrowW / 2;
        int minLeft = this.arrowPaddingLeft;
        int maxRight = popupWidth - this.arrowPaddingRight;
        int arrowLeft = Math.max(minLeft, arrowX);
        // Right clamp example: popup width 400, right padding 20, arrowCenterX 390 and arrow width
        // 40 give arrowX 370, which would end past 380, so arrowLeft becomes 340.
        if (arrowLeft + arrowW > maxRight) {
            arrowLeft = maxRight - arrowW;
        }

        lp.leftMargin = arrowLeft;
        lp.width = arrowW;
        lp.height = arrowH;
        // aboveAnchor also serves as the insert index: 0 puts the arrow before the rows, 1 puts it
        // after the first child.
        this.contentView.addView(arrowView, aboveAnchor, lp);

        if (aboveAnchor != 0) {
            // The animation style follows the side chosen for the popup.
            popupWindow.setAnimationStyle(R.style.QuickActionAboveAnimation);
        } else {
            popupWindow.setAnimationStyle(R.style.QuickActionBelowAnimation);
        }

        // With NO_GRAVITY, popupX and popupY are offsets from the top left of the anchor view's
        // window.
        this.popupWindow.showAtLocation(this.anchorView, Gravity.NO_GRAVITY, popupX, popupY);
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // A key-down event is ignored, so Back acts on key-up. Back is consumed
        // even when the popup is not showing.
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow.isShowing()) dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only a finger lift outside contentView's hit rect while showing dismisses and consumes
        // the event; everything else returns false and passes on.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            int x = (int) event.getX();
            int y = (int) event.getY();
            contentView.getHitRect(this.hitRect);
            if (this.popupWindow.isShowing() && !this.hitRect.contains(x, y)) {
                this.dismiss();
                return true;
            }
        }
        return false;
    }
}
