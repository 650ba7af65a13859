package ads.parsing;

import com.google.common.base.Preconditions;

import java.util.Set;

/** Checks the method specs that the signal component is given. */
public final class Validation {
    private Validation() {
    }

    /** Every spec must be present. */
    public static <T extends Set<?>> T validate(T specs) {
        for (Object spec : specs) {
            Preconditions.checkNotNull(spec);
        }
        return specs;
    }
}
