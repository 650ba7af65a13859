/*
 * Signal task that fills three fields of a SignalProto builder from a reflected method call, then
 * overwrites them with the first three elements of the array the method returns. Every write to
 * the builder holds the builder's lock, but the reflective call itself runs between the two locked
 * blocks.
 */
package ads.parsing;

import ads_mobile_sdk.MethodResolver;
import ads_mobile_sdk.ReflectiveSignalTask;
import ads_mobile_sdk.SignalProto;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProtoMethodInvoker extends ReflectiveSignalTask {
    @Override
    public final void collect(Method method, SignalProtoBuilder builder) throws IllegalAccessException, InvocationTargetException {
        // Placeholder values are written first, then replaced by the reflected result.
        synchronized (builder) {
            // Each setter is preceded by copyOnWrite so the builder owns its message before
            // changing it. Each setter also ORs a fixed bit into a bit-field word along with the
            // value.
            builder.copyOnWrite();
            SignalProto message = (SignalProto) builder.instance;
            message.getClass();
            SignalProto.setBitField0(message, SignalProto.getBitField0(message) | 1);
            SignalProto.setStringValue(message, "E");
            builder.copyOnWrite();
            SignalProto message2 = (SignalProto) builder.instance;
            SignalProto.setBitField1(message2, SignalProto.getBitField1(message2) | 32);
            SignalProto.setLongValue(message2, 0L);
            builder.copyOnWrite();
            SignalProto message3 = (SignalProto) builder.instance;
            message3.getClass();
            SignalProto.setBitField2(message3, SignalProto.getBitField2(message3) | 1024);
            SignalProto.setExtraValue(message3, "D");
        }
        // The method runs outside both locks, so other threads can use the builder in the
        // meantime. A null array throws NullPointerException through checkNotNull. An exception
        // thrown by the method arrives as InvocationTargetException and leaves the placeholder
        // values in place.
        Object[] objArr = (Object[]) Preconditions.checkNotNull((Object[]) method.invoke("", null));
        synchronized (builder) {
            // The array must hold a String at index 0, a Long at index 1 and a String at index 2.
            // A shorter array or a wrong type throws, a null element throws NullPointerException,
            // and fields written before the failure stay overwritten.
            String str = (String) objArr[0];
            builder.copyOnWrite();
            SignalProto message4 = (SignalProto) builder.instance;
            message4.getClass();
            str.getClass();
            SignalProto.setBitField0(message4, SignalProto.getBitField0(message4) | 1);
            SignalProto.setStringValue(message4, str);
            long longValue = ((Long) objArr[1]).longValue();
            builder.copyOnWrite();
            SignalProto message5 = (SignalProto) builder.instance;
            SignalProto.setBitField1(message5, SignalProto.getBitField1(message5) | 32);
            SignalProto.setLongValue(message5, longValue);
            String str2 = (String) objArr[2];
            builder.copyOnWrite();
            SignalProto message6 = (SignalProto) builder.instance;
            message6.getClass();
            str2.getClass();
            SignalProto.setBitField2(message6, SignalProto.getBitField2(message6) | 1024);
            SignalProto.setExtraValue(message6, str2);
        }
    }

    public ProtoMethodInvoker(String str, String str2, SignalProtoBuilder builder, EffectSlider effectSlider, MethodResolver methodResolver) {
        super(str, str2, builder, effectSlider, methodResolver);
    }
}
