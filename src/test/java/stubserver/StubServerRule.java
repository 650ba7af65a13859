package stubserver;

import com.lib.request.util.LocalServer;

import java.io.File;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * For a test class (as a @ClassRule): starts the stub server on a free port and points the
 * *.example hosts at it (LocalServer.PROPERTY); afterwards clears the setting and stops the server.
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(new File(StubServer.DATA), 0);
        System.setProperty(LocalServer.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(LocalServer.PROPERTY);
        server.close();
    }

    /** The requests served so far, as "METHOD /host/path STATUS". */
    public List<String> log() {
        return server.log();
    }
}
