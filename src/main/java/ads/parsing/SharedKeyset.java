/*
 * Extends KeysetBase without adding methods, giving the keyset a distinct type name.
 */
package ads.parsing;

public interface SharedKeyset extends KeysetBase {
}
