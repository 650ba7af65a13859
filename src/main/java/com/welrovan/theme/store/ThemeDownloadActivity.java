/*
 * Shows the detail screen for one theme, received as the serialized "theme_data" intent extra, and
 * lets the user download it. onCreate fills the title, name, like count and like icon, builds a
 * horizontal snapping carousel of previews and passes the first spare preview URL to the image
 * loader. It also hands the download button its size and a back reference, and may offer a reward
 * ad for selected themes. startDownload runs the zip download in the background when the network
 * is up and the button is idle. onDestroy empties the handler queue, unregisters the receiver and
 * releases analytics.
 */
package com.welrovan.theme.store;

import app.task.DelayedTask;
import app.task.AppUtils2;

import app.dispatch.ClickDispatcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import mirevel.AdBean;
import mirevel.AdManager;

import com.bumptech.glide.c_2;
import com.bumptech.glide.n_2;
import com.welrovan.theme.ThemeHelper;
import com.model.s10.launcher.R;

import app.iconpack.BitmapEffectUtils;
import app.iconpack.AppInitializer;

import java.util.ArrayList;

import app.collection.CollectionUtils;

import store.ui.NavBarInsetsListener;
import store.ui.ThumbnailSizeListener;
import store.ui.ThemeTargetCallback;
import store.ui.MultiClickListener;
import store.ui.ThemeDownloadTask2;
import store.ui.ApplicationObserver;
import store.ui.RewardPendingDialog;

import wallpaper.detail.ThemePreviewAdapter;

import theme.data.ThemeDataBean;

import event.AppUtils;

import app.analytics.AnalyticsHelper;
import app.ralrorel.Analytics;

