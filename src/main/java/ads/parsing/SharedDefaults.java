package ads.parsing;

import shared.SharedFactory;

/** The shared defaults of the ad SDK's components: the factory they share. */
public final class SharedDefaults {
    public static final SharedFactory factory = new SharedFactory();

    private SharedDefaults() {
    }
}
