package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.ClickDispatcher;

/**
 * The download button of the theme download screen (ThemeDownloadActivity). state 0: not
 * downloaded yet, the button shows "Download" and the theme's size (zipSize, in MB, set once the
 * screen has built it: the label is made again when the button is shown) and a tap starts the download
 * (ClickDispatcher kind 21, gated as that screen is); 1: downloading, it shows the percent done;
 * 2: downloaded, it shows "apply" and a tap applies the theme.
 */
public class DownLoadButton extends AppCompatTextView {
    public int state;
    public int progress;
    public double zipSize;
    public ThemeDownloadActivity activity;

    public DownLoadButton(Context context) {
        this(context, null);
    }

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new ClickDispatcher(this, 21));
        setState(0);
    }

    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            String download = getContext().getString(com.model.s10.launcher.R.string.theme_download);
            setText(zipSize > 0 ? download + " " + zipSize + "M" : download);
        } else if (state == 1) {
            setText(progress + "%");
        } else {
            setText(getContext().getString(com.model.s10.launcher.R.string.theme_apply));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setState(state);
    }

    /** The percent downloaded (0 to 100), shown while downloading. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (state == 1) {
            setText(this.progress + "%");
        }
    }
}
