package event;

import java.util.HashMap;

/** The com.midelor.util module's data-bound layouts by tag: the module has none. */
public final class ResourceMap {
    public static final HashMap<String, Integer> layouts = new HashMap<>(0);

    private ResourceMap() {
    }
}
