/*
 * Computes AES-CMAC in software. The constructor derives two subkeys from the key once, and
 * computeMac chains the message through AES from a zero block, masking the last block with one of
 * the subkeys. A fresh Cipher is made on each call, so an instance keeps no cipher state between
 * calls.
 */
package ads_mobile_sdk;

import ads.parsing.CmacPrimitive;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The plain AES-CMAC (RFC 4493) over the platform's AES block cipher. */
public final class cg2 implements CmacPrimitive {
    private final SecretKeySpec key;
    private final byte[] subKey1;
    private final byte[] subKey2;

    public cg2(byte[] keyBytes) throws GeneralSecurityException {
        // Only 16- and 32-byte keys (AES-128 and AES-256) are accepted; a 24-byte key is rejected
        // here.
        if (keyBytes.length != 16 && keyBytes.length != 32) {
            throw new GeneralSecurityException("invalid key size");
        }
        this.key = new SecretKeySpec(keyBytes, "AES");
        // L is AES of the all-zero block, K1 doubles L and K2 doubles K1, so these steps must run
        // in this order.
        byte[] l = encrypt(new byte[16]);
        this.subKey1 = doubleBlock(l);
        this.subKey2 = doubleBlock(subKey1);
    }

    private byte[] encrypt(byte[] block) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(block);
    }

    private static byte[] doubleBlock(byte[] in) {
        byte[] out = new byte[16];
        // Each byte shifts left one bit and takes the top bit of the next byte as its low bit, so
        // the 128-bit block shifts as a whole.
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) (in[i] << 1);
            if (i < 15) {
                out[i] |= (byte) ((in[i + 1] & 0xff) >>> 7);
            }
        }
        // When the dropped top bit was 1, 0x87 is XORed into the last byte, which is the reduction
        // step of doubling in the 128-bit field.
        if ((in[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Example: 20 bytes give 2 blocks with 4 bytes left, so the last block is incomplete. 32
        // bytes give 2 complete blocks. Empty input still gives 1 incomplete block.
        int blocks = Math.max(1, (data.length + 15) / 16);
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] x = new byte[16];
        // Every block but the last is XORed into x and encrypted in turn.
        for (int b = 0; b < blocks - 1; b++) {
            for (int i = 0; i < 16; i++) {
                x[i] ^= data[b * 16 + i];
            }
            x = cipher.doFinal(x);
        }
        byte[] last = new byte[16];
        int offset = (blocks - 1) * 16;
        int rest = data.length - offset;
        if (complete) {
            for (int i = 0; i < 16; i++) {
                last[i] = (byte) (data[offset + i] ^ subKey1[i]);
            }
        } else {
            for (int i = 0; i < 16; i++) {
                // An incomplete last block gets 0x80 and then zeros before it is masked with K2.
                // For empty input, rest is 0, so the block is 0x80 followed by fifteen zeros.
                byte v = i < rest ? data[offset + i] : (i == rest ? (byte) 0x80 : 0);
                last[i] = (byte) (v ^ subKey2[i]);
            }
        }
        for (int i = 0; i < 16; i++) {
            x[i] ^= last[i];
        }
        // The tag is the whole 16-byte final block.
        return cipher.doFinal(x);
    }
}
