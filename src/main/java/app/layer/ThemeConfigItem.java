package app.layer;

/** A row of the layer sheet as its move buttons see it; the sheet's options (themeconfig.ThemeConfigItem) are ones. */
public class ThemeConfigItem {
}
