// Stand-in for the app's REST API and its CDN (no such server can be reached here): an HTTP server on
// 127.0.0.1 that answers the eighteen Retrofit services of data/request and App/init.json from an
// in-memory Store, seeded from seed.json beside this file. One *Api class a service registers its routes.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code ApiStub.start(0)} (0 picks a free port); {@link #baseUrl()} is the address to give
 * the app (-Dmodacruz.api.url and -Dmodacruz.cdn.url, both with the trailing slash); {@link #stop()}.
 */
public final class ApiStub {

    /** A route's answer: a JSON value written with status 200, or an {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** An answer with another status than 200 and its JSON body. */
    public static final class ApiError extends Exception {
        final int status;
        final Object body;

        public ApiError(int status, Object body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    public final Store store;

    private ApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(this);
        LoginApi.register(this);
        RegisterApi.register(this);
        GeneralApi.register(this);
        ProductApi.register(this);
        SearchApi.register(this);
        BasketApi.register(this);
        AccountSettingsApi.register(this);
        CheckoutApi.register(this);
        CommentApi.register(this);
        DiscountApi.register(this);
        DiscoverApi.register(this);
        MessagingApi.register(this);
        OfferApi.register(this);
        OrderApi.register(this);
        ProfileApi.register(this);
        SocialApi.register(this);
        ToslaApi.register(this);
        UserApi.register(this);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1:port (0: a free port). */
    public static ApiStub start(int port) throws IOException {
        ApiStub stub = new ApiStub(port);
        stub.server.start();
        return stub;
    }

    /**
     * Starts a server for the app and points BuildConfig's addresses at it (-Dmodacruz.api.url and
     * -Dmodacruz.cdn.url, read once when BuildConfig loads): on a free port the first time in this
     * JVM, afterwards on the port already set (the earlier server stopped), so that a BuildConfig
     * loaded before still points at the running one.
     */
    public static ApiStub startForApp() throws IOException {
        String set = System.getProperty("modacruz.api.url", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^http://127\\.0\\.0\\.1:(\\d+)/$").matcher(set);
        ApiStub stub = start(m.matches() ? Integer.parseInt(m.group(1)) : 0);
        System.setProperty("modacruz.api.url", stub.baseUrl());
        System.setProperty("modacruz.cdn.url", stub.baseUrl());
        return stub;
    }

    /** Runs the stand-in alone: {@code ApiStub [port]} (default 8089, BuildConfig's default address) until stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        ApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in: " + stub.baseUrl());
        Thread.currentThread().join();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The text of the last mail or text message sent to the address (an e-mail or a phone number), or null. */
    public String lastMessageTo(String address) {
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--) {
                if (store.outbox.get(i)[0].equals(address)) return store.outbox.get(i)[1];
            }
            return null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Registers a route: method and path as the service declares them (paths are matched case-insensitively). */
    void on(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            byte[] in = readAll(ex.getRequestBody());
            Req req = new Req(this, ex, in);
            String path = req.path.toLowerCase(Locale.ROOT);
            Object result;
            Handler h = routes.get(req.method + " " + path);
            if (h != null) {
                synchronized (store) {
                    result = h.handle(req);
                }
            } else if (path.startsWith("img/") || path.startsWith("upload/")) {
                result = store.files.serve(req);
            } else if (path.startsWith("web/checkout-complete/")) {
                synchronized (store) {
                    result = CheckoutApi.completePage(this, req);
                }
            } else {
                throw new ApiError(404, J.fail("Bulunamadı: " + req.method + " " + req.path));
            }
            if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
                contentType = "text/html; charset=utf-8";
            } else if (result instanceof byte[]) {
                out = (byte[]) result;
                contentType = Uploads.contentType(path);
            } else {
                out = toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = toJson(J.fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String toJson(Object o) {
        if (o instanceof JsonElement) return GSON.toJson((JsonElement) o);
        return GSON.toJson(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
