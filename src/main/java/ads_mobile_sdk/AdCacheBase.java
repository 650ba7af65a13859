/*
 * Holds the six collaborators that the cache of loaded ads is built from. The constructor stores
 * each argument as given, with no checks, into final public fields, so subclasses read them
 * directly and none can be replaced later.
 */
package ads_mobile_sdk;

import ads.parsing.CacheIndex;
import ads.parsing.StorageAdapter;

import concurrency.CoroutineScopeOwner;

/** Base of the cache of loaded ads: what it is built from. */
public abstract class AdCacheBase {
    public final CoroutineScopeOwner scope;
    public final CacheIndex index;
    public final CacheSerializer serializer;
    public final StorageAdapter storage;
    public final GadsConfig config;
    public final EventRecorder recorder;

    public AdCacheBase(CoroutineScopeOwner scope, CacheIndex index, CacheSerializer serializer, StorageAdapter storage, GadsConfig config, EventRecorder recorder) {
        this.scope = scope;
        this.index = index;
        this.serializer = serializer;
        this.storage = storage;
        this.config = config;
        this.recorder = recorder;
    }
}
