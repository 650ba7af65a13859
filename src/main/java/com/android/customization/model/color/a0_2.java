package com.android.customization.model.color;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The colour section as its option loader fills it: l the context, A the default option, G whether
 * custom options are grouped by tag (b the tags in order, a their indices, c the options of each
 * tag), i the preset options, j the bundle options, k the custom ones, o the options chosen, q the
 * view that the refresh is posted on, d_4 the loader that tells which options are active.
 */
public class a0_2 extends ColorSectionController {
    public final Context l;
    public ColorOption A;
    public boolean G;
    public ArrayList<ColorOption> i = new ArrayList<>();
    public ArrayList<ColorOption> j = new ArrayList<>();
    public ArrayList<ColorOption> k = new ArrayList<>();
    public final ArrayList<ColorOption> o = new ArrayList<>();
    public final ArrayList<String> b = new ArrayList<>();
    public final ArrayList<Integer> a = new ArrayList<>();
    public final HashMap<String, ArrayList<ColorOption>> c = new HashMap<>();
    public View q;
    public ColorLoader d_4;

    public a0_2(Context context, ColorLoader loader, ColorOption defaultOption) {
        super(loader);
        this.l = context;
        this.d_4 = loader;
        this.A = defaultOption;
    }
}
