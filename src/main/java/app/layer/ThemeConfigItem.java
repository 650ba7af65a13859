package app.layer;

/** A row of the layer sheet: a theme-config option (themeconfig.ThemeConfigItem) under the name the sheet's users import. */
public class ThemeConfigItem extends themeconfig.ThemeConfigItem {
}
