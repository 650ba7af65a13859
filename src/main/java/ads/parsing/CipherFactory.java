/*
 * Builds a cipher object from a transformation name and a specific security Provider, reporting
 * lookup failures as checked exceptions.
 */
package ads.parsing;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object createCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
