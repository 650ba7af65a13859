package iconpack;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.model.s10.launcher.R;

import org.xmlpull.v1.XmlPullParser;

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
}
