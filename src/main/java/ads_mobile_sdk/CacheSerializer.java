package ads_mobile_sdk;

/** Turns cached ads into bytes and back. */
public class CacheSerializer {
}
