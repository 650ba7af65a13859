package manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import request.Request2;

/**
 * Keeps the requests of one request manager. While paused, a request that should run is kept in
 * pendingRequests instead of being begun.
 */
public final class RequestTracker {
    public final Set<Request2> requests = Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());
    public final List<Request2> pendingRequests = new ArrayList<>();
    public boolean isPaused;
}
