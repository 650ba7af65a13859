package app.callbacks;

import java.util.ArrayList;

/** Stores the chosen icon backs. */
public interface IconBackSaver {
    void saveOptions(ArrayList options, ColorOptionsHolder callback);
}
