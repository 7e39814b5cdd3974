/*
 * Stand-in for the HTTPS server whose page TrustMe shows, which can't be had here. Serves
 * stubs/login.xml at GET /login/en/login.xml over HTTPS on 127.0.0.1 with the self-signed
 * certificate for 127.0.0.1 in stubs/trustme.p12 (made once with keytool; src/main/res/raw/cert
 * is that certificate, which the app trusts). Every other request answers 404.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TrustMeStub {
    private static final char[] PASSWORD = "trustme".toCharArray();
    private final HttpsServer server;

    public TrustMeStub(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs/trustme.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS now, while its own providers come first: under Robolectric,
        // Conscrypt later heads the JVM's provider list and fails the JDK's EC group setup.
        tls.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give TrustMe through the eidguide.trustme property. */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("GET") || !ex.getRequestURI().getPath().equals("/login/en/login.xml")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = Files.readAllBytes(Paths.get("stubs/login.xml"));
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves until stopped: java ... stub.TrustMeStub [port] */
    public static void main(String[] args) throws Exception {
        System.out.println(new TrustMeStub(args.length > 0 ? Integer.parseInt(args[0]) : 8443).url());
    }
}
