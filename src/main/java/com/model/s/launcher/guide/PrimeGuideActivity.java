/*
 * Shows a guide page in a WebView with two actions: one opens PrimeSubsectionActivity and one
 * plays a reward ad. Each reward adds one to watchVideoCount and saves it in default shared
 * preferences under prime_reward_watch_count, so progress survives restarts. After the second
 * reward, the day of year is stored and the saved count is reset to 0. checkVipState redraws the
 * watch area from isVip and the counter. It runs once in onCreate, after the saved count is read,
 * and again after every reward. Both buttons log an event through LauncherUtils.logEvent on every
 * click.
 */
package com.model.s.launcher.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import mirevel.AdManager;

import app.ralrorel.Analytics;
import app.ralrorel.IconHelper;
import app.util3.LauncherUtils;

import com.model.s.launcher.PrimeSubsectionActivity;
import com.model.s.launcher.databinding.PrimeGuideActivityBinding;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import event.AppUtils;

import util.CollectionUtils;

import java.util.Calendar;

@Deprecated
public class PrimeGuideActivity extends AppCompatActivity {

    public static final int initialValue = 0;
    private PrimeGuideActivityBinding binding;
    private WebSettings webSettings;

    int watchVideoCount = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.makeImmersive(getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.prime_guide_activity);
        // A failed start of PrimeSubsectionActivity is caught and only printed, so the click
        // cannot crash the screen; the event is logged either way.
        binding.primeGuideContainer.getVip.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Context context = PrimeGuideActivity.this;
                Intent intent = new Intent(context, PrimeSubsectionActivity.class);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LauncherUtils.logEvent(context, "202302_userguide_click_get_click");
            }
        });
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 观看视频
        binding.primeGuideContainer.watchButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PrimeGuideActivity activity = PrimeGuideActivity.this;
                // When isVip is true the user gets a toast and no ad. Otherwise AdManager is asked
                // for a reward ad with a callback, and a false return means no ad was shown, which
                // brings up the no-video toast.
                if (CollectionUtils.isVip(activity)) {
                    Toast.makeText(activity, R.string.premium_reward_vidoe_user, Toast.LENGTH_SHORT).show();
                } else if (!AdManager.getInstance(activity).showRewardAd(activity, new Analytics() {

                    @Override
                    public void onAdReward() {
                        PrimeGuideActivity guideActivity = PrimeGuideActivity.this;
                        // The incremented count is committed synchronously, so it is saved even if
                        // the screen closes right after the ad; then the label is redrawn.
                        // Example: saved count 1, a reward arrives, the count becomes 2 and 2 is
                        // written; the threshold branch then stores today's day of year and writes
                        // 0 as the saved count.
                        watchVideoCount = watchVideoCount + 1;
                        PreferenceManager.getDefaultSharedPreferences(guideActivity)
                                .edit()
                                .putInt("prime_reward_watch_count", watchVideoCount)
                                .commit();
                        refreshVipState(guideActivity);
                        if (watchVideoCount >= 2) {
                            PreferenceManager.getDefaultSharedPreferences(guideActivity)
                                    .edit()
                                    .putInt("is_reward_video_prime_user", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                                    .putInt("prime_reward_watch_count", 0)
                                    .commit();
                        }

                    }
                })) {
                    Toast.makeText(activity, R.string.premium_no_reward_video, Toast.LENGTH_SHORT).show();
                }
                LauncherUtils.logEvent(activity, "202302_userguide_click_watch_click");
            }
        });
        // The saved count must be read before checkVipState so the label shows saved progress;
        // checkVipState also needs binding, which is assigned above.
        watchVideoCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("prime_reward_watch_count", 0);
        checkVipState();
        webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        binding.webview.setVerticalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // When hasFavorites is true the page follows normal HTTP caching; otherwise any cached
        // copy is used, even an expired one, and the network is used only on a cache miss.
        if (IconHelper.hasFavorites()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Setting an empty WebViewClient makes navigations load inside this WebView instead of
        // being handed to another app.
        binding.webview.setWebViewClient(new WebViewClient() {
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
        });
        if (UIUtil.showPremiumDialog(this, (ViewGroup) getWindow().getDecorView())) {
            LauncherUtils.logEvent(this, "202302_userguide_click_ad_popup");
        }
        binding.webview.loadUrl("https://launcher.example/intro/xos/");
    }

    /**
     * Static entry that redraws the watch area of the given instance; the reward callback passes
     * the outer activity.
     */
    public static void refreshVipState(PrimeGuideActivity primeGuideActivity) {
        primeGuideActivity.checkVipState();
    }

    /**
     * The VIP state hides the watch button and shows watchButtonGot with the success text.
     * Otherwise only the text changes, to the count format filled with watchVideoCount (for
     * example 1), and visibility is left as it was.
     */
    private void checkVipState() {
        if (CollectionUtils.isVip(this)) {
            binding.primeGuideContainer.watchButton.setVisibility(View.GONE);
            binding.primeGuideContainer.watchButtonGot.setVisibility(View.VISIBLE);
            binding.primeGuideContainer.watchVideoCount.setText(R.string.premium_reward_video_suc);
        } else {
            binding.primeGuideContainer.watchVideoCount.setText(getResources().getString(R.string.premium_reward_video_count, Integer.valueOf(watchVideoCount)));
        }
    }
}
