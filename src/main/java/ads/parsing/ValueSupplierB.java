package ads.parsing;

/**
 * Has the same single get() contract as ValueSupplier, declared as a separate type.
 */
public interface ValueSupplierB {
    Object get();
}
