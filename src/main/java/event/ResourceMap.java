package event;

import java.util.HashMap;

/** The layout ids of the com.midelor.util data-binding mapper, by layout tag (it has none). */
public final class ResourceMap {
    public static final HashMap<String, Integer> layouts = new HashMap<>(0);

    private ResourceMap() {
    }
}
