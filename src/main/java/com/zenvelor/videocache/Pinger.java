package com.zenvelor.videocache;

import com.zenvelor.videocache.log.WLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

/**
 * Checks that the proxy answers on its port: a GET of /ping must come back with "ping ok".
 */
class Pinger {

    private static final String LOG_TAG = "Pinger";
    private static final String PING_REQUEST = "ping";
    private static final String PING_RESPONSE = "ping ok";

    private final String host;
    private final int port;

    Pinger(String host, int port) {
        this.host = Preconditions.checkNotNull(host);
        this.port = port;
    }

    boolean ping(int maxAttempts, int startTimeout) {
        int timeout = startTimeout;
        for (int attempts = 0; attempts < maxAttempts; attempts++) {
            if (pingOnce(timeout)) {
                return true;
            }
            timeout *= 2;
        }
        WLogUtils.e(LOG_TAG, "ping failed after " + maxAttempts + " attempts");
        return false;
    }

    private boolean pingOnce(int timeout) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(String.format(Locale.US, "http://%s:%d/%s", host, port, PING_REQUEST));
            connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return Arrays.equals(PING_RESPONSE.getBytes(), out.toByteArray());
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static boolean isPingRequest(String request) {
        return PING_REQUEST.equals(request);
    }

    void responseToPing(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + PING_RESPONSE.length() + "\r\n\r\n").getBytes());
        out.write(PING_RESPONSE.getBytes());
        out.flush();
    }
}
