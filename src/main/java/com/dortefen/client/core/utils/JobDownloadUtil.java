/*
 * Downloads a file from a URL into a given folder on a background AsyncTask, making up to three
 * attempts. After a successful attempt it asks the media scanner to index the file, then reports
 * success or failure through CallBack on the main thread. doDownloadPic builds the target path and
 * runs the task, and doLoadPicture performs one GET attempt and reports whether the whole body was
 * written.
 */
package com.dortefen.client.core.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JobDownloadUtil {

	private static final String mTag = "JobDownloadUtil";
	/**
	 * 下载照片入口
	 * 
	 * @param context
	 * @param imageFile
	 *            放置照片的文件夹
	 * @param url
	 *            照片的地址
	 * @param callBack
	 *            下载结果回调
	 */
	public static void doDownloadPic(final Context context, final File imageFile, final String url,
			final CallBack callBack) {
		if (TextUtils.isEmpty(url)) {
			if (callBack != null) {
				callBack.onFail();
			}
			return;
		}

		// The file name is whatever follows the last slash, so a URL ending in /img/b.jpg saves as
		// b.jpg, and a URL ending in a slash gives an empty name.
		String relativePath = url.substring(url.lastIndexOf("/") + 1);
		final String filePath = imageFile + File.separator + relativePath;

		AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... arg0) {
				// i is declared outside the loop so its final value can be returned: 0, 1 or 2 is
				// the index of the attempt that succeeded, and 3 means every attempt failed.
				int i = 0;
				// 最多尝试下载3次
				for (; i < 3; i++) {
					Log.d(mTag, "下载图片第" + (i + 1) + "次");
					if (doLoadPicture(url, filePath)) {
						Log.d(mTag, "图片下载成功");
						MediaScannerConnection.scanFile(context, new String[] { filePath }, null, null);
						break;
					}
					Log.d(mTag, "图片下载失败");
				}
				return i;
			}

			@Override
			protected void onPostExecute(Integer value) {
				if (callBack != null) {
					// A value of 3 or more only happens when the loop ran to the end without a
					// break.
					if (value >= 3) {
						callBack.onFail();
					} else {
						callBack.onSuccess();
					}
				}
			}
		};
		task.execute();
	}

	/**
	 * 下载图片并保存到指定文件
	 * 
	 * @param downUrl
	 * @param filePath
	 * @return 是否下载成功
	 */
	private static boolean doLoadPicture(String downUrl, String filePath) {
		boolean result = false;
		try {
			File file = new File(filePath);
			FileUtil.createNewFileAndParentDir(file);
			URL url = new URL(downUrl);
			final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			try {
				conn.setRequestMethod("GET");
				// Only a 200 response is written; any other code leaves result false and the loop
				// tries again.
				if (conn.getResponseCode() == 200) { // 成功
					InputStream is = conn.getInputStream(); // 获取输入流
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(file); // 获取文件输出流
						int len = 0; // 每次读取到的数据的长度
						byte[] buffer = new byte[1024]; // 每次存储的数据
						while ((len = is.read(buffer)) != -1) { // 循环读取数据
							fos.write(buffer, 0, len); // 写入数据
						}
						fos.flush(); // 刷新缓冲区
						fos.close(); // 关闭流
						// result turns true only after the whole stream has been copied; any
						// exception is caught below and counts as a failed attempt.
						result = true;
					} finally {
						try {
							if (fos != null) {
								fos.close();
							}
						} finally {
							is.close();
						}
					}
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.e(mTag, "下载图片异常：", e);
		}
		return result;
	}
	
	public interface CallBack{
		
		public void onSuccess();
		
		public void onFail();
	}
}
