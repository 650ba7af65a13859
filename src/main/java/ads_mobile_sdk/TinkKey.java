/*
 * Wraps a Tink Key so the ad code can use it as an AdInfo2. getConfig and getVersion read the
 * key's parameters and ID requirement, and the static helpers serialize, parse and build
 * primitives through Tink's global registries. The per-key-type classes such as ab_2 hand their
 * keys to primitive, and ac calls serialize and parse.
 */
package ads_mobile_sdk;

import ads.parsing.AdInfo2;
import ads.parsing.ConfigInfo;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.daead.DeterministicAeadKey;
import com.google.crypto.tink.hybrid.HybridPrivateKey;
import com.google.crypto.tink.hybrid.HybridPublicKey;
import com.google.crypto.tink.internal.MutablePrimitiveRegistry;
import com.google.crypto.tink.mac.MacKey;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.prf.PrfKey;
import com.google.crypto.tink.signature.SignaturePrivateKey;
import com.google.crypto.tink.signature.SignaturePublicKey;
import com.google.crypto.tink.streamingaead.StreamingAeadKey;

import java.security.GeneralSecurityException;

/** A key of the ad code's crypto, held as the served Tink key it stands for. */
public class TinkKey extends AdInfo2 {
    public final Key tinkKey;

    public TinkKey(Key key) {
        this.tinkKey = key;
    }

    @Override
    public ConfigInfo getConfig() {
        // Each call makes a new TinkParams around the key's parameters.
        return new TinkParams(tinkKey.getParameters());
    }

    @Override
    public Integer getVersion() {
        // Tink returns null for keys without an ID requirement, so the version may be null.
        return tinkKey.getIdRequirementOrNull();
    }

    static ei2 serialize(TinkKey key, bz2 access) throws GeneralSecurityException {
        // The key becomes a ProtoKeySerialization. A null access is handed on as a null
        // SecretKeyAccess; otherwise the access's a field is passed.
        return new ei2(MutableSerializationRegistry.globalInstance().serializeKey(key.tinkKey, ProtoKeySerialization.class, access == null ? null : access.a));
    }

    static Key parse(ei2 serialized, bz2 access) throws GeneralSecurityException {
        // parseKey returns whichever Key type the registry maps the serialization to, and the same
        // null rule for access applies.
        return MutableSerializationRegistry.globalInstance().parseKey(serialized.a, access == null ? null : access.a);
    }

    /** The primitive that the served Tink builds for the key, by the key's kind. */
    static Object primitive(TinkKey key) throws GeneralSecurityException {
        Key k = key.tinkKey;
        Class<?> kind;
        // The key's kind picks which primitive interface to request: an AeadKey asks for Aead, a
        // SignaturePrivateKey for PublicKeySign and a HybridPublicKey for HybridEncrypt. The
        // checks run in this order and the first match wins.
        if (k instanceof AeadKey) {
            kind = Aead.class;
        } else if (k instanceof MacKey) {
            kind = Mac.class;
        } else if (k instanceof PrfKey) {
            kind = Prf.class;
        } else if (k instanceof DeterministicAeadKey) {
            kind = DeterministicAead.class;
        } else if (k instanceof StreamingAeadKey) {
            kind = StreamingAead.class;
        } else if (k instanceof SignaturePrivateKey) {
            kind = PublicKeySign.class;
        } else if (k instanceof SignaturePublicKey) {
            kind = PublicKeyVerify.class;
        } else if (k instanceof HybridPrivateKey) {
            kind = HybridDecrypt.class;
        } else if (k instanceof HybridPublicKey) {
            kind = HybridEncrypt.class;
        } else {
            // Any other key kind fails here, with its class name in the message, before the
            // registry is asked.
            throw new GeneralSecurityException("No primitive for key " + k.getClass().getName());
        }
        // The registry builds the primitive of the chosen interface, and its failures reach the
        // caller as GeneralSecurityException.
        return MutablePrimitiveRegistry.globalInstance().getPrimitive(k, kind);
    }
}
