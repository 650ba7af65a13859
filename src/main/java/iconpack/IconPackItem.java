package iconpack;

/** One icon pack of the picker's icon-pack section, as its long-press refresh names it. */
public class IconPackItem extends d0.IconPackItem {
}
