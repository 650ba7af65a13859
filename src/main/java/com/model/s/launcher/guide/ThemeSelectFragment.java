/*
 * Shows the onboarding theme picker. It builds a fixed list of themes chosen by the launcher build
 * flags, starts a background WallpaperTask, attaches the adapter to the list view and wires the go
 * button. The selection is an index into themeInfoList that other classes read and change through
 * the static accessors, and getThemeSelected turns that index into the chosen entry. copyThemes
 * copies the bundled themes for the build flavour and sets loaded once it finishes, which isLoaded
 * reports.
 */
package com.model.s.launcher.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.thread.ThreadPools;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.databinding.ThemeSelectLayoutBinding;
import com.model.s.launcher.util.FileUtil;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import store.ui.WallpaperTask;

public class ThemeSelectFragment extends Fragment {

    /**
     * Set in onCreateView and null before the view is created.
     */
    ThemeSelectLayoutBinding binding;

    /**
     * Cleared and refilled on each onCreateView, so recreating the view never duplicates entries;
     * the list's order defines the indices held in selected.
     */
    private final ArrayList<ThemeSelectFragment$ThemeInfo> themeInfoList = new ArrayList<>();

    /**
     * Index into themeInfoList that starts at the first theme and is not range-checked when set.
     */
    private int selected = 0;
    /**
     * Only set to true by copyThemes, and it stays false if that copy throws.
     */
    private boolean loaded = false;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_select_layout, container, false);

        themeInfoList.clear();
        // The lover flag is checked first, so it wins if both flags are set; builds with neither
        // flag get the four wallpaper-adapter themes.
        if (Utilities.IS_LOVER_LAUNCHER) {
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.model.s10.launcher.androidL", "Colorful love", "wallpaper_internal_thumbnail_1", R.drawable.wallpaper_internal_1));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Nature love", "Nature love", "wallpaper_internal_thumbnail_2", R.drawable.wallpaper_internal_2));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Neon love", "Neon love", "wallpaper_internal_thumbnail_3", R.drawable.wallpaper_internal_3));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Pink love", "Pink love", "wallpaper_internal_thumbnail_4", R.drawable.wallpaper_internal_4));
        } else if (Utilities.IS_OS14_LAUNCHER) {
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Purple jigsaw", "Purple jigsaw", "wallpaper_internal_preview_5", R.drawable.wallpaper_internal_5));
            // Neon Dark, Tropical and Tulip are the same strings ThemeApplyTask switches on to
            // style the compose and weather widgets.
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Neon Dark", "Neon Dark", "wallpaper_internal_preview_6", R.drawable.wallpaper_internal_6));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Tropical", "Tropical", "wallpaper_internal_preview_7", R.drawable.wallpaper_internal_7));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Tulip", "Tulip", "wallpaper_internal_preview_8", R.drawable.wallpaper_internal_8));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Sun and mountains", "Sun and mountains", "wallpaper_internal_preview_9", R.drawable.wallpaper_internal_9));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Black & purple gradient", "Black & purple gradient", "wallpaper_internal_preview_2", R.drawable.wallpaper_internal_2));
            // Its first string equals the one ThemeApplyTask treats as finish-only, so applying
            // this entry through that task closes the activity instead of killing the process.
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.model.s10.launcher.ios", "Black & light texture", "wallpaper_internal_preview_1", R.drawable.wallpaper_internal_1));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Black & color", "Black & color", "wallpaper_internal_preview_3", R.drawable.wallpaper_internal_3));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Black & white", "Black & white", "wallpaper_internal_preview_4", R.drawable.wallpaper_internal_4));
        } else {
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.model.s10.launcher.wallpaper_adapter1", "Cherry", "wallpaper_internal_preview_1", R.drawable.theme_adapater_wallpaper_1));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.model.s10.launcher.wallpaper_adapter2", "Forest Green", "wallpaper_internal_preview_2", R.drawable.theme_adapater_wallpaper_2));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.model.s10.launcher.wallpaper_adapter3", "Royal Blue", "wallpaper_internal_preview_3", R.drawable.theme_adapater_wallpaper_3));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.model.s10.launcher.wallpaper_adapter4", "Violet", "wallpaper_internal_preview_4", R.drawable.theme_adapater_wallpaper_4));
        }

        Context context = getContext();
        // The task receives this fragment and the current context, and getContext returns null if
        // the fragment is not attached.
        ThreadPools.execute(new WallpaperTask(4, this, context));

        // The adapter is not kept in a field; this line only calls its constructor with the
        // fragment and the selectRv view.
        new ThemeSelectFragment$Adapter(this, binding.selectRv);
        // The host activity must implement View.OnClickListener, or this cast throws
        // ClassCastException.
        View.OnClickListener listener = (View.OnClickListener)getActivity();
        binding.themeSelectGoto.setOnClickListener(new ThemeSelectFragment$GotoListener(this, listener));

        return binding.getRoot();
    }

    /**
     * Takes the fragment as an argument so it can be called from outside. In the OS14 flavour each
     * theme has its own try, so one failed copy does not stop the rest. In the lover flavour the
     * first failure skips the remaining copies.
     */
    public static void copyThemes(ThemeSelectFragment parent, Context context) {
        try {
            if (Utilities.IS_LOVER_LAUNCHER) {
                FileUtil.copyTheme(context, "Nature love");
                FileUtil.copyTheme(context, "Neon love");
                FileUtil.copyTheme(context, "Pink love");
            } else if (Utilities.IS_OS14_LAUNCHER) {
                try {
                    FileUtil.copyTheme(context, "Black & purple gradient");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Black & color");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Black & white");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Purple jigsaw");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Neon Dark");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Sun and mountains");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Tulip");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Tropical");
                } catch (Exception ignored) {
                }
            }

            // Reached after the copies, including builds with neither flag where nothing is
            // copied; if a lover-flavour copy throws, this line is skipped and loaded stays false.
            parent.loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors expose the private selection, list and loaded state to callers
     * holding the fragment.
     */
    public static boolean isLoaded(ThemeSelectFragment parent) {
        return parent.loaded;
    }

    public static int getSelected(ThemeSelectFragment parent) {
        return parent.selected;
    }

    public static ArrayList getThemeInfoList(ThemeSelectFragment parent) {
        return parent.themeInfoList;
    }

    /**
     * Has no bounds check: a value past the end makes getThemeSelected return null, and a negative
     * one makes it throw IndexOutOfBoundsException.
     */
    public static void setSelected(ThemeSelectFragment parent, int s) {
        parent.selected = s;
    }

    public final ThemeSelectFragment$ThemeInfo getThemeSelected() {
        // For example, four themes with selected at 4, or an empty list with selected at 0, both
        // return null.
        return selected < themeInfoList.size() ? themeInfoList.get(selected) : null;
    }
}
