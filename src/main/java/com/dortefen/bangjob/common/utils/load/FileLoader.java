/*
 * Downloads chat images and audio, identified by md5, on one background worker and reports the
 * outcome through callbacks. loadFile queues a LoadEntity under mLock and starts a LoadThread if
 * none is running. The thread takes entries in FIFO order until the list is empty, then clears
 * mRun and exits, so the next loadFile starts a new thread. An image already on disk is decoded
 * without a request; downloaded images are written to the image directory, and both cases put the
 * bitmap into ImageManager's cache. mTasks holds the md5s being downloaded, and callbacks run on
 * the worker thread.
 */
package com.dortefen.bangjob.common.utils.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

public class FileLoader {
	private ArrayList<LoadEntity> mList = new ArrayList<LoadEntity>();
	/**
	 * Guards mList and mRun, so adding work and deciding whether the worker must stop happen
	 * atomically.
	 */
	private final String mLock = "lock";
	private LoadThread mThread;
	/**
	 * Md5s currently being downloaded; a Vector, so contains, add and remove are synchronized
	 * individually.
	 */
	private Vector<String> mTasks = new Vector<String>();
	/**
	 * Set by loadFile when it starts a thread and cleared by the thread, under mLock, when the
	 * queue drains.
	 */
	private boolean mRun = false;
	private static final String mTag = "FileLoader";
	private static final FileLoader mInstance = new FileLoader();

	private FileLoader() {
	}

	public static FileLoader getInstance() {
		return mInstance;
	}

	public interface ILoadCallback {
		/** 成功加载 */
		public void loadSuccess(String fid, int type, String path);

		/** 加载失败 */
		public void loadFail(String fid, int type);
	}

	/** 加载文件 */
	public void loadFile(String md5, int type, long fromUid, ILoadCallback load) {
		synchronized (mLock) {
			mList.add(new LoadEntity(md5, type, load, fromUid));
			// 是否已经启动了下载线程
			if (mThread == null || !mRun) {
				mThread = new LoadThread();
				mThread.start();
				mRun = true;
			}
		}
	}

	/*
	 * 加载一个线程
	 */
	private class LoadThread extends Thread {

		@Override
		public void run() {
			while (mRun) {
				LoadEntity loadEntity = null;
				synchronized (mLock) {
					if (mList.size() > 0) {
						// Removing from index 0 serves requests in the order loadFile received
						// them.
						loadEntity = mList.remove(0);
					} else {
						mRun = false;
						break;
					}
				}
				if (loadEntity != null) {
					String md5 = loadEntity.getMD5();
					ILoadCallback load = loadEntity.getLoad();
					switch (loadEntity.getType()) {
					// img
					case FileType.IMG:
						loadImage(md5, load, loadEntity.getFromUid());
						break;
					// 加载音频
					case FileType.AUDIO:
						loadAudio(md5, load, loadEntity.getFromUid());
						break;
					default:
						// A type other than IMG or AUDIO, for example 3, is reported as a failure
						// when a callback was given.
						if (load != null) {
							Logger.d(mTag, "no file type!");
							load.loadFail(md5, loadEntity.getType());
						}
						break;
					}
				}
			}
		}

	}

