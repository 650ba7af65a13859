package ads.parsing;

import java.security.GeneralSecurityException;

/** Builds the primitive of a key. */
public interface KeyConverter {
    Object buildPrimitive(AdInfo2 key) throws GeneralSecurityException;
}
