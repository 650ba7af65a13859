package wrappers;

/** A value read once from its provider and handed on as it was then. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
