package providers;

import java.util.List;

/**
 * A group of providers, each a no-argument function that gives a list. The group's reader joins
 * their lists once and then empties the group.
 */
public final class ProviderGroup {
    public List<?> providers;

    public ProviderGroup(List<?> providers) {
        this.providers = providers;
    }
}
