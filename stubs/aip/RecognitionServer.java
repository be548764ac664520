// Stand-in for Baidu's image-recognition service (token, advanced_general, plant, dish) that ShiBieActivity calls.
// No classifier: it names a photo by its average colour. Run: java stubs/aip/RecognitionServer.java PORT
// (listens on 127.0.0.1); tests call RecognitionServer.start(0) and stop the server it returns.
package aip;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class RecognitionServer {

    private static final String TOKEN = "/oauth/2.0/token";
    private static final String GENERAL = "/rest/2.0/image-classify/v2/advanced_general";
    private static final String PLANT = "/rest/2.0/image-classify/v1/plant";
    private static final String DISH = "/rest/2.0/image-classify/v2/dish";

    // Foods of ShiBieActivity's CALORIES table (each holds a FOOD_KEYWORDS word), their colour, and whether plant knows it.
    private static final String[] FOODS = {"苹果", "橙子", "玉米", "米饭", "青菜"};
    private static final int[][] COLOURS = {{220, 30, 30}, {245, 140, 30}, {240, 220, 40}, {240, 240, 235}, {30, 210, 30}};
    private static final boolean[] IS_PLANT = {true, true, true, false, true};
    private static final String NO_FOOD = "桌子";

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("RecognitionServer listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the service on 127.0.0.1 at port (0 picks a free one); stop it with server.stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", RecognitionServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String json;
        try {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if (path.equals(TOKEN)) {
                json = token(query);
            } else if (!path.equals(GENERAL) && !path.equals(PLANT) && !path.equals(DISH)) {
                json = error(3, "Unsupported openapi method");
            } else if (!TOKENS.contains(query.getOrDefault("access_token", ""))) {
                json = error(110, "Access token invalid or no longer valid");
            } else {
                json = classify(path, parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
        } catch (RuntimeException e) {
            json = error(216100, "invalid param");
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String token(Map<String, String> query) {
        if (query.getOrDefault("client_id", "").isEmpty() || query.getOrDefault("client_secret", "").isEmpty()) {
            return error(100, "client_id and client_secret are required");
        }
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        return "{\"access_token\":" + quote(token) + ",\"expires_in\":2592000}";
    }

    /**
     * Scores each food 1 - distance / radius, the distance being that of the picture's average colour to the
     * food's colour in RGB. advanced_general is strictest, plant wider, dish widest, so a darker or greyer
     * picture falls through the activity's chain. advanced_general and plant keep scores >= 0.5 and name
     * the picture 桌子 when none is left; dish keeps probabilities >= filter_threshold and may give none.
     */
    private static String classify(String path, Map<String, String> form) {
        int[] rgb = averageColour(form.get("image"));
        if (rgb == null) {
            return error(216201, "image format error");
        }
        boolean plant = path.equals(PLANT);
        boolean dish = path.equals(DISH);
        double radius = dish ? 300 : plant ? 200 : 150;
        double floor = dish ? number(form.get("filter_threshold"), 0) : 0.5;
        int top = (int) number(form.get("top_num"), 5);
        List<double[]> hits = new ArrayList<>(); // {food index, score}
        double best = 0;
        for (int i = 0; i < FOODS.length; i++) {
            if (plant && !IS_PLANT[i]) {
                continue;
            }
            int[] c = COLOURS[i];
            double distance = Math.sqrt((rgb[0] - c[0]) * (rgb[0] - c[0]) + (rgb[1] - c[1]) * (rgb[1] - c[1])
                    + (rgb[2] - c[2]) * (rgb[2] - c[2]));
            double score = Math.max(0, 1 - distance / radius);
            best = Math.max(best, score);
            if (score >= floor) {
                hits.add(new double[]{i, score});
            }
        }
        hits.sort((a, b) -> Double.compare(b[1], a[1]));
        String nameField = dish || plant ? "name" : "keyword";
        StringBuilder json = new StringBuilder("{\"result\":[");
        if (hits.isEmpty() && !dish && top > 0) {
            json.append(item(nameField, NO_FOOD, 1 - best, false));
        }
        for (int k = 0; k < Math.min(top, hits.size()); k++) {
            json.append(k > 0 ? "," : "").append(item(nameField, FOODS[(int) hits.get(k)[0]], hits.get(k)[1], dish));
        }
        return json.append("]}").toString();
    }

    private static String item(String nameField, String name, double score, boolean dish) {
        String value = String.format(Locale.ROOT, "%.4f", score);
        return "{\"" + nameField + "\":" + quote(name) + (dish ? ",\"probability\":" + quote(value) : ",\"score\":" + value) + "}";
    }

    /** The picture's average colour as {r, g, b}, or null when the base64 or the image does not decode. */
    private static int[] averageColour(String base64) {
        try {
            BufferedImage image = base64 == null ? null
                    : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (image == null) {
                return null;
            }
            int w = image.getWidth();
            long n = (long) w * image.getHeight(), r = 0, g = 0, b = 0;
            for (int p : image.getRGB(0, 0, w, image.getHeight(), null, 0, w)) {
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** A number the form gives, or fallback when it gives none; one that does not parse fails the request. */
    private static double number(String text, double fallback) {
        return text == null ? fallback : Double.parseDouble(text.trim());
    }

    private static String error(int code, String message) {
        return "{\"error_code\":" + code + ",\"error_msg\":" + quote(message) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
