package app.task;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import app.config.IconOptionsProvider;

/**
 * Two uses share this class. As the customization store's client, it holds the store's provider
 * (null when the provider isn't installed) and builds the URI of each stored entry, e.g.
 * content://&lt;package&gt;.customization/color_cfg. As the wallpaper section's helper, it holds the
 * action panel that picks a wallpaper and the screen size the wallpaper is decoded for.
 */
public final class CalendarGridAdapter {
    public final String authority;
    public final ProviderInfo providerInfo;
    public Object panel;
    public Object screenSize;

    public CalendarGridAdapter(Context context) {
        this.authority = IconOptionsProvider.authority(context);
        this.providerInfo = context.getPackageManager().resolveContentProvider(authority, 0);
    }

    public CalendarGridAdapter(Object panel, Object screenSize) {
        this.authority = null;
        this.providerInfo = null;
        this.panel = panel;
        this.screenSize = screenSize;
    }

    public Uri buildProviderUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
