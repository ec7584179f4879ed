package com.zenvelor.videocache.m3u8;

import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParserUtil {

    private static final String STREAM_INF = "#EXT-X-STREAM-INF:";
    private static final Pattern BANDWIDTH = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("(?:^|,)RESOLUTION=([0-9x]+)");

    /**
     * What a master playlist yields: the url to play, its variants with their segments, and the
     * variants as attributes for the caller.
     */
    public static class M3u8Data {
        private final String splitUrl;
        private final List<Map.Entry<String, M3u8Info>> urlListEntry;
        private final List<M3u8Attrs> m3u8AttrList;

        public M3u8Data(String splitUrl, List<Map.Entry<String, M3u8Info>> urlListEntry, List<M3u8Attrs> m3u8AttrList) {
            this.splitUrl = splitUrl;
            this.urlListEntry = urlListEntry;
            this.m3u8AttrList = m3u8AttrList;
        }

        public String getSplitUrl() {
            return splitUrl;
        }

        public List<Map.Entry<String, M3u8Info>> getUrlListEntry() {
            return urlListEntry;
        }

        public List<M3u8Attrs> getM3u8AttrList() {
            return m3u8AttrList;
        }

        @Override
        public String toString() {
            return "M3u8Data{splitUrl='" + splitUrl + "', variants=" + m3u8AttrList + "}";
        }
    }

    /**
     * Variants of a master playlist, in the order listed; empty for a media playlist.
     */
    public static List<M3u8Attrs> parseMaster(String playlist, String baseUrl) {
        List<M3u8Attrs> variants = new ArrayList<>();
        String[] lines = playlist.split("\\r?\\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (!line.startsWith(STREAM_INF)) {
                continue;
            }
            String attrs = line.substring(STREAM_INF.length());
            Matcher bandwidth = BANDWIDTH.matcher(attrs);
            Matcher resolution = RESOLUTION.matcher(attrs);
            for (int j = i + 1; j < lines.length; j++) {
                String uriLine = lines[j].trim();
                if (uriLine.isEmpty() || uriLine.startsWith("#")) {
                    continue;
                }
                variants.add(new M3u8Attrs(resolve(baseUrl, uriLine),
                        bandwidth.find() ? Long.parseLong(bandwidth.group(1)) : 0,
                        resolution.find() ? resolution.group(1) : ""));
                i = j;
                break;
            }
        }
        return variants;
    }

    /**
     * Absolute urls of a media playlist's segments.
     */
    public static List<String> parseSegments(String playlist, String baseUrl) {
        List<String> segments = new ArrayList<>();
        for (String line : playlist.split("\\r?\\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                segments.add(resolve(baseUrl, line));
            }
        }
        return segments;
    }

    public static String resolve(String baseUrl, String url) {
        try {
            return URI.create(baseUrl).resolve(url).toString();
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * Sorts variants by bandwidth, lowest first.
     */
    public static void sortMap(List<Map.Entry<String, M3u8Info>> mapList) {
        Collections.sort(mapList, new Comparator<Map.Entry<String, M3u8Info>>() {
            @Override
            public int compare(Map.Entry<String, M3u8Info> o1, Map.Entry<String, M3u8Info> o2) {
                return Long.compare(o1.getValue().getBandwith(), o2.getValue().getBandwith());
            }
        });
    }

    static Map.Entry<String, M3u8Info> entry(String url, M3u8Info info) {
        return new AbstractMap.SimpleImmutableEntry<>(url, info);
    }
}
