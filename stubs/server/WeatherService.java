/*
 * Stand-in for the weather service WeatherActivity asks (a YQL-style forecast query), which can't
 * be had. A small HTTP server on 127.0.0.1 that answers GET ?format=json&q=<query> with the
 * channel the app reads (condition, forecast, wind, atmosphere, astronomy). The place is the text
 * in the query's text='...'; every value is computed from it, so one place always gets the same
 * weather. A query without a place gets an answer with no results. The app finds it through the
 * system property mdjs.weather.url.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherService {

    private static final Pattern PLACE = Pattern.compile("text='([^']*)'");

    private final HttpServer http;

    private WeatherService(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            String raw = exchange.getRequestURI().getRawQuery();
            byte[] body;
            try {
                body = answer(raw == null ? "" : raw).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    public static WeatherService start(int port) {
        try {
            return new WeatherService(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The URL to give mdjs.weather.url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    static JSONObject answer(String rawQuery) throws JSONException {
        String query = "";
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith("q=")) {
                query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        Matcher place = PLACE.matcher(query);
        if (!place.find() || place.group(1).trim().isEmpty()) {
            return new JSONObject().put("query", new JSONObject().put("count", 0).put("results", JSONObject.NULL));
        }
        String name = place.group(1).trim();
        Random r = new Random(name.toLowerCase(Locale.ROOT).hashCode());
        int temp = r.nextInt(41) - 5;
        JSONObject channel = new JSONObject()
                .put("location", new JSONObject().put("city", name))
                .put("item", new JSONObject()
                        .put("condition", new JSONObject().put("temp", String.valueOf(temp)))
                        .put("forecast", new JSONArray().put(new JSONObject()
                                .put("low", String.valueOf(temp - 1 - r.nextInt(8)))
                                .put("high", String.valueOf(temp + 1 + r.nextInt(8))))))
                .put("wind", new JSONObject().put("chill", String.valueOf(temp - r.nextInt(6)))
                        .put("speed", String.valueOf(r.nextInt(60))))
                .put("atmosphere", new JSONObject().put("humidity", String.valueOf(20 + r.nextInt(81)))
                        .put("visibility", String.valueOf(1 + r.nextInt(25))))
                .put("astronomy", new JSONObject().put("sunrise", "6:" + two(r.nextInt(60)) + " am")
                        .put("sunset", "7:" + two(r.nextInt(60)) + " pm"));
        return new JSONObject().put("query", new JSONObject().put("count", 1)
                .put("results", new JSONObject().put("channel", channel)));
    }

    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8081).url());
        Thread.currentThread().join();
    }
}
