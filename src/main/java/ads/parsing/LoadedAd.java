package ads.parsing;

/** An ad that the ad SDK has loaded. */
public class LoadedAd {
}
