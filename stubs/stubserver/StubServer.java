// Stands for the program's servers (theme store, wallpapers, icon packs, widget styles,
// live-wallpaper backgrounds, super-folder backgrounds, ad config, recommend data), which can't be
// had: a small HTTP server on 127.0.0.1 that serves plain files from a data folder. The program is
// pointed at it with the system property launcher.server (see com.lib.request.util.LocalServer):
// https://HOST/PATH?QUERY is then fetched as http://127.0.0.1:PORT/HOST/PATH?QUERY and answered
// with DATA/HOST/PATH, or DATA/HOST/PATH.json; the query is ignored. Anything else is a 404.
// Replies carry Last-Modified, and a request with a matching If-Modified-Since gets 304.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public final class StubServer implements AutoCloseable {
    /** The data folder, relative to the project folder. */
    public static final String DATA = "stubs/stubserver/data";

    private final HttpServer server;
    private final File data;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    /** Serves data on 127.0.0.1:port (0 picks a free port). */
    public StubServer(File data, int port) throws IOException {
        this.data = data.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        this.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        this.server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the property launcher.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** One line per request served: "GET /host/path 200". */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        File file = resolve(path);
        int status;
        try {
            if (file == null) {
                status = 404;
                exchange.sendResponseHeaders(status, -1);
            } else {
                long modified = file.lastModified() / 1000 * 1000;
                String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
                exchange.getResponseHeaders().set("Last-Modified", httpDate(modified));
                if (since != null && notModifiedSince(since, modified)) {
                    status = 304;
                    exchange.sendResponseHeaders(status, -1);
                } else {
                    status = 200;
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
                    boolean head = "HEAD".equals(exchange.getRequestMethod());
                    exchange.sendResponseHeaders(status, head ? -1 : body.length);
                    if (!head) {
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(body);
                        }
                    }
                }
            }
        } finally {
            exchange.close();
        }
        log.add(exchange.getRequestMethod() + " " + path + " " + status);
    }

    /** The file for a request path, or null; paths that leave the data folder find nothing. */
    private File resolve(String path) throws IOException {
        String relative = java.net.URLDecoder.decode(path, "UTF-8");
        File file = new File(data, relative).getCanonicalFile();
        if (!file.toPath().startsWith(data.toPath())) {
            return null;
        }
        if (file.isFile()) {
            return file;
        }
        File json = new File(file.getPath() + ".json");
        return json.isFile() ? json : null;
    }

    private static boolean notModifiedSince(String since, long modified) {
        try {
            long time = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
            return modified <= time;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String httpDate(long millis) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC));
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".svg")) return "image/svg+xml";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** Args: [port] [data folder]. Serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : DATA);
        StubServer server = new StubServer(data, port);
        System.out.println("Serving " + data.getAbsolutePath() + " on " + server.url());
        System.out.println("Point the program at it with -Dlauncher.server=" + server.url());
    }
}
