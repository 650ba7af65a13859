/*
 * Predicate with two behaviours chosen by $kind. Kind 0 takes a WallpaperSection, hides it, stores
 * it in the matching typed field of the ActionPanel held as target, and always returns true. Any
 * other kind takes a WeakReference to a TimeChangeListener and returns true when the listener has
 * been collected or is the target itself.
 */
package app.launcher.ui;

import com.android.customization.model.color.ColorOptionsView;

import app.background.IconBackPresenter;
import app.decorator.IconDecSection;

import coloroptions.ColorOptionsController;

import event.TimeChangeListener;

import iconpack.IconPackOptions;
import iconpack.IconPackSection;


import java.lang.ref.WeakReference;
import java.util.function.Predicate;

import wallpaper.picker.HomePreviewSection;
import wallpaper.picker.InternalWallpaperSection;
import wallpaper.picker.WallpaperSection;

public final class ComponentFilterPredicate implements Predicate {
    public final int $kind;
    /**
     * For kind 0 this is an ActionPanel; for other kinds it is the listener compared by identity.
     */
    public final Object target;

    public ComponentFilterPredicate(Object target, int kind) {
        this.$kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return $kind != 0 ? java.util.function.Predicate.super.and(predicate) : java.util.function.Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return $kind != 0 ? java.util.function.Predicate.super.negate() : java.util.function.Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return $kind != 0 ? java.util.function.Predicate.super.or(predicate) : java.util.function.Predicate.super.or(predicate);
    }

    /**
     * Casts obj according to kind, so passing an element of the other kind's type throws
     * ClassCastException.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch ($kind) {
            case 0:
                WallpaperSection wallpaperSection = (WallpaperSection) obj;
                ActionPanel actionPanel = (ActionPanel) this.target;
                actionPanel.getContext();
                // onHide runs on every section, including ones that match none of the types below.
                wallpaperSection.onHide();
                // The checks run in this order and stop at the first match, so a section
                // implementing several of these types fills only the earliest field. A section
                // matching none of them is hidden but not stored.
                if (wallpaperSection instanceof ColorOptionsView) {
                    actionPanel.colorOptionsView = (ColorOptionsView) wallpaperSection;
                } else if (wallpaperSection instanceof HomePreviewSection) {
                    actionPanel.homePreviewSection = (HomePreviewSection) wallpaperSection;
                } else if (wallpaperSection instanceof InternalWallpaperSection) {
                    actionPanel.internalWallpaperSection = (InternalWallpaperSection) wallpaperSection;
                } else if (wallpaperSection instanceof IconBackPresenter) {
                    actionPanel.iconBackPresenter = (IconBackPresenter) wallpaperSection;
                } else if (wallpaperSection instanceof IconDecSection) {
                    actionPanel.iconDecSection = (IconDecSection) wallpaperSection;
                } else if (wallpaperSection instanceof ColorOptionsController) {
                    actionPanel.colorOptionsController = (ColorOptionsController) wallpaperSection;
                } else if (wallpaperSection instanceof IconPackOptions) {
                    actionPanel.iconPackOptions = (IconPackOptions) wallpaperSection;
                } else if (wallpaperSection instanceof IconPackSection) {
                    actionPanel.iconPackSection = (IconPackSection) wallpaperSection;
                }
                // Always true for kind 0, so used as a filter it keeps every section.
                return true;
            default:
                TimeChangeListener timeChangeListener = (TimeChangeListener) ((WeakReference) obj).get();
                // A cleared reference yields null and counts as a match, as does the target
                // itself; the comparison uses identity, not equals. Every other live listener
                // falls through to false.
                if (timeChangeListener == null || timeChangeListener == this.target) {
                    return true;
                }
                break;
        }
        return false;
    }
}
