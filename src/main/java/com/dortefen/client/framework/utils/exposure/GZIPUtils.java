/*
 * Compresses a string to GZIP bytes in a chosen charset, with a UTF-8 variant that logs the
 * elapsed milliseconds.
 */
package com.dortefen.client.framework.utils.exposure;

import com.dortefen.client.core.logger.core.Logger;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPUtils {

    public static final String TAG = GZIPUtils.class.getName();
    private static final String GZIP_ENCODE_UTF_8 = "UTF-8";

    // 根据输入的字符串给指定的字符编码进行GZIP的压缩，返回字节数组
    public static byte[] compress(String str, String encoding) {
        // Null or empty input yields null rather than an empty GZIP stream.
        if (str == null || str.length() == 0) {
            return null;
        }
        byte[] commpressed = null;
        try {
            try(
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out);
            ){
                gzip.write(str.getBytes(encoding));
                // Closing before toByteArray writes the GZIP trailer into out; the second close
                // from try-with-resources has no further effect.
                gzip.close();
                commpressed = out.toByteArray();
            }
        } catch (Throwable e) {
            Logger.d(TAG, e.getMessage());
        }
        return commpressed;
    }

    // 根据UTF-8进行GZIP压缩，返回字节数组
    public static byte[] compress(String str) {
        long startTime = System.currentTimeMillis();
        byte[] compress = compress(str, GZIP_ENCODE_UTF_8);
        long endTime = System.currentTimeMillis();
        Logger.w(TAG, "zgip compress " + (endTime - startTime));
        return compress;
    }



}
