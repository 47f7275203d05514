/*
 * Stand-in for the app's API server (ConstUrl's root, https://api.coach.example/, and the share
 * host https://files.service.example/), which is not part of this project: a small working HTTP/1.1 server on 127.0.0.1 whose state lives in memory,
 * seeded from stubs/server/seed.json. The app's paths begin with "//" (ConstUrl joins a root
 * ending in "/" with paths starting with "/"), which the JDK's HttpServer refuses, so this one
 * reads requests off a plain socket, one request per connection. Each *Api class registers the endpoints of one area.
 * Answers have the server's envelope {"code", "error", "data"}; requests to /indoor/ carry the
 * coach's token as Authorization, and an unknown token gets code 50001 (signed out).
 */
package com.daldemex.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** The settings that ConstUrl reads for its root and TrainDetailsDataActivity for the share host. */
    public static final String ROOT_PROPERTY = "dearcoach.api.root";
    public static final String SHARE_ROOT_PROPERTY = "dearcoach.share.root";

    private static ApiServer instance;

    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "api-server");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    public volatile Store store;

    /** Starts the server once per JVM and points the app's ConstUrl root at it. */
    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ROOT_PROPERTY, instance.root());
            System.setProperty(SHARE_ROOT_PROPERTY, instance.root());
        }
        return instance;
    }

    private ApiServer() throws IOException {
        store = Store.load();
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        StudentApi.register(this);
        SpinningApi.register(this);
        RecordFile.register(this);
        RidingApi.register(this);
        PmcApi.register(this);
        PlanApi.register(this);
        CourseApi.register(this);
        CoachApi.register(this);
        AuthApi.register(this);
        workers.execute(() -> {
            while (true) {
                try {
                    Socket connection = socket.accept();
                    workers.execute(() -> serve(connection));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Puts the state back to the seed. */
    public synchronized void reset() {
        store = Store.load();
    }

    public String root() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** An endpoint that answers with the envelope; the handler gives the data. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler, null));
    }

    /** An endpoint that answers without a signed-in coach (signing in, resetting a password). */
    public void openRoute(String method, String path, Handler handler) {
        route(method, path, new Handler() {
            @Override
            public Object handle(Request request) throws ApiError {
                return handler.handle(request);
            }

            @Override
            public boolean isOpen() {
                return true;
            }
        });
    }

    /** An endpoint that answers with bytes, as a file host does; no token is needed. */
    public void file(String path, FileHandler handler) {
        routes.add(new Route("GET", Pattern.compile(path), null, handler));
    }

    private void serve(Socket connection) {
        try (Socket c = connection; InputStream in = new BufferedInputStream(c.getInputStream());
             OutputStream out = c.getOutputStream()) {
            String[] requestLine = line(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            for (int read = 0; read < body.length; ) {
                read += in.read(body, read, body.length - read);
            }
            String target = requestLine[1];
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            Reply reply = dispatch(requestLine[0], path, q < 0 ? null : target.substring(q + 1),
                    headers.get("authorization"), new String(body, StandardCharsets.UTF_8).trim());
            out.write(("HTTP/1.1 " + reply.status + " X\r\nContent-Type: " + reply.type + "\r\nContent-Length: "
                    + reply.bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.bytes);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString("UTF-8");
    }

    private Reply dispatch(String method, String path, String rawQuery, String token, String body) {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(method) || !matcher.matches()) continue;
            Request request = new Request(matcher, query(rawQuery),
                    body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject());
            if (route.file != null) {
                byte[] bytes = route.file.handle(request);
                return bytes == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, "application/octet-stream", bytes);
            }
            synchronized (this) {
                request.coach = store.coachByToken(token);
                if (request.coach == null && !route.handler.isOpen()) {
                    return answer(50001, "Unauthorized", "登录状态已失效，请重新登录");
                }
                try {
                    return answer(200, "Success", route.handler.handle(request));
                } catch (ApiError e) {
                    return answer(e.code, e.getMessage(), null);
                }
            }
        }
        return new Reply(404, "text/plain", new byte[0]);
    }

    private Reply answer(int code, String error, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("error", error);
        envelope.put("data", data);
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Handler {
        Object handle(Request request) throws ApiError;

        /** Whether the endpoint answers without a signed-in coach. */
        default boolean isOpen() {
            return false;
        }
    }

    public interface FileHandler {
        byte[] handle(Request request);
    }

    /** One request: the path's groups, the query, the JSON body and the signed-in coach. */
    public static class Request {
        public final Matcher path;
        public final Map<String, String> query;
        public final JsonObject body;
        public Store.Coach coach;

        Request(Matcher path, Map<String, String> query, JsonObject body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public long pathLong(int group) {
            return Long.parseLong(path.group(group));
        }

        public long queryLong(String key) throws ApiError {
            try {
                return Long.parseLong(query.get(key).trim());
            } catch (RuntimeException e) {
                throw new ApiError(400, "bad " + key);
            }
        }

        public String bodyString(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }
    }

    /** A refused request: its code and message go in the envelope. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;
        final FileHandler file;

        Route(String method, Pattern path, Handler handler, FileHandler file) {
            this.method = method;
            this.path = path;
            this.handler = handler;
            this.file = file;
        }
    }
}
