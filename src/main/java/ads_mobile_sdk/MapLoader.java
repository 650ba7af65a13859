package ads_mobile_sdk;

/** Reads a map from its bytes. */
public interface MapLoader {
    Object load(byte[] bytes);
}
