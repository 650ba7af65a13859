package iconpack;

/** The picker's icon-pack section, as its long-press refresh names it (refreshes go to its handler). */
public class IconPackOptions extends d0.IconPackOptions {
    public IconPackOptions(Object manager) {
        super(manager);
    }
}
