package app.iconedit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads an installed icon pack's lists: drawable.xml gives the pack's icon names in its own order,
 * each category title as a "<>title" entry; appfilter.xml maps each component
 * ("ComponentInfo{package/class}") to the name of its icon. Both are read from the pack's xml
 * resources, or else from its assets.
 */
public final class IconPackLoader {
    public String packageName;
    public Resources resources;
    public final ArrayList<String> drawableNames = new ArrayList<>();
    public final HashMap<String, String> componentMap = new HashMap<>();

    /** Opens the pack's resources; throws when the pack is not installed. */
    public void load(Context context, String packageName) throws PackageManager.NameNotFoundException {
        this.packageName = packageName;
        this.resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    /** Refills both lists; a list that the pack lacks, or cannot be read, stays empty. */
    public void parse() {
        drawableNames.clear();
        componentMap.clear();
        read("drawable", false);
        read("appfilter", true);
    }

    private void read(String name, boolean appFilter) {
        InputStream stream = null;
        XmlPullParser parser = null;
        try {
            int id = resources.getIdentifier(name, "xml", packageName);
            if (id != 0) {
                parser = resources.getXml(id);
            } else {
                stream = resources.getAssets().open(name + ".xml");
                parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
            }
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String drawable = parser.getAttributeValue(null, "drawable");
                if (appFilter) {
                    String component = parser.getAttributeValue(null, "component");
                    if ("item".equals(parser.getName()) && component != null && drawable != null) {
                        componentMap.put(component, drawable);
                    }
                } else if ("category".equals(parser.getName())) {
                    String title = parser.getAttributeValue(null, "title");
                    if (title != null) {
                        drawableNames.add("<>" + title);
                    }
                } else if ("item".equals(parser.getName()) && drawable != null) {
                    drawableNames.add(drawable);
                }
            }
        } catch (Exception e) {
            // A missing or broken list leaves what was read of it so far.
        } finally {
            if (parser instanceof XmlResourceParser) {
                ((XmlResourceParser) parser).close();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
