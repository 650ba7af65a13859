package items;

/**
 * The header row put first in the icon-pack picker's option list (an icon-pack item of the header
 * kind, so the list's holders treat it as d0.HeaderListItem).
 */
public class HeaderListItem extends d0.HeaderListItem {
    public HeaderListItem() {
    }
}
