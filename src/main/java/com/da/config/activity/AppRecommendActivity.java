package com.da.config.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.da.config.view.MediaView;
import com.lib.request.Request;

import java.io.File;

import adconfig.AppItem;
import app.dispatch.BackgroundTask;
import app.dispatch.ClickDispatcher;
import app.dispatch.DispatchClickListener;
import app.search.LayoutState;

/**
 * The own-app ad (AdManager.showAd, source "zmob"): one of the program's own apps, from the extra
 * "extra_data" (adconfig.AppItem), with its title, description, its picture or video (mediaView),
 * an install button (ClickDispatcher kind 7: its store page, the click is counted) and a close button
 * (DispatchClickListener kind 5). Without an app to show it closes at once.
 */
public class AppRecommendActivity extends Activity {
    public static final String EXTRA_DATA = "extra_data";

    /** The app shown: adInfo for the install click, appBean (the same item) for mirevel.TaskRunnable kind 7. */
    public AppItem adInfo;
    public AppItem appBean;
    public MediaView mediaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_DATA);
        if (!(extra instanceof AppItem) || TextUtils.isEmpty(((AppItem) extra).packageName)) {
            finish();
            return;
        }
        adInfo = (AppItem) extra;
        appBean = adInfo;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mediaView = new MediaView(this);
        root.addView(mediaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(adInfo.title) ? adInfo.packageName : adInfo.title);
        root.addView(title);
        TextView description = new TextView(this);
        description.setText(adInfo.description);
        root.addView(description);
        Button install = new Button(this);
        install.setText(android.R.string.ok);
        install.setOnClickListener(new ClickDispatcher(this, 7));
        root.addView(install);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new DispatchClickListener(this, 5));
        root.addView(close);
        setContentView(root);
        // The app's picture or video ("icon") is fetched into the cache folder under its own file
        // name and shown once it is there: BackgroundTask kind 8 picks the view by the extension.
        if (!TextUtils.isEmpty(adInfo.iconUrl)) {
            File file = new File(getCacheDir(), adInfo.packageName + "_" + Uri.parse(adInfo.iconUrl).getLastPathSegment());
            LayoutState layoutState = new LayoutState(0);
            layoutState.host = this;
            Request.Companion.downloadResource(this, adInfo.iconUrl, file, new Request.DownloadCallback() {
                @Override
                public void onProgress(long read, long total) {
                }

                @Override
                public void onError() {
                }

                @Override
                public void onSuc() {
                    runOnUiThread(new BackgroundTask(8, layoutState, file));
                }
            });
        }
    }
}
