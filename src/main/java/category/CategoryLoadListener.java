package category;

import java.util.ArrayList;

/** Given the live wallpapers and effect categories once loaded, or the ones that match a search. */
public interface CategoryLoadListener {
    void setItems(ArrayList<Object> wallpaperData, ArrayList<Object> effectData);

    void setSearchResults(ArrayList<Object> itemData, ArrayList<Object> effectData);
}
