/*
 * Shows theme previews in a RecyclerView and starts ThemeApplyActivity when one is tapped.
 * onBindViewHolder fills each image in stages. Older-style themes first get a drawable found by
 * loadPreviewForPackage, or else the theme's app icon on a random background color. After that
 * comes either a Glide load of a remote image or a decode of the local preview file through
 * showPreview and loadPreview. Bitmaps, icons and colors are cached in maps keyed by package name
 * until release tears the adapter down.
 */
package store.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.drawable.PlaceholderDrawable;
import app.ralrorel.IconHelper;
import app.util.CollectionUtils;
import app.widget2.ErrorLogger;
import theme.data.ThemeDataBean;

public final class ThemePreviewAdapter2 extends RecyclerView.Adapter
        implements View.OnClickListener {

    public ArrayList themes;
    /**
     * Four packed ARGB colors; one is drawn at random per package for the app icon tile and
     * remembered in colorCache.
     */
    public final Integer[] bgColors = new Integer[]{-9122305, -1379187, -80821, -1399809};
    /**
     * Preview names tried in a theme package: names[0] first as a string resource holding a
     * drawable name, then each entry as a drawable name.
     */
    public static final String[] names = new String[]{"theme_preview1", "theme_preview", "preview1", "themepreview"};

    /**
     * Maps package name to a one-slot Bitmap array; loadPreview and loadPreviewForPackage share
     * it, so whichever fills a package's slot first decides what the other returns.
     */
    public final HashMap bitmapCache;
    public Context context;
    public final HashMap iconCache;
    /**
     * Package name to the background color chosen for its icon tile; passed to ThemeApplyActivity
     * on click.
     */
    public final HashMap colorCache;
    public LayoutInflater inflater;
    /**
     * Set in onBindViewHolder to the position of a bound item whose isApply is true; -1 until one
     * is bound.
     */
    public int selectedPosition = -1;
    public ThemeDataBean selectedTheme;

    public final PackageManager packageManager;

    public ThemePreviewAdapter2(Context context, ArrayList themes) {
        this.context = context;
        this.bitmapCache = new HashMap();
        this.iconCache = new HashMap();
        this.colorCache = new HashMap();
        this.packageManager = context.getPackageManager();
        this.themes = themes;
        this.inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Decodes the local preview file at imgName for the theme at position, caching by package name
     * rather than by path. A null decode deletes the file, ignoring any delete failure, and leaves
     * the slot empty, so the next call decodes again.
     */
    public final Bitmap loadPreview(int position, String imgName) {
        final String packageName = ((ThemeDataBean)this.themes.get(position)).themePackageName;
        final HashMap cacheMap = this.bitmapCache;
        Object cachedBitmaps = (Bitmap[]) cacheMap.get(packageName);

        final  Bitmap result;
        if (cachedBitmaps == null) {
            cachedBitmaps = new Bitmap[1];
            cacheMap.put(packageName, cachedBitmaps);
        }

        if (((Bitmap[])cachedBitmaps)[0] == null) {
            result = ((Bitmap[])cachedBitmaps)[0] = IconHelper.decodeSampledFile(360, 640, imgName);
            if (result == null) {
                // 无法解码的预览文件直接删除
                try {
                    (new File(imgName)).delete();
                } catch (Exception e) {
                    ;
                }
            }
        }

        return ((Bitmap[])cachedBitmaps)[0];
    }

    /**
     * Finds a preview drawable for a package and decodes it from themeResources with 360 and 640.
     * Known launcher names and suffixes map to drawables in this app, and any other package is
     * searched for its own preview names. Returns null without caching when no entry exists and
     * themes is null.
     */
    public final Bitmap loadPreviewForPackage(String themePackageName) {
        Bitmap[] cachedBitmaps = (Bitmap[]) this.bitmapCache.get(themePackageName);
        Context themeContext = this.context;
        if (cachedBitmaps == null) {
            if (this.themes == null) {
                return null;
            }

            try {
                // CONTEXT_IGNORE_SECURITY lets the other package's resources be loaded; a package
                // that is not installed falls back to this app's context.
                themeContext = this.context.createPackageContext(themePackageName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                themeContext = this.context;
            }

            if (themeContext == null) {
                return null;
            }

            // The slot is stored before decoding, so a later call for the same package skips
            // createPackageContext.
            cachedBitmaps = new Bitmap[1];
            this.bitmapCache.put(themePackageName, cachedBitmaps);
        }

        // A retry on an already cached but empty slot keeps themeContext as this app's context, so
        // it decodes from this app's resources.
        if (cachedBitmaps[0] == null) {
            Resources themeResources = themeContext.getResources();
            Resources mainResources = this.context.getResources();
            int previewId = 0;
            if (themePackageName.equals("com.oro.launcher.Native")) {
                previewId = mainResources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            } else if (themePackageName.equals("native")) {
                previewId = mainResources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            } else if (themePackageName.endsWith(".androidL")) {
                previewId = mainResources.getIdentifier("theme_preview_android_n", "drawable", this.context.getPackageName());
            } else if (themePackageName.endsWith(".colortheme")) {
                previewId = mainResources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
            } else if (themePackageName.endsWith(".s8")) {
                previewId = mainResources.getIdentifier("theme_preview_s8", "drawable", this.context.getPackageName());
            } else if (themePackageName.endsWith(".unity")) {
                previewId = mainResources.getIdentifier("theme_preview_s8_unity", "drawable", this.context.getPackageName());
            } else if (themePackageName.endsWith(".ios")) {
                previewId = mainResources.getIdentifier("theme_preview_ios", "drawable", this.context.getPackageName());
            } else {
                // Example: if theme_preview1 is a string resource whose value names a drawable,
                // that drawable is used; a value naming no drawable yields 0 and sends the search
                // to the loop.
                Resources resources = themeContext.getResources();
                // 先按字符串资源里给出的名字查找，找不到再依次尝试默认名字
                int id = resources.getIdentifier(names[0], "string", themeContext.getPackageName());
                if (id > 0) {
                    id = resources.getIdentifier(resources.getString(id), "drawable", themeContext.getPackageName());
                }

                previewId = id;
                if (id == 0) {
                    // Tries each name as a drawable and stops at the first match; if a package has
                    // only preview1, the first two tries give 0 and the third wins. With no match,
                    // previewId stays 0.
                    for (int index = 0; index < names.length; ++index) {
                        id = resources.getIdentifier(names[index], "drawable", themeContext.getPackageName());
                        if (id > 0) {
                            break;
                        }
                    }

                    previewId = id;
                }
            }

            cachedBitmaps[0] = IconHelper.decodeSampledResource(themeResources, previewId, 360, 640);
        }

        return cachedBitmaps[0];
    }

    /**
     * Resets each ThemeDataBean, empties the themes list and nulls context and inflater;
     * getItemCount then returns 0, while onCreateViewHolder, onBindViewHolder and onClick all read
     * fields nulled here.
     */
    public final void release() {
        this.context = null;
        this.inflater = null;
        if (this.themes != null) {
            int i = 0;

            for (int size = this.themes.size(); i < size; ++i) {
                ((ThemeDataBean) this.themes.get(i)).reset();
            }

            this.themes.clear();
            this.themes = null;
        }

    }

    /**
     * Sets the local preview from loadPreview, or a PlaceholderDrawable with the failed path
     * passed to ErrorLogger.onPreviewDecodeFailed; OutOfMemoryError requests garbage collection
     * and also falls back to the placeholder.
     */
    public final void showPreview(ImageView imageview, ThemeDataBean themedatabean, int i) {
        try {
            Bitmap bitmap = loadPreview(i, themedatabean.imgFilePath);
            if (bitmap == null) {
                imageview.setImageDrawable(new PlaceholderDrawable(context));
                ErrorLogger.onPreviewDecodeFailed(themedatabean.imgFilePath);
            } else {
                imageview.setImageDrawable(new BitmapDrawable(bitmap));
            }
        } catch (OutOfMemoryError outofmemoryerror) {
            System.gc();
            imageview.setImageDrawable(new PlaceholderDrawable(context));
        }
    }


    @Override
    public int getItemCount() {
        return this.themes != null ? this.themes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemePreviewHolder holder = (ThemePreviewHolder)viewHolder;
        ThemeDataBean theme = (ThemeDataBean)this.themes.get(position);
        // Only a ConstraintLayout child gets a ratio: 19.5:9 when the theme has labels, whose
        // first entry becomes the image URL below, otherwise 16:9.
        if (holder.image.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams)holder.image.getLayoutParams();
            if (CollectionUtils.isNotEmpty(theme.themeLabels)) {
                cp.dimensionRatio = "W,19.5:9";  //设置宽高比
            } else {
                cp.dimensionRatio = "W,16:9";  //设置宽高比
            }
            holder.image.setLayoutParams(cp);
        }
        Object value;
        try {
            try {
                // Holders are reused, so the tile color from the icon branch is cleared before
                // each bind.
                holder.image.setBackgroundDrawable(null);
                if(theme.isNewStyleTheme) {
                    // 新样式主题直接加载下面的预览图
                } else {
                    Bitmap localBitmap = loadPreviewForPackage(theme.themePackageName);
                    if (localBitmap != null) {
                        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.image.setImageBitmap(localBitmap);
                    } else {
                        // Falls back to the theme app's icon, cached by package name; a missing
                        // package or an icon that is not a BitmapDrawable throws inside the try,
                        // leaving value null and showing a placeholder.
                        value = (Bitmap) this.iconCache.get(theme.themePackageName);
                        if (value == null && this.packageManager != null) {
                            try {
                                PackageItemInfo appInfo = this.packageManager.getPackageInfo(theme.themePackageName, 0).applicationInfo;
                                if (appInfo != null) {
                                    Drawable icon = appInfo.loadIcon(this.packageManager);
                                    if (icon != null) {
                                        value = ((BitmapDrawable)icon).getBitmap();
                                    }
                                }
                            } catch (Exception ignored) {
                                ;
                            }
                        }

                        if (value != null) {
                            Integer savedColor = (Integer)this.colorCache.get(theme.themePackageName);
                            Object tempObject = savedColor;
                            if (savedColor == null) {
                                // Math.random() is in [0, 1), so the index is 0 to 3; for example
                                // 0.8 gives 3.2, truncated to 3. Caching the color keeps it stable
                                // across rebinds.
                                tempObject = this.bgColors[(int)((double)4.0F * Math.random())];
                                this.colorCache.put(theme.themePackageName, (Integer) tempObject);
                            }

                            // mutate gives this view its own drawable state, so setColor does not
                            // change the tint of other views using rect_color_bg.
                            holder.image.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rect_color_bg).mutate());
                            ((GradientDrawable)holder.image.getBackground()).setColor((Integer) tempObject);
                            holder.image.setImageBitmap((Bitmap)value);
                            holder.image.setScaleType(ImageView.ScaleType.CENTER);
                            this.iconCache.put(theme.themePackageName, value);
                        } else {
                            holder.image.setImageDrawable(new PlaceholderDrawable(this.context));
                        }
                    }
                }

                label132: {
                    ArrayList themeUrls = theme.themeLabels;
                    String imageUrl;
                    if (CollectionUtils.isNotEmpty(themeUrls)) {
                        imageUrl = (String)themeUrls.get(0);
                    } else {
                        imageUrl = theme.imgUrl;
                    }

                    // A remote image is used when the local preview file is missing or the theme
                    // is new-style, replacing the image set above; a null URL leaves that image in
                    // place. Otherwise the local file is decoded and replaces it.
                    if (!ErrorLogger.fileExists(theme.imgFilePath) || theme.isNewStyleTheme) {
                        if (imageUrl != null) {
                            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            RequestBuilder mRequestBuilder = (RequestBuilder) Glide
                                            .with(this.context)
                                            .load(imageUrl)
                                            .placeholder(new PlaceholderDrawable(this.context));
                            ((RequestBuilder) mRequestBuilder.priority(Priority.HIGH)).into(holder.image);
                        }
                        break label132;
                    }

                    holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    this.showPreview(holder.image, theme, position);
                }
            } catch (Exception e) {
                // Any other exception during binding shows a placeholder; the outer catch does the
                // same after an OutOfMemoryError, also asking for garbage collection.
                holder.image.setImageDrawable(new PlaceholderDrawable(this.context));
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            holder.image.setImageDrawable(new PlaceholderDrawable(this.context));
        }
        // The theme tag lets onClick find the tapped item; the item view is tagged with the
        // package name instead.
        holder.image.setTag(theme);
        holder.image.setOnClickListener(this);
        value = theme.themeName;
        holder.title.setText((CharSequence) value);

        holder.itemView.setTag(theme.themePackageName);
        // Binding is what records the applied theme, so selectedPosition and selectedTheme reflect
        // only items that have been bound.
        if ((theme.isApply)) {
            holder.selectedMark.setVisibility(View.VISIBLE);
            selectedPosition = position;
            selectedTheme = theme;
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof ThemeDataBean) {
            ThemeDataBean theme = (ThemeDataBean)tag;
            // indexOf relies on ThemeDataBean equality; a theme no longer in the list starts
            // nothing.
            int index = this.themes.indexOf(theme);
            if (index >= 0) {
                Intent intent = new Intent(this.context, ThemeApplyActivity.class);
                intent.putExtra("theme_data", theme);
                intent.putExtra("position", index);
                // The color is null when this package never reached the icon branch.
                intent.putExtra("theme_icon_bg_color", (Serializable)this.colorCache.get(theme.themePackageName));
                this.context.startActivity(intent);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mine_theme_view_item, parent, false);
        return new ThemePreviewHolder(view);
    }

}
