package app.tasks;

import com.android.customization.model.decorator.IconMarkOption;

import java.util.function.Predicate;

/**
 * Filters icon decoration options. Kind 1 keeps every option that has its mark data (the list a
 * picker shows, paid ones included); any other kind keeps only the free options.
 */
public final class PrimeFilter implements Predicate {
    public final int kind;

    public PrimeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        if (!(obj instanceof IconMarkOption)) {
            return false;
        }
        IconMarkOption option = (IconMarkOption) obj;
        if (kind == 1) {
            return option.iconMarkBean != null;
        }
        return !option.primeTag;
    }
}
