// Stands in for the app's servers (API, dubbing API, upgrade report, log upload, CDN): one plain HTTP server on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Answers every route from the files of one data folder; the request path names the file:
 * <ul>
 * <li>{@code <path>} itself, when such a file exists: sent as it is (downloads, CDN files);</li>
 * <li>{@code <path>.body.json}: the whole reply body, sent as it is (an error code such as
 * {@code {"code":401,"msg":"..."}}, or the upgrade report's {@code {"rs":{...}}});</li>
 * <li>{@code <path>.json}: the {@code data} of a success envelope;</li>
 * <li>none of these: an empty success ({@code "data":{}}).</li>
 * </ul>
 * {@code <path>.headers}, when present, adds its lines ({@code Name: value}) to the reply's headers.
 * The envelope is {@code {"code":200,"msg":"success","data":...}}; under {@code /newdubbing} (the
 * dubbing API) it is {@code {"code":200,"message":"success","data":...}}. Example: a GET of
 * {@code /voice/list?page=1} is answered from {@code voice/list.json}. Each request is recorded.
 */
public class StandInServer {

    /** One request as it arrived. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + headers + " " + body;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile File dataDir;
    private volatile boolean echo;

    private static StandInServer shared;

    /**
     * The one server of this class loader, started on first call with an empty temporary data
     * folder; sets the {@code renrenplay.server} property to its URL.
     */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                File dir = Files.createTempDirectory("standin").toFile();
                dir.deleteOnExit();
                shared = new StandInServer(dir, 0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("renrenplay.server", shared.url());
        }
        return shared;
    }

    public StandInServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the {@code renrenplay.server} property, e.g. {@code http://127.0.0.1:43123}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setDataDir(File dataDir) {
        this.dataDir = dataDir;
    }

    public File getDataDir() {
        return dataDir;
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    new TreeMap<>(exchange.getRequestHeaders()), new String(body, StandardCharsets.UTF_8));
            requests.add(request);
            if (echo) {
                System.out.println(request);
            }
            reply(exchange, path);
        } finally {
            exchange.close();
        }
    }

    private void reply(HttpExchange exchange, String path) throws IOException {
        String relative = path.replaceAll("^/+", "");
        File dir = dataDir;
        File headers = new File(dir, relative + ".headers");
        if (headers.isFile()) {
            for (String line : Files.readAllLines(headers.toPath(), StandardCharsets.UTF_8)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    exchange.getResponseHeaders().add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        File plain = new File(dir, relative);
        if (!relative.isEmpty() && !relative.contains("..") && plain.isFile()) {
            String type = URLConnection.guessContentTypeFromName(plain.getName());
            send(exchange, Files.readAllBytes(plain.toPath()), type == null ? "application/octet-stream" : type);
            return;
        }
        File whole = new File(dir, relative + ".body.json");
        if (whole.isFile()) {
            send(exchange, Files.readAllBytes(whole.toPath()), "application/json; charset=utf-8");
            return;
        }
        File data = new File(dir, relative + ".json");
        String dataJson = data.isFile() ? new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).trim() : "{}";
        String msgKey = path.startsWith("/newdubbing/") ? "message" : "msg";
        String envelope = "{\"code\":200,\"" + msgKey + "\":\"success\",\"data\":" + dataJson + "}";
        send(exchange, envelope.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** {@code java standin.StandInServer <data folder> [port]}: serves until stopped, printing each request. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer <data folder> [port]");
            System.exit(2);
        }
        StandInServer s = new StandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        s.echo = true;
        s.start();
        System.out.println("renrenplay.server=" + s.url());
    }
}
