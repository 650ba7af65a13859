/*
 * Gathers Tink serializers, key and signal callbacks, a config callback and a window-insets
 * listener in one class, branching on the integer id fixed at construction. The ids are split
 * across the methods: get() takes 0 to 2, serializeParameters 4, serializeKey 5, createKey 9 and
 * 19, deriveKey 10, 20 and 27, encodeKey 11, 15 and 23, buildPrimitive 13, 17, 18 and 21, and
 * createSignal 14 and 22. Any unlisted id lands in a method's default branch, while accept and
 * onApplyWindowInsets ignore the id entirely.
 */
package com.google.crypto.tink.streamingaead;

import ads_mobile_sdk.ab_2;
import ads_mobile_sdk.ac;
import ads_mobile_sdk.bj0;
import ads_mobile_sdk.bz2;
import ads_mobile_sdk.dj1;
import ads_mobile_sdk.do3;
import ads_mobile_sdk.ea_2;
import ads_mobile_sdk.eb_2;
import ads_mobile_sdk.ei0;
import ads_mobile_sdk.ei1;
import ads_mobile_sdk.ei2;
import ads_mobile_sdk.fi2;
import ads_mobile_sdk.gj0;
import ads_mobile_sdk.go3;
import ads_mobile_sdk.hz0;
import ads_mobile_sdk.ji0;
import ads_mobile_sdk.jj0;
import ads_mobile_sdk.kb_2;
import ads_mobile_sdk.kj1;
import ads_mobile_sdk.li0;
import ads_mobile_sdk.mj0;
import ads_mobile_sdk.nb_2;
import ads_mobile_sdk.oi0;
import ads_mobile_sdk.rj1;
import ads_mobile_sdk.sj0;
import ads_mobile_sdk.u9_2;
import ads_mobile_sdk.z9_2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;
import com.model.s.launcher.hide.HideAppsShowActivity;

import ads.parsing.KeyConverter;
import ads.parsing.KeyProcessor;
import ads.parsing.ConfigCallback;
import ads.parsing.KeyEncoder;
import ads.parsing.KeyParams;
import ads.parsing.Ed25519Signer;
import ads.parsing.FipsSupport;
import ads.parsing.AdInfo2;
import ads.parsing.AdSignalProvider;
import ads.parsing.KeyDeriver;
import ads.parsing.KeyCreator;

import java.security.GeneralSecurityException;

// The id given at construction selects which operation each method performs.
public final class b_2 implements TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, KeySerializer.KeySerializationFunction, OnApplyWindowInsetsListener, KeyCreator, KeyDeriver, KeyConverter, KeyProcessor, KeyEncoder, AdSignalProvider, ConfigCallback {
    /**
     * Shared selector. For example, an instance built with 21 gives an HMAC object from
     * buildPrimitive but PredefinedStreamingAeadParameters.f() from get().
     */
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override
    public final void accept(ei1 target) {
        // Forwards the target to a static helper on its own type, whatever the id.
        ei1.a(target);
    }

    @Override
    public final AdInfo2 deriveKey(ei2 serialized, bz2 access) throws GeneralSecurityException {
        // Case 27 and the default both reach mj0, but through b and a respectively.
        switch (this.a) {
            case 10:
                return ac.a(serialized, access);
            case 20:
                return kj1.a(serialized, access);
            case 27:
                return mj0.b(serialized, access);
            default:
                return mj0.a(serialized, access);
        }
    }

    @Override
    public final fi2 createSignal(KeyParams params) throws GeneralSecurityException {
        switch (this.a) {
            case 14:
                return ea_2.a((z9_2) params);
            case 22:
                return li0.b((ei0) params);
            default:
                return nb_2.a((kb_2) params);
        }
    }

    @Override
    public final ei2 encodeKey(AdInfo2 adInfo2, bz2 access) throws GeneralSecurityException {
        switch (this.a) {
            case 11:
                // Unlike its neighbours, this case calls a method on the cast key itself instead
                // of a static helper.
                return ((rj1) adInfo2).a(access);
            case 15:
                return ea_2.a((u9_2) adInfo2, access);
            case 23:
                return li0.a((oi0) adInfo2, access);
            default:
                return li0.a((ji0) adInfo2, access);
        }
    }

    @Override
    public final KeyParams createKey(fi2 serializedParams) throws GeneralSecurityException {
        // Ids 9 and 19 pick their helpers, and all other ids parse through mj0.a.
        switch (this.a) {
            case 9:
                return ac.a(serializedParams);
            case 19:
                return kj1.a(serializedParams);
            default:
                return mj0.a(serializedParams);
        }
    }

