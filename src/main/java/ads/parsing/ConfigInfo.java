package ads.parsing;

/** The ad SDK's configuration record that signals are built from. */
public interface ConfigInfo {
}
