/*
 * Reads the data file once at start, dropping blank lines and lines starting with #, and splits
 * each line on tabs with trailing empty fields kept. Each request has its query decoded into a
 * map, ignoring pairs that lack a name before =. answer then picks a reply by path, and a null
 * reply becomes a 404 with body {}. Station filters match every row when a parameter is empty, and
 * paging skips (page − 1) × 10 matches, so page 2 starts at the eleventh.
 */
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the weather, city and charge-station service, which can't be had here. Serves, as
 * JSON, what it reads from a tab-separated data file (stubs/service/data.tsv):
 * <ul>
 * <li>/city: the city of the caller's address ("addr" rows);</li>
 * <li>/weather?city=: the current temperature and a three-day forecast ("weather" rows);</li>
 * <li>/cities, /districts?city=, /subareas?district=: the areas that the "station" rows name;</li>
 * <li>/stations?city=&amp;district=&amp;subarea=&amp;page=: page (from 1) of 10 stations; an empty
 * parameter takes all.</li>
 * </ul>
 */
public final class ChargeStationService {
    public static final int PAGE_SIZE = 10;

    private final List<String[]> rows;

    private ChargeStationService(List<String[]> rows) {
        this.rows = rows;
    }

    /** Serves the data file on the loopback address at the given port until the JVM ends. */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> rows = Files.readAllLines(data, StandardCharsets.UTF_8).stream()
                .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                .map(line -> line.split("\t", -1))
                .collect(Collectors.toList());
        ChargeStationService service = new ChargeStationService(rows);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body = answer(exchange.getRequestURI().getPath(), query,
                exchange.getRemoteAddress().getAddress().getHostAddress());
        byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> query, String callerAddress) {
        switch (path) {
            case "/city":
                return rowsOf("addr").stream().filter(row -> row[1].equals(callerAddress)).findFirst()
                        .map(row -> "{\"cityZh\":" + text(row[2]) + "}").orElse(null);
            case "/weather":
                return rowsOf("weather").stream().filter(row -> row[1].equals(query.get("city"))).findFirst()
                        .map(this::weather).orElse(null);
            case "/cities":
                return areas(1, "", "");
            case "/districts":
                return areas(2, query.getOrDefault("city", ""), "");
            case "/subareas":
                return areas(3, "", query.getOrDefault("district", ""));
            case "/stations":
                return stations(query);
            default:
                return null;
        }
    }

    private List<String[]> rowsOf(String kind) {
        return rows.stream().filter(row -> row[0].equals(kind)).collect(Collectors.toList());
    }

    /** weather row: city, temperature, then one "type/low/high" column a day. */
    private String weather(String[] row) {
        List<String> days = new ArrayList<>();
        for (int i = 3; i < row.length; i++) {
            String[] day = row[i].split("/");
            days.add("{\"type\":" + text(day[0]) + ",\"low\":" + text(day[1]) + ",\"high\":" + text(day[2]) + "}");
        }
        return "{\"cityZh\":" + text(row[1]) + ",\"temp\":" + text(row[2]) + ",\"forecast\":[" + String.join(",", days) + "]}";
    }

    /** station row: city, district, sub-area (may be empty), name, address (may be empty), charge points. */
    private String areas(int column, String city, String district) {
        Set<String> names = new LinkedHashSet<>();
        for (String[] row : rowsOf("station")) {
            if (matches(city, row[1]) && matches(district, row[2]) && !row[column].isEmpty()) {
                names.add(row[column]);
            }
        }
        return names.stream().map(name -> "{\"name\":" + text(name) + "}").collect(Collectors.joining(",", "[", "]"));
    }

    private String stations(Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        return rowsOf("station").stream()
                .filter(row -> matches(query.getOrDefault("city", ""), row[1])
                        && matches(query.getOrDefault("district", ""), row[2])
                        && matches(query.getOrDefault("subarea", ""), row[3]))
                .skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .map(row -> "{\"cdz_name\":" + text(row[4]) + ",\"cdz_addr\":" + text(row[5]) + ",\"cdz_num\":" + Integer.parseInt(row[6]) + "}")
                .collect(Collectors.joining(",", "[", "]"));
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static String text(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
