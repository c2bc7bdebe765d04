// Stand-in for the app's content server (/api/v1/reading_news_elder/...), which can't be had here:
// a small working replacement on 127.0.0.1 (JDK com.sun.net.httpserver). Requests are form POSTs
// whose field "data" holds the JSON params; replies are {code, msg, data} with code 1 = success.
// Each API keeps its state in memory and reads its content from the data files beside this class.
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ContentServer {
    public static final String PREFIX = "/api/v1/reading_news_elder/";
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAIL = -1;
    /** Files the replies link to (e.g. pictures), served by GET from data/files/. */
    public static final String FILES = "/files/";

    /** One API call: the request's params in, the reply's data out (or an ApiError). */
    public interface Handler {
        Object handle(JSONObject params) throws ApiError;
    }

    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();
    private static HttpServer server;

    /** path below PREFIX, e.g. "learning/list" */
    public static synchronized void register(String path, Handler handler) {
        HANDLERS.put(path, handler);
    }

    /** Starts once per process on the given port of 127.0.0.1. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        Apis.registerAll();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext(PREFIX, exchange -> {
            String reply;
            try {
                String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
                Handler handler = null;
                for (Map.Entry<String, Handler> e : HANDLERS.entrySet()) {
                    // the URL ends with "/<package name>"
                    if (path.equals(e.getKey()) || path.startsWith(e.getKey() + "/")) {
                        handler = e.getValue();
                    }
                }
                if (handler == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                JSONObject params = new JSONObject(formField(read(exchange.getRequestBody()), "data", "{}"));
                reply = envelope(CODE_SUCCESS, "success", handler.handle(params));
            } catch (ApiError e) {
                reply = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                reply = envelope(CODE_FAIL, String.valueOf(e.getMessage()), null);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext(FILES, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(FILES.length());
            try (InputStream in = name.contains("..") ? null : ContentServer.class.getResourceAsStream("data/files/" + name)) {
                if (in == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = in.readAllBytes();
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The URL of a file under data/files/, on this server. */
    public static String fileUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + FILES + name;
    }

    private static String envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("code", code);
            reply.put("msg", msg);
            reply.put("data", data == null ? JSONObject.NULL : data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return reply.toString();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static String formField(String form, String name, String fallback) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return fallback;
    }

    /** A data file beside this class (copied to the class path by the build). */
    public static String readData(String name) {
        try (InputStream in = ContentServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) {
                throw new IllegalStateException("no data file " + name);
            }
            return read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
