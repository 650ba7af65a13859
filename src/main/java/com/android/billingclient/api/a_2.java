package com.android.billingclient.api;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * SVG path data for an icon shape, drawn in a 100 by 100 box. The path is parsed on first use and
 * a copy is handed out each time, so callers may transform what they get.
 */
public final class a_2 {
    public final String pathData;
    public final int flags;
    private Path path;

    public a_2(String pathData, int flags) {
        this.pathData = pathData;
        this.flags = flags;
    }

    public Path getPath() {
        if (path == null) path = PathParser.createPathFromPathData(pathData);
        return new Path(path);
    }
}
