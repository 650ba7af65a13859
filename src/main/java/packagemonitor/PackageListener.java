package packagemonitor;

import java.util.ArrayList;
import java.util.List;

/** Target of MultiActionReceiver's package branch: holds the callbacks told of package changes. */
public class PackageListener {
    private final List<Object> callbacks = new ArrayList<>();

    public List<Object> getCallbacks() {
        return callbacks;
    }
}
