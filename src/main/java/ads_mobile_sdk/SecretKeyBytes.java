package ads_mobile_sdk;

/** A key's secret bytes. */
public final class SecretKeyBytes {
    public final KeyBytes a;

    public SecretKeyBytes(KeyBytes bytes) {
        this.a = bytes;
    }
}
