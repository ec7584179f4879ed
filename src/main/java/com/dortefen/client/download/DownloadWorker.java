/*
 * Streams one URL to a file, optionally resuming from a byte offset. run() reports start, marks
 * the worker RUNNING and calls doDownLoad. doDownLoad sends a Range header, appends to the file
 * when resuming and reports whole-percent progress, then reports finish or cancel to the listener.
 * cancel() closes the shared stream fields, so calling it from another thread makes the read or
 * write throw and end the loop. The finally block always calls cancel() and then sets DEAD.
 */
package com.dortefen.client.download;

import com.dortefen.bangjob.permission.LogProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadWorker implements Runnable{

	public static final int RUNNABLE = 0;
	
	public static final int RUNNING = 1;
	
	public static final int DEAD = 3;
	
	private InputStream mInput;
	
	private OutputStream mOutput;
	
	private String mDownloadUrl;
	
	private String mDownloadName;
	
	private String mDownloadDir;
	
	private OnDownLoadListener mOnDownLoadListener;
	
	/**
	 * volatile so that isDead and isRunning, called from other threads, see the value set by the
	 * worker thread.
	 */
	private volatile int status = RUNNABLE;
	
	/**
	 * Last percentage reported, kept between iterations so the listener is called only when the
	 * integer percent changes.
	 */
	private int mProgress;
	
	public DownloadWorker(String downloadUrl, String downloadDir, String downloadName) {
		this.mDownloadUrl = downloadUrl;
		this.mDownloadDir = downloadDir;
		this.mDownloadName = downloadName;
	}
	
	public DownloadWorker() {
		
	}
	
	/**
	 * Byte offset the download starts from; 0 requests the whole body and truncates the file.
	 */
	private long mRange;
	
	public DownloadWorker(String downloadUrl, String downloadDir, String downloadName, long range) {
		this.mDownloadUrl = downloadUrl;
		this.mDownloadDir = downloadDir;
		this.mDownloadName = downloadName;
		this.mRange = range;
	}
	
	public void setDownloadUrl(String downloadUrl) {
		this.mDownloadUrl = downloadUrl;
	}
	
	public void setDownloadName(String downloadName) {
		this.mDownloadName = downloadName;
	}
	
	public void setDownloadDir(String downloadDir) {
		this.mDownloadDir = downloadDir;
	}
	
	public void setRange(long range) {
		this.mRange = range;
	}
	
	public void setOnDownLoadListener(OnDownLoadListener listener) {
		this.mOnDownLoadListener = listener;
	}
	
	/**
	 * Also called from the finally block after a normal close; close errors are ignored.
	 */
	public void cancel() {
		if (null != mOutput) {
			try {
				mOutput.close();
			} catch (Exception e) {
			}
		}
		if (null != mInput) {
			try {
				mInput.close();
			} catch (Exception e) {
			}
		}
	}
	
	public void doDownLoad(String downloadUrl, String downloadDir, String downloadName) {
		doDownLoad(downloadUrl, downloadDir, downloadName, 0);
	}
	
	public void doDownLoad(String downloadUrl, String downloadDir, String downloadName, long range) {
		LogProxy.d("DownloadWorker", "[doDownLoad] downloadUrl = " + downloadUrl);
		LogProxy.d("DownloadWorker", "[doDownLoad] downloadDir = " + downloadDir);
		LogProxy.d("DownloadWorker", "[doDownLoad] downloadName = " + downloadName);
		
		try {
			
			URL url = new URL(downloadUrl);
			URLConnection conn = url.openConnection();
			// "bytes=N-" asks for everything from offset N onward; with N = 0 the full body is
			// requested.
			conn.setRequestProperty("Range", "bytes="+range+"-");
			conn.connect();
			
			int length = conn.getContentLength();
			// The content length covers only the remaining bytes, so the offset is added back. An
			// unknown length (-1) gives total 0, which keeps the percentage at its last value.
			// Example: range 500 and length 1500 give a total of 2000.
			long total = length < 0 ? 0 : length + range;
			mInput = new BufferedInputStream(conn.getInputStream());
			
			File newDir = new File(downloadDir);
			if (!newDir.exists() && !newDir.isDirectory()){
				newDir.mkdirs();
			}
			
			// append to the existing file when resuming from an offset
			mOutput = new FileOutputStream(downloadDir+downloadName, range > 0);
			
			byte data[] = new byte[1024];
			
			long progress = range;
			
			int count;
			
			while ((count = mInput.read(data)) != -1) {
				progress += count;
				// Progress includes the offset: after 500 more bytes from offset 500, 1000 * 100 /
				// 2000 = 50.
				int pr = total > 0 ? (int) (progress * 100 / total) : mProgress;
				
				if (mProgress != pr && null != mOnDownLoadListener) {

					// The URL and path reported come from the worker's fields, not from this
					// method's arguments.
					mOnDownLoadListener.onProgressChanged(mDownloadUrl, getPath(), pr);
					
				}
				
				mProgress = pr;
				mOutput.write(data, 0, count);
			}
			
			mOutput.flush();
			mOutput.close();
			mInput.close();
			if (null != mOnDownLoadListener) {
				mOnDownLoadListener.onFinished(mDownloadUrl, getPath());
			}
			
		}  catch (Exception e) {
			if (null != mOnDownLoadListener) {
				mOnDownLoadListener.onCanceled(mDownloadUrl, getPath());
			}
		} finally {
			cancel();
			status = DEAD;
		}
		
	}
	
	public boolean isDead() {
		return status == DEAD;
	}
	
	public boolean isRunning() {
		return status == RUNNING;
	}
	
	/**
	 * Directory and name are joined with no separator added, so the directory string must end with
	 * one.
	 */
	public String getPath() {
		return new StringBuilder().append(mDownloadDir).append(mDownloadName).toString();
	}
	
	
	
	@Override
	public void run() {
		if (null != mOnDownLoadListener) {
			mOnDownLoadListener.onStart(mDownloadUrl, getPath());
		}
		// Set after onStart, so isRunning is still false during the start callback.
		status = RUNNING;
		doDownLoad(mDownloadUrl, mDownloadDir, mDownloadName, mRange);
	}

	public static interface OnDownLoadListener {

		public void onStart(String url, String path);

		public void onFinished(String url, String path);

		public void onProgressChanged(String url, String path, int progress);

		public void onCanceled(String url, String path);
	}
}
