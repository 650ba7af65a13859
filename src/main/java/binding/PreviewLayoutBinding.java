package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlainBinding;

/**
 * Binding of layout/wallpaper_wall_preview_layout, the wallpaper wall preview: the live preview
 * surface, the apply and start buttons, the list of pictures to choose, and the change interval
 * (10 min, 30 min, 1 hour, 12 hours). PreviewLayoutBindingImpl is the class that the mapper builds.
 */
public abstract class PreviewLayoutBinding extends PlainBinding {
    public final TextView startButton;
    public final RadioGroup intervalGroup;
    public final LinearLayout footerLayout;
    public final RadioButton interval10min;
    public final RadioButton interval12hours;
    public final RadioButton interval1hour;
    public final RadioButton interval30min;
    public final RecyclerView recyclerView;
    public final TextView selectLabel;
    public final TextView applyButton;
    public final View surfaceView;

    protected PreviewLayoutBinding(DataBindingComponent bindingComponent, View root, TextView startButton,
            RadioGroup intervalGroup, LinearLayout footerLayout, RadioButton interval10min,
            RadioButton interval12hours, RadioButton interval1hour, RadioButton interval30min,
            RecyclerView recyclerView, TextView selectLabel, TextView applyButton, View surfaceView) {
        super(bindingComponent, root);
        this.startButton = startButton;
        this.intervalGroup = intervalGroup;
        this.footerLayout = footerLayout;
        this.interval10min = interval10min;
        this.interval12hours = interval12hours;
        this.interval1hour = interval1hour;
        this.interval30min = interval30min;
        this.recyclerView = recyclerView;
        this.selectLabel = selectLabel;
        this.applyButton = applyButton;
        this.surfaceView = surfaceView;
    }

    /** The progress shown while the chosen pictures are prepared (hidden until then). */
    public final View loadingView = getRoot().findViewById(com.model.s10.launcher.R.id.wallpaper_wall_loading);

    /**
     * The wallpaper wall's settings shown by this layout: config.changed tells that the interval
     * was chosen again since the wall was set.
     */
    public final WallSettings settings = new WallSettings();

    public static final class WallSettings {
        public final WallConfig config = new WallConfig();
    }

    public static final class WallConfig {
        public boolean changed;
    }

    /**
     * The list of chosen pictures as the preview marks it: layoutState.ready is set once the list's
     * adapter has been told of a new set (DispatchRunnable kind 0). Nothing reads it.
     */
    public final PreviewList previewList = new PreviewList();

    public static final class PreviewList {
        public final PreviewListState layoutState = new PreviewListState();
    }

    public static final class PreviewListState {
        public boolean ready;
    }
}
