/*
 * Binds the themes held by the tab view into the list inherited from ThemeListAdapter. For themes
 * without an image URL, it also sets a preview bitmap taken from this app's own drawables.
 * bindTheme lets the superclass bind first and then attaches a ThemeMenuClickListener3 to the
 * image. It then tries four exact package names that map to numbered color previews, and after
 * that a chain of exact names and suffixes that ends with a default preview. Both the bound item
 * and getItemCount read tabView.themes, so that list decides what is shown.
 */
package store.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrovan.theme.store.MineThemeTabView;

import java.util.ArrayList;

import app.ralrorel.IconHelper;
import store.listener.ThemeMenuClickListener3;
import theme.data.ThemeDataBean;

public final class MineThemeAdapter extends ThemeListAdapter {

    /**
     * Supplies the theme list and the Context used for every resource lookup below.
     */
    public final MineThemeTabView tabView;

    public MineThemeAdapter(MineThemeTabView tabview, Context context, ArrayList themelist) {
        super(context, themelist);
        tabView = tabview;
    }

    @Override
    public final void bindTheme(ThemeViewHolder2 themeViewHolder, int position) {
        // The superclass binds first, so the listener and bitmap set below take the place of
        // anything it set on the image.
        super.bindTheme(themeViewHolder, position);
        // position indexes tabView.themes, the same list getItemCount reports, not necessarily the
        // list handed to the superclass.
        ThemeDataBean themedatabean = (ThemeDataBean) tabView.themes.get(position);
        // A new listener is built on every bind so it carries the current position.
        ThemeMenuClickListener3 themeMenuClickListener = new ThemeMenuClickListener3(position, 3, this);
        themeViewHolder.image.setOnClickListener(themeMenuClickListener);
        // TextUtils.isEmpty treats null and "" alike; themes with an image URL keep whatever image
        // the superclass bound.
        if (TextUtils.isEmpty(themedatabean.imgUrl)) {
            Bitmap bitmap = null;
            // A null themePackageName throws NullPointerException here, since switching on a
            // String calls its hashCode.
            switch (themedatabean.themePackageName) {
                case "com.model.s10.launcher.wallpaper_adapter1":
                    // getIdentifier returns 0 when no such drawable exists; id1 > 0 then skips
                    // decoding and leaves bitmap null for the fallback below.
                    int id1 = tabView.context.getResources().getIdentifier("theme_preview_color_1", "drawable", tabView.context.getPackageName());
                    if (id1>0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(),id1);
                    }
                    break;
                case "com.model.s10.launcher.wallpaper_adapter2":
                    int id2 = tabView.context.getResources().getIdentifier("theme_preview_color_2", "drawable", tabView.context.getPackageName());
                    if (id2>0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(),id2);
                    }
                    break;
                case "com.model.s10.launcher.wallpaper_adapter3":
                    int id3 = tabView.context.getResources().getIdentifier("theme_preview_color_3", "drawable", tabView.context.getPackageName());
                    if (id3>0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(),id3);
                    }
                    break;
                case "com.model.s10.launcher.wallpaper_adapter4":
                    int id4 = tabView.context.getResources().getIdentifier("theme_preview_color_4", "drawable", tabView.context.getPackageName());
                    if (id4>0) {
                        bitmap = BitmapFactory.decodeResource(tabView.context.getResources(),id4);
                    }
                    break;
            }
                // Reached when the switch matched nothing or its drawable was missing. For
                // example, if theme_preview_color_1 is absent,
                // com.model.s10.launcher.wallpaper_adapter1 does not end in .wallpaper_adapter, so
                // it falls through to the default preview.
                if (bitmap == null) {
                int preview = 0;
                String themePackageName = themedatabean.themePackageName;
                // All lookups use this app's package and resources, not the theme's own package.
                Resources themeResource = tabView.context.getResources();

                // Checks run in order and the first match wins, so each package name gets one
                // drawable name; the exact names further down are only reached after every suffix
                // test fails.
                if (themePackageName.equals("com.oro.launcher.Native")) {
                    preview = themeResource.getIdentifier("theme_preview_native", "drawable",
                            tabView.context.getPackageName());
                } else if (themePackageName.equals("native")) {
                    preview = themeResource.getIdentifier("theme_preview_native", "drawable",
                            tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".androidL")) {
                    preview = themeResource.getIdentifier("theme_preview_android_n",
                            "drawable", tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".colortheme")) {
                    preview = themeResource.getIdentifier("theme_preview_color", "drawable",
                            tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".s8")) {
                    preview = themeResource.getIdentifier("theme_preview_s8", "drawable",
                            tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".unity")) {
                    preview = themeResource.getIdentifier("theme_preview_s8_unity",
                            "drawable", tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".cube_3d")) {
                    preview = themeResource.getIdentifier("theme_preview_android_cube_3d",
                            "drawable", tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".wallpaper_adapter")) {
                    preview = themeResource.getIdentifier("theme_preview_color", "drawable",
                            tabView.context.getPackageName());
                } else if (themePackageName.endsWith(".ios")) {
                    preview = themeResource.getIdentifier("theme_preview_ios", "drawable",
                            tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Nature love".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_2_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Neon love".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_3_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Pink love".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_4_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Purple jigsaw".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_5_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Black & purple gradient".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_2_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Black & color".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_3_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Black & white".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_4_360",
                            "drawable", tabView.context.getPackageName());
                } else if ("com.welrovan.theme.Neon Dark".equals(themePackageName)) {
                    preview = themeResource.getIdentifier("wallpaper_internal_thumbnail_6_360",
                            "drawable", tabView.context.getPackageName());
                } else {
                    // 映射表中没有对应图片时使用默认预览图
                    preview = ThemeOnlineAdapter.getDefaultPreviewId(tabView.context);
                }

                // preview stays 0 when getIdentifier finds nothing, and only a positive id is
                // decoded, through IconHelper.decodeSampledResource with 360 and 640.
                if (preview > 0) {
                    bitmap = IconHelper.decodeSampledResource(themeResource, preview, 360, 640);
                }
            }

            // Without a bitmap the image keeps what the superclass set; FIT_XY stretches the
            // preview to fill the image view on both axes.
            if(bitmap != null) {
                themeViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                themeViewHolder.image.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Counts tabView.themes, so changes to that list need a notify on this adapter to keep bound
     * positions valid.
     */
    @Override
    public int getItemCount() {
        return tabView.themes.size();
    }
}
