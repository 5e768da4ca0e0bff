/*
 * Stand-in for the contact form's web server, which this machine cannot reach. It runs by itself
 * (JDK only) and is not part of the app: `java stubs/contact-server/ContactServer.java [port]`.
 * It takes the form's POST on /contact, prints the fields it got, and answers 200 when nome, email,
 * assunto and mensagem are all there and 400 when one is missing.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactServer {
    static final List<String> REQUIRED = List.of("nome", "email", "assunto", "mensagem");

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/contact", exchange -> {
            Map<String, String> fields = new LinkedHashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            fields.forEach((name, value) -> System.out.println("  " + name + " = " + value));
            boolean complete = "POST".equals(exchange.getRequestMethod())
                    && REQUIRED.stream().allMatch(name -> !fields.getOrDefault(name, "").isEmpty());
            byte[] answer = (complete ? "received\n" : "missing field\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(complete ? 200 : 400, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("contact server on http://127.0.0.1:" + port + "/contact");
    }
}
