// Stand-in support, not a library: the HTTP calls that the stand-ins for outside services (RongCloud IM,
// Firebase Remote Config, Amplify S3 storage) make to the replacement server instead of the real services,
// which are not served here. The server's base URL is the system property "beloved.server.url".
package stubs.local;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class LocalServer {

    private LocalServer() {
    }

    /** An HTTP answer: status code and body text. */
    public static final class Reply {
        public final int code;
        public final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public boolean ok() {
            return code >= 200 && code < 300;
        }
    }

    /** The base URL ending with "/", or null when no server is set. */
    public static String baseUrl() {
        String base = System.getProperty("beloved.server.url");
        if (base == null || base.isEmpty()) {
            return null;
        }
        return base.endsWith("/") ? base : base + "/";
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one request to base + path; an unset server or a failed connection throws IOException. */
    public static Reply call(String method, String path, byte[] body, String contentType) throws IOException {
        String base = baseUrl();
        if (base == null) {
            throw new IOException("beloved.server.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Reply(code, in == null ? "" : readAll(in));
        } finally {
            connection.disconnect();
        }
    }

    public static Reply postJson(String path, String json) throws IOException {
        return call("POST", path, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
