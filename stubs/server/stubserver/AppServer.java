// Stand-in for the app's remote server, which can't be reached from here: serves /circle/list
// from stubs/server/circles.json and the SMS code endpoints on 127.0.0.1, for the tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnolia.wh41nv.network.RetrofitUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class AppServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            int port = new URI(RetrofitUtil.BASE_URL).getPort();
            final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", AppServer::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "AppServer");
                t.setDaemon(true);
                return t;
            }));
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the app server", e);
        }
    }

    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(readBody(exchange.getRequestBody()), params);
            switch (exchange.getRequestURI().getPath()) {
                case "/circle/list":
                    reply = reply(200, "ok");
                    reply.add("data", circles(params));
                    break;
                case "/sms/send":
                    reply = sendCode(params.get("phone"));
                    break;
                case "/sms/check":
                    String code = params.get("code");
                    boolean ok = code != null && code.equals(CODES.get(params.get("phone")));
                    reply = ok ? reply(200, "ok") : reply(400, "验证码错误");
                    break;
                default:
                    status = 404;
                    reply = reply(404, "not found");
            }
        } catch (Exception e) {
            reply = reply(500, e.toString());
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray circles(Map<String, String> params) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/circles.json")), StandardCharsets.UTF_8);
        JsonArray all = GSON.fromJson(text, JsonArray.class);
        JsonArray result = new JsonArray();
        int size = params.containsKey("size") ? Integer.parseInt(params.get("size")) : Integer.MAX_VALUE;
        for (JsonElement item : all) {
            if (result.size() >= size) {
                break;
            }
            JsonObject user = item.getAsJsonObject().getAsJsonObject("userVo");
            int sex = user.get("sex").getAsInt();
            int age = user.get("age").getAsInt();
            if (params.containsKey("sex") && sex != Integer.parseInt(params.get("sex"))) {
                continue;
            }
            if (params.containsKey("minAge") && age < Integer.parseInt(params.get("minAge"))) {
                continue;
            }
            if (params.containsKey("maxAge") && age > Integer.parseInt(params.get("maxAge"))) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    private static JsonObject sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return reply(400, "手机号格式错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return reply(200, "验证码已发送");
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
