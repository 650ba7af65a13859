/*
 * Bundles many small Tink and parsing callbacks into one class whose methods each branch on the
 * integer id fixed at construction. Each method owns a few ids: get() uses 0 to 5, parseParameters
 * 8, parseKey 9, createSignal 12 and 17, encodeKey 13, 18 and 27, createKey 14 and 22, deriveKey
 * 15 and 23, and buildPrimitive 16 and 19 to 21. Every switch sends any unlisted id to its default
 * branch, so an instance is only meaningful through the method its id belongs to.
 */
package com.google.crypto.tink.streamingaead;

import ads_mobile_sdk.ac;
import ads_mobile_sdk.bj1;
import ads_mobile_sdk.bk0;
import ads_mobile_sdk.bz2;
import ads_mobile_sdk.dc_2;
import ads_mobile_sdk.ea_2;
import ads_mobile_sdk.ei2;
import ads_mobile_sdk.fi2;
import ads_mobile_sdk.gj1;
import ads_mobile_sdk.hg2;
import ads_mobile_sdk.hj0;
import ads_mobile_sdk.hz0;
import ads_mobile_sdk.ia_2;
import ads_mobile_sdk.ic_2;
import ads_mobile_sdk.ij1;
import ads_mobile_sdk.jj0;
import ads_mobile_sdk.kj1;
import ads_mobile_sdk.li0;
import ads_mobile_sdk.mj0;
import ads_mobile_sdk.nb_2;
import ads_mobile_sdk.oj0;
import ads_mobile_sdk.rj1;
import ads_mobile_sdk.tj0;
import ads_mobile_sdk.ub_2;
import ads_mobile_sdk.zb_2;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.LegacyFullStreamingAead;

import ads.parsing.KeyConverter;
import ads.parsing.KeyEncoder;
import ads.parsing.KeyParams;
import ads.parsing.AdInfo2;
import ads.parsing.AdSignalProvider;
import ads.parsing.KeyDeriver;
import ads.parsing.KeyCreator;

import java.security.GeneralSecurityException;

// The id given at construction selects which operation each method performs.
public final class a_2 implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersParser.ParametersParsingFunction, KeyParser.KeyParsingFunction, AdSignalProvider, KeyConverter, KeyCreator, KeyDeriver, KeyEncoder {
    /**
     * Selector read by every switch below, though constructPrimitive ignores it. Because the
     * defaults absorb foreign ids, an instance built with 9 and called through get() returns
     * PredefinedStreamingAeadParameters.b() instead of failing.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final AdInfo2 deriveKey(ei2 serialized, bz2 access) throws GeneralSecurityException {
        // Ids 15 and 23 pick their helpers, and any other id, including 16 from buildPrimitive's
        // range, falls to li0.a.
        switch (this.a) {
            case 15:
                return ea_2.a(serialized, access);
            case 23:
                return li0.b(serialized, access);
            default:
                return li0.a(serialized, access);
        }
    }

    @Override
    public final fi2 createSignal(KeyParams params) throws GeneralSecurityException {
        switch (this.a) {
            case 12:
                // Each case casts params to the type its helper expects, so a mismatched object
                // fails with ClassCastException before any work is done.
                return ac.a((zb_2) params);
            case 17:
                return kj1.a((ij1) params);
            default:
                return mj0.a((hj0) params);
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Runs the same conversion for every id, and the key must be a LegacyProtoKey or the cast
        // throws ClassCastException.
        return LegacyFullStreamingAead.create((LegacyProtoKey) key);
    }

    @Override
    public final ei2 encodeKey(AdInfo2 adInfo2, bz2 access) throws GeneralSecurityException {
        // Case 27 and the default both go to mj0.a but reach different overloads, chosen by the
        // cast to oj0 or jj0.
        switch (this.a) {
            case 13:
                return ac.a((ub_2) adInfo2, access);
            case 18:
                return kj1.a((gj1) adInfo2, access);
            case 27:
                return mj0.a((oj0) adInfo2, access);
            default:
                return mj0.a((jj0) adInfo2, access);
        }
    }

    @Override
    public final KeyParams createKey(fi2 serializedParams) throws GeneralSecurityException {
        switch (this.a) {
            case 14:
                return ea_2.a(serializedParams);
            case 22:
                return li0.a(serializedParams);
            default:
                return nb_2.a(serializedParams);
        }
    }

    @Override
    public final Object buildPrimitive(AdInfo2 adInfo2) throws GeneralSecurityException {
        // Each case casts the key object to the type its helper takes, and the default uses oj0,
        // the same type that encodeKey's case 27 accepts.
        switch (this.a) {
            case 16:
                return bj1.a((rj1) adInfo2);
            case 19:
                return hg2.a((hz0) adInfo2);
            case 20:
                return bk0.a((ia_2) adInfo2);
            case 21:
                return dc_2.a((ic_2) adInfo2);
            default:
                return tj0.a((oj0) adInfo2);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() throws GeneralSecurityException {
        // Ids 0 to 2 call the key-manager helpers and 3 to 5 the predefined-parameter helpers, and
        // every other id gets PredefinedStreamingAeadParameters.b(). Checked exceptions from the
        // helpers pass straight through to the supplier's caller.
        switch (this.a) {
            case 0:
                return AesCtrHmacStreamingKeyManager.b();
            case 1:
                return AesGcmHkdfStreamingKeyManager.a();
            case 2:
                return AesGcmHkdfStreamingKeyManager.b();
            case 3:
                return PredefinedStreamingAeadParameters.d();
            case 4:
                return PredefinedStreamingAeadParameters.h();
            case 5:
                return PredefinedStreamingAeadParameters.c();
            default:
                return PredefinedStreamingAeadParameters.b();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.a) {
            case 9:
                // The target class, method name, parameter types and arguments are handed to
                // ProtoSteps.run. The serialization is cast to ProtoKeySerialization first, so any
                // other Serialization subtype throws ClassCastException here.
                return ProtoSteps.run(AesCtrHmacStreamingProtoSerialization.class, "parseKey", new Class<?>[] {ProtoKeySerialization.class, SecretKeyAccess.class}, (ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return ProtoSteps.run(AesGcmHkdfStreamingProtoSerialization.class, "parseKey", new Class<?>[] {ProtoKeySerialization.class, SecretKeyAccess.class}, (ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        switch (this.a) {
            case 8:
                // Id 8 selects the AES-CTR-HMAC parser, and any other id, not just the GCM one, is
                // parsed as AES-GCM-HKDF.
                return ProtoSteps.run(AesCtrHmacStreamingProtoSerialization.class, "parseParameters", new Class<?>[] {ProtoParametersSerialization.class}, (ProtoParametersSerialization) serialization);
            default:
                return ProtoSteps.run(AesGcmHkdfStreamingProtoSerialization.class, "parseParameters", new Class<?>[] {ProtoParametersSerialization.class}, (ProtoParametersSerialization) serialization);
        }
    }
}
