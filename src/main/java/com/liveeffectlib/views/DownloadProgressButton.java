package com.liveeffectlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.model.s10.launcher.R;

/**
 * A download button that fills from the left as the download goes: progress runs from 0 to 100,
 * and the text shows the label, or the percentage while a download runs.
 */
public class DownloadProgressButton extends AppCompatTextView {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = -1f;
    private CharSequence label;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fill.setColor(0x551E88E5);
        setGravity(android.view.Gravity.CENTER);
        // The layout's words: its text is the label, dpb_completeText the complete text.
        label = getText();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton, defStyleAttr, 0);
        completeText = a.getText(R.styleable.DownloadProgressButton_dpb_completeText);
        a.recycle();
    }

    /** Shows label while no download runs. */
    public void setLabel(CharSequence text) {
        label = text;
        if (progress < 0f) setText(text);
    }

    /** A value from 0 to 100 shows the download's progress; a negative value ends it. */
    public void setProgress(float value) {
        progress = Math.min(value, 100f);
        setText(progress < 0f ? label : ((int) progress) + "%");
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0f) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fill);
        }
        super.onDraw(canvas);
    }

    private int state;
    private CharSequence currentText;
    private CharSequence completeText;

    public void setProgress(int value) {
        setProgress((float) value);
    }

    /** 1 while a download runs; 3 once it is done, which shows the complete text when one is set. */
    public void setState(int state) {
        this.state = state;
        if (state == 3 && completeText != null) {
            setCurrentText(completeText);
        }
    }

    public int getState() {
        return state;
    }

    /** The text shown now. */
    public void setCurrentText(CharSequence text) {
        currentText = text;
        setText(text);
    }

    public CharSequence getCurrentText() {
        return currentText;
    }

    /** The text shown once the download is done. */
    public void setCompleteText(CharSequence text) {
        completeText = text;
    }

    public CharSequence getCompleteText() {
        return completeText;
    }

    /** Shows text followed by the whole percentage, e.g. "" and 42.5 give "42%". */
    public void setProgressText(String text, float percent) {
        setCurrentText(text + (int) percent + "%");
    }

    /** Shows the progress after a prefix, e.g. "Loading Preview 40%". */
    public void setProgress(String prefix, int value) {
        setProgress((float) value);
        setText(prefix + value + "%");
    }
}
