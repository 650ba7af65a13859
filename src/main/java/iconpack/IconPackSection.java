package iconpack;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

import app.iconpack.IconPackPreviewPage;

import wallpaper.picker.WallpaperSection;

/**
 * The icon-pack section of the customization picker. The picker's panel records it by type when
 * it hides its sections; it shows the colour packs of the server's list (IconPackPreviewPage).
 */
public final class IconPackSection implements WallpaperSection {
    public SectionView sectionView;
    public IconPackPreviewPage page;

    @Override
    public SectionView createSectionView(Context context) {
        sectionView = new SectionView(context, null);
        page = new IconPackPreviewPage(context);
        sectionView.addView(page);
        page.load();
        return sectionView;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void release() {
        sectionView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
