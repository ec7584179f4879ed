package com.dortefen.client.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.dortefen.client.core.utils.encrypt.EncryptCoder;

/**
 * MD5 摘要，结果为 32 位小写十六进制；读文件失败时返回空串
 */
public class MD5Utils {

    public static String getMD5(String source) {
        return source == null ? "" : getMD5(source.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMD5(byte[] source) {
        try {
            return EncryptCoder.hexEncode(MessageDigest.getInstance("MD5").digest(source));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return EncryptCoder.hexEncode(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /** 文件的 MD5 与给定值相同（不区分大小写） */
    public static boolean checkMD5(String md5, File file) {
        String fileMd5 = getMD5(file);
        return md5 != null && !fileMd5.isEmpty() && md5.equalsIgnoreCase(fileMd5);
    }
}
