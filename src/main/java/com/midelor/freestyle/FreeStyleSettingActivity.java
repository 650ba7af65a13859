package com.midelor.freestyle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.dispatch.DispatchClickListener;
import app.freestyle2.BaseStyleRenderer;
import app.freestyle2.DialogLauncher;
import app.freestyle2.FreeStyleStorage;
import app.freestyle2.ShapeTemplateAdapter;
import app.multi.ObjectWrapper;

/**
 * The settings of one free style widget (extra "appWidgetId"): a preview of its template, a button
 * that opens the template list (FreeStyleSelectStyleActivity) and OK, which saves the template,
 * its apps and its layout for the widget (DispatchClickListener kind 20) and closes the screen.
 * A template picked in the list reaches the preview through ObjectWrapper.onFreeStyleItemChosen
 * (TaskRunnable2 kind 23 builds its renderer).
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    /** 1 while a free style settings screen is open, else 0. */
    public static int sState;

    public int widgetId = -1;
    /** The template's slots: a ShapeTemplateAdapter once a template is known. */
    public DialogLauncher adapter;
    /** The apps put in the widget's slots. */
    public final ArrayList appList = new ArrayList();
    public BaseStyleRenderer styleRenderer;
    /** The widget's saved template (JSON), or null. */
    public Object styleConfig;
    public Object extraConfig;
    public FreeStylePreviewView previewView;

    public static void start(Context context, int widgetId) {
        context.startActivity(new Intent(context, FreeStyleSettingActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sState = 1;
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        styleConfig = getSharedPreferences(FreeStyleStorage.PREFS, Context.MODE_MULTI_PROCESS)
                .getString(widgetId + "free_style_shape_config", null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        previewView = new FreeStylePreviewView(this);
        root.addView(previewView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (200 * getResources().getDisplayMetrics().density)));
        Button style = new Button(this);
        style.setText(R.string.free_style_select_style);
        style.setOnClickListener(v -> FreeStyleSelectStyleActivity.startSelect(this, (String) styleConfig,
                (int) (48 * getResources().getDisplayMetrics().density)));
        root.addView(style);
        Button ok = new Button(this);
        ok.setId(R.id.ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new DispatchClickListener(this, 20));
        root.addView(ok);
        setContentView(root);
        if (styleConfig != null && !((String) styleConfig).isEmpty()) {
            try {
                showItem(-1, new Gson().fromJson((String) styleConfig, FreeStyleItemBean.class));
            } catch (RuntimeException ignored) {
                // A saved template that no longer parses leaves the plain preview.
            }
        }
    }

    private void showItem(int position, FreeStyleItemBean item) {
        if (item == null) {
            return;
        }
        adapter = new ShapeTemplateAdapter(this, item);
        new ObjectWrapper(this, 0).onFreeStyleItemChosen(position, item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FreeStyleSelectStyleActivity.REQUEST_SELECT_STYLE && resultCode == RESULT_OK && data != null) {
            showItem(data.getIntExtra("extra_select_position", -1),
                    (FreeStyleItemBean) data.getSerializableExtra("item_name"));
        }
    }

    @Override
    protected void onDestroy() {
        sState = 0;
        super.onDestroy();
    }
}
