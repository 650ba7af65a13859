/*
 * Counts bytes as they pass through from the wrapped source. Whenever the count has changed since
 * the last notice and the body has a listener, it posts a kind-0 DispatchTask on the main thread
 * to report progress.
 */
package app.progress;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public long lastNotified;
    public final ProgressResponseBody responseBody;

    public ProgressSource(ProgressResponseBody progressResponseBody, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.responseBody = progressResponseBody;
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer buffer, long byteCount) throws java.io.IOException {
        long read = super.read(buffer, byteCount);
        // -1 marks the end of the stream and adds nothing: reads of 8192 and then -1 leave 8192,
        // and the second read posts nothing because the count did not change.
        this.bytesRead += read == -1 ? 0 : read;
        ProgressResponseBody progressResponseBody = this.responseBody;
        if (progressResponseBody.listener != null) {
            long previous = this.lastNotified;
            long current = this.bytesRead;
            if (previous != current) {
                this.lastNotified = current;
                ProgressResponseBody.mainHandler.post(new DispatchTask(this, 0));
            }
        }
        return read;
    }
}
