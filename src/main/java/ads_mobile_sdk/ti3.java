package ads_mobile_sdk;

import sun.misc.Unsafe;

/**
 * Reads and writes fields of objects by their offsets through Unsafe. The byte, float, double and
 * boolean forms differ by platform and are given by the subclasses; int, long and object access is
 * the same everywhere.
 */
public abstract class ti3 {
    public final Unsafe unsafe;

    public ti3(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /** The byte at a raw memory address. */
    public abstract byte a(long address);

    public abstract byte b(Object obj, long offset);

    public abstract double c(Object obj, long offset);

    public abstract float d(Object obj, long offset);

    public abstract void a(Object obj, long offset, double value);

    public abstract void a(Object obj, long offset, float value);

    public abstract void a(Object obj, long offset, byte value);

    public abstract boolean a(Object obj, long offset);

    public abstract void a(Object obj, long offset, boolean value);

    public final int e(Object obj, long offset) {
        return unsafe.getInt(obj, offset);
    }

    public final long f(Object obj, long offset) {
        return unsafe.getLong(obj, offset);
    }

    public final Object g(Object obj, long offset) {
        return unsafe.getObject(obj, offset);
    }

    public final void a(long offset, Object obj, Object value) {
        unsafe.putObject(obj, offset, value);
    }

    public final void a(int value, long offset, Object obj) {
        unsafe.putInt(obj, offset, value);
    }

    public final void a(Object obj, long offset, long value) {
        unsafe.putLong(obj, offset, value);
    }
}
