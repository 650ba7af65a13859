package feed;

import kotlin.jvm.functions.Function1;

import theme.data.WallpaperItem3;

/**
 * The sort key of a store wallpaper for SortComparator, picked by kind: 0 its like count, any other
 * kind its download count.
 */
public final class SortComparatorSource implements Function1<Object, Comparable<?>> {
    public final int kind;

    public SortComparatorSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        WallpaperItem3 wallpaper = (WallpaperItem3) item;
        return kind == 0 ? wallpaper.likeCount : wallpaper.downloads;
    }
}
