package items;

/** A row of a checkable list; a click toggles checked and the row is re-bound. */
public class ItemState {
    public boolean checked;
}
