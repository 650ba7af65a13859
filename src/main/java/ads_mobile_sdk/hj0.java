/*
 * Wraps Tink Ed25519 parameters and, when built, keeps their variant in a gj0 for direct reading.
 */
package ads_mobile_sdk;

import com.google.crypto.tink.signature.Ed25519Parameters;

/** Ed25519 key parameters. */
public final class hj0 extends TinkParams {
    public final gj0 a;

    public hj0(Ed25519Parameters parameters) {
        super(parameters);
        this.a = new gj0(parameters.getVariant());
    }
}
