/*
 * Empty marker interface with no methods; implementing it only adds the type tag.
 */
package ads.parsing;

public interface EventMarker {
}
