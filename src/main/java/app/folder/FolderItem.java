package app.folder;

/**
 * One album of the image and video pickers, under the name the video picker's code uses: the same
 * folder (name and the images found in it) as folder.FolderItem.
 */
public class FolderItem extends folder.FolderItem {
    public FolderItem() {
    }

    public FolderItem(String name) {
        super(name);
    }
}
