package sheets;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Google Sheets "values" endpoint, for the start example and the tests; it is not
 * part of the app. It serves a sheet kept as a tab-separated file on the loopback address:
 * GET /v4/spreadsheets/ID/values/RANGE answers the rows of the range's columns, each row without
 * its trailing empty cells and the sheet without its trailing empty rows, as the service does.
 */
public class SheetServer implements AutoCloseable {

    private static final Pattern VALUES = Pattern.compile("/v4/spreadsheets/[^/]+/values/(?:[^!]*!)?([A-Z]+)\\d*:([A-Z]+)\\d*");

    private final HttpServer server;
    private final Path sheet;

    public SheetServer(Path sheet) throws IOException {
        this.sheet = sheet;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * The address of the given range of the sheet, such as "A:H".
     */
    public String valuesUrl(String range) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/v4/spreadsheets/sample/values/" + range + "?key=local";
    }

    private void answer(HttpExchange exchange) throws IOException {
        Matcher matcher = VALUES.matcher(exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || !matcher.matches()) {
            send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Requested entity was not found.\"}}");
            return;
        }
        int first = column(matcher.group(1));
        int last = column(matcher.group(2));
        List<List<String>> values = new ArrayList<>();
        for (String line : Files.readAllLines(sheet, StandardCharsets.UTF_8)) {
            List<String> cells = new ArrayList<>(Arrays.asList(line.split("\t", -1)));
            List<String> row = new ArrayList<>(cells.subList(Math.min(first, cells.size()), Math.min(last + 1, cells.size())));
            while (!row.isEmpty() && row.get(row.size() - 1).isEmpty()) {
                row.remove(row.size() - 1);
            }
            values.add(row);
        }
        while (!values.isEmpty() && values.get(values.size() - 1).isEmpty()) {
            values.remove(values.size() - 1);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("range", "Sheet1!" + matcher.group(1) + "1:" + matcher.group(2) + values.size());
        body.put("majorDimension", "ROWS");
        body.put("values", values);
        send(exchange, 200, new Gson().toJson(body));
    }

    /**
     * A column's index from its letters: A is 0, Z is 25, AA is 26.
     */
    private static int column(String letters) {
        int index = 0;
        for (char letter : letters.toCharArray()) {
            index = index * 26 + (letter - 'A' + 1);
        }
        return index - 1;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
