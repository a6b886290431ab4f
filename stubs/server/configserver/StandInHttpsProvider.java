// The setting that points the app's https requests at the server stand-in on this machine (see
// README). Registered in META-INF/services on the test class path, it sends each https URL to
// http://127.0.0.1 on the port in the system property stubs.server.port, same path and query.
package configserver;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

public class StandInHttpsProvider extends URLStreamHandlerProvider {
    public static final String PORT = "stubs.server.port";

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"https".equals(protocol)) {
            return null;
        }
        // The JVM keeps this handler for good, so the port is read at each connection.
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String port = System.getProperty(PORT);
                if (port == null) {
                    throw new IOException("No server stand-in: " + PORT + " is not set");
                }
                return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
            }
        };
    }
}
