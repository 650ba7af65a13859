package app.callbacks;

import java.util.ArrayList;

/** Stores the chosen icon decorations. */
public interface StoreCallback {
    void saveDecorators(ArrayList options, ColorOptionsHolder callback);
}
