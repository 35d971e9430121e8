import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.StringJoiner;

/**
 * Stand-in for the app's video API server, which can't be had here. GET /videos?category=X lists
 * the video files of folder/X as {"data":[{"name":...,"url":...}]}; GET /files/X/name serves one.
 * Run: java stubs/api/VideoServer.java <folder> [port]
 */
public class VideoServer {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/videos", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String category = query.replaceAll("(^|.*&)category=([^&]*).*", "$2");
            File[] files = new File(folder, category).listFiles(File::isFile);
            if (files == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            Arrays.sort(files);
            StringJoiner json = new StringJoiner(",", "{\"data\":[", "]}");
            for (File file : files) {
                String name = file.getName().replaceFirst("\\.[^.]*$", "");
                String url;
                try {
                    url = new URI("http", exchange.getRequestHeaders().getFirst("Host"),
                            "/files/" + category + "/" + file.getName(), null, null).toASCIIString();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                json.add("{\"name\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"")
                        + "\",\"url\":\"" + url + "\"}");
            }
            send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Video server on http://localhost:" + (args.length > 1 ? args[1] : "8080") + "/");
    }
}
