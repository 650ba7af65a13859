package app.freestyle;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.midelor.freestyle.FreeStylePreviewView;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import app.dispatch.ClickDispatcher;
import app.freestyle2.FreeStyleStorage;
import app.freestyle2.ItemStyleRenderer;
import app.task.MultiActionReceiver;

/**
 * The free style widget on the desktop, for one widget id: it shows its saved template (preview and
 * name) and a tap opens the template list (ClickDispatcher 17). style is the widget's saved shape
 * (JSON, "" or null when none was chosen), handed to that list. listener is the widget whose
 * settings screen is open, which hears of the result. The widget redraws when told that it was
 * created or set up again (MultiActionReceiver 6).
 */
public class AppPickerListener extends FrameLayout {
    public static final String ACTION_FREE_STYLE_WIDGET_CREATE = "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE";
    public static AppPickerListener listener;

    public final int appWidgetId;
    public String style;
    public final FreeStylePreviewView preview;
    private final MultiActionReceiver createdReceiver = new MultiActionReceiver(this, 6);

    public AppPickerListener(Context context, int appWidgetId) {
        super(context);
        this.appWidgetId = appWidgetId;
        preview = new FreeStylePreviewView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onWidgetCreated(appWidgetId);
        ClickDispatcher openList = new ClickDispatcher(this, 17);
        setOnClickListener(v -> {
            listener = this;
            openList.onClick(v);
        });
    }

    /** Once the widget is created (or set up again) it reads its saved shape again and redraws. */
    public void onWidgetCreated(int appWidgetId) {
        this.style = readStyle();
        FreeStyleItemBean item = null;
        try {
            item = style == null || style.isEmpty() ? null : new Gson().fromJson(style, FreeStyleItemBean.class);
        } catch (RuntimeException ignored) {
            // A saved shape that no longer parses leaves the bundled preview.
        }
        if (item != null) {
            preview.setRenderer(new ItemStyleRenderer(getContext(), item));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContextCompat.registerReceiver(getContext(), createdReceiver,
                new IntentFilter(ACTION_FREE_STYLE_WIDGET_CREATE), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(createdReceiver);
        super.onDetachedFromWindow();
    }

    private String readStyle() {
        return getContext().getSharedPreferences(FreeStyleStorage.PREFS, Context.MODE_MULTI_PROCESS)
                .getString(appWidgetId + "free_style_shape_config", null);
    }
}
