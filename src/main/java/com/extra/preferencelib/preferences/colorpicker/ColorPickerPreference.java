/*
 * Builds the picker dialog in code on each showPickerDialog call: an optional summary, a preview
 * strip, the swatches in rows of six and an optional alpha slider. mPickedColor holds the colour
 * being edited and starts from mColor. Swatch taps replace its RGB bits, and the slider replaces
 * its alpha byte. OK passes it to onColorChosen, which stores it only when the change listener
 * accepts it, while cancel leaves mColor unchanged.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A colour preference whose picker is a dialog of colour swatches, with an alpha slider when
 * hasAlphaSlider is set. A confirmed colour goes to the change listener and, when it accepts it,
 * is stored under the key.
 */
public class ColorPickerPreference extends Preference {
    /** The swatches offered, opaque; the alpha slider (when shown) sets their alpha. */
    static final int[] SWATCHES = {0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF009688, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63};

    public boolean hasAlphaSlider;
    public boolean showDialogTitle;
    public boolean showDialogDescription;
    /**
     * The committed colour; it changes only through setColor or a choice accepted in
     * onColorChosen.
     */
    private int mColor = Color.BLACK;
    /**
     * The working colour of the open dialog, reset to mColor each time the dialog opens, so a
     * cancelled edit never carries over.
     */
    private int mPickedColor;
    public AlertDialog mDialog;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void showPickerDialog() {
        Context context = getContext();
        mPickedColor = mColor;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Sixteen dp in pixels, reused for the layout: the padding is pad, the preview height and
        // swatch size are 2*pad (32dp) and the swatch margins are pad/4 (4dp). At density 2, pad
        // is 32px and each swatch is 64px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (showDialogDescription && getSummary() != null) {
            TextView description = new TextView(context);
            description.setText(getSummary());
            root.addView(description);
        }
        View preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 2));
        preview.setBackgroundColor(mPickedColor);
        LinearLayout row = null;
        // i % 6 starts a new row at i 0 and i 6, so the twelve swatches form two rows of six; row
        // is set before its first use because i starts at 0.
        for (int i = 0; i < SWATCHES.length; i++) {
            if (i % 6 == 0) {
                row = new LinearLayout(context);
                root.addView(row);
            }
            View swatch = new View(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(SWATCHES[i]);
            bg.setStroke(1, Color.GRAY);
            swatch.setBackground(bg);
            swatch.setTag(SWATCHES[i]);
            swatch.setOnClickListener(v -> {
                // Without the slider the alpha is forced to 255, so even a translucent starting
                // colour becomes opaque on the first tap. With the slider the current alpha is
                // kept: 0x80FFFFFF tapped with 0xFF2196F3 gives 0x802196F3.
                int alpha = hasAlphaSlider ? Color.alpha(mPickedColor) : 255;
                mPickedColor = (alpha << 24) | ((Integer) v.getTag() & 0xFFFFFF);
                preview.setBackgroundColor(mPickedColor);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pad * 2, pad * 2);
            lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            row.addView(swatch, lp);
        }
        if (hasAlphaSlider) {
            SeekBar alpha = new SeekBar(context);
            alpha.setMax(255);
            alpha.setProgress(Color.alpha(mPickedColor));
            alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress runs from 0 to 255 (setMax), so shifting it left by 24 fills
                    // exactly the alpha byte, while the mask keeps the RGB bits. Progress 128 over
                    // 0xFF2196F3 gives 0x802196F3.
                    mPickedColor = (progress << 24) | (mPickedColor & 0xFFFFFF);
                    preview.setBackgroundColor(mPickedColor);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(alpha);
        }
        // The OK lambda reads mPickedColor when the button is pressed, so it passes on the last
        // swatch or slider change.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(root)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onColorChosen(mPickedColor))
                .setNegativeButton(android.R.string.cancel, null);
        if (showDialogTitle) {
            builder.setTitle(getTitle());
        }
        mDialog = builder.show();
    }

    void onColorChosen(int color) {
        // When the listener rejects the colour, nothing is stored or redrawn. Otherwise persistInt
        // writes it under the preference's key, and notifyChanged refreshes the preference's
        // displayed row.
        if (callChangeListener(color)) {
            mColor = color;
            persistInt(color);
            notifyChanged();
        }
    }
}
