package app.shape;

import com.welrovan.editlib.EditInfoActivity;

import java.io.File;

/**
 * Prepares the icon editor's working image: the .changeicon folder of the app's storage holds
 * it while the editor is open (the editor deletes it when it closes).
 */
public final class ShapeHelper {
    /** The icon shape the editor's templates follow (0: the shape in use). */
    public static int shapeIndex = 0;

    public final EditInfoActivity activity;
    public final int density;

    public ShapeHelper(EditInfoActivity activity, int density) {
        this.activity = activity;
        this.density = density;
        EditInfoActivity.appContext = activity.getApplicationContext();
        File dir = new File(EditInfoActivity.getChangeIconPath());
        dir.mkdirs();
        activity.iconPath = new File(dir, "edit_" + System.currentTimeMillis() + ".png").getPath();
    }
}
