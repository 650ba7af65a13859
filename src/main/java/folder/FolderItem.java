package folder;

import java.util.ArrayList;

/** One album of the image picker: the folder's name and the images found in it. */
public class FolderItem {
    public String name;
    public ArrayList images = new ArrayList();

    public FolderItem() {
    }

    public FolderItem(String name) {
        this.name = name;
    }
}
