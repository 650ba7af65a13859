package com.android.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

import app.color.ColorSwatch;

/**
 * The advanced colour dialog's content: the HSV picker (a) above a hex field (d) that shows the
 * picked colour and takes a typed one. g is the colour the dialog started with; e tells whether
 * the hex field is offered. b(color) writes a colour into the hex field, "#AARRGGBB" while the
 * picker shows alpha and "#RRGGBB" otherwise.
 */
public class ColorPickerLayout extends LinearLayout implements ColorPickerView.OnColorChangedListener {
    public final ColorPickerView a;
    public ColorSwatch c;
    public final EditText d;
    public boolean e = true;
    public int g = Color.WHITE;
    private boolean updatingText;

    public ColorPickerLayout(Context context) {
        this(context, null);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        c = new ColorSwatch(g);
        View swatch = new View(context);
        swatch.setBackground(c);
        addView(swatch, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                Math.round(24 * context.getResources().getDisplayMetrics().density)));
        a = new ColorPickerView(context);
        a.listener = this;
        addView(a, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        d = new EditText(context);
        d.setSingleLine(true);
        d.setImeOptions(EditorInfo.IME_ACTION_DONE);
        d.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        d.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) return;
                Integer color = parseHex(s.toString());
                if (color != null) {
                    a.c(a.x ? color : (0xFF000000 | color), false);
                }
            }
        });
        addView(d, 2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the colour in the hex field. */
    public void b(int color) {
        if (!e) return;
        updatingText = true;
        d.setText(a.x ? String.format(Locale.US, "#%08X", color)
                : String.format(Locale.US, "#%06X", 0xFFFFFF & color));
        updatingText = false;
    }

    @Override
    public void onColorChanged(int color) {
        b(color);
    }

    /** The colour that the text names ("#RRGGBB", "#AARRGGBB", with or without '#'), or null. */
    static Integer parseHex(String text) {
        String hex = text.trim();
        if (hex.startsWith("#")) hex = hex.substring(1);
        if (hex.length() != 6 && hex.length() != 8) return null;
        try {
            long value = Long.parseLong(hex, 16);
            return hex.length() == 6 ? (int) (0xFF000000L | value) : (int) value;
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
