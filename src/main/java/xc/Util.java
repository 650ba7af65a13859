package xc;

import java.io.Closeable;
import java.net.Socket;

/** Closing network resources while ignoring the errors that closing can raise. */
public final class Util {
    private Util() {
    }

    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
