/*
 * Carries a long-pressed item's snapshot under the finger and decides where it lands. startDrag
 * draws the view into a bitmap shown by an ImageView added to the DragLayer, hides the original
 * and shows the remove target; while mDragObject is set, the DragLayer feeds every touch event to
 * onTouchEvent. A move shifts the image by the finger position minus the grab offset and tells the
 * DropHandler. On release, the remove target or else the handler's onDrop decides the outcome, and
 * endDrag undoes what startDrag set up and reports it.
 */
package com.model.s.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Carries a long-pressed item under the finger: an image of it moves in the DragLayer, and on
 * release the drop target (the Workspace) places the item.
 */
public class DragController {
    /** Where a dragged item can be dropped; coordinates are the DragLayer's. */
    public interface DropHandler {
        void onDragMove(int x, int y, DragObject d);

        /** Places the item; false sends it back to where it came from. */
        boolean onDrop(int x, int y, DragObject d);

        void onDragEnd(DragObject d, boolean success);
    }

    /** The item being dragged and the view it came from. */
    public static class DragObject {
        public ItemInfo dragInfo;
        public View originalView;
        public ImageView dragView;
        public int offsetX;
        public int offsetY;
    }

    private final Launcher mLauncher;
    private DropHandler mDropHandler;
    private DragObject mDragObject;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    public void setDropHandler(DropHandler handler) {
        mDropHandler = handler;
    }

    public boolean isDragging() {
        return mDragObject != null;
    }

    public DragObject getDragObject() {
        return mDragObject;
    }

    /** Starts carrying v; touchX/touchY are where the finger is, in DragLayer coordinates. */
    public void startDrag(View v, ItemInfo info, int touchX, int touchY) {
        DragLayer dragLayer = mLauncher.getDragLayer();
        DragObject d = new DragObject();
        d.dragInfo = info;
        d.originalView = v;
        int[] loc = new int[2];
        dragLayer.getLocationInDragLayer(v, loc);
        // Grab offset, worked through: with the finger at (130, 400) and the view at (100, 360),
        // the offset is (30, 40). A later move to (200, 500) puts the image's corner at (170,
        // 460), so the item stays where it was grabbed.
        d.offsetX = touchX - loc[0];
        d.offsetY = touchY - loc[1];
        d.dragView = new ImageView(mLauncher);
        // A view that is not laid out yet has zero size, and Bitmap.createBitmap rejects that;
        // such a view gets an empty image, and the layout params below keep a size of at least 1.
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            d.dragView.setImageBitmap(b);
        }
        dragLayer.addView(d.dragView, new DragLayer.LayoutParams(Math.max(1, v.getWidth()), Math.max(1, v.getHeight())));
        d.dragView.setTranslationX(loc[0]);
        d.dragView.setTranslationY(loc[1]);
        // The original is hidden rather than removed, so endDrag can show it again in place if the
        // drop fails.
        v.setVisibility(View.INVISIBLE);
        dragLayer.showRemoveTarget(true);
        // Set last, so isDragging, and with it the DragLayer's routing, turns on only once the
        // image is in the layer.
        mDragObject = d;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragObject != null;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        DragObject d = mDragObject;
        if (d == null) return false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                d.dragView.setTranslationX(x - d.offsetX);
                d.dragView.setTranslationY(y - d.offsetY);
                if (mDropHandler != null) mDropHandler.onDragMove(x, y, d);
                break;
            case MotionEvent.ACTION_UP:
                // Over the remove target, the drag ends as a success before removal. endDrag
                // clears mDragObject, but the local d still holds the view and info that
                // removeItem needs.
                if (mLauncher.getDragLayer().isOverRemoveTarget(x, y)) {
                    endDrag(true);
                    mLauncher.removeItem(d.originalView, d.dragInfo);
                    break;
                }
                // Having no handler counts as a failed drop.
                endDrag(mDropHandler != null && mDropHandler.onDrop(x, y, d));
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag(false);
                break;
        }
        // Every event during a drag, including ACTION_DOWN, is reported as handled, so none
        // reaches the views beneath.
        return true;
    }

    public void cancelDrag() {
        if (mDragObject != null) endDrag(false);
    }

    private void endDrag(boolean success) {
        DragObject d = mDragObject;
        // Cleared first, so isDragging is already false while onDragEnd runs. The method reads d
        // without a null check, so it needs a drag in progress.
        mDragObject = null;
        mLauncher.getDragLayer().removeView(d.dragView);
        mLauncher.getDragLayer().showRemoveTarget(false);
        d.originalView.setVisibility(View.VISIBLE);
        if (mDropHandler != null) mDropHandler.onDragEnd(d, success);
    }
}
