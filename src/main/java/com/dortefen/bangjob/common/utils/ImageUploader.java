/*
 * Uploads one image file by HTTP POST on a new thread started from the constructor, and reports
 * through ImageUploaderStateChangeHandler on that thread. upload calls OnStartUpload, streams the
 * raw file bytes into the request body and reads the reply text. On success it joins serverDir and
 * the reply into the stored path. It then calls OnUploadComplete, while a non-200 status or any
 * exception leads to OnUploadError instead. The connection is disconnected on every path once
 * opened.
 */
package com.dortefen.bangjob.common.utils;

import com.dortefen.hrg.zrequest.BackendUrl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.ProtocolException;
import java.util.UUID;

public class ImageUploader {
	private ImageUploaderStateChangeHandler changeHandler;
	private File currentUploadingFile;
	/**
	 * The DIR_P1BIG default is replaced by whatever the constructor receives, including null.
	 */
	private String serverDir = DIR_P1BIG;
	private String serverImagePosition;
	public static final String DIR_P1BIG = "/p1/big/";
	public static final String DIR_BIDDINGBIG = "/bidding/big/";
	public static final String DIR_NO_WATERMARK = "/userauth/pp/";
	/**
	 * 在后台线程把 file 上传到本机的后端（存到 serverDir），结果经 changeHandler 回调（不在主线程）
	 */
	public ImageUploader(File file, ImageUploaderStateChangeHandler changeHandler, String serverDir) {
		this.currentUploadingFile = file;
		this.changeHandler = changeHandler;
		this.serverDir = serverDir;
		new Thread(new Runnable() {
			@Override
			public void run() {
				upload();
			}
		}).start();
	}

	private void upload() {
		changeHandler.OnStartUpload();
		try (InputStream in = new FileInputStream(currentUploadingFile)) {
			// The endpoint URL comes from the BackendUrl.PROPERTY system property, falling back to
			// BackendUrl.DEFAULT when it is unset.
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BackendUrl.PROPERTY, BackendUrl.DEFAULT)).openConnection();
			try {
				configHTTPRequestPara(connection, serverDir);
				// The same 1024-byte buffer is reused for sending the file and reading the reply.
				byte[] buf = new byte[1024];
				try (OutputStream out = connection.getOutputStream()) {
					// read returns -1 at end of file, which ends the loop.
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
					out.flush();
				}
				// Any status other than 200 is reported as an error with no path stored; the
				// finally block still disconnects.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					changeHandler.OnUploadError();
					return;
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				try (InputStream reply = connection.getInputStream()) {
					for (int n; (n = reply.read(buf)) > 0; ) {
						body.write(buf, 0, n);
					}
				}
				// Example: serverDir "/p1/big/" and reply "abc.jpg" give "/p1/big/abc.jpg".
				serverImagePosition = serverDir + body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			changeHandler.OnUploadError();
			return;
		}
		// Reached only when the upload and reply read finished without an early return or
		// exception.
		changeHandler.OnUploadComplete(serverImagePosition);
	}


	public String getServerDir() {
		return serverDir;
	}

	public void setServerDir(String serverDir) {
		this.serverDir = serverDir;
	}

	private static void configHTTPRequestPara(HttpURLConnection httpURLC, String originPath) throws ProtocolException {
		httpURLC.setReadTimeout(10000);
		httpURLC.setConnectTimeout(10000);
		httpURLC.setDoInput(true);
		httpURLC.setDoOutput(true);
		httpURLC.setUseCaches(false);
		httpURLC.setRequestMethod("POST");
		httpURLC.setRequestProperty("Pic-Flash", "1");
		httpURLC.setRequestProperty("Charset", "utf-8");
		httpURLC.setRequestProperty("connection", "keep-alive");
		httpURLC.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString());
		// The target directory travels in the Pic-Path header; the body carries only the file
		// bytes.
		httpURLC.setRequestProperty("Pic-Path", originPath);
		httpURLC.setRequestProperty("Pic-Size", "0*0");
		httpURLC.setRequestProperty("Pic-Bulk", "0");
		httpURLC.setRequestProperty("Pic-dpi", "0");
		httpURLC.setRequestProperty("Pic-Cut", "0*0*0*0");
		httpURLC.setRequestProperty("Pic-IsAddWaterPic", "true");
		httpURLC.setRequestProperty("File-Extensions", "jpg");
	}

	/**
	 * Stays null until an upload succeeds, and it is written on the upload thread.
	 */
	public String getServerImagePosition() {
		return this.serverImagePosition;

	}

	public interface ImageUploaderStateChangeHandler {
		/**
		 * 上传图片成功之后
		 */
		public void OnUploadComplete(String imagePath);

		/**
		 * 开始上传图片
		 */
		public void OnStartUpload();

		/**
		 * 上传失败回调
		 */
		public void OnUploadError();
	}
}
