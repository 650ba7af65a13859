/*
 * Combines two drawables into one icon. inflate reads each background or foreground child of the
 * root XML element into a layer, taken either from its android:drawable reference or from the
 * first drawable element nested inside it, and then sizes both layers to the current bounds.
 * Bounds, alpha and colour-filter changes go to whichever layers are non-null. draw paints the
 * background first, so the foreground lies on top. A null layer is skipped everywhere.
 */
package adaptive;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An adaptive icon (a background and a foreground layer) that can be read from an app's
 * {@code <adaptive-icon>} XML on any platform version. Both layers are drawn over the whole bounds.
 */
public class AdaptiveIconDrawableCompat extends Drawable {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Drawable background;
    private Drawable foreground;

    public AdaptiveIconDrawableCompat(Drawable background, Drawable foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        int type;
        // Skips text, comments and the declaration until the root element starts; reaching the
        // document end first means there is no element, and the check below throws.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Move to the root element.
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // Depth of the root element. Only its direct children (depth outerDepth + 1) count as
        // layers, and the loop stops at the root's own end tag.
        int outerDepth = parser.getDepth();
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() != outerDepth + 1) {
                continue;
            }
            String name = parser.getName();
            if (!"background".equals(name) && !"foreground".equals(name)) {
                continue;
            }
            Drawable layer = null;
            // attrs is read at the current layer element; 0 means android:drawable is absent, so
            // the layer has to come from the element's content instead.
            int id = attrs.getAttributeResourceValue(ANDROID_NS, "drawable", 0);
            if (id != 0) {
                layer = r.getDrawable(id, theme);
            } else {
                int layerDepth = parser.getDepth();
                // Consumes the layer element up to its own end tag, so the outer loop resumes at
                // the next sibling. Only the first nested element becomes the layer; later ones
                // are passed over.
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                        && (type != XmlPullParser.END_TAG || parser.getDepth() > layerDepth)) {
                    if (type == XmlPullParser.START_TAG && layer == null) {
                        layer = Drawable.createFromXmlInner(r, parser, attrs, theme);
                    }
                }
            }
            // A repeated background or foreground element replaces the earlier layer, and one with
            // neither a reference nor content sets that layer to null.
            if ("background".equals(name)) {
                background = layer;
            } else {
                foreground = layer;
            }
        }
        // Layers created during inflation have no bounds yet, so the drawable's current bounds are
        // applied to them here.
        onBoundsChange(getBounds());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (background != null) {
            background.setBounds(bounds);
        }
        if (foreground != null) {
            foreground.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            background.draw(canvas);
        }
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (foreground != null) {
            foreground.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (background != null) {
            background.setColorFilter(colorFilter);
        }
        if (foreground != null) {
            foreground.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent no matter what the layers hold, because their own opacity is never
        // consulted.
        return PixelFormat.TRANSLUCENT;
    }
}
