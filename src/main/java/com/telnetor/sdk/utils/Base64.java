/*
 * Converts between bytes and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and '/'
 * with '=' padding. encode packs each three bytes into four six-bit characters, pads a final one
 * or two bytes, and inserts a space after every fifteen groups. decode reverses this and skips
 * whitespace between four-character groups.
 */
package com.telnetor.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64 编码解码工具包
 *
 */
public class Base64 {
    private final static char[] alphabet =  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Maps one Base64 character to its six-bit value. '=' counts as 0, so a padded group decodes
     * without a special case, and any other character throws a RuntimeException.
     */
    private static int decodeSextet(char c) {
        int sextet = 0;
        if (c >= 'A' && c <= 'Z') {
            sextet = c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            sextet = c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            sextet = c - '0' + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    sextet = 62;
                    break;
                case '/':
                    sextet = 63;
                    break;
                case '=':
                    sextet = 0;
                    break;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
        return sextet;
    }
    private static void decodeToStream(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();
        while (true) {
            // Characters at or below ' ' are skipped only at group boundaries, which covers the
            // spaces that encode inserts. Whitespace inside a group reaches decodeSextet and
            // throws.
            while (i < len && s.charAt(i) <= ' ') {
                i++;
            }if (i == len)
                break;
            // Needs four characters starting at i, so a trailing group shorter than four throws
            // StringIndexOutOfBoundsException. Example: "TWFu" gives the values 19, 22, 5 and 46,
            // which write the bytes 0x4D, 0x61 and 0x6E.
            int tri = (decodeSextet(s.charAt(i)) << 18) + (decodeSextet(s
                            .charAt(i + 1)) << 12) + (decodeSextet(s.charAt(i + 2)) << 6)
                    + (decodeSextet(s.charAt(i + 3)));
            out.write((tri >> 16) & 255);
            // Padding ends decoding: "xx==" yields one byte, "xxx=" yields two, and any text after
            // the padded group is ignored.
            if (s.charAt(i + 2) == '=')
                break;
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=')
                break;
            out.write(tri & 255);
            i += 4;
        }
    }
    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeToStream(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }
    public static String encode(byte[] raw) {
        int length = raw.length;
        StringBuffer buf = new StringBuffer((length * 3) / 2);
        // end is the last index at which a full three-byte group can start. For 0 bytes it is
        // negative, so the loop never runs, neither tail branch matches, and "" is returned.
        int end = length - 3;
        int i = 0;
        int n = 0;
        while (i <= end) {
            int d = ((((int) raw[i]) & 0xff) << 16) | ((((int) raw[i + 1]) & 0xff) << 8) | (((int) raw[i + 2]) & 0xff);
            buf.append(alphabet[(d >> 18) & 63]);
            buf.append(alphabet[(d >> 12) & 63]);
            buf.append(alphabet[(d >> 6) & 63]);
            buf.append(alphabet[d & 63]);
            i += 3;
            // n counts finished groups, so a space follows groups 15, 30, 45 and so on, which is
            // every 60 output characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }
        // Two leftover bytes make three characters plus one '='. One leftover byte, such as 0x4D,
        // makes "TQ==".
        if (i == 0 + length - 2) {
            int d = ((((int) raw[i]) & 0xff) << 16) | ((((int) raw[i + 1]) & 255) << 8);
            buf.append(alphabet[(d >> 18) & 63]);
            buf.append(alphabet[(d >> 12) & 63]);
            buf.append(alphabet[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == 0 + length - 1) {
            int d = (((int) raw[i]) & 0xff) << 16;
            buf.append(alphabet[(d >> 18) & 63]);
            buf.append(alphabet[(d >> 12) & 63]);
            buf.append("==");
        }
        return buf.toString();
    }

}
