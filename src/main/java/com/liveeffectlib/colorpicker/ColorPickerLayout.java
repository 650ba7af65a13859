package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import colorpicker.ColorSwatchDrawable;

/**
 * The body of the advanced colour dialog: the picker, a swatch previewing the colour, and a hex field
 * (shown when showHexInput) that follows the picker and sets it when a valid colour is typed.
 * colorView is the picker whose colour the dialog's Done button takes; currentColor the colour shown
 * when it opened.
 */
public class ColorPickerLayout extends LinearLayout implements ColorPickerListener {
    public final ColorPickerView colorPickerView;
    public final ColorPickerView colorView;
    public final EditText hexEditText;
    public final ColorSwatchDrawable colorPreview;
    public boolean showHexInput = true;
    public int currentColor = Color.WHITE;
    private boolean updatingText;

    public ColorPickerLayout(Context context) {
        this(context, null);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        colorPickerView = new ColorPickerView(context);
        colorView = colorPickerView;
        colorPickerView.listener = this;
        addView(colorPickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        colorPreview = new ColorSwatchDrawable(currentColor);
        View preview = new View(context);
        preview.setBackground(colorPreview);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 2));
        hexEditText = new EditText(context);
        hexEditText.setSingleLine(true);
        addView(hexEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hexEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) {
                    return;
                }
                String text = s.toString().trim();
                if (!text.startsWith("#")) {
                    text = "#" + text;
                }
                if (text.length() == 7 || text.length() == 9) {
                    try {
                        int color = Color.parseColor(text);
                        colorPickerView.setColor(color, false);
                        showPreview(color);
                    } catch (IllegalArgumentException ignored) {
                        // Not a colour yet: the picker keeps its colour.
                    }
                }
            }
        });
    }

    /** Writes color into the hex field: #AARRGGBB when alpha is shown, else #RRGGBB. */
    public void updateHexText(int color) {
        String hex = colorPickerView.alphaSliderVisible
                ? String.format("#%08X", color)
                : String.format("#%06X", color & 0xFFFFFF);
        updatingText = true;
        hexEditText.setText(hex);
        updatingText = false;
    }

    @Override
    public void onColorChanged(int color) {
        showPreview(color);
        if (showHexInput) {
            updateHexText(color);
        }
    }

    private void showPreview(int color) {
        colorPreview.color = color;
        colorPreview.paint.setColor(color);
        colorPreview.invalidateSelf();
    }
}