    @Override
    public final Object buildPrimitive(AdInfo2 adInfo2) throws GeneralSecurityException {
        switch (this.a) {
            case 13:
                return dj1.a((rj1) adInfo2);
            case 17:
                return ab_2.a((eb_2) adInfo2);
            case 18:
                return do3.a((go3) adInfo2);
            case 21:
                {
                    hz0 key = (hz0) adInfo2;
                    // The HMAC object is built before the FIPS check, so a wrong key type surfaces
                    // as ClassCastException even when HMAC would be refused. When the check fails,
                    // the built object is dropped and a GeneralSecurityException is thrown.
                    ChunkedHmacImpl mac = new ChunkedHmacImpl((HmacKey) key.tinkKey);
                    if (!FipsSupport.isHmacSupported()) {
                        throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    }
                    return mac;
                }
            default:
                {
                    jj0 privateKey = (jj0) adInfo2;
                    // result starts as the key itself but is always replaced before returning,
                    // either by sj0.a's output or by the fallback signer.
                    Object result = privateKey;
                    // Support is checked before the main path and again in the fallback, so
                    // refusing Ed25519 always ends in a GeneralSecurityException.
                    if (!FipsSupport.isEd25519Supported()) {
                        throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
                    }
                    try {
                        // Only a GeneralSecurityException from this call triggers the fallback,
                        // and any other exception escapes unchanged.
                        result = sj0.a(privateKey);
                    } catch (GeneralSecurityException e) {
                        // Fall back to a locally built signer from the raw private key bytes.
                        byte[] keyBytes = privateKey.b.a.a();
                        privateKey.a.c.a();
                        gj0 keyVariant = privateKey.a.a.a;
                        gj0 defaultVariant = gj0.b;
                        // getClass() dereferences the variant, so a null variant throws
                        // NullPointerException.
                        keyVariant.getClass();
                        Ed25519Signer signer = new Ed25519Signer();
                        if (!FipsSupport.isEd25519Supported()) {
                            throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
                        }
                        // The fallback needs exactly 32 key bytes. A 31- or 64-byte key throws
                        // IllegalArgumentException, which is unchecked and not covered by the
                        // method's GeneralSecurityException contract.
                        if (keyBytes.length != 32) {
                            throw new IllegalArgumentException("Given private key's length is not 32");
                        }
                        bj0.d(bj0.a(keyBytes));
                        result = signer;
                    }
                    return result;
                }
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() throws GeneralSecurityException {
        switch (this.a) {
            case 0:
                // Ids 0 to 2 pick their parameter sets, and every other id, including the 4 and 5
                // used by the serializers, yields f().
                return PredefinedStreamingAeadParameters.e();
            case 1:
                return PredefinedStreamingAeadParameters.g();
            case 2:
                return PredefinedStreamingAeadParameters.a();
            default:
                return PredefinedStreamingAeadParameters.f();
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean isHideAppsShow = HideAppsShowActivity.isHideAppsShow;
        // Padding is zeroed on every inset change, whatever the insets hold, and the insets are
        // returned as given, so this listener does not consume them.
        view.setPadding(0, 0, 0, 0);
        return windowInsetsCompat;
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.a) {
            case 5:
                // Id 5 routes to AES-CTR-HMAC serialization, and any other id treats the key as
                // AES-GCM-HKDF, so an AesCtrHmacStreamingKey paired with a different id throws
                // ClassCastException.
                return ProtoSteps.run(AesCtrHmacStreamingProtoSerialization.class, "serializeKey", new Class<?>[] {AesCtrHmacStreamingKey.class, SecretKeyAccess.class}, (AesCtrHmacStreamingKey) key, secretKeyAccess);
            default:
                return ProtoSteps.run(AesGcmHkdfStreamingProtoSerialization.class, "serializeKey", new Class<?>[] {AesGcmHkdfStreamingKey.class, SecretKeyAccess.class}, (AesGcmHkdfStreamingKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.a) {
            case 4:
                // Uses the same split as serializeKey but keys on 4, and the parameters are cast
                // before ProtoSteps.run receives the class, method name, parameter types and
                // argument.
                return ProtoSteps.run(AesCtrHmacStreamingProtoSerialization.class, "serializeParameters", new Class<?>[] {AesCtrHmacStreamingParameters.class}, (AesCtrHmacStreamingParameters) parameters);
            default:
                return ProtoSteps.run(AesGcmHkdfStreamingProtoSerialization.class, "serializeParameters", new Class<?>[] {AesGcmHkdfStreamingParameters.class}, (AesGcmHkdfStreamingParameters) parameters);
        }
    }
}
