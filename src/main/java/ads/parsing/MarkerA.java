package ads.parsing;

/**
 * Empty interface with no methods; it only tags the types that implement it.
 */
public interface MarkerA {}
