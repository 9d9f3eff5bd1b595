// Stand-in for the vendor's config server: a loopback HTTP proxy that answers CONNECT itself over TLS, serving GET paths from a folder.
package vendor;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.*;

public class VendorServer extends ServerSocket {
    private VendorServer(int port) throws IOException {
        super(port, 50, InetAddress.getLoopbackAddress());
    }

    // port 0: any free one. TLS key: target/vendor/server.p12 (password changeit).
    public static VendorServer start(File folder, int port) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream("target/vendor/server.p12"), pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        VendorServer server = new VendorServer(port);
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket, tls.getSocketFactory(), folder)).start();
                }
            } catch (IOException closed) {
            }
        }).start();
        return server;
    }

    public int getPort() {
        return getLocalPort();
    }

    private static void serve(Socket socket, SSLSocketFactory tls, File folder) {
        try (socket) {
            if (!head(socket.getInputStream())[0].equals("CONNECT")) return;
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
            SSLSocket secure = (SSLSocket) tls.createSocket(socket, null, socket.getPort(), true);
            secure.setUseClientMode(false);
            File file = new File(folder, head(secure.getInputStream())[1].replaceFirst("\\?.*", ""));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            OutputStream out = secure.getOutputStream();
            out.write(("HTTP/1.1 " + (file.isFile() ? "200 OK" : "404 Not Found") + "\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes());
            out.write(body);
            secure.close();
        } catch (Exception e) {
            System.err.println("vendor server: " + e);
        }
    }

    // The words of a request's first line, once its whole head is read.
    private static String[] head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int c; head.indexOf("\r\n\r\n") < 0; head.append((char) c)) if ((c = in.read()) < 0) throw new EOFException();
        return head.toString().split(" ");
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + "; app proxy: http://127.0.0.1:" + args[1]);
    }
}
