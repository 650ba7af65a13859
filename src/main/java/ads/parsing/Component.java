package ads.parsing;

/** A component of the ad SDK. */
public interface Component {
}
