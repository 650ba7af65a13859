package provider;

import java.util.HashMap;

/**
 * One registry entry per key (whatever a customization store is keyed by). providerHolder holds the store's
 * provider client; it stays null until the provider is found, and callers skip their work while
 * it is null.
 */
public final class ProviderRegistry {
    private static final HashMap<Object, ProviderRegistry> registries = new HashMap<>();

    public final Object key;
    public Object providerHolder;

    private ProviderRegistry(Object key) {
        this.key = key;
    }

    public static synchronized ProviderRegistry getInstance(Object key) {
        ProviderRegistry registry = registries.get(key);
        if (registry == null) {
            registry = new ProviderRegistry(key);
            registries.put(key, registry);
        }
        return registry;
    }
}
