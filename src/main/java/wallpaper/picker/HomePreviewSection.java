/*
 * Builds the home-screen preview card of the picker. createSectionView inflates the layout and
 * attaches a wallpaper renderer and a workspace renderer to two SurfaceViews. It then fades in the
 * card and the spinner, and registers this object both as a lifecycle observer and as an observer
 * of the state LiveData. onOffsetChanged responds when the app bar collapses or fully expands: it
 * runs a 200 ms width animation through PreviewScaleListener, and PreviewAnimatorListener clears
 * the stored animator so a new one can start. release undoes those registrations and frees the
 * renderers' surface host, image, package callback and receiver.
 */
package wallpaper.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceControlViewHost;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.config.ColorMath;
import app.config.WallpaperEntry;
import app.controlcenter.tile.AnimatorCallbackListener;
import app.launcher.ui.PopupHelper;
import app.receiver.ActionReceiver;
import app.task.MultiTypeHolder;
import app.task.WallpaperPackageCallback;
import app.widget2.ErrorLogger;

import com.android.customization.model.color.DialogLauncher;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.model.s10.launcher.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class HomePreviewSection implements WallpaperSection, DefaultLifecycleObserver, AppBarLayout.OnOffsetChangedListener {

    public CardView previewCard;
    public final FragmentActivity ctx;
    public final LifecycleOwner lifecycleOwner;
    public final Context appContext;
    public final PickerViewModel viewModel;
    public final StateViewModel stateViewModel;
    public ContentLoadingProgressBar spinner;
    /**
     * Animator started when the app bar collapses. While it is non-null, no second collapse
     * animation starts.
     */
    public ValueAnimator showAnimator;
    public SurfaceView wallpaperSurface;
    public ViewGroup wrapView;
    /**
     * Animator started when the app bar is fully expanded. It is cleared by
     * PreviewAnimatorListener type 1.
     */
    public ValueAnimator hideAnimator;
    public SurfaceView workspaceSurface;
    public PopupHelper workspaceRenderer;
    public WallpaperEntry previewRenderer;
    /**
     * Kept so that release can remove exactly the observer added in createSectionView. It is null
     * after removal.
     */
    private DialogLauncher stateObserver;

    public HomePreviewSection(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, PickerViewModel main, StateViewModel detail) {
        this.ctx = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
        // Resources and strings are read from the application context. The activity itself goes to
        // the renderer and to theme lookups.
        this.appContext = fragmentActivity.getApplicationContext();
        this.viewModel = main;
        this.stateViewModel = detail;
    }

    /** Calls the hidden setUseAlpha method of the given object through reflection. */
    public static void invokeSetUseAlpha(Object bridge) {
        try {
            // getMethod finds only public methods, including inherited ones. Any lookup, access or
            // invocation failure is rethrown unchecked, so onShow throws if a surface lacks the
            // method.
            Method method = bridge.getClass().getMethod("setUseAlpha", new Class[0]);
            method.setAccessible(true);
            method.invoke(bridge, new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final SectionView createSectionView(Context context) {
        // Inflated without a parent, so the caller attaches the returned view. All later preview
        // lookups go through previewCard.
        WallpaperSectionView wallpaperSectionView = (WallpaperSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_section_view, null);
        this.previewCard = (CardView) wallpaperSectionView.findViewById(R.id.home_preview);
        this.wrapView = (ViewGroup) this.previewCard.findViewById(R.id.wallpaper_wrap_view);
        this.previewCard.setContentDescription(this.appContext.getString(R.string.wallpaper_preview_card_content_description));
        this.workspaceSurface = (SurfaceView) this.previewCard.findViewById(R.id.workspace_surface);
        this.spinner = (ContentLoadingProgressBar) this.previewCard.findViewById(R.id.wallpaper_preview_spinner);
        // The workspace renderer is registered as workspaceSurface's SurfaceHolder callback
        // further down.
        PopupHelper homeRenderer = new PopupHelper(this.workspaceSurface, this.appContext);
        this.workspaceRenderer = homeRenderer;
        this.wallpaperSurface = (SurfaceView) this.previewCard.findViewById(R.id.wallpaper_surface);
        // The theme's secondary color reaches the wallpaper renderer wrapped in a Future,
        // alongside a null color wrapper.
        Integer secondaryColor = ColorMath.getAttrColor(this.ctx, android.R.attr.colorSecondary);
        ColorHolder color = new ColorHolder(null, secondaryColor);
        // CompletableFuture is only available from API 24 on
        Future future;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            future = CompletableFuture.completedFuture(color);
        } else {
            future = new FutureTask<>(() -> color);
        }
        // previewRenderer becomes wallpaperSurface's SurfaceHolder callback below, and release
        // tears it down field by field.
        this.previewRenderer = new WallpaperEntry(this.ctx, this.previewCard, this.wallpaperSurface, future, new androidx.activity.result.a_2(this, 25));
        // Shows the preview and hides the permission prompt without checking any permission here.
        wallpaperSectionView.findViewById(R.id.home_preview).setVisibility(View.VISIBLE);
        wallpaperSectionView.findViewById(R.id.permission_needed).setVisibility(View.GONE);
        // config_shortAnimTime sets all three timings. The card fades in over one unit, and the
        // spinner waits one unit, then fades over two. For example, a 200 ms short time gives a
        // 200 ms delay and a 400 ms spinner fade.
        int shortAnimDuration = this.appContext.getResources().getInteger(android.R.integer.config_shortAnimTime);
        CardView cardView = this.previewCard;
        ContentLoadingProgressBar progressBar = this.spinner;
        // The card starts transparent so that animate() fades it from 0 to 1.
        cardView.setAlpha(0.0f);
        cardView.animate().alpha(1.0f).setDuration(shortAnimDuration).setListener(new AnimatorCallbackListener(this, 2));

        // withStartAction calls show only when the delayed fade actually begins.
        progressBar.animate().alpha(1.0f).setDuration(shortAnimDuration * 2L).setStartDelay(shortAnimDuration).withStartAction(progressBar::show).start();
        progressBar.setVisibility(View.VISIBLE);

        // From here on, this object receives the owner's lifecycle callbacks until release removes
        // it.
        this.lifecycleOwner.getLifecycle().addObserver(this);

        this.wallpaperSurface.getHolder().addCallback(this.previewRenderer);
        // setZOrderMediaOverlay places each surface above other regular surface views in the
        // window, but still behind the window itself. This is applied only where
        // ErrorLogger.isOverlaySupported returns true.
        if (ErrorLogger.isOverlaySupported()) {
            this.wallpaperSurface.setZOrderMediaOverlay(true);
        }
        if (ErrorLogger.isOverlaySupported()) {
            this.workspaceSurface.setZOrderMediaOverlay(true);
        }
        this.workspaceSurface.getHolder().addCallback(this.workspaceRenderer);
        Button entryButton = (Button) wallpaperSectionView.findViewById(R.id.wallpaper_picker_entry);
        // The button color is read from the context passed in, not from ctx, so it follows the
        // theme the caller inflates with.
        int color2 = ColorMath.getAttrColor(context, R.attr.colorPrimary);
        entryButton.setTextColor(color2);
        entryButton.setCompoundDrawableTintList(ColorStateList.valueOf(color2));
        // Clicks on the entry button do nothing.
        entryButton.setOnClickListener(new NoOpClickListener());
        // LiveData keeps this observer active while lifecycleOwner is at least started. release
        // removes it explicitly through the stored field.
        this.stateObserver = new DialogLauncher(this, 1);
        this.stateViewModel.getStateLiveData().observe(this.lifecycleOwner, this.stateObserver);
        return wallpaperSectionView;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // These lifecycle overrides only forward to the DefaultLifecycleObserver defaults, which
        // are empty.
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Expects the app bar's first child to be a CollapsingToolbarLayout. If it has no
        // fake_action_bar, the method returns without doing anything.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) appBarLayout.getChildAt(0);
        View fakeActionBar = collapsingToolbarLayout.findViewById(R.id.fake_action_bar);
        if (fakeActionBar == null) {
            return;
        }
        boolean themeColorNoActionbar = this.appContext.getResources().getBoolean(R.bool.theme_icon_color_no_actionbar);
        // The gate is how far the bar scrolls before the fake action bar reaches the top: toolbar
        // height minus top padding minus bar height. For example, 300 - 24 - 56 = 220, so an
        // offset of -220 or lower counts as collapsed. When theme_icon_color_no_actionbar is true,
        // the gate is a fixed 20 px.
        int verticalOffsetGate = collapsingToolbarLayout.getHeight() - fakeActionBar.getPaddingTop() - fakeActionBar.getHeight();
        int offsetGate = themeColorNoActionbar ? 20 : verticalOffsetGate;

        // The card must be set and measured before a scale can be computed; a width of 0 means it
        // has not been laid out yet.
        if (verticalOffset <= -offsetGate) {
            if (this.previewCard == null) {
                return;
            }
            int cardViewWidth = this.previewCard.getMeasuredWidth();
            if (cardViewWidth == 0) {
                return;
            }
            int parentWidth = WallpaperSectionView.DEFAULT_STYLE;
            float halfParentWidth = ((ViewGroup) this.previewCard.getParent()).getMeasuredWidth() * 0.5f;
            // Maps the card width w within parent p to (w - p/2) / (p/2), so 1 means a card as
            // wide as the parent and 0 means half as wide. For example, p = 1000 and w = 750 give
            // 0.5, which is animated toward 1.
            float startScale = (cardViewWidth - halfParentWidth) / halfParentWidth;
            // Skips when the value is already within 0.0005 of 1, or while a collapse animator is
            // still stored, so repeated offset events don't stack animators.
            if (!(Math.abs(startScale - 1.0f) < 0.0005f) && this.showAnimator == null) {
                ValueAnimator anim = ValueAnimator.ofFloat(startScale, 1.0f);
                anim.setDuration(200L).addUpdateListener(new PreviewScaleListener(this, 0));
                anim.addListener(new PreviewAnimatorListener(this, 0));
                this.showAnimator = anim;
                anim.start();
            }
        } else if (verticalOffset == 0) {
            if (this.previewCard == null) {
                return;
            }
            int cardViewWidth = this.previewCard.getMeasuredWidth();
            if (cardViewWidth == 0) {
                return;
            }
            int parentWidth = WallpaperSectionView.DEFAULT_STYLE;
            float halfParentWidth = ((ViewGroup) this.previewCard.getParent()).getMeasuredWidth() * 0.5f;
            float startScale = (cardViewWidth - halfParentWidth) / halfParentWidth;
            // Only one hide animation runs at a time. The field is assigned right after start(),
            // and PreviewAnimatorListener resets it when the animation ends or is cancelled.
            if (startScale != 0.0f && this.hideAnimator == null) {
                ValueAnimator anim = ValueAnimator.ofFloat(startScale, 0.0f);
                anim.setDuration(200L).addUpdateListener(new PreviewScaleListener(this, 1));
                anim.addListener(new PreviewAnimatorListener(this, 1));
                anim.start();
                this.hideAnimator = anim;
            }
        }
    }

    @Override
    public final void onShow() {
        // The null checks cover calls made before createSectionView has assigned the surfaces.
        // setUseAlpha is invoked on each surface before its alpha is set to 0.
        if (this.wallpaperSurface != null) {
            invokeSetUseAlpha(this.wallpaperSurface);
            this.wallpaperSurface.setAlpha(0.0f);
        }
        if (this.workspaceSurface != null) {
            invokeSetUseAlpha(this.workspaceSurface);
            this.workspaceSurface.setAlpha(0.0f);
        }

    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public final void release() {
        // Releases the SurfaceControlViewHost and nulls it, so a repeated release skips this step.
        // It then clears the preview image.
        WallpaperEntry wallpaperEntry = this.previewRenderer;
        if (wallpaperEntry != null) {
            SurfaceControlViewHost surfaceControlViewHost = wallpaperEntry.surfaceHost;
            if (surfaceControlViewHost != null) {
                surfaceControlViewHost.release();
                wallpaperEntry.surfaceHost = null;
            }
            ImageView imageView = wallpaperEntry.imageView;
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            MultiTypeHolder packageMonitor = wallpaperEntry.packageMonitor;
            androidx.activity.result.a_2 callback = wallpaperEntry.callback;
            // remove both finds and drops the map entry, so the matching LauncherApps callback is
            // unregistered at most once.
            WallpaperPackageCallback packageCallback = (WallpaperPackageCallback) ((HashMap) packageMonitor.primary).remove(callback);
            if (packageCallback != null) {
                ((LauncherApps) packageMonitor.tertiary).unregisterCallback(packageCallback);
            }
        }
        PopupHelper pixelRenderer = this.workspaceRenderer;
        if (pixelRenderer != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Any failure is only printed, and destroy still runs.
            ActionReceiver receiver = (ActionReceiver) pixelRenderer.receiver;
            if (receiver != null) {
                try {
                    pixelRenderer.surfaceView.getContext().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.workspaceRenderer.destroy();
        }
        // Nulling the field after removal makes a repeated release skip this step.
        if (this.stateObserver != null) {
            this.stateViewModel.getStateLiveData().removeObserver(this.stateObserver);
            this.stateObserver = null;
        }
        // Removed last. After this, the owner no longer delivers lifecycle callbacks to this
        // object.
        this.lifecycleOwner.getLifecycle().removeObserver(this);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
