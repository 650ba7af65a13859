/*
 * ti3 accessor over sun.misc.Unsafe. Float and double access goes through the int and long
 * methods. Byte and boolean access uses either ui3's direct byte calls or a read of the containing
 * int, as chosen by the static flag ui3.h.
 */
package ads.parsing;

import ads_mobile_sdk.qn1;
import ads_mobile_sdk.ti3;
import ads_mobile_sdk.ui3;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends ti3 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte a(long offset) {
        // The offset is narrowed to int before qn1.a, so only its low 32 bits are used.
        return qn1.a((int) offset);
    }

    @Override // ads_mobile_sdk.ti3
    public final byte b(Object obj, long offset) {
        if (ui3.h) {
            return ui3.a(obj, offset);
        }
        // Without ui3.h, the byte comes from the aligned int at offset & -4, shifted right by
        // (offset & 3) * 8. For offset 7, the int at 4 is shifted 24 bits and masked to 0xff.
        return (byte) ((ui3.c.e(obj, (-4) & offset) >>> ((int) ((offset & 3) << 3))) & 0xff);
    }

    @Override
    public final double c(Object obj, long offset) {
        return Double.longBitsToDouble(f(obj, offset));
    }

    @Override
    public final float d(Object obj, long offset) {
        // Reinterprets the 32 bits read by e as a float, with no numeric conversion.
        return Float.intBitsToFloat(e(obj, offset));
    }

    @Override
    public final void a(Object obj, long offset, double value) {
        a(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void a(Object obj, long offset, float value) {
        // Note the argument order of the int-writing overload: value, offset, object.
        a(Float.floatToIntBits(value), offset, obj);
    }

    @Override
    public final void a(Object obj, long offset, byte value) {
        if (ui3.h) {
            ui3.a(obj, offset, value);
        } else {
            ui3.b(obj, offset, value);
        }
    }

    @Override
    public final boolean a(Object obj, long offset) {
        // Reads through the same two paths as b and treats any nonzero byte as true.
        return ui3.h ? ui3.a(obj, offset) != 0 : ((byte) ((ui3.c.e(obj, (-4) & offset) >>> ((int) ((offset & 3) << 3))) & 0xff)) != 0;
    }

    @Override
    public final void a(Object obj, long offset, boolean value) {
        if (ui3.h) {
            // Writes 1 for true and 0 for false, on the path chosen by ui3.h.
            ui3.a(obj, offset, (byte) (value ? 1 : 0));
        } else {
            ui3.b(obj, offset, (byte) (value ? 1 : 0));
        }
    }
}
