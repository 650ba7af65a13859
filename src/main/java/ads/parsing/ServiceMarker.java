/*
 * Interface with no members that implementing classes carry only as a type tag.
 */
package ads.parsing;

public interface ServiceMarker {
}
