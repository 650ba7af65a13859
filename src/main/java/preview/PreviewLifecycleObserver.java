/*
 * On the owner's onCreate, this observer reloads the preview when asked to. It loads the
 * activity's effect items if they are still null, then starts loading the 3D mesh image of the
 * first Image3dMeshItem it finds. Writing effectItems back to the activity lets later code reuse
 * the list instead of loading it again. The loader is handed to the activity's taskExecutor with
 * the wallpaper folder, a file separator and the item's imageName.
 */
package preview;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.liveeffectlib.image3dmesh.Image3dMeshItem;
import com.liveeffectlib.preview.PreviewActivity;

import mesh.Image3dMeshLoader;

import app.ralrorel.Analytics;

import java.io.File;

public final class PreviewLifecycleObserver implements DefaultLifecycleObserver {

    public final PreviewActivity activity;

    public final boolean reloadOnCreate;

    public PreviewLifecycleObserver(PreviewActivity activity, boolean reloadOnCreate) {
        this.activity = activity;
        this.reloadOnCreate = reloadOnCreate;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        if (reloadOnCreate) {
            activity.loadPreview();
        }
        if (activity.effectItems == null) {
            activity.effectItems = Analytics.loadEffectItems(activity.getApplicationContext(),
                    activity.wallpaperItem.type, activity.wallpaperItem.name);
        }
        for (int i = 0; i < activity.effectItems.size(); i++) {
            if (activity.effectItems.get(i) instanceof Image3dMeshItem) {
                StringBuilder sb = new StringBuilder();
                sb.append(Analytics.getWallpaperDir(activity.getApplicationContext(), activity.wallpaperItem.name));
                sb.append(File.separator);
                sb.append(((Image3dMeshItem) activity.effectItems.get(i)).imageName);
                activity.taskExecutor.execute(new Image3dMeshLoader(activity, sb.toString()));
                // Returning after the first mesh item means at most one loader starts per
                // onCreate.
                return;
            }
        }
    }
}
