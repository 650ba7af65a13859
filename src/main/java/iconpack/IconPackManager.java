package iconpack;

import adaptive.AdaptiveIconDrawableCompat;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Xml;

import androidx.core.content.res.ResourcesCompat;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Logo;
import com.model.s10.launcher.R;

import storage.IconPathUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The icon studio's icon packs: the pack picked in the editor (selectedPack) and the one applied
 * (appliedPack), and the bundled pack's icon mappings, read from its appfilter (each
 * {@code <item component="..." drawable="..."/>}): for each component, the drawable names drawn
 * for it.
 */
public class IconPackManager {
    private static final String TAG = "IconPackManager";

    public final Context context;
    public Object selectedPack;
    public Object appliedPack;
    private Map<String, List<String>> iconMappings;

    public IconPackManager(Context context) {
        this.context = context;
    }

    public synchronized Map<String, List<String>> getIconMappings() {
        if (iconMappings == null) {
            iconMappings = new LinkedHashMap<>();
            try (InputStream in = context.getResources().openRawResource(R.raw.appfilter_android_wallpaper_iconpack)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                readMappings(parser, iconMappings);
            } catch (Exception e) {
                Log.e(TAG, "Error reading the bundled appfilter", e);
            }
        }
        return iconMappings;
    }

    static void readMappings(XmlPullParser parser, Map<String, List<String>> out) throws Exception {
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) continue;
            String component = parser.getAttributeValue(null, "component");
            String drawable = parser.getAttributeValue(null, "drawable");
            if (component == null || drawable == null || drawable.isEmpty()) continue;
            List<String> names = out.get(component);
            if (names == null) {
                names = new ArrayList<>();
                out.put(component, names);
            }
            if (!names.contains(drawable)) names.add(drawable);
        }
    }
    /** The studio pack that this manager serves: its config name, its title, and the icon pack whose icons are the logos ("" for the apps' own icons). */
    public String name = "";
    public String title = "";
    public String iconPack = "";
    private Map<String, List<String>> packMap;

    /** Readies the manager for the editor: the mappings of the chosen icon pack are read again. */
    public void attach(Context context) {
        synchronized (this) {
            packMap = null;
        }
        getPackMap();
    }

    /** The same as attach, under the name the editor's pack choice calls. */
    public void initialize(Context context) {
        attach(context);
    }

    /**
     * The icon mappings of the chosen icon pack (component, as ComponentName.toString() writes it, to
     * drawable names): the unpacked pack's appfilter.xml where it has one, else the bundled pack's.
     */
    public synchronized Map<String, List<String>> getPackMap() {
        if (packMap == null) {
            File appFilter = new File(IconPathUtils.getIconPackPath(context, iconPack), "appfilter.xml");
            if (iconPack != null && !iconPack.isEmpty() && appFilter.isFile()) {
                packMap = new LinkedHashMap<>();
                try (InputStream in = new FileInputStream(appFilter)) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(in, "UTF-8");
                    readMappings(parser, packMap);
                } catch (Exception e) {
                    Log.e(TAG, "Error reading " + appFilter, e);
                }
            } else {
                packMap = getIconMappings();
            }
        }
        return packMap;
    }

    /** A drawable of package {@code pkg} by name, or null when it has none of that name. */
    public Drawable loadDrawable(Resources res, String pkg, String drawableName, Resources.Theme theme) {
        int id = drawableName == null ? 0 : res.getIdentifier(drawableName, "drawable", pkg);
        return id == 0 ? null : ResourcesCompat.getDrawable(res, id, theme);
    }

    /**
     * The studio's preview of one app's icon: the config's background plate (shape, fill colour,
     * size, rotation, offset) with the logo over it (the pack's icon mapped to the component, else
     * the app's icon, an adaptive icon's foreground layer alone), then each layer config on top.
     */
    public Bitmap renderPreview(Context ctx, Drawable icon, ComponentName component, IconConfig config, List<?> layers) {
        Bitmap bitmap = Bitmap.createBitmap(PREVIEW_SIZE, PREVIEW_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable logo = packIcon(ctx, component);
        if (logo == null && icon instanceof AdaptiveIconDrawableCompat) {
            logo = ((AdaptiveIconDrawableCompat) icon).getForeground();
        }
        if (logo == null) logo = icon;
        drawConfig(canvas, config, logo);
        if (layers != null) {
            for (Object layer : layers) {
                if (layer instanceof IconConfig) drawConfig(canvas, (IconConfig) layer, logo);
            }
        }
        return bitmap;
    }

    private static final int PREVIEW_SIZE = 192;

    private Drawable packIcon(Context ctx, ComponentName component) {
        if (component == null) return null;
        List<String> names = getPackMap().get(component.toString());
        if (names == null) return null;
        for (String drawableName : names) {
            File file = new File(IconPathUtils.getIconPackPath(ctx, iconPack), drawableName + ".png");
            Bitmap fromFile = file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
            if (fromFile != null) return new BitmapDrawable(ctx.getResources(), fromFile);
            Drawable bundled = loadDrawable(ctx.getResources(), ctx.getPackageName(), drawableName, null);
            if (bundled != null) return bundled;
        }
        return null;
    }

    private static void drawConfig(Canvas canvas, IconConfig config, Drawable logo) {
        float size = PREVIEW_SIZE;
        Background background = config.getBackground();
        canvas.save();
        canvas.translate(background.getOffset().getDx() * size, background.getOffset().getDy() * size);
        canvas.rotate(background.getRotation(), size / 2, size / 2);
        canvas.scale(background.getSize(), background.getSize(), size / 2, size / 2);
        ColorInfo fill = background.getFill();
        if (fill != null && !fill.getHexCode().isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(parseColor(fill.getHexCode().get(0)));
            paint.setAlpha(Math.round(paint.getAlpha() * Math.max(0f, Math.min(100f, fill.getOpacity())) / 100f));
            String shape = background.getShape();
            if ("circle".equals(shape)) {
                canvas.drawCircle(size / 2, size / 2, size / 2, paint);
            } else if ("square".equals(shape)) {
                canvas.drawRect(0, 0, size, size, paint);
            } else {
                canvas.drawRoundRect(0, 0, size, size, size * 0.3f, size * 0.3f, paint);
            }
        }
        canvas.restore();
        if (logo == null) return;
        Logo logoConfig = config.getLogo();
        float half = size * logoConfig.getSize() / 2;
        canvas.save();
        canvas.translate(logoConfig.getOffset().getDx() * size, logoConfig.getOffset().getDy() * size);
        canvas.rotate(logoConfig.getRotation(), size / 2, size / 2);
        Drawable drawn = logo.getConstantState() != null ? logo.getConstantState().newDrawable().mutate() : logo;
        drawn.setBounds(Math.round(size / 2 - half), Math.round(size / 2 - half), Math.round(size / 2 + half), Math.round(size / 2 + half));
        drawn.draw(canvas);
        canvas.restore();
    }

    private static int parseColor(String hex) {
        try {
            return Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /**
     * The packs that the editor holds, by the pack name that MainActivity's selectedIconPackFlow
     * carries; saving drops the one that was chosen.
     */
    public final Map<String, Object> packs = new LinkedHashMap<>();
}
