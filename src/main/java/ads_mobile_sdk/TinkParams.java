/*
 * Wraps Tink Parameters as the ad code's KeyParams and converts them to and from their proto
 * serialization through Tink's global serialization registry; ac calls both conversions.
 */
package ads_mobile_sdk;

import ads.parsing.KeyParams;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import java.security.GeneralSecurityException;

/** Key parameters of the ad code's crypto, held as the served Tink parameters they stand for. */
public class TinkParams extends KeyParams {
    public final Parameters tinkParameters;

    public TinkParams(Parameters parameters) {
        this.tinkParameters = parameters;
    }

    static fi2 serialize(TinkParams params) throws GeneralSecurityException {
        // The parameters become a ProtoParametersSerialization, which is wrapped in an fi2.
        return new fi2(MutableSerializationRegistry.globalInstance().serializeParameters(params.tinkParameters, ProtoParametersSerialization.class));
    }

    static Parameters parse(fi2 serialized) throws GeneralSecurityException {
        // Reads the serialization held in the fi2's a field. Parameters carry no secret bytes, so
        // no key access is passed.
        return MutableSerializationRegistry.globalInstance().parseParameters(serialized.a);
    }
}
