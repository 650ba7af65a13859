// Stand-in for Material's CarouselLayoutManager (Material 1.8+; the build has 1.6.0, the newest whose
// resources Debian's aapt reads). Only the member that the program calls, under its shrunk name: the
// step that recomputes the carousel's keylines, which has nothing to lay out here.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(android.content.Context context) {
        super(context, HORIZONTAL, false);
    }

    public static void a(CarouselLayoutManager layoutManager) {
        layoutManager.requestLayout();
    }
}
