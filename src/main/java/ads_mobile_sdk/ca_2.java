package ads_mobile_sdk;

/** An AES-CMAC key of the ad SDK's key registry: b holds its secret bytes. */
public final class ca_2 {
    public final Secret b;

    public ca_2(byte[] keyBytes) {
        this.b = new Secret(new Bytes(keyBytes));
    }

    /** The secret part of a key. */
    public static final class Secret {
        public final Bytes a;

        public Secret(Bytes bytes) {
            this.a = bytes;
        }
    }

    /** Key bytes that are handed out only as a copy. */
    public static final class Bytes {
        private final byte[] data;

        public Bytes(byte[] data) {
            this.data = data.clone();
        }

        public byte[] a() {
            return data.clone();
        }
    }
}
