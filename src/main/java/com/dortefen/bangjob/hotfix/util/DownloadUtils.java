/*
 * Performs HTTP GET requests and either saves the body to a file or returns it as a string. Both
 * paths share getConnection, which routes addresses okhttp can parse through BackendUrl and sets a
 * browser-like User-Agent and a 3-second connect timeout.
 */
package com.dortefen.bangjob.hotfix.util;

import com.dortefen.client.core.utils.InputStreamUtils;
import com.dortefen.hrg.zrequest.BackendUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.HttpUrl;

public class DownloadUtils {

    /**
     * Returns true only on status 200, after the whole body has been written; any other status
     * returns false without creating the file.
     */
    public static boolean downloadFile(String url, File saveFile) throws IOException {
        HttpURLConnection conn = getConnection(url);
        if (conn.getResponseCode() == 200) {
            InputStream is = conn.getInputStream();
            try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                byte[] bytes = new byte[1024];
                int length = 0;
                while ((length = is.read(bytes)) > 0) {
                    fos.write(bytes, 0, length);
                }

                return true;
            } finally {
                if (is != null) is.close();
            }
        }
        return false;
    }

    /**
     * Returns null for any status other than 200.
     */
    public static String downloadContent(String url) throws Exception {
        HttpURLConnection conn = getConnection(url);
        if (conn.getResponseCode() == 200) {
            InputStream is = conn.getInputStream();
            return InputStreamUtils.InputStreamTOString(is);
        }
        return null;
    }

    private static HttpURLConnection getConnection(String url) throws IOException {
        // the base-URL setting: the address the code names is served by the backend on this machine
        HttpUrl parsed = HttpUrl.parse(url);
        // An address that okhttp's HttpUrl cannot parse, such as a non-HTTP scheme, falls back to
        // java.net.URL with the raw string.
        URL httpUrl = parsed == null ? new URL(url) : BackendUrl.rebase(parsed).url();

        HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) ZCM");
        conn.setConnectTimeout(3000);
        conn.setRequestMethod("GET");
        conn.connect();
        return conn;
    }
}
