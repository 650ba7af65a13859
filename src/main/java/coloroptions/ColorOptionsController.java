package coloroptions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.wallpaper.picker.SectionView;

import wallpaper.picker.StateViewModel;
import wallpaper.picker.WallpaperSection;

/**
 * A colour-options section of the picker seen only through its state: listener is the section
 * state that the preview observes (whether the colour feature is on) and containerView the view
 * that updates are posted on.
 */
public class ColorOptionsController implements WallpaperSection {
    public StateViewModel listener;
    public View containerView;

    public ColorOptionsController(StateViewModel listener) {
        this.listener = listener;
    }

    @Override
    public SectionView createSectionView(Context context) {
        SectionView view = new SectionView(context, null);
        containerView = view;
        return view;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
