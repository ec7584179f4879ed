package com.dortefen.job.dynamicupdate.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DUMD5Utils {

    /**
     * 文件的md5，小写十六进制；读不到文件时返回null
     */
    public static String getFileMD5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
