package toolbox;

/** The toolbox theme item under the name that the launcher's loader uses (items.ThemeItem). */
public class ThemeItem extends items.ThemeItem {
    public ThemeItem(String theme, String imgUrl) {
        super(theme, imgUrl);
    }
}
