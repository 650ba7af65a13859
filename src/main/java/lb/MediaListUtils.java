package lb;

import android.content.Context;
import android.text.TextUtils;

import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Cleans the media lists that the image and video selectors read from the media store. */
public final class MediaListUtils {
    private MediaListUtils() {
    }

    /**
     * The entries that can be shown, in their order: each needs a path, and a content uri or a file
     * on disk. For videos (isVideo) the fourth value the selector stores is the duration, and a clip
     * with no duration is left out.
     */
    public static ArrayList<Image> filterMedia(Context context, List<Image> items, boolean isVideo) {
        ArrayList<Image> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (Image image : items) {
            if (image == null || TextUtils.isEmpty(image.path)) {
                continue;
            }
            if (image.uri == null && !new File(image.path).exists()) {
                continue;
            }
            if (isVideo && image.id <= 0) {
                continue;
            }
            result.add(image);
        }
        return result;
    }
}
