package util;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a crypto engine (MessageDigest, Mac, KeyPairGenerator...) by algorithm name, from provider or the default ones when it is null. */
public interface EngineFactory {
    Object getInstance(String name, Provider provider) throws GeneralSecurityException;
}
