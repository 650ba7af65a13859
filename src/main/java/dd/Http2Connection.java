package dd;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One HTTP/2 connection of the HTTP client, as its ping task (CleanupTask kind 1) uses it: the
 * frame writer, and closeInternal, which fails the connection with its error codes.
 */
public final class Http2Connection {
    public final Writer writer;
    private final Socket socket;
    private boolean closed;

    public Http2Connection(Socket socket, OutputStream out) {
        this.socket = socket;
        this.writer = new Writer(out);
    }

    /**
     * Fails the connection once: no frame is written after it, and the writer and the socket are
     * closed. The error codes (connection, stream) and the cause are those of the HTTP/2 GOAWAY
     * that a full close would send; this copy only closes.
     */
    public void closeInternal(int connectionCode, int streamCode, IOException cause) {
        synchronized (this) {
            if (closed) return;
            closed = true;
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes HTTP/2 frames to the connection's output. */
    public static final class Writer implements Closeable {
        private static final int TYPE_PING = 0x6;
        private static final int FLAG_ACK = 0x1;
        private final DataOutputStream out;
        private boolean closed;

        Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /** A PING frame on stream 0: 8 bytes of payload, the ACK flag for a reply. */
        public synchronized void sendPing(int payload1, int payload2, boolean ack) throws IOException {
            if (closed) throw new IOException("closed");
            out.writeByte(0);
            out.writeShort(8);
            out.writeByte(TYPE_PING);
            out.writeByte(ack ? FLAG_ACK : 0);
            out.writeInt(0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        }

        @Override
        public synchronized void close() throws IOException {
            closed = true;
            out.close();
        }
    }
}
