// Plain stand-in for the app's server, which can't be had here. For a POST to /mapi/<module>/<action>
// it prints one line (method, path, the headers the app set, the body) and answers
// <dataDir>/<module>/<action>.json when that exists, else {"code":200,"msg":"ok","data":<the request's
// data>}; an upload answers the names of its file parts. A GET serves the file under <dataDir>.
// In a data file "{host}" stands for this server's own address and "{now+N}" for the time N ms from now.
// Alone: java stubs/server/apistub/ApiServer.java <port> <dataDir>
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Set<String> TRANSPORT_HEADERS = Set.of("Host", "User-agent", "Accept", "Connection", "Content-length");
    private static final Pattern NOW = Pattern.compile("\\{now\\+(\\d+)}");
    private static final Pattern FILE_PART = Pattern.compile("filename=\"([^\"]*)\"");

    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path dataDir;
    private final HttpServer server;

    public ApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Path file = dataDir.resolve(path.substring(1)).normalize();
        byte[] reply = null;
        if ("GET".equals(exchange.getRequestMethod())) {
            reply = file.startsWith(dataDir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } else {
            Map<String, String> headers = new TreeMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> {
                if (!TRANSPORT_HEADERS.contains(name)) {
                    headers.put(name, String.join(",", values));
                }
            });
            String line = exchange.getRequestMethod() + " " + path + " " + headers + " " + body.replaceAll("\\R", " ");
            System.out.println(line);
            requests.add(line);
            Path json = dataDir.resolve(path.replaceFirst("^/mapi/", "") + ".json").normalize();
            String data;
            if (json.startsWith(dataDir) && Files.isRegularFile(json)) {
                String text = Files.readString(json).replace("{host}", host());
                reply = NOW.matcher(text).replaceAll(m -> String.valueOf(System.currentTimeMillis() + Long.parseLong(m.group(1))))
                        .getBytes(StandardCharsets.UTF_8);
                data = null;
            } else if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                List<String> names = new ArrayList<>();
                for (Matcher m = FILE_PART.matcher(body); m.find(); ) {
                    names.add(m.group(1));
                }
                data = "\"" + String.join(",", names) + "\"";
            } else {
                data = dataOf(body);
            }
            if (data != null) {
                reply = ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        if (reply != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    /**
     * The value of the body's top-level "data" key as JSON text, or "null".
     */
    static String dataOf(String body) {
        int depth = 0;
        int start = -1;
        boolean inString = false;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                if (depth == 1 && start < 0 && body.startsWith("\"data\"", i)) {
                    start = body.indexOf(':', i) + 1;
                    i = start - 1;
                } else {
                    inString = true;
                }
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']' || c == ',') {
                if (start >= 0 && depth == 1) {
                    return body.substring(start, i).trim();
                }
                if (c != ',') {
                    depth--;
                }
            }
        }
        return "null";
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("ApiServer on " + server.host() + ", data " + server.dataDir);
    }
}
