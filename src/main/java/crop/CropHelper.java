package crop;

import android.content.Context;

/**
 * The crop screen's shared alpha mask (see app.crop.CropHelper), sized from the first creator's
 * screen density: 100 dp square, so 300 px at density 3. NewCropPhotoActivity keeps one instance
 * for all its instances, created under LOCK.
 */
public class CropHelper extends app.crop.CropHelper {
    /** Guards the creation of the shared instance. */
    public static final Object LOCK = new Object();
    /** The shared instance, created by the first activity that needs it. */
    public static CropHelper instance;

    private static final int SIZE_DP = 100;

    public CropHelper(Context context) {
        super(Math.max(1, Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density)));
    }
}
