package ads.parsing;

/** Where the ad SDK reads its configuration values from. */
public interface ConfigSource {
}
