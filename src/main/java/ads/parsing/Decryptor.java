/*
 * Turns a string input into a decrypted object and reports any cryptographic failure as
 * GeneralSecurityException.
 */
package ads.parsing;

import java.security.GeneralSecurityException;

public interface Decryptor {
    Object decrypt(String str) throws GeneralSecurityException;
}
