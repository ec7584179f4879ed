package com.dortefen.bangjob.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 输入流和 UTF-8 字符串互转。
 */
public class InputStreamUtils {

    public static String InputStreamTOString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static InputStream StringTOInputStream(String in) {
        return new ByteArrayInputStream(in.getBytes(StandardCharsets.UTF_8));
    }
}
