package androidx.appcompat.app;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import adconfig.ConfigUrls;
import adutil.NativeAdCache;
import mirevel.AdManager;
import recommend.RecommendCache;

/**
 * Background steps of the ad code, by mode. 2: the start-up step (AdManager.showStartupDialog):
 * the stored ad config becomes the one in use, and ads may be asked for from then on (no consent
 * form is shown here). 4: the stored recommended apps are read into the own-app ads' list
 * (NativeAdCache). 5: the ad config is fetched again.
 */
public final class a_2 implements Runnable {
    public final Context context;
    public final int mode;

    public a_2(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2:
                ConfigUrls.loadConfig(context);
                AdManager.ready = true;
                AdManager.dialogShown = true;
                break;
            case 4:
                loadRecommendedApps();
                break;
            case 5:
                ConfigUrls.fetchConfig(context);
                break;
            default:
                break;
        }
    }

    private void loadRecommendedApps() {
        File file = RecommendCache.file(context);
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            RecommendCache.parse(context, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            ArrayList apps;
            synchronized (RecommendCache.items) {
                apps = new ArrayList(RecommendCache.items);
            }
            synchronized (NativeAdCache.items) {
                NativeAdCache.items.clear();
                NativeAdCache.items.addAll(apps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
