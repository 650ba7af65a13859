package com.extra.iconshape.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The icon shape setting: whether the launcher gives the icons a shape (shapeEnabled) and a preview
 * of a few apps' icons (appInfos, AppInfo2 entries) in the shape, rebuilt from their default
 * icons (defaultIcons) into shapedIcons whenever the shape changes (shapeChanged).
 */
public class IconShapeSettingActivity extends AppCompatActivity {
    /** The apps previewed (AppInfo2 entries). */
    public static ArrayList appInfos = new ArrayList();

    public final ArrayList<Bitmap> defaultIcons = new ArrayList<>();
    public final ArrayList<Bitmap> shapedIcons = new ArrayList<>();
    public boolean shapeChanged;
    public boolean shapeEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconShaper = new app.shape.ShapeRenderer(this, app.iconpack.BitmapEffectUtils.dpToPx(this, 48.0f));
        binding.switchView = new androidx.appcompat.widget.SwitchCompat(this);
        // The switch shows the stored setting; a toggle stores it (ColorPickerFragment kind 3).
        shapeEnabled = app.ralrorel.IconHelper.isShapeEnabled(this);
        binding.switchView.setChecked(shapeEnabled);
        binding.switchView.setOnCheckedChangeListener(new com.android.customization.model.color.ColorPickerFragment(this, 3));
        setContentView(binding.switchView);
    }

    /** The screen's views that store.ui.ActionClickListener kind 12 reaches. */
    public static class Binding {
        public android.widget.CompoundButton switchView;
    }

    public final Binding binding = new Binding();

    /** Drops the shaped previews so they are built again with the current shape. */
    public void refresh() {
        shapedIcons.clear();
        shapeChanged = true;
    }

    /** Draws the previewed icons into the shape (DelayedUpdateTask kind 16), as IconPackLoader's iconRenderer does. */
    public app.shape.ShapeRenderer iconShaper;
}
