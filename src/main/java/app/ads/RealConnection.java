package app.ads;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection as the pool's cleanup sees it: the calls that still hold it, when it went
 * idle, whether it takes new exchanges, and its socket.
 */
public final class RealConnection {
    public final List<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNs = Long.MAX_VALUE;
    public boolean noNewExchanges;
    public Socket socket;
}
