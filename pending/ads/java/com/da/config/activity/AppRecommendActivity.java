package com.da.config.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adconfig.AppItem;

/**
 * The own-app ad (AdManager.showAd, source "zmob"): one of the program's own apps, from the extra
 * "extra_data" (adconfig.AppItem), with its title, description and a button that opens its store
 * page. Without an app to show it closes at once.
 */
public class AppRecommendActivity extends Activity {
    public static final String EXTRA_DATA = "extra_data";

    public AppItem appBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_DATA);
        if (!(extra instanceof AppItem) || TextUtils.isEmpty(((AppItem) extra).packageName)) {
            finish();
            return;
        }
        appBean = (AppItem) extra;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(appBean.title) ? appBean.packageName : appBean.title);
        root.addView(title);
        TextView description = new TextView(this);
        description.setText(appBean.description);
        root.addView(description);
        Button install = new Button(this);
        install.setText(android.R.string.ok);
        install.setOnClickListener(v -> openStore());
        root.addView(install);
        setContentView(root);
    }

    public void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appBean.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no store app on the device
        }
        finish();
    }
}
