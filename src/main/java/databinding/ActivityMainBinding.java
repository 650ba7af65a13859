/*
 * Holds direct references to each view of the icon studio's main editor screen, so callers never
 * search the view tree themselves. Views come in two ways: inflate builds the layout and hands its
 * root to bind, or the mapper passes the views straight to a constructor. bind looks up each view
 * by id under the root and passes them in the constructor's parameter order. Some views have more
 * than one name: ivPreview is also previewImage and getPreviewIcon, previewContainer is
 * getPreviewLayout, and btnSaveAs is getNextButton. The static id table is filled once, when the
 * class loads.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.model.s10.launcher.R;

/**
 * Binding of layout/activity_main (the icon studio's editor: tool bar, preview, editor tabs and
 * pages, loading view), in its plainest form. The constructor takes the views in the order that
 * the studio's DataBinderMapperImpl passes them.
 */
public class ActivityMainBinding extends StudioBinding {
    /**
     * Maps each view's resource id to its own index from 1 to 16. It has one entry for every view
     * field except rootLayout and the alias previewImage, and SparseIntArray stores the int keys
     * without boxing.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.content_layout, 2);
        viewsWithIds.put(R.id.btn_share, 3);
        viewsWithIds.put(R.id.btn_save, 4);
        viewsWithIds.put(R.id.loading_layout, 5);
        viewsWithIds.put(R.id.btn_save_as, 6);
        viewsWithIds.put(R.id.btn_undo, 7);
        viewsWithIds.put(R.id.btn_reset, 8);
        viewsWithIds.put(R.id.btn_redo, 9);
        viewsWithIds.put(R.id.preview_container, 10);
        viewsWithIds.put(R.id.iv_preview, 11);
        viewsWithIds.put(R.id.btn_back, 12);
        viewsWithIds.put(R.id.scale_text, 13);
        viewsWithIds.put(R.id.btn_custom_icon, 14);
        viewsWithIds.put(R.id.tab_layout, 15);
        viewsWithIds.put(R.id.view_pager, 16);
    }

    @NonNull public final ImageView btnCustomIcon;
    @NonNull public final TextView btnRedo;
    @NonNull public final TextView btnUndo;
    @NonNull public final ViewPager viewPager;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView ivPreview;
    @NonNull public final TextView scaleText;
    /**
     * The root itself: bind casts the root to ConstraintLayout and passes it here, so this is the
     * same object the base class gets as root.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView btnSave;
    @NonNull public final LinearLayout loadingLayout;
    @NonNull public final TextView btnSaveAs;
    @NonNull public final FrameLayout previewContainer;
    @NonNull public final TextView btnShare;
    @NonNull public final TextView btnReset;
    @NonNull public final TabLayout tabLayout;
    /**
     * The 19-argument constructor takes this view as an argument, while the 18-argument one looks
     * it up under the root.
     */
    @NonNull public final Toolbar toolbar;
    /** The preview image (ivPreview) under the name the studio's preview runnable reads. */
    @NonNull public final ImageView previewImage;

    /**
     * Stores every view as given, without checks. The parameter order is shared with bind and with
     * the 18-argument constructor. Because many parameters are TextView or ImageView, reordering
     * two of the same type would still compile but would swap the views.
     */
    public ActivityMainBinding(@Nullable DataBindingComponent component, View root, ImageView btnCustomIcon,
                               TextView btnRedo, TextView btnUndo, ViewPager viewPager, LinearLayout contentLayout,
                               ImageView ivPreview, TextView scaleText, ConstraintLayout rootLayout, ImageView btnBack,
                               TextView btnSave, LinearLayout loadingLayout, TextView btnSaveAs,
                               FrameLayout previewContainer, TextView btnShare, TextView btnReset, TabLayout tabLayout,
                               Toolbar toolbar) {
        super(component, root);
        this.btnCustomIcon = btnCustomIcon;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.ivPreview = ivPreview;
        this.scaleText = scaleText;
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.loadingLayout = loadingLayout;
        this.btnSaveAs = btnSaveAs;
        this.previewContainer = previewContainer;
        this.btnShare = btnShare;
        this.btnReset = btnReset;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        // previewImage gets the same ivPreview reference, so both fields always point to one view.
        this.previewImage = ivPreview;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The inflated root goes straight to bind, so inflating and binding an existing view find
        // the views the same way.
        return bind(inflateRoot(inflater, R.layout.activity_main, parent, attach));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        // Passes null as the component. The compiler casts each findViewById result to its
        // parameter's type, so a view of another class throws ClassCastException here, and so does
        // a root that is not a ConstraintLayout.
        return new ActivityMainBinding(null, root, root.findViewById(R.id.btn_custom_icon),
                root.findViewById(R.id.btn_redo), root.findViewById(R.id.btn_undo), root.findViewById(R.id.view_pager),
                root.findViewById(R.id.content_layout), root.findViewById(R.id.iv_preview),
                root.findViewById(R.id.scale_text), (ConstraintLayout) root, root.findViewById(R.id.btn_back),
                root.findViewById(R.id.btn_save), root.findViewById(R.id.loading_layout),
                root.findViewById(R.id.btn_save_as), root.findViewById(R.id.preview_container),
                root.findViewById(R.id.btn_share), root.findViewById(R.id.btn_reset), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.toolbar));
    }

    /** The form the studio module's mapper builds: the toolbar is found under the root. */
    public ActivityMainBinding(@Nullable DataBindingComponent component, View root, ImageView btnCustomIcon,
                               TextView btnRedo, TextView btnUndo, ViewPager viewPager, LinearLayout contentLayout,
                               ImageView ivPreview, TextView scaleText, ConstraintLayout rootLayout, ImageView btnBack,
                               TextView btnSave, LinearLayout loadingLayout, TextView btnSaveAs,
                               FrameLayout previewContainer, TextView btnShare, TextView btnReset, TabLayout tabLayout) {
        // The toolbar argument is read from root before delegating, which Java allows because it
        // uses only a parameter. The toolbar found this way is the one bind would find.
        this(component, root, btnCustomIcon, btnRedo, btnUndo, viewPager, contentLayout, ivPreview, scaleText, rootLayout,
                btnBack, btnSave, loadingLayout, btnSaveAs, previewContainer, btnShare, btnReset, tabLayout,
                root.findViewById(R.id.toolbar));
    }

    /** The preview image under the name the studio's listeners read. */
    @NonNull
    public ImageView getPreviewIcon() {
        // Returns the same object as previewImage and ivPreview.
        return ivPreview;
    }

    /** The preview's container, which the pinch gesture scales, under the name the studio's listeners read. */
    @NonNull
    public FrameLayout getPreviewLayout() {
        return previewContainer;
    }

    /** The button that moves the preview to the next app (ToolbarClickListener kind 2), under the name the studio's app-list collector reads. */
    @NonNull
    public TextView getNextButton() {
        // Returns btnSaveAs, the view with id btn_save_as, and not btnSave.
        return btnSaveAs;
    }
}
