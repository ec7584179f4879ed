package com.dortefen.client.core.utils.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 标准 Base64 编解码（不分行）；字符串按 UTF-8 取字节
 */
public class Base64 implements BinaryEncoder, BinaryDecoder {

    public static String encodeBase64String(byte[] data) {
        return data == null ? null : android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static String encodeBase64String(String data) {
        return data == null ? null : encodeBase64String(data.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decodeBase64(String data) {
        return data == null ? null : android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    @Override
    public byte[] encode(byte[] source) {
        return source == null ? null : android.util.Base64.encode(source, android.util.Base64.NO_WRAP);
    }

    @Override
    public Object encode(Object source) throws EncoderException {
        if (!(source instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base64 encode is not a byte[]");
        }
        return encode((byte[]) source);
    }

    @Override
    public byte[] decode(byte[] source) throws DecoderException {
        try {
            return source == null ? null : android.util.Base64.decode(source, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new DecoderException("Bad Base64 input", e);
        }
    }

    @Override
    public Object decode(Object source) throws DecoderException {
        if (source instanceof String) {
            return decode(((String) source).getBytes(StandardCharsets.UTF_8));
        }
        if (!(source instanceof byte[])) {
            throw new DecoderException("Parameter supplied to Base64 decode is not a byte[] or a String");
        }
        return decode((byte[]) source);
    }
}
