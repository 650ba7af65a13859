// Stand-in for Cronet's upload sink (org.chromium.net:cronet-api, not served): the callbacks that
// an UploadDataProvider answers a read or rewind with.
package org.chromium.net;

public abstract class UploadDataSink {
    public abstract void onReadSucceeded(boolean finalChunk);

    public abstract void onReadError(Exception exception);

    public abstract void onRewindSucceeded();

    public abstract void onRewindError(Exception exception);
}
