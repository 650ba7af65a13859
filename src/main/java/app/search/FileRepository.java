package app.search;

import android.content.Context;

/**
 * Source of the icon studio's files (folders icon_studio/NAME under the app's external files
 * directory) for the view models that list them; it holds the application context.
 */
public class FileRepository {
    public final Context context;

    public FileRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

}
