/*
 * Runnable that carries up to five untyped values and performs one deferred task chosen by kind.
 * Kind 0 builds a wallpaper section's view and places it in the ActionPanel. Kind 1 passes its
 * values on to wm.b.c, kind 2 refills a widget list and refreshes its RecyclerView, and kind 3
 * shows an image in a ComposeWidgetView. Every other kind saves a downloaded response to a file.
 * The fields are positional slots whose meaning depends on the kind, and each branch casts them
 * back, so the constructor used must match the kind.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.decorator.ClickDispatcher;
import app.http.ResponseBody;
import app.widget2.ErrorLogger;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ironsource.ib_2;
import com.ironsource.ns;
import com.ironsource.wm;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;
import com.model.s.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.model.s.launcher.widget.ComposeWidgetView;
import com.model.s10.launcher.R;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.io.File;
import java.util.ArrayList;

import result.ResultChecker;

import retrofit2.Response;

import wallpaper.picker.InternalWallpaperSection;
import wallpaper.picker.WallpaperSection;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. The first and third constructors fix it at 0 and 2, and the
     * second takes it from the caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Field names are only slot labels, and the constructors fill them in different orders: the
     * first puts the section in fourth and the root view in third.
     */
    public final Object fourth;
    public final Object third;
    public final Object fifth;

    /**
     * Kind 0 constructor, called by WallpaperLoadConsumer for each section.
     */
    public TaskRunnable(ActionPanel actionPanel, View view, WallpaperSection wallpaperSection, View view2, ViewGroup viewGroup) {
        this.kind = 0;
        this.first = actionPanel;
        this.second = view;
        this.fourth = wallpaperSection;
        this.third = view2;
        this.fifth = viewGroup;
    }

    /**
     * Stores the five arguments in first through fifth in order, with the caller choosing the
     * kind.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Kind 2 constructor: the view goes into second and the callback into third.
     */
    public TaskRunnable(ArrayList arrayList, ComposeWidgetBottomDialogFragment.InternalWidgets callback, ArrayList arrayList2, RecyclerView recyclerView, View view) {
        this.kind = 2;
        this.first = arrayList;
        this.third = callback;
        this.fourth = arrayList2;
        this.fifth = recyclerView;
        this.second = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionPanel actionPanel = (ActionPanel) this.first;
                View view = (View) this.second;
                WallpaperSection wallpaperSection = (WallpaperSection) this.fourth;
                View view2 = (View) this.third;
                ViewGroup viewGroup = (ViewGroup) this.fifth;
                // The reveal view is shown even when the panel has no context and the rest of this
                // branch is skipped.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                Context context = actionPanel.getContext();
                // A fragment's getContext is null once the fragment is detached, and nothing is
                // built then.
                if (context == null) {
                    return;
                }
                SectionView sectionView = wallpaperSection.createSectionView(context);
                // A WallpaperSectionView goes into the collapsing toolbar at child index 0 instead
                // of into viewGroup. Its top padding is zeroed when the theme flag is set.
                if (sectionView instanceof WallpaperSectionView) {
                    actionPanel.wallpaperSectionView = (WallpaperSectionView) sectionView;
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view2.findViewById(R.id.collapsing_toolbar);
                    if (actionPanel.getContext().getResources().getBoolean(R.bool.theme_icon_color_no_actionbar)) {
                        WallpaperSectionView wallpaperSectionView = actionPanel.wallpaperSectionView;
                        wallpaperSectionView.setPadding(wallpaperSectionView.getPaddingLeft(), 0, actionPanel.wallpaperSectionView.getPaddingRight(), actionPanel.wallpaperSectionView.getPaddingBottom());
                    }
                    collapsingToolbarLayout.addView(actionPanel.wallpaperSectionView, 0);
                    return;
                }
                if (sectionView instanceof WallpaperRecommendSectionView) {
                    InternalWallpaperSection internalWallpaperSection = actionPanel.internalWallpaperSection;
                    // Links the internal wallpaper section to the home preview's renderer only
                    // when the panel has found both sections.
                    if (internalWallpaperSection != null && actionPanel.homePreviewSection != null) {
                        internalWallpaperSection.preview = actionPanel.homePreviewSection.previewRenderer;
                    }
                    // With the bottom-show flag on, the full recommend view is kept on the panel,
                    // but only a simple view is added, and its clicks go to ClickDispatcher kind
                    // 1. With the flag off, the full view falls through to the plain add below.
                    if (actionPanel.getActivity().getResources().getBoolean(R.bool.wallpaper_recommend_section_bottom_show)) {
                        actionPanel.recommendSectionView = (WallpaperRecommendSectionView) sectionView;
                        WallpaperRecommendSimpleSectionView wallpaperRecommendSimpleSectionView = (WallpaperRecommendSimpleSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_recommend_simple_section_view, null);
                        actionPanel.recommendSimpleSectionView = wallpaperRecommendSimpleSectionView;
                        wallpaperRecommendSimpleSectionView.setOnClickListener(new ClickDispatcher(actionPanel, 1));
                        viewGroup.addView(actionPanel.recommendSimpleSectionView);
                        return;
                    }
                }
                // Every other section view is appended to viewGroup in the order these runnables
                // run.
                viewGroup.addView(sectionView);
                return;
            case 1:
                LevelPlayInitRequest levelPlayInitRequest = (LevelPlayInitRequest) this.first;
                ns nsVar = (ns) this.second;
                ib_2 payload = (ib_2) this.fourth;
                LevelPlayInitListener levelPlayInitListener = (LevelPlayInitListener) this.fifth;
                // The Context sits in slot third and is passed in the middle of the argument list.
                wm.b.c(levelPlayInitRequest, nsVar, (Context) this.third, payload, levelPlayInitListener);
                return;
            case 2:
                ArrayList arrayList = (ArrayList) this.first;
                // Rebuilds the list in place, internal widgets first and then the entries from
                // fourth, so any holder of this list object sees the new contents.
                arrayList.clear();
                arrayList.addAll(((ComposeWidgetBottomDialogFragment.InternalWidgets) this.third).addInternalWidgets());
                arrayList.addAll((ArrayList) this.fourth);
                RecyclerView recyclerView = (RecyclerView) this.fifth;
                // The UI changes only while the RecyclerView is attached to a window. Otherwise
                // the list is still updated, but the view in second stays visible and no refresh
                // is sent.
                if (recyclerView.isAttachedToWindow()) {
                    ((View) this.second).setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 3:
                ComposeWidgetView.showImage((ComposeWidgetView) this.first, (Uri) this.second, (Bitmap) this.third, (String) this.fourth, (ImageView) this.fifth);
                break;
            // Any kind other than 0 to 3 runs this download branch.
            default:
                File file = (File) this.first;
                Response response = (Response) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                String str = (String) this.fourth;
                Object result;
                try {
                    DownloadParser.saveResponseToFile(file, (ResponseBody) response.body(), arrayList2);
                    // The pending entry under str is removed only after the save succeeds. If
                    // saving throws, the entry stays and the throwable is wrapped as a failure
                    // result.
                    result = (ArrayList) Request.pendingDownloads.remove(str);
                } catch (Throwable th) {
                    result = ErrorLogger.toFailure(th);
                }
                // Only failures reach the callback; a successful save calls nothing on it here.
                if (ResultChecker.failureOf(result) != null) {
                    ((Request.DownloadCallback) this.fifth).onError();
                }
                break;
        }
    }
}
