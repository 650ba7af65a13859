package ads.parsing;

/** Called back with a setting of the key registry. */
public interface ConfigCallback {
}
