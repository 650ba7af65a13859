package com.bumptech.glide;

import com.bumptech.glide.request.target.Target;

/** A target of a request under its shrunk name: its request manager (c) clears it when it is done. */
public final class o_2 {
    public final c_2 c;
    public final Target<?> target;

    public o_2(c_2 c, Target<?> target) {
        this.c = c;
        this.target = target;
    }
}