	/** 加载音频 */
	private void loadAudio(final String md5, final ILoadCallback mLoadCallback, final long uid) {
		// Audio has no on-disk existence check, so every request for it downloads again.
		File file = new File(Config.getDir(Config.DIR_AUDIO), md5 + ".amr");
		FileUtil.createNewFileAndParentDir(file);
		// When the same md5 is already downloading, this returns without calling either callback.
		if (!mTasks.contains(md5)) {// 检查是否正在加载中
			mTasks.add(md5);

			FileOutputStream fileOs = null;
			InputStream is = null;

			try {
				URL url = new URL("https://files.example/voicedownload");
				HttpURLConnection connnection = (HttpURLConnection) url.openConnection();
				connnection.setRequestMethod("POST");
				connnection.setDoOutput(true);

				// 构造请求参数
				StringBuilder params = new StringBuilder();
				// The form body is did=<uid>&dtp=2&vtp=1&md5=<md5>, and dtp differs from the image
				// request.
				params.append("did").append("=").append(uid).append("&");
				params.append("dtp").append("=").append("2").append("&");
				params.append("vtp").append("=").append("1").append("&");
				params.append("md5").append("=").append(md5);
				// 写请求参数
				connnection.getOutputStream().write(params.toString().getBytes());

				// get响应信息
				int responseCode = connnection.getResponseCode();
				// Only 200 counts as success, and any other status reports loadFail.
				if (responseCode == 200) {
					is = connnection.getInputStream();
					FileUtil.createNewFileAndParentDir(file);
					fileOs = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = is.read(buffer)) != -1) {
						fileOs.write(buffer, 0, len);
					}
					fileOs.flush();
					mLoadCallback.loadSuccess(md5, FileType.AUDIO, file.getAbsolutePath());
				} else {
					mLoadCallback.loadFail(md5, FileType.AUDIO);
				}
			} catch (MalformedURLException e) {
				mLoadCallback.loadFail(md5, FileType.AUDIO);
			} catch (IOException e) {
				mLoadCallback.loadFail(md5, FileType.AUDIO);
			} finally {
				// Removing the md5 in finally lets a later request for it try again after a
				// failure.
				mTasks.remove(md5);
				try {
					// 关闭各种流
					if (is != null) {
						is.close();
					}
					if (fileOs != null) {
						fileOs.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 加载并缓存图片 */
	private void loadImage(final String md5, final ILoadCallback mLoadCallback, final long uid) {
		File file = new File(Config.getDir(Config.DIR_IMAGE), md5);
		// An existing image file counts as complete, which is why the IOException branch deletes
		// partial downloads.
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			// decodeFile may return null, and putBitmapToChat ignores a null bitmap, but
			// loadSuccess is still called with the path.
			ImageManager.getInstance().putBitmapToChat(md5, bitmap);
			mLoadCallback.loadSuccess(md5, FileType.IMG, file.getAbsolutePath());
		} else if (!mTasks.contains(md5)) {// 检查是否正在加载中
			mTasks.add(md5);

			Bitmap bitmap = null;

			FileOutputStream fileOs = null;
			InputStream is = null;
			try {
				URL url = new URL("https://files.example/download");

				HttpURLConnection connnection = (HttpURLConnection) url.openConnection();
				connnection.setRequestMethod("POST");
				connnection.setDoOutput(true);

				// 构造请求参数
				StringBuilder params = new StringBuilder();
				params.append("did").append("=").append(uid).append("&");
				params.append("dtp").append("=").append("1").append("&");
				params.append("md5").append("=").append(md5);

				// 写请求参数
				connnection.getOutputStream().write(params.toString().getBytes());

				// get响应信息
				int responseCode = connnection.getResponseCode();

				if (responseCode == 200) {
					int size = connnection.getContentLength();
					is = connnection.getInputStream();

					FileUtil.createNewFileAndParentDir(file);
					fileOs = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					int total = 0;

					while ((len = is.read(buffer)) != -1) {
						fileOs.write(buffer, 0, len);
						total += len;
					}
					fileOs.flush();

					bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					ImageManager.getInstance().putBitmapToChat(md5, bitmap);
					mLoadCallback.loadSuccess(md5, FileType.IMG, file.getAbsolutePath());
				} else {
					mLoadCallback.loadFail(md5, FileType.IMG);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mLoadCallback.loadFail(md5, FileType.IMG);
			} catch (IOException e) {
				e.printStackTrace();
				// Deletes the partly written file so the existence check above does not later
				// serve it as cached.
				file.delete();
				mLoadCallback.loadFail(md5, FileType.IMG);
			} finally {
				mTasks.remove(md5);
				try {
					// 关闭各种流
					if (is != null) {
						is.close();
					}
					if (fileOs != null) {
						fileOs.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

	}
}
