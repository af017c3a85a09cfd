// Stand-in for the update server that CDict's version check asks (chkUrl in /res/config.properties),
// which can't be had here. It answers on this machine only.
// Start: java stubs/VersionServer.java <port> <latest version>   (config.properties uses port 8421)
// Answer to ...?s=CDict&v=<version>: "1" when v is the latest version, else "0," and the latest version.

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import com.sun.net.httpserver.HttpServer;

public class VersionServer
{
    public static void main(String[] args) throws Exception
    {
        int port = Integer.parseInt(args[0]);
        String latest = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String version = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : (query == null ? "" : query).split("&"))
            {
                if (pair.startsWith("v="))
                {
                    version = URLDecoder.decode(pair.substring(2), "UTF-8");
                }
            }
            byte[] body = (latest.equals(version) ? "1" : "0," + latest).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
        System.out.println("VersionServer on http://127.0.0.1:" + port + "/, latest version " + latest);
    }
}
