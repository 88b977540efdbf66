// Stand-in for the app's backend and remote config hosts (callservice/config/cdn .example): a
// loopback HTTP server that answers the 32 encrypted POST endpoints under /api/ (state kept by
// Backend), serves the remote config JSON at /json/app/json_live.json and
// /json/global/json_live.json, the banner images and pages the config names, and at /log the decrypted
// requests it was sent (for tests that check what the app sent).
// Run: mvn -q test-compile && mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.args=PORT
package stubserver;

import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** The system properties the app reads its three URLs from. */
    public static final String CALLSERVICE_URL = "callservice.url";
    public static final String CONFIG_APP_URL = "config.app.url";
    public static final String CONFIG_GLOBAL_URL = "config.global.url";

    /**
     * The four key/IV pairs the presenters pass to AesUtils (Splash, Main, TurnTable and the
     * others, CheckIn and the others). A request is answered with the pair that opened it,
     * through the app's own AesUtils.
     */
    static final String[][] KEYS = {
            {"YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"},
            {"YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"},
            {"YOUR_AES_KEY", "YOUR_AES_IV"},
            {"AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"},
    };

    private final String baseUrl;
    private final Backend backend;
    private final String config;
    /** Every decrypted /api/ request as {"path", "request"}, oldest first; served at /log (what the app sent). */
    private final JsonArray log = new JsonArray();

    private StubServer(int port) throws IOException {
        Path data = Paths.get("stubs/server/data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        backend = new Backend(readJson(data.resolve("backend.json")), readJson(data.resolve("rates.json")));
        config = new String(Files.readAllBytes(data.resolve("config.json")), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/api/", this::api);
        server.createContext("/json/app/json_live.json", ex -> send(ex, config));
        server.createContext("/json/global/json_live.json", ex -> send(ex, config));
        server.createContext("/images/", this::image);
        server.createContext("/pages/", this::page);
        server.createContext("/log", ex -> {
            synchronized (log) {
                send(ex, log.toString());
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1 at port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Points the app's three URL settings at this server; call before the app's classes load. */
    public void applySettings() {
        System.setProperty(CALLSERVICE_URL, baseUrl + "/api/");
        System.setProperty(CONFIG_APP_URL, baseUrl + "/json/app/json_live.json");
        System.setProperty(CONFIG_GLOBAL_URL, baseUrl + "/json/global/json_live.json");
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl;
        System.out.println("Stub server listening on " + base);
        System.out.println("App settings: -D" + CALLSERVICE_URL + "=" + base + "/api/ -D" + CONFIG_APP_URL + "="
                + base + "/json/app/json_live.json -D" + CONFIG_GLOBAL_URL + "=" + base + "/json/global/json_live.json");
    }

    // ---- /api/: {"sign":"","data":AES(json)} in, {"code","msg","data":AES(json)} out ----

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer = new JsonObject();
        String[] pair = null;
        JsonObject request = null;
        try {
            JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String data = body.getAsJsonObject().get("data").getAsString();
            for (String[] p : KEYS) {
                try {
                    request = JsonParser.parseString(AesUtils.decrypt(data, p[0], p[1])).getAsJsonObject();
                    pair = p;
                    break;
                } catch (Exception wrongKey) {
                    // try the next pair
                }
            }
        } catch (Exception badBody) {
            // answered as a bad request below
        }
        if (request == null) {
            answer.addProperty("code", -1);
            answer.addProperty("msg", "bad request");
            answer.addProperty("data", "");
        } else {
            synchronized (log) {
                JsonObject entry = new JsonObject();
                entry.addProperty("path", path);
                entry.add("request", request);
                log.add(entry);
            }
            JsonObject inner = backend.handle(path, request);
            answer.add("code", inner.get("code"));
            answer.add("msg", inner.get("msg"));
            try {
                answer.addProperty("data", AesUtils.encrypt(inner.toString(), pair[0], pair[1]));
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        send(ex, answer.toString());
    }

    // ---- banner images and the pages the config links to ----

    /** /images/NAME.png: a solid-colour PNG, its colour taken from NAME. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, "image/png", out.toByteArray());
    }

    /** /pages/NAME: a minimal HTML page titled after NAME (privacy policy, play game, ...). */
    private void page(HttpExchange ex) throws IOException {
        String title = ex.getRequestURI().getPath().substring("/pages/".length()).replace('_', ' ');
        send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- plumbing ----

    private static void send(HttpExchange ex, String json) throws IOException {
        send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
