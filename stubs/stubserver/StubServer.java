package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not to be had): a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that serves, from data.json beside it, just the endpoints the
 * app calls and does their work on that data. Tests and the start run it in-process on a free
 * localhost port. Contents are dated in days before today ("days_ago", "time"), in the default time
 * zone.
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();

    interface Handler {
        Object handle(Matcher path, Map<String, String> query, JsonElement body);
    }

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    private StubServer() throws IOException {
        try (FileReader reader = new FileReader("stubs/stubserver/data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        long today = dayStart(System.currentTimeMillis());
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject content = e.getAsJsonObject();
            String[] time = content.get("time").getAsString().split(":");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(today);
            c.add(Calendar.DAY_OF_MONTH, -content.get("days_ago").getAsInt());
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            content.addProperty("published_at", c.getTimeInMillis() / 1000);
        }
        route("GET /cms/public/contents/grouped-by-date", this::groupedByDate);
        route("GET /tms/public/pages/(\\d+)", (path, query, body) -> found(data.getAsJsonObject("pages").get(path.group(1))));
        route("GET /liveshop/public/lives/(\\d+)", (path, query, body) -> found(data.getAsJsonObject("lives").get(path.group(1))));
        route("GET /liveshop/public/lotteries/(\\d+)", (path, query, body) -> fields("lotteries", path.group(1), "has_participate"));
        route("GET /liveshop/public/lotteries/(\\d+)/participation", (path, query, body) -> fields("lotteries", path.group(1), "won", "prize"));
        route("GET /cms/public/rmh/accounts/joined", (path, query, body) -> data.getAsJsonObject("rmh").get("joined"));
        route("GET /cms/public/rmh/account-applies", (path, query, body) -> data.getAsJsonObject("rmh").get("applies"));
        route("GET /cms/public/rmh/accounts/(\\d+)/user-current", (path, query, body) -> fields("rmh_accounts", path.group(1), "permissions"));
        route("GET /cms/public/rmh/accounts/(\\d+)/config", (path, query, body) -> fields("rmh_accounts", path.group(1), "allow_content_types"));
        route("GET /serviceaccounts/public/columns/(\\d+)", (path, query, body) -> found(data.getAsJsonObject("columns").get(path.group(1))));
        route("GET /serviceaccounts/public/columns/(\\d+)/private-config", (path, query, body) -> fields("columns", path.group(1), "private_config").get("private_config"));
        route("GET /serviceaccounts/public/columns/(\\d+)/announcements", this::announcements);
        route("POST /serviceaccounts/public/columns/(\\d+)/(follow|unfollow)", this::follow);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String methodAndPath, Handler handler) {
        routes.put(Pattern.compile(methodAndPath), handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            result = null;
            status = 404;
            for (Map.Entry<Pattern, Handler> route : routes.entrySet()) {
                Matcher m = route.getKey().matcher(request);
                if (m.matches()) {
                    result = route.getValue().handle(m, query, body);
                    status = 200;
                    break;
                }
            }
        } catch (NoSuchElementException e) {
            status = 404;
            result = e.getMessage();
        } catch (RuntimeException e) {
            status = 400;
            result = e.getMessage();
        }
        byte[] bytes = (status == 200 ? GSON.toJson(result) : "{\"message\":" + GSON.toJson(String.valueOf(result)) + "}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static JsonElement found(JsonElement element) {
        if (element == null) {
            throw new NoSuchElementException("not found");
        }
        return element;
    }

    /**
     * The column's announcements, as {"data": [...]}.
     */
    private Object announcements(Matcher path, Map<String, String> query, JsonElement body) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("announcements")) {
            if (e.getAsJsonObject().get("column_id").getAsString().equals(path.group(1))) {
                list.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", list);
        return result;
    }

    /**
     * Follows or unfollows the column; the count changes with the state.
     */
    private synchronized Object follow(Matcher path, Map<String, String> query, JsonElement body) {
        JsonObject column = found(data.getAsJsonObject("columns").get(path.group(1))).getAsJsonObject();
        boolean follow = path.group(2).equals("follow");
        if (column.get("follow").getAsBoolean() != follow) {
            column.addProperty("follow", follow);
            column.addProperty("follow_count", column.get("follow_count").getAsLong() + (follow ? 1 : -1));
        }
        return fields("columns", path.group(1), "follow", "follow_count");
    }

    /**
     * The fields the request asks for of the record with that id; not found when it has none.
     */
    private JsonObject fields(String table, String id, String... fields) {
        JsonObject record = found(data.getAsJsonObject(table).get(id)).getAsJsonObject(), result = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                result.add(field, record.get(field));
            }
        }
        return found(result.size() == 0 ? null : result).getAsJsonObject();
    }

    private static long number(Map<String, String> query, String name) {
        if (!query.containsKey(name)) {
            throw new IllegalArgumentException("missing " + name);
        }
        return Long.parseLong(query.get(name));
    }

    /**
     * The column's contents published from start_date to end_date (seconds, both inclusive), by
     * day: every day of the range a key (its start, ms), newest first within a day, at most count.
     */
    private Object groupedByDate(Matcher path, Map<String, String> query, JsonElement body) {
        long start = number(query, "start_date"), end = number(query, "end_date");
        long column = number(query, "column_id"), count = number(query, "count");
        Map<Long, List<JsonObject>> days = new LinkedHashMap<>();
        Calendar day = Calendar.getInstance();
        for (day.setTimeInMillis(dayStart(start * 1000)); day.getTimeInMillis() <= end * 1000; day.add(Calendar.DAY_OF_MONTH, 1)) {
            days.put(day.getTimeInMillis(), new ArrayList<>());
        }
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject content = e.getAsJsonObject();
            long published = content.get("published_at").getAsLong();
            if (content.get("column_id").getAsLong() == column && published >= start && published <= end) {
                days.get(dayStart(published * 1000)).add(content);
            }
        }
        for (List<JsonObject> list : days.values()) {
            list.sort((a, b) -> Long.compare(b.get("published_at").getAsLong(), a.get("published_at").getAsLong()));
            list.subList((int) Math.min(count, list.size()), list.size()).clear();
        }
        return days;
    }
}
