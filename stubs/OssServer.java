/*
 * Stand-in for the object storage service that DataExporterServiceImpl uploads its CSV files to
 * through the aliyun-sdk-oss client. Not part of the build: run it with
 *   java stubs/OssServer.java PORT FOLDER
 * It takes the client's path-style PUT /bucket/key, keeps the body as the file FOLDER/bucket/key
 * and answers 200 with the body's MD5 as ETag. Credentials are not checked.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HexFormat;

public class OssServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path folder = Paths.get(args[1]).toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                Path target = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                // Only a PUT to bucket/key is stored; other methods get 405, whereas the real
                // service also answers GET, HEAD and DELETE.
                if (!"PUT".equals(exchange.getRequestMethod()) || !target.startsWith(folder)
                        || target.getParent().equals(folder)) {
                    exchange.sendResponseHeaders("PUT".equals(exchange.getRequestMethod()) ? 400 : 405, -1);
                    return;
                }
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
                Files.createDirectories(target.getParent());
                Files.write(target, body);
                String etag = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(body));
                exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                exchange.sendResponseHeaders(200, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        server.start();
        System.out.println("object storage stand-in on port " + port + ", folder " + folder);
    }
}
