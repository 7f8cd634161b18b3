// Stand-in for the profile-page web server that Constants.INSTA_URL names (not reachable here):
// serves the pictures of one folder on a loopback port.
//   GET /<name>      the profile page of <name>, whose window._sharedData JSON gives the URL of
//                    <name>.jpg on this server as profile_pic_url_hd
//   GET /<name>.jpg  the picture's bytes
// Any name without <name>.jpg in the folder: 404.
// Run: java stubs/server/profileserver/ProfileServer.java <picture folder> <port>
package profileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ProfileServer {

    public static HttpServer start(final File folder, int port) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            boolean picture = name.endsWith(".jpg");
            File file = new File(folder, picture ? name : name + ".jpg");
            byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
            int status = 404;
            if (!name.isEmpty() && !name.contains("/") && file.isFile()) {
                status = 200;
                if (picture) {
                    body = Files.readAllBytes(file.toPath());
                } else {
                    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file.getName();
                    String json = "{\"entry_data\":{\"ProfilePage\":[{\"graphql\":{\"user\":{\"username\":\"" + name
                            + "\",\"profile_pic_url_hd\":\"" + url + "\"}}}]}}";
                    body = ("<html><body><script type=\"text/javascript\">window._sharedData = " + json
                            + ";</script></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
