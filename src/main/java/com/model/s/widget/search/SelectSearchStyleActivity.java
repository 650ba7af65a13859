package com.model.s.widget.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

/**
 * The choice of style for a new search widget: the enhanced style or Google's. Started for the
 * widget (extras appWidgetId and is_drop_widget); a choice is stored under the widget's id and the
 * launcher is told to create the widget.
 */
public class SelectSearchStyleActivity extends Activity {
    public int appWidgetId;
    public boolean isDropWidget;
    public TextView enhancedStyle;
    public TextView googleStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra("appWidgetId", -1);
        isDropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        enhancedStyle = new TextView(this);
        enhancedStyle.setId(R.id.enhanced_search_style);
        enhancedStyle.setText(R.string.search_style_enhanced);
        root.addView(enhancedStyle);
        googleStyle = new TextView(this);
        googleStyle.setId(R.id.google_search_style);
        googleStyle.setText(R.string.search_style_google);
        root.addView(googleStyle);
        setContentView(root);
    }
}
