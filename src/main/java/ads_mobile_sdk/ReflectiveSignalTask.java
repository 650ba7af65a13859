package ads_mobile_sdk;

import ads.parsing.EffectSlider;
import ads.parsing.SignalProtoBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A signal collected by calling a method found by reflection: a and b name the method in the form
 * that the resolver reads; collect() writes the method's result into the builder.
 */
public abstract class ReflectiveSignalTask {
    public final String a;
    public final String b;
    public final SignalProtoBuilder builder;
    public final EffectSlider timing;
    public final MethodResolver resolver;

    public ReflectiveSignalTask(String a, String b, SignalProtoBuilder builder, EffectSlider timing, MethodResolver resolver) {
        this.a = a;
        this.b = b;
        this.builder = builder;
        this.timing = timing;
        this.resolver = resolver;
    }

    public abstract void collect(Method method, SignalProtoBuilder builder) throws IllegalAccessException, InvocationTargetException;
}
