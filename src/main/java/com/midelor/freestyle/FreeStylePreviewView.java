/*
 * Lays out an image filling the frame with a name label pinned to the bottom centre, and shows the
 * bundled free style preview until a renderer is set. setRenderer always stores the renderer. Only
 * an ItemStyleRenderer changes what is shown: its template's name goes into the label, and its
 * preview URL is loaded with Glide. The bundled picture stands in when that URL is null or empty,
 * or when the load fails.
 */
package com.midelor.freestyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import app.freestyle2.ItemStyleRenderer;
import app.freestyle2.StyleRenderer;

/**
 * The free style settings screen's preview: the chosen template's picture (its preview URL, else
 * the bundled free style preview) and its name.
 */
public class FreeStylePreviewView extends FrameLayout {
    public final ImageView imageView;
    public final TextView nameView;
    public StyleRenderer renderer;

    public FreeStylePreviewView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // This is the picture shown before any renderer is given.
        imageView.setImageResource(com.model.s10.launcher.R.drawable.widget_preview_freestyle);
    }

    /** Shows what the renderer draws: for a chosen template, its preview and name. */
    public void setRenderer(StyleRenderer renderer) {
        this.renderer = renderer;
        // Any other renderer type is stored but leaves the current name and picture as they are.
        if (renderer instanceof ItemStyleRenderer) {
            FreeStyleItemBean item = ((ItemStyleRenderer) renderer).item;
            nameView.setText(item.getName());
            Drawable fallback = getResources().getDrawable(com.model.s10.launcher.R.drawable.widget_preview_freestyle, null);
            // Glide is skipped for a null or empty URL, so the fallback is set directly instead.
            if (item.getPreview_url() != null && !item.getPreview_url().isEmpty()) {
                // Glide binds the request to this view and replaces any earlier request on the
                // same ImageView. The error drawable appears if the download or decode fails.
                Glide.with(this).load(item.getPreview_url()).error(fallback).into(imageView);
            } else {
                imageView.setImageDrawable(fallback);
            }
        }
        invalidate();
    }
}
