/*
 * A predicate whose test depends on kind: kind 0 takes a NodeBean and passes when its resources,
 * cast to IconMarkBean, carry the tag "dec"; any other kind hands a map entry to ColorOption.a.
 * The and, negate and or overrides make the same interface default call in both branches, so they
 * compose exactly as the defaults do.
 */
package app.decorator;

import android.text.TextUtils;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;


import java.util.Map;
import java.util.function.Predicate;

public final class IconDecoratorPredicate implements Predicate {
    public final int kind;

    public IconDecoratorPredicate(int i) {
        this.kind = i;
    }

    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return java.util.function.Predicate.super.and(predicate);
            default:
                return java.util.function.Predicate.super.and(predicate);
        }
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return java.util.function.Predicate.super.negate();
            default:
                return java.util.function.Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return java.util.function.Predicate.super.or(predicate);
            default:
                return java.util.function.Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The node's resources must be an IconMarkBean or the cast throws;
                // TextUtils.equals treats a null tag as not equal to "dec" rather than failing.
                return TextUtils.equals("dec", ((IconMarkBean) ((NodeBean) obj).getResources()).tag);
            default:
                return ColorOption.a((Map.Entry) obj);
        }
    }
}
