package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dd.Http2Connection;
import scheduler.TaskScheduler;

/** The HTTP client's housekeeping: idle-connection eviction (kind 0) and the HTTP/2 ping (kind 1). */
@RunWith(RobolectricTestRunner.class)
public class CleanupTaskTest {
    private static final long SECOND = TimeUnit.SECONDS.toNanos(1);

    private static RealConnection idleFor(long seconds) {
        RealConnection connection = new RealConnection();
        connection.idleAtNs = System.nanoTime() - seconds * SECOND;
        connection.socket = new Socket();
        return connection;
    }

    @Test
    public void evictsTheLongestIdlePastKeepAliveElseSchedulesTheNextRunForIt() {
        ConnectionPool pool = new ConnectionPool(TaskScheduler.SHARED, 5, 300, TimeUnit.SECONDS);
        RealConnection young = idleFor(120);
        pool.connections.add(young);
        CleanupTask task = new CleanupTask(pool, "pool");

        long delay = task.runTask();
        assertTrue("due when 300 s of idle are reached: " + delay, delay > 179 * SECOND && delay <= 180 * SECOND);
        assertTrue(pool.connections.contains(young));

        RealConnection old = idleFor(400);
        pool.connections.add(old);
        assertEquals(0L, task.runTask());
        assertFalse(pool.connections.contains(old));
        assertTrue(old.noNewExchanges);
        assertTrue(old.socket.isClosed());
        assertTrue(pool.connections.contains(young));
    }

    @Test
    public void aConnectionInUseWaitsAFullKeepAliveAndALeakedCallIsPruned() {
        ConnectionPool pool = new ConnectionPool(TaskScheduler.SHARED, 5, 300, TimeUnit.SECONDS);
        RealConnection busy = idleFor(0);
        Object call = new Object();
        busy.allocations.add(new WeakReference<>(call));
        pool.connections.add(busy);
        CleanupTask task = new CleanupTask(pool, "pool");
        assertEquals(300 * SECOND, task.runTask());

        busy.allocations.set(0, new WeakReference<>(null));
        assertEquals(0L, task.runTask());
        assertTrue(pool.connections.isEmpty());
        assertEquals(-1L, task.runTask());
    }

    @Test
    public void kindOneSendsAPingFrameAndFailsTheConnectionWhenItCannotBeWritten() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Socket socket = new Socket();
        assertEquals(-1L, new CleanupTask(new Http2Connection(socket, out), "ping", 1).runTask());
        assertArrayEquals(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0}, out.toByteArray());
        assertFalse(socket.isClosed());

        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("broken pipe");
            }
        };
        new CleanupTask(new Http2Connection(socket, broken), "ping", 1).runTask();
        assertTrue(socket.isClosed());
    }
}
