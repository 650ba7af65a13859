package com.lib.request;

/**
 * Stands for the converter that decrypts "text" replies of the servers (DecryptInterceptor). Its
 * scheme is not rebuilt here: decrypt gives null for every input, and DecryptInterceptor then keeps
 * the body as received, so only plain replies can be read.
 */
public final class TestSecConverter {
    private TestSecConverter() {
    }

    public static byte[] decrypt(byte[] body) {
        return null;
    }
}
