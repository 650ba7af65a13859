package ads_mobile_sdk;

/** Base of the cache of loaded ads. */
public abstract class AdCacheBase {
}
