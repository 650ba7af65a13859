package com.model.s.launcher;

import android.content.Context;

import com.model.s.launcher.util.MainThreadInitializedObject;

/** The process-wide home screen state: the grid, the icon cache and the model. */
public class LauncherAppState {
    public static final MainThreadInitializedObject<LauncherAppState> INSTANCE =
            new MainThreadInitializedObject<>(LauncherAppState::new);

    private static LauncherProvider sLauncherProvider;

    private final Context mContext;
    private DynamicGrid mDynamicGrid;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    private LauncherAppState(Context context) {
        mContext = context;
        mDynamicGrid = new DynamicGrid(context);
        mIconCache = new IconCache(context, mDynamicGrid.getDeviceProfile());
        mModel = new LauncherModel(this, mIconCache);
    }

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE.getNoCreate();
    }

    static void setLauncherProvider(LauncherProvider provider) {
        sLauncherProvider = provider;
    }

    public static LauncherProvider getLauncherProvider() {
        return sLauncherProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }

    /** A Launcher being made takes the grid and sizes that the settings ask for now. */
    DynamicGrid reloadDynamicGrid() {
        mDynamicGrid = new DynamicGrid(mContext);
        return mDynamicGrid;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /** Hands the model the Launcher that shows what it loads. */
    LauncherModel setLauncher(Launcher launcher) {
        mModel.initialize(launcher);
        return mModel;
    }

    /**
     * The grid of a launcher preview, for its context and sizes (PreviewSurfaceRenderer, which
     * nothing makes). The grid is chosen from the settings when the state or a Launcher is made,
     * and no file tells what these sizes change in it, so they are not used.
     */
    public void initDynamicGrid(Context context, int minWidth, int minHeight, int width, int height,
            int availableWidth, int availableHeight) {
    }
}
