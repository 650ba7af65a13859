package themeconfig;

/** An option of the theme-config sheet; exactly one is marked selected at a time. */
public class ThemeConfigItem extends app.layer.ThemeConfigItem {
    public boolean selected;
}
