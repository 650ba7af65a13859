package app.widget2;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.model.s.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The gallery widget (all three sizes): shows the first of the pictures picked for this gallery,
 * which are kept, as for the photo widget, under "pref_gallery_content_uri_" and the gallery id in
 * the launcher's preferences.
 */
public class OsGalleryWidgetView extends LauncherKKWidgetHostView {
    public final long galleryId;
    public final ImageView photoView;
    public final ArrayList<Uri> pickedUris = new ArrayList<>();

    public OsGalleryWidgetView(Context context, long galleryId) {
        super(context, null);
        this.galleryId = galleryId;
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Set<String> saved = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_gallery_content_uri_" + galleryId, new HashSet<>());
        for (String uri : saved) {
            if (!TextUtils.isEmpty(uri)) {
                pickedUris.add(Uri.parse(uri));
            }
        }
        if (!pickedUris.isEmpty()) {
            photoView.setImageURI(pickedUris.get(0));
        }
    }
}
