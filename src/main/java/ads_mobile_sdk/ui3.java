package ads_mobile_sdk;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Field access by offset for the ad code's messages: {@link #c} is the accessor, {@link #h} tells
 * whether the platform is big-endian. The a/b byte helpers read and write one byte inside the
 * 4-byte-aligned int that holds it, for accessors that can't address single bytes.
 */
public final class ui3 {
    static final Unsafe UNSAFE = findUnsafe();

    /** The accessor the message code uses. */
    public static final ti3 c = new JvmAccessor(UNSAFE);

    /** True on big-endian platforms. */
    public static final boolean h = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private ui3() {
    }

    private static Unsafe findUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unsafe is not available", e);
        }
    }

    /** Reads the byte at offset, big-endian. */
    public static byte a(Object obj, long offset) {
        return (byte) ((c.e(obj, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) & 0xff);
    }

    /** Writes the byte at offset, big-endian. */
    public static void a(Object obj, long offset, byte value) {
        long intOffset = offset & ~3L;
        int shift = (int) (((~offset) & 3) << 3);
        int word = c.e(obj, intOffset);
        word = (word & ~(0xff << shift)) | ((value & 0xff) << shift);
        c.a(word, intOffset, obj);
    }

    /** Writes the byte at offset, little-endian. */
    public static void b(Object obj, long offset, byte value) {
        long intOffset = offset & ~3L;
        int shift = (int) ((offset & 3) << 3);
        int word = c.e(obj, intOffset);
        word = (word & ~(0xff << shift)) | ((value & 0xff) << shift);
        c.a(word, intOffset, obj);
    }

    /** The accessor on a Java VM, whose Unsafe addresses single bytes. */
    static final class JvmAccessor extends ti3 {
        JvmAccessor(Unsafe unsafe) {
            super(unsafe);
        }

        @Override
        public byte a(long address) {
            return unsafe.getByte(address);
        }

        @Override
        public byte b(Object obj, long offset) {
            return unsafe.getByte(obj, offset);
        }

        @Override
        public double c(Object obj, long offset) {
            return unsafe.getDouble(obj, offset);
        }

        @Override
        public float d(Object obj, long offset) {
            return unsafe.getFloat(obj, offset);
        }

        @Override
        public void a(Object obj, long offset, double value) {
            unsafe.putDouble(obj, offset, value);
        }

        @Override
        public void a(Object obj, long offset, float value) {
            unsafe.putFloat(obj, offset, value);
        }

        @Override
        public void a(Object obj, long offset, byte value) {
            unsafe.putByte(obj, offset, value);
        }

        @Override
        public boolean a(Object obj, long offset) {
            return unsafe.getBoolean(obj, offset);
        }

        @Override
        public void a(Object obj, long offset, boolean value) {
            unsafe.putBoolean(obj, offset, value);
        }
    }
}
