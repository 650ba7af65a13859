package com.android.customization.model.color;

/** The frame size that a video renderer reads or writes (width, height in pixels). */
public final class FrameSize extends a_2 {
    public FrameSize(int width, int height) {
        super(width, height);
    }
}
