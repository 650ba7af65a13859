package engine;

import request.LoadRequest;
import scheduling.Priority;

/** One registration of a request with a load job; equal when the request is the same. */
public final class BackupDialogListener {
    public final LoadRequest request;
    public final Priority priority;

    public BackupDialogListener(LoadRequest request, Priority priority) {
        this.request = request;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BackupDialogListener && request.equals(((BackupDialogListener) o).request);
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }
}
