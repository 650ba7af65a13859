package com.model.s.launcher.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

/**
 * The help pages of the settings: a web page picked by the extra "switch_webview_select" (a page
 * code such as 201, 205 or 206), under a title bar that shows when "show_or_hide_title" is 101.
 * The pages come from the help server, which can't be had here; its URL names a *.example host.
 */
public class HelpActivity extends Activity {
    public static final String EXTRA_SHOW_OR_HIDE_TITLE = "show_or_hide_title";
    public static final String EXTRA_SWITCH_WEBVIEW_SELECT = "switch_webview_select";
    public static final int SHOW_TITLE = 101;
    public static final String HELP_URL = "https://service.example/help/";

    public TextView titleView;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setText(R.string.help_page_title);
        titleView.setTextSize(20);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        boolean showTitle = getIntent().getIntExtra(EXTRA_SHOW_OR_HIDE_TITLE, 0) == SHOW_TITLE;
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        int page = getIntent().getIntExtra(EXTRA_SWITCH_WEBVIEW_SELECT, 0);
        webView.loadUrl(HELP_URL + page);
    }
}
