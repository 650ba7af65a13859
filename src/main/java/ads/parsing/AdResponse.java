package ads.parsing;

/** A response of the ad server as the ad SDK reads it. */
public class AdResponse {
}
