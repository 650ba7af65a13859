package ads.parsing;

/**
 * Supplies an Object on demand through one no-argument get method.
 */
public interface ValueSupplier {
    Object get();
}