public class ThemeDownloadActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultFlag;
    public LinearLayout finishIcon;
    public LinearLayout likeLayout;
    public TextView titleText;
    public DownLoadButton downloadButton;
    public TextView themeName;
    public ImageView likeIcon;
    public TextView likeNum;
    public ThemeDataBean themeData;
    public LinearLayout rootView;
    /**
     * The queue is emptied twice: when onCreate finds no network, and again in onDestroy.
     */
    final public Handler handler = new Handler();
    /**
     * Whether the user liked this theme, as read from ThemeHelper; it is copied onto
     * themeData.isLike.
     */
    public boolean liked;
    /**
     * The like count on screen: the locally stored count when it is plausible, else the bean's
     * themeLikeNum.
     */
    public int likeCount;
    public DelayedTask receiver;
    public boolean likedFlag = false;

    /**
     * Needs both a network and a non-empty imgZipUrl; if either is missing, the network_error
     * toast is shown. A download starts only when the button's state is 0; in any other state the
     * call returns without any feedback. Using THREAD_POOL_EXECUTOR lets the task run alongside
     * other AsyncTasks rather than queue behind them on the default serial executor.
     */
    public final void startDownload() {
        if (BitmapEffectUtils.isNetworkAvailable(getApplicationContext()) && !TextUtils.isEmpty(themeData.imgZipUrl)) {
            if (downloadButton.state == 0) {
                new ThemeDownloadTask2(this, themeData.imgZipUrl, themeData.imgFilePath, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            return;
        }
        AnalyticsHelper.makeToast(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finish_icon) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialisation and the edge-to-edge and transparent-bar window setup run before
        // super.onCreate and setContentView, so the layout is inflated into an already configured
        // window.
        AppInitializer.init();
        EdgeToEdge.enable(ThemeDownloadActivity.this);
        AppUtils.setStatusBarTransparent(getWindow());
        AppUtils.setNavBarTransparent(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_download_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils2.initActivity(this);
        // Being offline only brings up a warning; the rest of the screen is still built from the
        // intent data.
        if (!BitmapEffectUtils.isNetworkAvailable(getApplicationContext())) {
            this.handler.removeCallbacksAndMessages(null);
            AnalyticsHelper.makeToast(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
        LinearLayout wallpaper_each_category_title = (LinearLayout) findViewById(R.id.wallpaper_each_category_title);
        ImageView wallpaper_each_category_title_icon = (ImageView) findViewById(R.id.wallpaper_each_category_title_icon);
        this.titleText = (TextView) findViewById(R.id.wallpaper_each_category_title_text);
        LinearLayout theme_pic_container = (LinearLayout) findViewById(R.id.theme_pic_container);
        this.themeName = (TextView) findViewById(R.id.theme_name);
        this.likeIcon = (ImageView) findViewById(R.id.ic_love);
        this.likeNum = (TextView) findViewById(R.id.theme_like_num);
        this.downloadButton = (DownLoadButton) findViewById(R.id.theme_download_button);
        this.finishIcon = (LinearLayout) findViewById(R.id.finish_icon);
        this.likeLayout = (LinearLayout) findViewById(R.id.theme_like);
        this.rootView = (LinearLayout) findViewById(R.id.root_view);
        // Precondition: the intent must carry "theme_data". getSerializableExtra returns null when
        // it is absent, and the next line would then throw a NullPointerException.
        this.themeData = (ThemeDataBean) getIntent().getSerializableExtra("theme_data");
        this.titleText.setText(this.themeData.themeName);
        this.themeName.setText(this.themeData.themeName);
        this.downloadButton.zipSize = this.themeData.zipSize;
        // The stored count is accepted only if it equals the server count or is one above it,
        // which is the user's own like. Example: with themeLikeNum 40, a stored 41 is kept, while
        // a stored 43 or 39 is reset to 40 and written back.
        this.likeCount = ThemeHelper.getLikeCount(this, this.themeData.themeLikeNum, this.themeData.themeName);
        this.liked = ThemeHelper.isLiked(this, this.themeData.themeName);
        if (this.likeCount - this.themeData.themeLikeNum > 1 || this.likeCount - this.themeData.themeLikeNum < 0) {
            this.likeCount = this.themeData.themeLikeNum;
            ThemeHelper.setLikeCount(this, this.themeData.themeLikeNum, this.themeData.themeName);
        }
        this.likeNum.setText(this.likeCount + "");
        // The adapter built below receives this bean, so it sees the same like state.
        this.themeData.isLike = this.liked;
        if (this.liked) {
            this.likeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            this.likeIcon.setImageResource(R.drawable.ic_love);
        }
        this.likeLayout.setOnClickListener(new ClickDispatcher(this, 23));
        // Labels are preferred over preview URLs, and both are copied so that the removal below
        // leaves the bean's lists untouched. With two or more entries the first is dropped: [a, b,
        // c] becomes [b, c] and b is loaded next. A single entry is kept.
        ArrayList<String> datas = CollectionUtils.isNotEmpty(themeData.themeLabels) ? new ArrayList<>(themeData.themeLabels) : new ArrayList<>(themeData.themePreview);
        if (datas.size() >= 2) {
            datas.remove(0);
        }
        RecyclerView vp = (RecyclerView) findViewById(R.id.vp);
        vp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Snapping makes each swipe settle on exactly one preview page.
        new PagerSnapHelper().attachToRecyclerView(vp);
        ThemePreviewAdapter previewAdapter = new ThemePreviewAdapter(this, themeData);
        // Only tablets get the pre-draw listener, which resizes thumbnails once the RecyclerView
        // has a size.
        if (AppUtils.isTablet) {
            vp.getViewTreeObserver().addOnPreDrawListener(new ThumbnailSizeListener(this, vp, previewAdapter));
        }
        if (CollectionUtils.isNotEmpty(datas)) {
            // Only the first remaining entry is fetched through the image loader, and only if it
            // is non-empty. The result goes to ThemeTargetCallback.
            String url = datas.get(0);
            if (!TextUtils.isEmpty(url)) {
                ((n_2) c_2.d(this).f(this).j(url).r(100, 100)).J(new ThemeTargetCallback(this, 0));
            }
        }
        vp.setAdapter(previewAdapter);
        this.finishIcon.setOnClickListener(this);
        // The button gets a back reference to this activity.
        this.downloadButton.activity = this;
        // The reward dialog appears only for non-prime users on themes whose isSelected is true.
        // It also needs an Application that implements ApplicationObserver and a reward
        // interstitial to be available. The "later" listener receives the application, the ad and
        // the dialog.
        if (!KKStoreTabHostActivity.isPrimeUser(getApplicationContext()) && this.themeData.isSelected) {
            Application application = getApplication();
            if (application instanceof ApplicationObserver) {
                AdBean mNativeAd = AdManager.getInstance(ThemeDownloadActivity.this).getRewardInterstitial(ThemeDownloadActivity.this, true);
                if (mNativeAd != null) {
                    RewardPendingDialog dialog = new RewardPendingDialog(ThemeDownloadActivity.this);
                    dialog.laterListener = new MultiClickListener(this, application, mNativeAd, dialog, 0);
                    dialog.show();
                }
            }
        }
        View bottom_container = findViewById(R.id.bottom_container);
        // Insets are split: the root view gets them without the bottom flag, and the bottom
        // container gets them from its own nav-bar listener.
        AppUtils.applyRootInsets(this.rootView, false);
        ViewCompat.setOnApplyWindowInsetsListener(bottom_container, new NavBarInsetsListener());
        "launcher.d3d.launcher".equals(getPackageName());
        this.receiver = new DelayedTask(this, 15);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the empty catch absorbs it so that Analytics.release still runs.
        try {
            unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
        Analytics.release(this);
    }

    static {
        defaultFlag = 0;
    }
}
