package album;

import android.content.Context;

import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import folder.FolderItem;

/** Sorts the gallery's pictures into the albums that the image picker lists. */
public final class AdPayloadCodec {
    private AdPayloadCodec() {
    }

    /**
     * The albums of the pictures (folder.FolderItem, each holding its Images in the order given):
     * first one of all pictures (left out when foldersOnly is set), then one per folder that holds
     * pictures, named after it, in the order the folders are first met.
     */
    public static ArrayList buildDisplayList(Context context, List images, boolean foldersOnly) {
        ArrayList<FolderItem> folders = new ArrayList<>();
        if (!foldersOnly) {
            FolderItem all = new FolderItem("All pictures");
            if (images != null) all.images.addAll(images);
            folders.add(all);
        }
        Map<String, FolderItem> byName = new LinkedHashMap<>();
        if (images != null) {
            for (Object o : images) {
                Image image = (Image) o;
                String name = folderName(image.path);
                String key = folderKey(image.path);
                FolderItem folder = byName.get(key);
                if (folder == null) {
                    folder = new FolderItem(name);
                    byName.put(key, folder);
                }
                folder.images.add(image);
            }
        }
        folders.addAll(byName.values());
        return folders;
    }

    private static String folderName(String path) {
        if (path == null) return "";
        File parent = new File(path).getParentFile();
        return parent == null ? "" : parent.getName();
    }

    private static String folderKey(String path) {
        if (path == null) return "";
        File parent = new File(path).getParentFile();
        return parent == null ? "" : parent.getPath();
    }
}
