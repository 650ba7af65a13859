package app.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the home-screen preview on the picker's workspace surface. Each helper has its own key
 * (the callback id of its preview request); the launcher side renders the preview view, puts it in
 * the shared map under that key (previewViews, also reached as viewCache and views) and sends
 * "workspace_update_immediately", on which the helper takes the view (applyView) and draws it on
 * the surface (refresh). Drawing waits until the surface exists.
 */
public class PopupHelper implements SurfaceHolder.Callback {
    public static final HashMap<Integer, View> previewViews = new HashMap<>();
    public static final HashMap<Integer, View> viewCache = previewViews;
    public static final HashMap<Integer, View> views = previewViews;

    private static final AtomicInteger NEXT_KEY = new AtomicInteger(1);

    public final SurfaceView surfaceView;
    public final Context context;
    public final int cacheKey;
    public final int viewKey;
    /** True from the preview request until its answer has been handled. */
    public final AtomicBoolean waiting = new AtomicBoolean();
    /** The side that answers preview requests, once one has answered. */
    public Object client;
    /** The message that the answering side gave for later calls back to it. */
    public Message callbackMessage;
    /** Set when a draw was asked for before the surface could take it. */
    public boolean flushPending;
    public View renderedView;
    private boolean surfaceReady;
    private boolean destroyed;

    public PopupHelper(SurfaceView surfaceView, Context context) {
        this.surfaceView = surfaceView;
        this.context = context;
        this.cacheKey = NEXT_KEY.getAndIncrement();
        this.viewKey = cacheKey;
        // the rendered preview arrives with "workspace_update_immediately" (ActionReceiver type 1);
        // HomePreviewSection.release unregisters it
        receiver = new app.receiver.ActionReceiver(this, 1);
        androidx.core.content.ContextCompat.registerReceiver(surfaceView.getContext(), receiver,
                new android.content.IntentFilter("workspace_update_immediately"),
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The request that the launcher side renders a preview from (size, display and this helper's key). */
    public Bundle buildRequest() {
        Bundle bundle = new Bundle();
        bundle.putInt("width", surfaceView.getWidth());
        bundle.putInt("height", surfaceView.getHeight());
        bundle.putInt("callback_id", cacheKey);
        bundle.putInt("display_id", surfaceView.getDisplay() == null ? 0 : surfaceView.getDisplay().getDisplayId());
        return bundle;
    }

    /** Takes the rendered preview view that will be drawn. */
    public void applyView(View view) {
        renderedView = view;
    }

    /** Takes the view and draws it. */
    public void bindView(View view) {
        applyView(view);
        refresh(false);
    }

    /** Draws a pending preview. */
    public void flush() {
        refresh(true);
    }

    /**
     * Draws the rendered view on the surface, with the scale and offset the renderer gave it.
     * Without a surface the draw is kept pending; force draws even when nothing changed since.
     */
    public void refresh(boolean force) {
        View view = renderedView;
        if (destroyed || view == null) {
            return;
        }
        if (!surfaceReady) {
            flushPending = true;
            return;
        }
        if (!force && !flushPending && view.getWidth() == 0) {
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            flushPending = true;
            return;
        }
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.save();
            canvas.translate(view.getTranslationX(), view.getTranslationY());
            canvas.scale(view.getScaleX(), view.getScaleY());
            view.draw(canvas);
            canvas.restore();
            flushPending = false;
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Forgets the preview: the shared map drops this helper's view and nothing is drawn any more. */
    public void destroy() {
        destroyed = true;
        previewViews.remove(cacheKey);
        renderedView = null;
        callbackMessage = null;
        client = null;
        waiting.set(false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        View cached = previewViews.get(cacheKey);
        if (cached != null) {
            applyView(cached);
        } else {
            waiting.set(true);
        }
        if (flushPending || cached != null) {
            refresh(true);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        refresh(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /** The receiver registered for the rendered preview's updates, if any; the owner unregisters it on release. */
    public android.content.BroadcastReceiver receiver;
}
