package d0;

/**
 * One icon pack in the icon-pack picker: the pack's package and the group (tab) it is listed under.
 * Whether it is the pack in use, isActive(IconPackManager), needs app.iconpack.IconPackManager, a
 * class not yet written, so it is added with that class.
 */
public class IconPackItem {
    public String packageName;
    public String groupName;
}
