package items;

import kotlin.Unit;

/** Told when a row's item of a checkable list has changed, so the row can be refreshed. */
public interface ItemUpdater {
    void update(ItemState item, Unit unit);
}
