package ads.parsing;

/** Base of the ad SDK's marker interfaces. */
public interface BaseMarker {
}
