package com.android.customization.model.iconpack;

/**
 * One icon pack in the icon-pack picker: its name, preview and download addresses, and the
 * drawable shown for it while nothing is downloaded (0 for none).
 */
public class IconPack2Option implements app.customization.CustomizationOption {
    public String name;
    public String preview_url;
    public String download_url;
    public final int previewRes;

    public IconPack2Option(String name, String preview_url, String download_url, int previewRes) {
        this.name = name;
        this.preview_url = preview_url;
        this.download_url = download_url;
        this.previewRes = previewRes;
    }

    /** The icon shape that the pack asks for (a name IconHelper knows), or null/empty for the default. */
    public String icon_shape;
}
