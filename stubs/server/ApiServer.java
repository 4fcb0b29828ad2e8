import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;

/** Stand-in for the app's API server. */
public class ApiServer implements HttpHandler {

    private final Map<String, String[]> users = new HashMap<>();
    private final List<String> waiting = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer();
        for (int i = 1; i < args.length; i++) {
            api.users.put(args[i].split(":")[0], args[i].split(":"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", api);
        server.start();
        System.out.println("Listening");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String token = new String(exchange.getRequestBody().readAllBytes()).substring(6);
        String[] user = users.get(token);
        String body = "{\"status\":false,\"message\":\"Waiting\"}";
        waiting.remove(token);
        if (user == null || exchange.getRequestURI().getPath().equals("/logout")) {
            body = "{\"status\":false}";
        } else if (user.length > 2) {
            body = "{\"is_banned\":true,\"message\":\"You broke the rules\"}";
        } else if (waiting.isEmpty()) {
            waiting.add(token);
        } else {
            body = "{\"status\":true,\"output\":{\"user_quick_block_id\":\"" + users.get(waiting.remove(0))[1] + "\"}}";
        }
        exchange.sendResponseHeaders(200, body.length());
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }
}
