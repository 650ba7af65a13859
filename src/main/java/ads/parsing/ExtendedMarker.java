/*
 * Method-free interface that only extends BaseMarker, giving a narrower type tag on top of it.
 */
package ads.parsing;

public interface ExtendedMarker extends BaseMarker {
}
