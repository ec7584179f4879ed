package com.zenvelor.videocache;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GET request read from the player's socket, or built for a preload range.
 */
public class GetRequest {

    private static final Pattern RANGE_HEADER_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-(\\d*)");
    private static final Pattern URL_PATTERN = Pattern.compile("GET /(.*) HTTP");
    private static final String M3U8_PREFIX_PARAM = "m3u8prefix=";

    public final String uri;
    public final long rangeOffset;
    public final long rangeEndOffset;
    public final boolean partial;
    public final String m3u8Prefix;
    private String m3u8TopUrl;

    public GetRequest(String url, long rangeOffset, long rangeEndOffset) {
        this(url, rangeOffset, rangeEndOffset, rangeOffset > 0 || rangeEndOffset >= 0, null);
    }

    private GetRequest(String uri, long rangeOffset, long rangeEndOffset, boolean partial, String m3u8Prefix) {
        this.uri = uri;
        this.rangeOffset = Math.max(0, rangeOffset);
        this.rangeEndOffset = rangeEndOffset;
        this.partial = partial;
        this.m3u8Prefix = m3u8Prefix;
    }

    /**
     * A segment of a proxied playlist may name its playlist's base url in a "m3u8prefix" query
     * parameter; it is split off the uri here.
     */
    public static GetRequest read(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder request = new StringBuilder();
        String line;
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            request.append(line).append('\n');
        }
        String requestText = request.toString();
        Matcher urlMatcher = URL_PATTERN.matcher(requestText);
        if (!urlMatcher.find()) {
            throw new IllegalArgumentException("Invalid request `" + requestText + "`: url not found!");
        }
        String uri = urlMatcher.group(1);
        String m3u8Prefix = null;
        int prefixIndex = uri.indexOf(M3U8_PREFIX_PARAM);
        if (prefixIndex > 0 && (uri.charAt(prefixIndex - 1) == '?' || uri.charAt(prefixIndex - 1) == '&')) {
            m3u8Prefix = uri.substring(prefixIndex + M3U8_PREFIX_PARAM.length());
            uri = uri.substring(0, prefixIndex - 1);
        }
        long offset = -1;
        long endOffset = -1;
        Matcher rangeMatcher = RANGE_HEADER_PATTERN.matcher(requestText);
        if (rangeMatcher.find()) {
            offset = TextUtils.isEmpty(rangeMatcher.group(1)) ? 0 : Long.parseLong(rangeMatcher.group(1));
            endOffset = TextUtils.isEmpty(rangeMatcher.group(2)) ? -1 : Long.parseLong(rangeMatcher.group(2));
        }
        return new GetRequest(uri, offset, endOffset, offset >= 0, m3u8Prefix);
    }

    public long getRangeOffset() {
        return rangeOffset;
    }

    public long getRangeEndOffset() {
        return rangeEndOffset;
    }

    public String getM3u8TopUrl() {
        return m3u8TopUrl;
    }

    public void setM3u8TopUrl(String m3u8TopUrl) {
        this.m3u8TopUrl = m3u8TopUrl;
    }

    @Override
    public String toString() {
        return "GetRequest{rangeOffset=" + rangeOffset + ", rangeEndOffset=" + rangeEndOffset + ", partial=" + partial + ", uri='" + uri + "'}";
    }
}
