package color;

import java.util.Comparator;

import theme.data.ThemeDataBean;

/**
 * Orders the themes of the store's "latest" list (kind 8, ThemeLatestView): the newest theme, the
 * one with the highest id, comes first.
 */
public final class HueComparator implements Comparator<ThemeDataBean> {
    public final int kind;

    public HueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ThemeDataBean first, ThemeDataBean second) {
        return Integer.compare(second.themeId, first.themeId);
    }
}
