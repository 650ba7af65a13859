package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/set_wallpaper_activity (the wallpaper crop-and-set screen), in its plainest form: it binds no variable. */
public class SetWallpaperActivityBinding extends PlainBinding {
    public final RelativeLayout rootLayout;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

    }

    public SetWallpaperActivityBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
    }
}
