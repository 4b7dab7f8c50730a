/*
 * Stand-in for the server of the embedded Grow SDK (ai.meldavex), which can't be had: a small HTTP
 * server on 127.0.0.1 that answers the endpoints the SDK calls (ai/meldavex/network). It answers
 * the configuration request with its own address as the domain, stores the events, campaign
 * events, attributes, device info and QA registrations it receives (read back with received(...)
 * or GET /received), and serves the campaigns found in its folder: each <id>.json there is one
 * campaign of the list, <id>.html its page. Requests are checked against the apps it was given
 * (addApp): no key 401, unknown app 403, revoked key 410, over quota 429.
 */
package growserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GrowServer {
    public static final String HEADER_API_KEY = "X-Grow-Api-Key";
    public static final String HEADER_APPLICATION_ID = "X-Grow-Application-Id";
    public static final String HEADER_DEVICE_ID = "X-Grow-Device-Id";
    private static final List<String> STORED = Arrays.asList("events", "campaignEvents", "attributes", "deviceInfo", "registerQaDevice");
    private static GrowServer shared;

    private final HttpServer http;
    private final File folder;
    private final Map<String, String> apps = new ConcurrentHashMap<>();
    private final Map<String, Integer> quotas = new ConcurrentHashMap<>();
    private final Set<String> revoked = ConcurrentHashMap.newKeySet();
    private final List<String[]> received = new ArrayList<>();

    private GrowServer(int port, File folder) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port, serving the campaigns of folder. */
    public static GrowServer start(File folder) throws IOException {
        return new GrowServer(0, folder);
    }

    /**
     * The server the SDK of this JVM talks to, started on first call in a new folder: on the port
     * that the property grow.configurationDomain names when it is 127.0.0.1:port and free, else on
     * a free port; the properties grow.configurationDomain, grow.urlProtocol and grow.testMode are
     * then set to point the SDK at it.
     */
    public static synchronized GrowServer shared() throws IOException {
        if (shared == null) {
            String domain = System.getProperty("grow.configurationDomain", "");
            int port = domain.startsWith("127.0.0.1:") ? Integer.parseInt(domain.substring(10)) : 0;
            File folder = Files.createTempDirectory("grow-server").toFile();
            try {
                shared = new GrowServer(port, folder);
            } catch (BindException e) {
                // Taken by the server of another class loader of this JVM.
                shared = new GrowServer(0, folder);
            }
            System.setProperty("grow.configurationDomain", shared.address());
            System.setProperty("grow.urlProtocol", "http");
            System.setProperty("grow.testMode", "true");
        }
        return shared;
    }

    /** The host and port, as the SDK's domain. */
    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public File folder() {
        return folder;
    }

    public void addApp(String apiKey, String applicationId) {
        apps.put(apiKey, applicationId);
    }

    /** Allows the app requests more requests; past them it is over quota. */
    public void setQuota(String apiKey, int requests) {
        quotas.put(apiKey, requests);
    }

    public void revoke(String apiKey) {
        revoked.add(apiKey);
    }

    /** The bodies received on endpoint (events, campaignEvents, attributes, deviceInfo, registerQaDevice). */
    public List<String> received(String endpoint) {
        List<String> bodies = new ArrayList<>();
        synchronized (received) {
            for (String[] entry : received) {
                if (entry[0].equals(endpoint)) bodies.add(entry[2]);
            }
        }
        return bodies;
    }

    /** All received bodies as a JSON array of {endpoint, deviceId, body}. */
    public String receivedJson() {
        StringBuilder json = new StringBuilder("[");
        synchronized (received) {
            for (String[] entry : received) {
                if (json.length() > 1) json.append(',');
                json.append("{\"endpoint\":\"").append(entry[0]).append("\",\"deviceId\":")
                        .append(entry[1] == null ? "null" : "\"" + entry[1].replace("\"", "") + "\"")
                        .append(",\"body\":").append(entry[2]).append('}');
            }
        }
        return json.append(']').toString();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = exchange.getRequestMethod().equals("POST");
            if (path.equals("/received")) {
                reply(exchange, 200, receivedJson());
                return;
            }
            if (!path.startsWith("/api/")) {
                reply(exchange, 404, null);
                return;
            }
            int status = authorize(exchange);
            if (status != 200) {
                reply(exchange, status, null);
                return;
            }
            String endpoint = path.substring(5);
            String deviceId = exchange.getRequestHeaders().getFirst(HEADER_DEVICE_ID);
            if (endpoint.equals("configuration") && post) {
                boolean qa = false;
                synchronized (received) {
                    for (String[] entry : received) qa |= entry[0].equals("registerQaDevice") && entry[1] != null && entry[1].equals(deviceId);
                }
                reply(exchange, 200, "{\"domain\":\"" + address() + "\"" + (qa ? ",\"isQaDevice\":true}" : "}"));
            } else if (STORED.contains(endpoint) && post) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (!body.startsWith("{")) {
                    reply(exchange, 400, null);
                    return;
                }
                synchronized (received) {
                    received.add(new String[]{endpoint, deviceId, body});
                }
                reply(exchange, 200, null);
            } else if (endpoint.equals("campaigns") && !post) {
                StringBuilder list = new StringBuilder("[");
                File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
                for (File file : files == null ? new File[0] : files) {
                    if (list.length() > 1) list.append(',');
                    list.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
                }
                reply(exchange, 200, list.append(']').toString());
            } else if (endpoint.startsWith("campaign/") && !post) {
                File page = new File(folder, new File(endpoint.substring(9)).getName() + ".html");
                reply(exchange, page.isFile() ? 200 : 404, page.isFile() ? new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8) : null);
            } else {
                reply(exchange, 404, null);
            }
        } finally {
            exchange.close();
        }
    }

    private int authorize(HttpExchange exchange) {
        String apiKey = exchange.getRequestHeaders().getFirst(HEADER_API_KEY);
        String applicationId = exchange.getRequestHeaders().getFirst(HEADER_APPLICATION_ID);
        if (apiKey == null || apiKey.isEmpty() || applicationId == null) return 401;
        if (revoked.contains(apiKey)) return 410;
        if (!applicationId.equals(apps.get(apiKey))) return 403;
        Integer left = quotas.computeIfPresent(apiKey, (key, count) -> count - 1);
        return left != null && left < 0 ? 429 : 200;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Runs a server: GrowServer folder apiKey applicationId; prints its address. */
    public static void main(String[] args) throws IOException {
        GrowServer server = start(new File(args[0]));
        server.addApp(args[1], args[2]);
        System.out.println(server.address());
    }
}
