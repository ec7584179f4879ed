/*
 * Computes MD5 digests of files, byte arrays and strings and returns each as a lowercase
 * 32-character hex string via bytesToHexString. Digest or I/O failures print a stack trace and
 * return null, and getFileMD5 returns an empty string for an empty path.
 */
package com.dortefen.jobb.information.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class MD5Utils {
	public static String getFileMD5(String filepath) {
		if (StringUtils.isEmpty(filepath)) {
			return "";
		}
		return getMD5(new File(filepath));
	}
	// 计算一个文件的 MD5 值
	public static String getMD5(File file) {
		if (!file.exists())
			return null;
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try
		{
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// The file is read in 1024-byte chunks, so it is never held in memory whole; read
			// returns -1 at end of file.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			return bytesToHexString(digest.digest());
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// Runs after the return above as well, so the stream is closed on success and on
			// failure.
			if (in!=null){
				try {
					in.close();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	public static String getMD5(byte[] source) {
		String s = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
				if (digest!=null){
					digest.update(source, 0, source.length);

					byte tmp[] = digest.digest(); // MD5 的计算结果是一个 128 位的长整数，
					// 用字节表示就是 16 个字节
					s = bytesToHexString(tmp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	public static String getMD5(String source){
		// getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
		// that charset.
		return getMD5(source.getBytes());
	}

	public static String bytesToHexString(byte[] src){
		if (src != null) {
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < src.length; i++) {
				// Masking turns a negative byte into 0–255: byte -1 becomes 255 and "ff", while 10
				// becomes "a" and gets a leading 0, so each byte yields exactly two characters.
				int v = src[i] & 0xFF;
				String hv = Integer.toHexString(v);
				if (hv.length() < 2) {
					stringBuilder.append(0);
				}
				stringBuilder.append(hv);
			}
			return stringBuilder.toString();
		}
		return null;
	}
}
