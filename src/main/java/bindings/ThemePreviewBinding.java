package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/theme_preview_layout: the theme preview screen. */
public abstract class ThemePreviewBinding extends PlainBinding {
    public final TextView applyButton;
    public final ImageView backButton;
    public final TextView customizeButton;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout container;
    public final ImageView likeIcon;
    public final RecyclerView iconList;
    public final ImageView editButton;
    public final View topSpace;
    public final TextView themeName;
    public final TextView likeCount;
    public final ImageView wallpaperImage;

    public ThemePreviewBinding(DataBindingComponent bindingComponent, View root, TextView applyButton, ImageView backButton, TextView customizeButton, FrameLayout fragmentContainer, ConstraintLayout container, ImageView likeIcon, RecyclerView iconList, ImageView editButton, View topSpace, TextView themeName, TextView likeCount, ImageView wallpaperImage) {
        super(bindingComponent, root);
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.customizeButton = customizeButton;
        this.fragmentContainer = fragmentContainer;
        this.container = container;
        this.likeIcon = likeIcon;
        this.iconList = iconList;
        this.editButton = editButton;
        this.topSpace = topSpace;
        this.themeName = themeName;
        this.likeCount = likeCount;
        this.wallpaperImage = wallpaperImage;
        this.loveIcon = likeIcon;
        this.contentLayout = container;
        this.loadingView = root.findViewById(R.id.theme_preview_layout_loading_view);
    }

    /** The same view as likeIcon, under the name that the like click uses. */
    public final ImageView loveIcon;
    /** The same view as container, on which the apply step posts its last task. */
    public final ConstraintLayout contentLayout;
    /** Shown while a theme is being applied; a second tap on apply is ignored while it shows. */
    public final View loadingView;
}
