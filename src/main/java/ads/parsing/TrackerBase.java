package ads.parsing;

/** Base of the ad SDK's trackers. */
public interface TrackerBase {
}
