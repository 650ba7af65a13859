/*
 * Final cache store that adds no behaviour of its own. It hands the scope owner, cache index,
 * serializer, storage adapter, config and event recorder straight to AdCacheBase, in the same
 * order.
 */
package ads.parsing;

import ads_mobile_sdk.AdCacheBase;
import ads_mobile_sdk.CacheSerializer;
import ads_mobile_sdk.EventRecorder;
import ads_mobile_sdk.GadsConfig;

import concurrency.CoroutineScopeOwner;

public final class AdCacheStore extends AdCacheBase {
    public AdCacheStore(CoroutineScopeOwner coroutineScopeOwner, CacheIndex cacheIndex, CacheSerializer cacheSerializer, StorageAdapter storageAdapter, GadsConfig gadsConfig, EventRecorder eventRecorder) {
        super(coroutineScopeOwner, cacheIndex, cacheSerializer, storageAdapter, gadsConfig, eventRecorder);
    }
}
