/*
 * Adapter for a list of themes that picks each row's preview in a fixed order, falling back to a
 * placeholder drawable on failure. It first tries a bitmap decoded from resources chosen by
 * package name. Next it tries a remote image through Glide or the installed app's icon on a
 * colored background, and otherwise a preview file on disk. Bitmaps, icons and background colors
 * are cached in three maps keyed by theme package name. bitmapCache is shared by the resource and
 * file loaders, so whichever fills a package's slot first serves later calls. release drops the
 * context, inflater and items, after which the adapter reports zero rows.
 */
package store.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.ThemeTabActivity;
import com.model.s10.launcher.R;

import app.ralrorel.IconHelper;
import app.widget2.ErrorLogger;
import placeholder.PlaceholderDrawable;
import theme.data.ThemeDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ThemeOnlineAdapter extends BaseAdapter {
    /**
     * Drawable names tried in this order by getDefaultPreviewId when the string-resource lookup
     * finds nothing.
     */
    public static final String[] PREVIEW_IMAGE_NAMES = {"theme_preview1", "theme_preview", "preview1", "themepreview"};
    /**
     * Used only to load app icons; getView skips the icon lookup when it is null.
     */
    public final PackageManager packageManager;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<ThemeDataBean> items;
    /**
     * Each value is a one-slot array, so an entry can exist with an empty slot and be filled later
     * without another map write.
     */
    public final HashMap<String, Bitmap[]> bitmapCache;
    /**
     * App icons already extracted for a package, reused on later binds.
     */
    public final HashMap<String, Bitmap> iconCache;
    /**
     * Background color given to a package the first time its icon is shown, so the row keeps that
     * color when it is rebound at another position.
     */
    public final HashMap<String, Integer> colorCache;
    /**
     * Four opaque ARGB fills, picked in turn by row position.
     */
    public final Integer[] placeholderColors = {0xFF74CDFF, 0xFFEAF48D, 0xFFFEC44B, 0xFFEAA3FF};

    public ThemeOnlineAdapter(Context context, ArrayList<ThemeDataBean> items) {
        this.context = context;
        packageManager = context.getPackageManager();

        if(ThemeTabActivity.largeScreen) {
            this.context.getResources();
        }

        bitmapCache = new HashMap<>();
        iconCache = new HashMap<>();
        colorCache = new HashMap<>();
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the drawable id of the default preview in the context's package, or 0 when none is
     * found. getIdentifier returns 0 for unknown names. The first step reads a string resource
     * named theme_preview1 whose value is itself a drawable name. If that yields no id, the names
     * in PREVIEW_IMAGE_NAMES are tried in order and the first positive id wins.
     */
    public static int getDefaultPreviewId(Context context) {
        Resources resources = context.getResources();
        int i = resources.getIdentifier("theme_preview1", "string", context.getPackageName());
        if(i > 0) {
            i = resources.getIdentifier(resources.getString(i), "drawable", context.getPackageName());
        }
        if (i <= 0) {
            for (int j = 0; j < ThemeOnlineAdapter.PREVIEW_IMAGE_NAMES.length; ++j) {
                i = resources.getIdentifier(PREVIEW_IMAGE_NAMES[j], "drawable", context.getPackageName());
                if (i > 0) {
                    break;
                }
            }
        }
        return i;
    }

    /**
     * Decodes an image file scaled down toward 360 by 640 pixels and stores it in the package's
     * slot in bitmapCache. A slot that already holds a bitmap is returned without reading the
     * file.
     */
    public final Bitmap loadPreviewFromFile(int position, String filePath) {
        ThemeDataBean item = items.get(position);
        String packageName = item.themePackageName;
        Bitmap[] existing = bitmapCache.get(packageName);
        if (existing == null) {
            existing = new Bitmap[1];
            bitmapCache.put(packageName, existing);
        }
        if (existing[0] == null) {
            existing[0] = IconHelper.decodeSampledFile(360, 640, filePath);
            // A file that cannot be decoded is deleted and any exception from the delete is
            // ignored. The slot stays null, so the next call tries the decode again.
            if (existing[0] == null) {
                try {
                    File file = new File(filePath);
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
        return existing[0];
    }

    /**
     * Loads a preview bitmap from the resources.
     *
     * @param packageName the name of the package to load from.
     * @return the appropriate Bitmap for the <code>packageName</code>.
     */
    public final Bitmap loadBitmapForPackage(String packageName) {
        Bitmap[] existing = this.bitmapCache.get(packageName);
        Context context = this.context;
        Context packageContext;
        // Only on the first call for a package is a context created for that package and a slot
        // added to the cache. On later calls that find an empty slot, context remains this
        // adapter's own context.
        if (existing == null) {
            // After release items is null, so a package not yet cached yields null and no slot is
            // added.
            if (this.items == null) {
                return null;
            }
            try {
                // A package that isn't installed falls back to this adapter's own context.
                packageContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                packageContext = this.context;
            }
            context = packageContext;
            if (packageContext == null) {
                return null;
            }
            existing = new Bitmap[1];
            this.bitmapCache.put(packageName, existing);
        }
        // The drawable is chosen by exact package name or by suffix; for example com.example.ios
        // ends with .ios and maps to theme_preview_ios. The named branches look identifiers up
        // under this adapter's package name in the chosen context's resources.
        if (existing[0] == null) {
            Resources resources = context.getResources();
            int resid;
            if (!packageName.equals("com.oro.launcher.Native")) {
                if(packageName.equals("native")) {
                    resid = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
                }else if (packageName.endsWith(".androidL")) {
                    resid = resources.getIdentifier("theme_preview_android_n", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".colortheme")) {
                    resid = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".s8")) {
                    resid = resources.getIdentifier("theme_preview_s8", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".unity")) {
                    resid = resources.getIdentifier("theme_preview_s8_unity", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".cube_3d")) {
                    resid = resources.getIdentifier("theme_preview_android_cube_3d", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".wallpaper_adapter")) {
                    resid = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
                } else if (packageName.endsWith(".ios")) {
                    resid = resources.getIdentifier("theme_preview_ios", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Nature love".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Neon love".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Pink love".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Purple jigsaw".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_5_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Black & purple gradient".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_2_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Black & color".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_3_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Black & white".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_4_360", "drawable", this.context.getPackageName());
                } else if ("com.welrovan.theme.Neon Dark".equals(packageName)) {
                    resid = resources.getIdentifier("wallpaper_internal_thumbnail_6_360", "drawable", this.context.getPackageName());
                } else {
                    // Any other name falls back to the default preview of the package whose
                    // resources are being read, looked up under that package's own name.
                    resid = ThemeOnlineAdapter.getDefaultPreviewId(context);
                }
            } else {
                resid = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            }
            // If the decode returns null the slot stays empty, so the decode is retried on the
            // next bind.
            existing[0] = IconHelper.decodeSampledResource(resources, resid, 360, 640);
        }
        return existing[0];
    }

    /**
     * Releases the context, the inflater and the theme items.
     */
    public final void release() {
        // The list passed to the constructor is emptied as well as dropped, so a caller still
        // holding that list sees it empty and its items reset.
        this.context = null;
        this.inflater = null;
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((ThemeDataBean) iterator.next()).reset();
        }
        this.items.clear();
        this.items = null;
    }

    /**
     * Sets the preview image from the item's image file.
     *
     * @param imageView the ImageView to set
     * @param item the theme whose image file is loaded.
     * @param position the position in the ListView from which this drawable is being loaded.
     */
    public final void setPreviewImage(ImageView imageView, ThemeDataBean item, int position) {
        // The cache slot is chosen from items.get(position), not from item, so both must refer to
        // the same theme.
        try {
            Bitmap bitmap = this.loadPreviewFromFile(position, item.imgFilePath);
            // A failed decode shows a placeholder and reports the file path through ErrorLogger.
            if(bitmap == null) {
                imageView.setImageDrawable(new PlaceholderDrawable(context));
                ErrorLogger.reportFailure(item.imgFilePath);
            } else {
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory while decoding requests a collection and shows the placeholder
            // instead of ending the bind.
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
    }

    @Override
    public final int getCount() {
        // Zero after release, when items is null.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old state, so badge and apply-icon visibility are set both ways
        // on every bind.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.theme_list_themeonline_item, parent, false);
        }
        ThemeDataBean item = this.items.get(position);
        TextView textView = (TextView)convertView.findViewById(R.id.theme_name);
        ImageView imageView = (ImageView)convertView.findViewById(R.id.image_view);
        ImageView applyImageView = (ImageView)convertView.findViewById(R.id.apply_icon);

        try {
            // Step one uses a bitmap from bitmapCache or from resources, stretched to fill the
            // view.
            Bitmap bitmap = this.loadBitmapForPackage(item.themePackageName);
            if(bitmap != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
            } else if(!ErrorLogger.hasPreviewFile(item.imgFilePath) || item.isNewStyleTheme) {
                // A remote image URL takes priority over the installed app's icon.
                if(item.imgUrl != null) {
                    Glide.with(this.context).load(item.imgUrl).placeholder(new PlaceholderDrawable(this.context)).into(imageView);
                } else {
                    // With no cached icon, the installed package's application icon is fetched,
                    // and for an adaptive icon only its foreground layer is used. A drawable that
                    // is not a BitmapDrawable throws ClassCastException, which the catch below
                    // swallows, leaving icon null and the placeholder shown.
                    Bitmap icon = this.iconCache.get(item.themePackageName);
                    if(icon == null && this.packageManager != null) {
                        try {
                            PackageInfo packageInfo = this.packageManager.getPackageInfo(item.themePackageName, 0);
                            if(packageInfo != null) {
                                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                                if(applicationInfo != null) {
                                    Drawable iconDrawable = applicationInfo.loadIcon(this.packageManager);
                                    if (iconDrawable != null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && iconDrawable instanceof AdaptiveIconDrawable) {
                                            AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) iconDrawable;
                                            Drawable foreground = adaptiveIconDrawable.getForeground();
                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) foreground;
                                            icon = bitmapDrawable.getBitmap();
                                        } else {
                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) iconDrawable;
                                            icon = bitmapDrawable.getBitmap();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                    if(icon != null) {
                        // The color is fixed per package on first use from the row position. For
                        // example, position 5 gives index 5 % 4 = 1, the second color, and the
                        // theme keeps it if it later appears at another position.
                        Integer placeholderFill = this.colorCache.get(item.themePackageName);
                        if (placeholderFill == null) {
                            placeholderFill = this.placeholderColors[position % this.placeholderColors.length];
                            this.colorCache.put(item.themePackageName, placeholderFill);
                        }
                        // mutate gives this view its own drawable state, so setColor on the next
                        // line does not recolor other views that use rect_color_bg.
                        imageView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
                        ((GradientDrawable)imageView.getBackground()).setColor(placeholderFill);
                        imageView.setImageBitmap(icon);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        // The icon is cached only after it has been shown.
                        this.iconCache.put(item.themePackageName, icon);
                    } else {
                        imageView.setImageDrawable(new PlaceholderDrawable(this.context));
                    }
                }
            } else {
                setPreviewImage(imageView, item, position);
            }
        } catch (OutOfMemoryError e) {
            // After an out-of-memory error or any other failure in the image steps, the text,
            // badges and tag below are still set.
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        } catch (Exception e) {
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }

        textView.setText(item.themeName);

        // newHotType 1 shows the new badge, 2 shows the hot badge, and any other value hides both.
        switch (item.newHotType) {
            case 1:
                convertView.findViewById(R.id.new_icon).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.hot_icon).setVisibility(View.GONE);
                break;
            case 2:
                convertView.findViewById(R.id.new_icon).setVisibility(View.GONE);
                convertView.findViewById(R.id.hot_icon).setVisibility(View.VISIBLE);
                break;
            default:
                convertView.findViewById(R.id.new_icon).setVisibility(View.GONE);
                convertView.findViewById(R.id.hot_icon).setVisibility(View.GONE);
        }

        // The row tag carries the theme's package name, so it can be read back from the view.
        convertView.setTag(item.themePackageName);

        // Applied themes show the apply icon; the else branch hides it, which also clears it from
        // a recycled row.
        if(item.isApply) {
            applyImageView.setVisibility(View.VISIBLE);
            applyImageView.setImageResource(R.drawable.theme_apply_icon);
        } else {
            applyImageView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
