package providers;

import java.util.List;

/**
 * A group of providers, each a no-argument function that gives a list. The group's reader joins
 * their lists once and then empties the group.
 */
public final class ProviderGroup {
    public List<Object> providers;

    public ProviderGroup(List<Object> providers) {
        this.providers = providers;
    }
}
