package d0;

/**
 * One icon pack in the icon-pack picker: the pack's package and the group (tab) it is listed under,
 * and whether it is the pack in use (isActive).
 */
public class IconPackItem {
    public String packageName;
    public String groupName;

    /**
     * Whether this is the pack in use: manager is the picker's app.iconpack.IconPackManager, whose
     * applied pack (the previewed one in preview mode) is named by this row's package name.
     */
    public boolean isActive(Object manager) {
        if (!(manager instanceof app.iconpack.IconPackManager) || packageName == null) {
            return false;
        }
        app.iconpack.IconPackManager packs = (app.iconpack.IconPackManager) manager;
        com.android.customization.model.iconpack.IconPack2Option inUse =
                packs.isPreview ? packs.selectedOptionPreview : packs.selectedOption;
        return inUse != null && packageName.equals(inUse.name);
    }
}
