package comparator;

import java.util.Comparator;

import theme.data.ThemeDataBean;

/**
 * Orders the themes of the "mine" lists. Kinds 6 (MineThemeTabView) and 7 (MineThemeView) sort
 * the themes found on disk by the time their file was last modified, newest first; the callers
 * set themeFileLastModified just before sorting.
 */
public final class HueComparator implements Comparator<Object> {
    public final int kind;

    public HueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((ThemeDataBean) second).themeFileLastModified,
                ((ThemeDataBean) first).themeFileLastModified);
    }
}
