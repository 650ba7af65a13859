/*
 * Shows a horizontal row of built-in wallpapers followed by one extra entry, and loads a chosen
 * wallpaper into the home preview. createSectionView turns the static URL list into Uri entries,
 * copies the static thumbnail ids and appends one null Uri as the last card. It also wires up
 * InternalWallpaperAdapter and CardSpacingDecoration, which both read uris and the adapter back
 * from this object. release clears the per-instance lists so that a later createSectionView starts
 * empty. loadPreviewImage needs preview to be set, and shows the spinner on the shared
 * HomePreviewSection card.
 */
package wallpaper.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.WallpaperAsset;
import app.collections.CollectionUtils;
import app.config.ColorMath;
import app.config.WallpaperEntry;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class InternalWallpaperSection implements WallpaperSection {

    public final Context appContext;
    public final FragmentActivity activity;
    public InternalWallpaperAdapter adapter;
    /**
     * One Uri per card. After createSectionView, the last element is null and marks the card that
     * shows the change label.
     */
    public final ArrayList uris = new ArrayList();
    /**
     * Drawable ids matched to uris by index. The list is one shorter than uris, so the last card
     * has no thumbnail.
     */
    public final ArrayList thumbnailIds = new ArrayList();
    public final StateViewModel stateModel;
    public final HomePreviewSection previewSection;
    /**
     * Renderer whose image view receives the loaded wallpaper. loadPreviewImage returns
     * immediately while this is null.
     */
    public WallpaperEntry preview;
    public final PickerViewModel viewModel;
    public RecyclerView recyclerView;
    public WallpaperRecommendSectionView sectionView;
    public NetworkWallpaperInfo selectedWallpaper;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Static lists shared by all instances and filled once in the static block. urls and
     * thumbnails are index-aligned, with three entries each.
     */
    public static final ArrayList urls = new ArrayList();
    public static final ArrayList thumbnails = new ArrayList();
    public static final ArrayList placeholders = new ArrayList();

    static {
        urls.add("https://cdn.example/built-in-wp/super13/1.jpg");
        urls.add("https://cdn.example/built-in-wp/super13/2.jpg");
        urls.add("https://cdn.example/built-in-wp/super13/3.jpg");
        thumbnails.add(Integer.valueOf(R.drawable.wallpaper_internal_thumbnail_1));
        thumbnails.add(Integer.valueOf(R.drawable.wallpaper_internal_thumbnail_2));
        thumbnails.add(Integer.valueOf(R.drawable.wallpaper_internal_thumbnail_3));
    }

    public InternalWallpaperSection(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, PickerViewModel main, StateViewModel stateViewModel, HomePreviewSection homePreviewSection) {
        this.activity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = main;
        this.stateModel = stateViewModel;
        this.appContext = fragmentActivity.getApplicationContext();
        this.previewSection = homePreviewSection;
    }

    @Override
    public final SectionView createSectionView(Context context) {
        sectionView = (WallpaperRecommendSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_recommend_section_view, null);
        recyclerView = (RecyclerView) sectionView.findViewById(R.id.internal_wallpaper_rv);
        InternalWallpaperAdapter internalWallpaperAdapter = new InternalWallpaperAdapter(this);
        adapter = internalWallpaperAdapter;
        recyclerView.setAdapter(internalWallpaperAdapter);
        // With no URLs, the row holds only the null entry. Otherwise each URL is parsed, all
        // thumbnails are copied and the null entry goes last, so 3 URLs give 4 items.
        if (!CollectionUtils.isNotEmpty(urls)) {
            uris.add(null);
        } else {
            for (int i = 0; i < urls.size(); i++) {
                uris.add(Uri.parse((String) urls.get(i)));
            }
            thumbnailIds.addAll(thumbnails);
            uris.add(null);
        }
        // Horizontal and not reversed, so position 0 sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new CardSpacingDecoration(this));
        // The adapter was attached before the lists were filled, so it is told to rebind once they
        // are complete.
        InternalWallpaperAdapter internalWallpaperAdapter2 = adapter;
        if (internalWallpaperAdapter2 != null) {
            internalWallpaperAdapter2.notifyDataSetChanged();
        }
        return sectionView;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void release() {
        // createSectionView fills the lists again when the panel is rebuilt.
        uris.clear();
        thumbnailIds.clear();
    }

    public final void loadPreviewImage(final NetworkWallpaperInfo networkWallpaperInfo) {
        WallpaperEntry previewEntry = preview;
        if (previewEntry == null) {
            return;
        }
        final ImageView imageView = previewEntry.imageView;
        final WallpaperAsset asset = (WallpaperAsset) networkWallpaperInfo.getAsset(appContext);
        if (imageView != null) {
            HomePreviewSection homePreviewSection = previewSection;
            // The spinner is looked up on the home preview card on each call and shown before
            // loading starts.
            if (homePreviewSection.previewCard != null) {
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) homePreviewSection.previewCard.findViewById(R.id.wallpaper_preview_spinner);
                if (progressBar != null) {
                    progressBar.show();
                }
            }
            FragmentActivity fragmentActivity = activity;
            // The third argument is the activity theme's colorSecondary, the same attribute
            // HomePreviewSection hands to its renderer. The completion listener receives this
            // section, the wallpaper and the image view.
            asset.loadDrawable(fragmentActivity, imageView, ColorMath.getAttrColor(fragmentActivity, android.R.attr.colorSecondary),
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.BuiltInPreviewLoadedListener(this, networkWallpaperInfo, imageView));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }
}
