// Stand-in for the app's catalogue/web server, which can't be had here.
// A small HTTPS static file server for tests: it serves the files under <root-folder> for every
// host name (the Host header is ignored) on 127.0.0.1:443.
//
// Run with the JDK 17 single-file launcher:
//   java stubs/server/CatalogueServer.java <root-folder> <keystore> <password>
// The keystore (JKS or PKCS12) holds the server key; its certificate must name the hosts as SANs.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

public class CatalogueServer {

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java CatalogueServer.java <root-folder> <keystore> <password>");
            System.exit(2);
        }
        Path root = Path.of(args[0]).toAbsolutePath().normalize();
        char[] password = args[2].toCharArray();

        // KeyStore.getInstance(File, char[]) finds out by itself whether the file is JKS or PKCS12.
        KeyStore keyStore = KeyStore.getInstance(new File(args[1]), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            try {
                handle(root, exchange);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                exchange.close();
            }
        });
        // Glide fetches several images at once.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("CatalogueServer: serving " + root + " on https://127.0.0.1:443/");
    }

    private static void handle(Path root, HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath(); // decoded; the query string is ignored
        int status;
        if (!"GET".equals(ex.getRequestMethod())) {
            status = 405;
            ex.getResponseHeaders().set("Allow", "GET");
            send(ex, status, "text/plain; charset=utf-8", "Method not allowed\n".getBytes(StandardCharsets.UTF_8));
        } else {
            Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                status = 200;
                send(ex, status, contentType(file, body), body);
            } else {
                status = 404;
                send(ex, status, "text/plain; charset=utf-8", "Not found\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        System.out.println(ex.getRequestMethod() + " " + host + path + " -> " + status);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(Path file, byte[] body) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".php")) {
            // The pages the WebViews show (news.php, help.php) are HTML; the catalogue
            // (datalink.php), which the screens' JsonTask reads as text, is plain text.
            String start = new String(body, 0, Math.min(body.length, 64), StandardCharsets.UTF_8).trim();
            return start.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        }
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }
}
