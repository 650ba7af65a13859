package pkg;

import java.util.ArrayList;
import java.util.List;

/** Target of ActionReceiver type 5: holds the callbacks told of package changes. */
public class PackageHost {
    private final List<Object> callbacks = new ArrayList<>();

    public List<Object> getCallbacks() {
        return callbacks;
    }
}
