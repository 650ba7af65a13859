package com.model.s.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A preference row that can draw attention to itself: after addAnimeOnDraw, the next time its
 * view is bound the row blinks a few times.
 */
public class AnimePreference extends Preference {
    private boolean mAnimeOnDraw;

    public AnimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAnimeOnDraw() {
        mAnimeOnDraw = true;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        if (mAnimeOnDraw) {
            mAnimeOnDraw = false;
            AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
            blink.setDuration(300);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(5);
            view.startAnimation(blink);
        }
    }
}
