package d0;

/** The header row of a group in the icon-pack picker; it is listed before the group's first pack. */
public class HeaderListItem extends IconPackItem {
    public HeaderListItem() {
    }
}
