package ads_mobile_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.SignatureConfig;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Ed25519 key copies that the ad code's key-handling functions (streamingaead b_2) build on. */
@RunWith(RobolectricTestRunner.class)
public class Ed25519KeysTest {
    private static jj0 privateKey(Ed25519Parameters.Variant variant, Integer id) throws GeneralSecurityException {
        byte[] seed = new byte[32];
        for (int i = 0; i < seed.length; i++) {
            seed[i] = (byte) (i * 7 + 1);
        }
        // The public key from the seed, as b_2's fallback computes it.
        Bytes pub = Bytes.copyFrom(bj0.d(bj0.a(seed)));
        Ed25519PublicKey publicKey = Ed25519PublicKey.create(variant, pub, id);
        return new jj0(Ed25519PrivateKey.create(publicKey, SecretBytes.copyFrom(seed, InsecureSecretKeyAccess.get())));
    }

    @Test
    public void serializedKeyParsesBackAndSignsWhatItsPublicKeyVerifies() throws Exception {
        SignatureConfig.register();
        jj0 key = privateKey(Ed25519Parameters.Variant.TINK, 0x01020304);
        bz2 access = new bz2(InsecureSecretKeyAccess.get());

        jj0 parsed = mj0.b(mj0.a(key, access), access);
        assertArrayEquals(key.b.a.a(), parsed.b.a.a());
        assertEquals(Integer.valueOf(0x01020304), parsed.getVersion());
        // Tink variant: a 5-byte prefix (version byte, then the key id) before each signature.
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, parsed.a.c.a());
        assertSame(parsed.a.a, parsed.getConfig());

        byte[] message = "ad config".getBytes(StandardCharsets.UTF_8);
        byte[] signature = sj0.a(parsed).sign(message);
        tj0.a(mj0.a(mj0.a(parsed.a, access), access)).verify(signature, message);
        signature[signature.length - 1] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> tj0.a(parsed.a).verify(signature, message));
    }

    @Test
    public void secretPartsNeedAccessAndParametersRoundTrip() throws Exception {
        SignatureConfig.register();
        jj0 key = privateKey(Ed25519Parameters.Variant.LEGACY, 7);
        assertEquals(gj0.b.a, key.a.a.a.a);
        assertThrows(GeneralSecurityException.class, () -> mj0.a(key, new bz2(null)));
        hj0 params = mj0.a(mj0.a(key.a.a));
        assertEquals(Ed25519Parameters.Variant.LEGACY, params.a.a);
    }
}
