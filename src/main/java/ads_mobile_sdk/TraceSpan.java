package ads_mobile_sdk;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/** One timed step of a trace; closing it ends it. Errors met inside are kept with it. */
public class TraceSpan implements Closeable {
    public final List<Throwable> errors = new ArrayList<>();
    public boolean failed;
    public boolean closed;

    public void markFailed(Throwable error) {
        failed = true;
    }

    public void recordError(Throwable error) {
        if (error != null) {
            errors.add(error);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
