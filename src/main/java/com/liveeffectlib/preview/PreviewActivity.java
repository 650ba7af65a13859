package com.liveeffectlib.preview;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.liveeffectlib.wallpaper.GlLiveWallpaperServices;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import effect.WallpaperListener;
import firework.FireworkFragment;

/**
 * Previews one live wallpaper of the store ("extra_wallpaper_item") and sets it: its picture, a
 * loading wheel while its files come in, and a container for the firework effect. Its loaders fill
 * effectItems and tell wallpaperListener; startLiveWallpaper opens the system screen that sets the live
 * wallpaper service. parallaxSensitivityY and sensitivity (0 to 1) are the parallax settings the sliders
 * change.
 */
public class PreviewActivity extends AppCompatActivity {
    public static final String EXTRA_WALLPAPER_ITEM = "extra_wallpaper_item";
    public static final String EXTRA_FROM_MINE = "extra_from_mine";

    public WallpaperItem wallpaperItem;
    public ArrayList effectItems;
    public WallpaperListener wallpaperListener;
    public boolean adRewarded;
    public boolean isDownloading;
    public boolean isFirework;
    public boolean isLiveEffect;
    public boolean fromMine;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    public ImageView previewImage;
    public FrameLayout fireworkContainer;
    public FireworkFragment fireworkFragment;
    public ProgressBar loadingView;
    /** The layer of the effects drawn without GL, and the buttons that show the download of the preview and of the wallpaper. */
    public com.liveeffectlib.views.LiveEffectView effectView;
    public com.liveeffectlib.views.DownloadProgressButton previewProgressView;
    public com.liveeffectlib.views.DownloadProgressButton applyProgressView;
    public float parallaxSensitivityY = 0.5f;
    public float sensitivity = 0.5f;

    /** Opens the preview of item; fromMine when it is one of the user's own wallpapers. */
    public static void start(Context context, WallpaperItem item, boolean fromMine) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_WALLPAPER_ITEM, item);
        intent.putExtra(EXTRA_FROM_MINE, fromMine);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperItem = getIntent().getParcelableExtra(EXTRA_WALLPAPER_ITEM);
        fromMine = getIntent().getBooleanExtra(EXTRA_FROM_MINE, false);
        FrameLayout root = new FrameLayout(this);
        previewImage = new ImageView(this);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(previewImage, new FrameLayout.LayoutParams(-1, -1));
        fireworkContainer = new FrameLayout(this);
        fireworkContainer.setId(R.id.firework_fragment);
        fireworkContainer.setVisibility(View.GONE);
        root.addView(fireworkContainer, new FrameLayout.LayoutParams(-1, -1));
        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        effectView = new com.liveeffectlib.views.LiveEffectView(this);
        effectView.setVisibility(View.GONE);
        root.addView(effectView, 1, new FrameLayout.LayoutParams(-1, -1));
        previewProgressView = new com.liveeffectlib.views.DownloadProgressButton(this);
        root.addView(previewProgressView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        applyProgressView = new com.liveeffectlib.views.DownloadProgressButton(this);
        applyProgressView.setLabel(getString(R.string.set_wallpaper_apply));
        applyProgressView.setOnClickListener(v -> requestApply());
        root.addView(applyProgressView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        loadPreview();
    }

    /** Shows the wallpaper's picture: its local thumbnail once downloaded, else its preview URL. */
    public void loadPreview() {
        if (wallpaperItem == null) {
            setLoading(false);
            return;
        }
        String source = !TextUtils.isEmpty(wallpaperItem.thumbnailPath) && wallpaperItem.downloaded
                ? wallpaperItem.thumbnailPath
                : !TextUtils.isEmpty(wallpaperItem.previewUrl) ? wallpaperItem.previewUrl : wallpaperItem.thumbnailUrl;
        if (!TextUtils.isEmpty(source)) {
            Glide.with(this).load(source).into(previewImage);
        }
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The wallpaper's files are in: the picture follows the kind of wallpaper it is. */
    public void refreshUi() {
        previewImage.setVisibility(isFirework ? View.GONE : View.VISIBLE);
        fireworkContainer.setVisibility(isFirework ? View.VISIBLE : View.GONE);
    }

    /**
     * The "Set wallpaper" button: the wallpaper is applied through PreviewLoadCallback (mode 0), which
     * applies once the reward stands. A prime wallpaper asks a user without prime for a rewarded ad
     * first (no ad shown, nothing is set); any other wallpaper needs none. No file tells which
     * wallpapers ask for the ad: this follows the store's prime flag and prime user.
     */
    void requestApply() {
        final preview.PreviewLoadCallback apply = new preview.PreviewLoadCallback(this, 0);
        if (wallpaperItem != null && wallpaperItem.isPrime
                && !com.welrovan.theme.store.KKStoreTabHostActivity.isPrimeUser(this)) {
            mirevel.AdManager.getInstance(this).showRewardAd(this, new app.ralrorel.Analytics() {
                @Override
                public void onAdReward() {
                    apply.onAdReward();
                    apply.onRequestEdit();
                }
            });
            return;
        }
        apply.onAdReward();
        apply.onRequestEdit();
    }

    /**
     * Sets the previewed wallpaper (once it is downloaded): its type and name are kept for the live
     * wallpaper service, as the download's loader keeps them, and the live wallpaper screen is opened.
     */
    public void applyWallpaper() {
        if (wallpaperItem != null) {
            app.ralrorel.IconHelper.putIntPref(app.ralrorel.IconHelper.getPreferences(this), "pref_live_wallpaper_type", wallpaperItem.type);
            app.ralrorel.IconHelper.saveLiveWallpaperName(this, wallpaperItem.name);
        }
        startLiveWallpaper(false);
    }

    /**
     * Opens the system screen that sets the live wallpaper service (whose name and type the loaders
     * stored); platformMode is true when the items need the GL effects.
     */
    public void startLiveWallpaper(boolean platformMode) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, GlLiveWallpaperServices.class));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // No live wallpaper picker on this device: the chooser of all live wallpapers instead.
            try {
                startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            } catch (Exception ignored) {
                // Neither screen exists.
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        taskExecutor.shutdown();
        super.onDestroy();
    }

    /** Set once the wallpaper of this preview was prepared (app.ticker.DelayedUpdateTask kind 11). */
    public boolean wallpaperPrepared;
}
