package app.decorator;

import android.content.Context;

import java.util.ArrayList;

import app.config.IconPackProvider;

/**
 * Reads the stored icon decorators back from the icon customization provider. The names list is
 * shared and refilled on each load.
 */
public final class IconDecoratorLoader {
    public final Context context;
    public final IconPackProvider provider;
    public final ArrayList names = new ArrayList();

    public IconDecoratorLoader(Context context) {
        this.context = context.getApplicationContext();
        this.provider = new IconPackProvider(this.context);
    }

    /** The decorators stored as JSON under icon_decorator_name; an unreadable value gives an empty list. */
    public static ArrayList parseNames(String json) {
        return IconOptionJsonParser.parseDecOptions(json);
    }
}
