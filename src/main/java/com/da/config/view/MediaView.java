/*
 * Shows a recommended app's picture or animated GIF in an image view that sits over a video view,
 * and hides the video whenever an image is shown. Glide loads each file.
 */
package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The media of a recommended app: a picture, an animated GIF or a video, one shown at a time.
 */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The video view starts hidden and is added first, so the image view added after it is
        // drawn on top of it in the frame.
        videoView = new VideoView(context);
        videoView.setVisibility(View.GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showImage(File file) {
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // Glide ties the load to this view's context and replaces any earlier request made into
        // imageView.
        Glide.with(getContext()).load(file).into(imageView);
    }

    public void showGif(File file) {
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // asGif decodes the file as an animated GIF, which then plays in the same image view.
        Glide.with(getContext()).asGif().load(file).into(imageView);
    }
}
