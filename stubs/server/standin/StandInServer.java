// Stand-in for the platform's servers, which can't be had here: api.user/api.voucher/api.pay/
// api.juhe.gameplatform.example, api.delta.example (channel 2), api.sdk.example (https, update
// check) and storage.example (avatar upload, pictures). Test/start only, in-process, in-memory.
// It is reached through JVM settings alone: it listens on 127.0.0.1 at the JVM's proxy port as the
// HTTP and HTTPS proxy (http.proxyHost/https.proxyHost/http.proxyPort), answers "CONNECT host:443"
// itself with TLS from the trust store's key (javax.net.ssl.trustStore), and never forwards anything.
package standin;

import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandInServer {
    /** The port the JVM's proxy settings name (surefire reserves a free one for each run; ./start uses 18931). */
    public static final int PORT = Integer.getInteger("http.proxyPort", 18931);
    private static StandInServer sInstance;

    private final ServerSocket mSocket;
    private final ExecutorService mPool;
    private volatile Platform mPlatform = new Platform();

    private StandInServer() throws IOException {
        mSocket = bind();
        mPool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        mPool.execute(this::accept);
    }

    /** Starts the stand-in once per class loader; a later call does nothing. */
    public static synchronized void start() throws IOException {
        if (sInstance == null || sInstance.mSocket.isClosed()) {
            sInstance = new StandInServer();
        }
    }

    public static synchronized void stop() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    /** Forgets every account, order, code, upload and update offer. */
    public static synchronized void reset() {
        instance().mPlatform = new Platform();
    }

    /** The last SMS code issued to the phone and not used yet (also printed on the console). */
    public static String lastSmsCode(String phone) {
        Platform p = instance().mPlatform;
        synchronized (p) {
            return p.smsCode(phone);
        }
    }

    /**
     * The role last submitted for the user (Api/insetGameinfo: roleid, level, rolename, serverNum, serverName;
     * channel 2's api.delta.example getRole: level, rolename, serverNum, serverName), null if none.
     */
    public static Map<String, String> lastRole(String user) {
        Platform p = instance().mPlatform;
        synchronized (p) {
            return p.role(user);
        }
    }

    /** The channel-2 user's last order on api.delta.example buildOrder (order, amount, orderid), null if none. */
    public static Map<String, String> lastDeepOrder(String user) {
        Platform p = instance().mPlatform;
        synchronized (p) {
            return p.deepOrder(user);
        }
    }

    /** How many requests it has answered since start or reset (a screen's checks: nothing was sent). */
    public static int requestCount() {
        Platform p = instance().mPlatform;
        synchronized (p) {
            return p.requests();
        }
    }

    /** The paths of the requests it has answered for host since start or reset, in order (e.g. /Api/login). */
    public static List<String> paths(String host) {
        Platform p = instance().mPlatform;
        synchronized (p) {
            return p.paths(host);
        }
    }

    /** Makes Api/checkUpdata offer a forced update to this APK until called with null or reset. */
    public static void offerApkUpdate(byte[] apk, String readme) {
        Platform p = instance().mPlatform;
        synchronized (p) {
            p.offerApkUpdate(apk, readme);
        }
    }

    /**
     * Makes Api/hotUpdata offer this patch zip (state "1" classes, "2" resources, "3" both) until
     * its file has been downloaded once, or until called with null or reset.
     */
    public static void offerPatch(byte[] zip, String state, boolean mandatory) {
        Platform p = instance().mPlatform;
        synchronized (p) {
            p.offerPatch(zip, state, mandatory);
        }
    }

    /** Runs the stand-in on its own, for trying it by hand. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in listening on 127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    private static synchronized StandInServer instance() {
        if (sInstance == null) {
            throw new IllegalStateException("StandInServer.start() first");
        }
        return sInstance;
    }

    /** Binds the port; a stand-in left running by another class loader (a second Robolectric sandbox) is asked to stop first. */
    private static ServerSocket bind() throws IOException {
        for (int i = 0; ; i++) {
            try {
                return new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                if (i == 20) throw e;
                try (Socket s = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
                    s.getOutputStream().write("GET http://stand-in.stop/ HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    s.getInputStream().read();
                } catch (IOException ignored) {
                    // gone already
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
    }

    /**
     * TLS for CONNECT, from the key pair in the trust store the client JVM is given; null without
     * it. Made per tunnel with the first security provider: under Robolectric that is Conscrypt,
     * which leaves the JDK's own TLS unusable in the same JVM.
     */
    private static SSLSocketFactory tls() {
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pw);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx.getSocketFactory();
        } catch (Exception e) {
            System.out.println("[stand-in] no https: " + e);
            return null;
        }
    }

    private void close() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        mPool.shutdownNow();
    }

    private void accept() {
        while (!mSocket.isClosed()) {
            try {
                Socket s = mSocket.accept();
                mPool.execute(() -> serve(s));
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            socket.setSoTimeout(30000);
            InputStream in = socket.getInputStream();
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            if (line.length < 2) {
                return;
            }
            if (line[0].equals("CONNECT")) {
                OutputStream out = socket.getOutputStream();
                SSLSocketFactory factory = tls();
                if (factory == null) {
                    out.write("HTTP/1.1 502 No TLS\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = line[1].substring(0, line[1].lastIndexOf(':'));
                try (SSLSocket tls = (SSLSocket) factory.createSocket(socket, host, 443, true)) {
                    tls.setUseClientMode(false);
                    InputStream tin = tls.getInputStream();
                    String[] inner = readLine(tin).split(" ");
                    exchange("https", host, inner, readHeaders(tin), tin, tls.getOutputStream());
                }
                return;
            }
            exchange("http", null, line, headers, in, socket.getOutputStream());
        } catch (Exception e) {
            System.out.println("[stand-in] " + e);
        }
    }

    private void exchange(String scheme, String host, String[] line, Map<String, String> headers, InputStream in,
            OutputStream out) throws IOException {
        URI uri = URI.create(line[1]);
        if (uri.getHost() != null) {
            host = uri.getHost();
        } else if (host == null) {
            host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
        }
        host = host.toLowerCase(Locale.ROOT);
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        byte[] body = readBody(in, headers);
        if (host.equals("stand-in.stop")) {
            send(out, 200, "text/plain", new byte[0]);
            close();
            return;
        }
        Platform.Params params = new Platform.Params();
        form(params, uri.getRawQuery());
        String type = headers.getOrDefault("content-type", "");
        byte[] upload = null;
        if (type.startsWith("multipart/")) {
            upload = multipartFile(body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded") && !host.equals(Platform.STORAGE)) {
            form(params, new String(body, StandardCharsets.ISO_8859_1));
        } else if (body.length > 0) {
            upload = body;
        }
        Object reply;
        Platform platform = mPlatform;
        synchronized (platform) {
            reply = platform.handle(host, path, params, upload);
        }
        String what = line[0] + " " + scheme + "://" + host + path;
        if (reply instanceof Map) {
            Object state = ((Map<?, ?>) reply).get("state");
            System.out.println("[stand-in] " + what + " -> state " + state
                    + ("1".equals(state) ? "" : " " + ((Map<?, ?>) reply).get("errcMsg")));
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(reply);
            send(out, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (reply instanceof String) {
            send(out, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
        } else if (reply instanceof byte[]) {
            String lower = path.toLowerCase(Locale.ROOT);
            send(out, 200, lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpeg") ? "image/jpeg"
                    : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : lower.endsWith(".zip") ? "application/zip" : "application/octet-stream", (byte[]) reply);
        } else {
            System.out.println("[stand-in] " + what + " -> 404");
            send(out, 404, "text/plain; charset=utf-8", ("stand-in: no " + what).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Reads one header line byte by byte, so nothing after it (a TLS hello) is swallowed. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new java.util.HashMap<>();
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(n));
            }
            readHeaders(in);
            return body.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    private static void form(Platform.Params params, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            params.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The content of the first part of a multipart body (the file), or null. */
    private static byte[] multipartFile(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int content = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = content < 0 ? -1 : text.indexOf("\r\n" + boundary, content + 4);
        return end < 0 ? null : java.util.Arrays.copyOfRange(body, content + 4, end);
    }
}
