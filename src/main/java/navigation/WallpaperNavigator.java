package navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import theme.data.WallpaperItem3;

/** Opens the store's wallpaper detail pages on one wallpaper (extra "extra_bean", as the pager reads it). */
public final class WallpaperNavigator {
    private WallpaperNavigator() {
    }

    public static void jumpTo(Context context, WallpaperItem3 item) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(),
                "com.welrovan.theme.store.WallpaperDetailPagerActivity"));
        intent.putExtra("extra_bean", item);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
