package elravo.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import elravo.stubserver.Http.Handler;
import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Res;
import elravo.stubserver.Http.Router;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local replacement of the app's servers: one HTTP port for every host the app calls (routed
 * by path: /v3/..., /diary/async..., /taskmanagement/..., /aqi/..., /deeplink/..., /insights,
 * /judgement, the chat paths, /_admin/... and /bucket/key for the media store) and an embedded
 * MQTT broker for the chat. State is kept in memory.
 */
public final class StubServer {
    final Store store = new Store(new Catalog());
    final MediaStore media = new MediaStore(store);
    /** Master-data values set by the admin route (e.g. FORCE_LOGOUT), over the shipped ones. */
    final Map<String, Object> masterOverrides = new LinkedHashMap<>();
    final AuthRoutes auth;
    final ChatRoutes chat;
    final MagazineRoutes magazine;
    final CareRoutes care;
    private final Router router = new Router();
    private final List<Object> published = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private ChatBroker broker;

    private StubServer() {
        auth = new AuthRoutes(this);
        chat = new ChatRoutes(this);
        magazine = new MagazineRoutes(this);
        DiaryRoutes diary = new DiaryRoutes(this);
        care = new CareRoutes(this, diary);
        for (Routes r : List.of(new AdminRoutes(this), auth, diary, new InsightRoutes(this, diary), care,
                new ContentRoutes(this, auth), magazine, chat)) {
            r.register(router);
        }
    }

    /** Starts the HTTP server and the MQTT broker on loopback; 0 picks a free port. */
    public static StubServer start(int httpPort, int mqttPort) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 64);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::exchange);
        s.http.start();
        s.broker = new ChatBroker(mqttPort == 0 ? freePort() : mqttPort, freePort(), s::onClientPublish);
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int mqttPort() {
        return broker.port;
    }

    /** The broker's WebSocket port (path /mqtt). */
    public int mqttWebSocketPort() {
        return broker.webSocketPort;
    }

    /** http://127.0.0.1:PORT/ : what the app's host setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    public void stop() {
        if (broker != null) broker.stop();
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** Starts on the given ports ("8080 1883"; none or 0 for free ones), prints them and serves until killed. */
    public static void main(String[] args) {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer s = start(httpPort, mqttPort);
        System.out.println("stub server http " + s.baseUrl() + " mqtt tcp://127.0.0.1:" + s.mqttPort()
                + " mqtt ws://127.0.0.1:" + s.mqttWebSocketPort() + "/mqtt");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private static int freePort() {
        try (ServerSocket ss = new ServerSocket(0)) {
            return ss.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- MQTT relay ----

    void publish(String topic, String json) {
        synchronized (published) {
            published.add(Http.map("topic", topic, "payload", json));
            if (published.size() > 500) published.remove(0);
        }
        if (broker != null) broker.publish(topic, json);
    }

    List<Object> published() {
        synchronized (published) {
            return new ArrayList<>(published);
        }
    }

    private void onClientPublish(String topic, String payload) {
        synchronized (this) {
            chat.onClientPublish(topic, payload);
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        Req req = null;
        try (InputStream in = ex.getRequestBody()) {
            req = new Req(ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes());
            res = dispatch(req);
        } catch (HttpError e) {
            res = Http.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            res = Http.error(500, "Server error: " + e);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + res.status);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = ex.getRequestMethod().equals("HEAD") || res.status == 204 || res.status == 304;
        if (noBody) {
            if (ex.getRequestMethod().equals("HEAD")) ex.getResponseHeaders().set("Content-Length", String.valueOf(res.body.length));
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private Res dispatch(Req req) {
        synchronized (this) {
            Handler h = router.match(req);
            if (h != null) return h.handle(req);
            String[] segs = req.path.replaceFirst("^/", "").split("/");
            if (segs.length >= 2 && !segs[0].isEmpty() && !segs[0].equals("v3")) {
                if (segs[0].equals(CareRoutes.DOCS_BUCKET) && req.method.equals("PUT")
                        && !care.uploadAllowed(req.path.substring(CareRoutes.DOCS_BUCKET.length() + 2), req.query.get("X-Amz-Signature"))) {
                    throw new HttpError(403, "Upload not signed for this key");
                }
                return media.handle(req);
            }
            throw new HttpError(404, "No route for " + req.method + " " + req.path);
        }
    }
}
