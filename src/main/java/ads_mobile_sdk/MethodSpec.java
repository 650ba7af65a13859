package ads_mobile_sdk;

import java.util.Arrays;

/**
 * One method that a signal is read from: a and b name it in the form that the resolver reads, and
 * parameterTypes are the types it takes.
 */
public final class MethodSpec {
    public final String a;
    public final String b;
    public final Class<?>[] parameterTypes;

    public MethodSpec(String a, String b, Class<?>... parameterTypes) {
        this.a = a;
        this.b = b;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodSpec)) {
            return false;
        }
        MethodSpec other = (MethodSpec) o;
        return a.equals(other.a) && b.equals(other.b) && Arrays.equals(parameterTypes, other.parameterTypes);
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b.hashCode()) * 31 + Arrays.hashCode(parameterTypes);
    }
}
