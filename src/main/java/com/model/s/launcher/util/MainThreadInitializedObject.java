package com.model.s.launcher.util;

import android.content.Context;

/** Holds one object per application, made from the application context on first use. */
public class MainThreadInitializedObject<T> {
    /** Makes the object from the application context. */
    public interface ObjectProvider<T> {
        T get(Context context);
    }

    private final ObjectProvider<T> mProvider;
    private T mValue;
    private Context mAppContext;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        mProvider = provider;
    }

    public synchronized T get(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) app = context;
        if (mValue == null || mAppContext != app) {
            mAppContext = app;
            mValue = mProvider.get(app);
        }
        return mValue;
    }

    /** The object if it was made already, else null. */
    public synchronized T getNoCreate() {
        return mValue;
    }
}
