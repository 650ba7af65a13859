package ads_mobile_sdk;

/** Raw memory reads for the accessors that address memory directly. */
public final class qn1 {
    private qn1() {
    }

    /** The byte at a raw memory address. */
    public static byte a(long address) {
        return ui3.UNSAFE.getByte(address);
    }
}
