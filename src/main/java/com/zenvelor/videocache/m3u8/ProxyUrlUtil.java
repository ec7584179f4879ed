package com.zenvelor.videocache.m3u8;

import com.zenvelor.videocache.log.WLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProxyUrlUtil {

    private static final String LOG_TAG = "ProxyUrlUtil";
    private static final int TIMEOUT = 10000;

    /**
     * Reads a master playlist and each of its variants. The url to play is the lowest-bandwidth
     * variant; a media playlist, or one that can't be read, is played as given.
     */
    public static ParserUtil.M3u8Data getSplitUrl(String url) {
        List<Map.Entry<String, M3u8Info>> entries = new ArrayList<>();
        List<M3u8Attrs> attrs = new ArrayList<>();
        try {
            attrs = ParserUtil.parseMaster(fetch(url), url);
            for (M3u8Attrs variant : attrs) {
                try {
                    List<String> segments = ParserUtil.parseSegments(fetch(variant.getUrl()), variant.getUrl());
                    entries.add(ParserUtil.entry(variant.getUrl(), new M3u8Info(variant.getBandwidth(), segments)));
                } catch (IOException e) {
                    WLogUtils.e(LOG_TAG, "getSplitUrl, read variant playlist error:" + e);
                }
            }
        } catch (IOException e) {
            WLogUtils.e(LOG_TAG, "getSplitUrl, read playlist error:" + e);
        }
        if (entries.isEmpty()) {
            return new ParserUtil.M3u8Data(url, entries, attrs);
        }
        List<Map.Entry<String, M3u8Info>> sorted = new ArrayList<>(entries);
        ParserUtil.sortMap(sorted);
        return new ParserUtil.M3u8Data(sorted.get(0).getKey(), entries, attrs);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
