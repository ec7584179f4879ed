package com.dortefen.client.core.utils.encrypt;

public class EncryptCoder {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** 字节转小写十六进制串 */
    public static String hexEncode(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = HEX[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[data[i] & 0x0F];
        }
        return new String(out);
    }
}
