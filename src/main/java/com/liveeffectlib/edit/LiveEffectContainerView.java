package com.liveeffectlib.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One page of the wallpaper editor's effect panel: the list of effects of one category. Its tag is the
 * page's index in the panel.
 */
public class LiveEffectContainerView extends FrameLayout {
    public LiveEffectContainerView(Context context) {
        this(context, null);
    }

    public LiveEffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page's effects (ActionReceiver kind 4 marks the one chosen). */
    public final effect.EffectAdapter adapter = new effect.EffectAdapter();
}
