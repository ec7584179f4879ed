/*
 * Posts one file as a multipart/form-data body and reports progress and the server response to a
 * listener. run() fires onStart, marks the worker RUNNING and calls doUpload. doUpload applies
 * fixed headers and then any HttpURLConnectionConfig overrides. It writes the form fields, the
 * optional raw custom data, the file bytes and the closing boundary, then reads the response. The
 * stream fields are shared with cancel(), which the finally block always runs before setting DEAD.
 */
package com.dortefen.client.download;

import com.dortefen.bangjob.permission.LogProxy;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadWorker implements Runnable{
	public static final int RUNNABLE = 0;
	
	public static final int RUNNING = 1;
	
	public static final int DEAD = 3;
	
	private FileInputStream mInput;
	
	private DataOutputStream mOutput;
	
	private String mUploadUrl;
	
	private String mUploadPath;
	
	private String mCustomData;
	
	private OnUploadListener mOnUploadListener;
	
	private HttpURLConnectionConfig mHttpURLConnectionConfig;
	
	/**
	 * volatile so that isDead and isRunning see updates made by the thread running doUpload.
	 */
	private volatile int status = RUNNABLE;
	
	private int mProgress;
	
	private Map<String, String> mParams = new HashMap<String, String>();
	
	private long mRange;
	
	/**
	 * Static and generated once per process, so every upload in the process uses the same boundary
	 * string.
	 */
	public static final String BOUNDARY = UUID.randomUUID().toString();  //边界标识
	
	public static final String PREFFIX = "--";
	
	public static final String LINEND = "\r\n";
	
	public static final String MULTIPART_FROM_DATA = "multipart/form-data";
	
	public static final String CHARSET = "UTF-8";

	
	public UploadWorker(String uploadUrl, String uploadPath, long range, HttpURLConnectionConfig httpURLConnectionConfig, Map<String, String> params, String customData) {
		this.mUploadUrl = uploadUrl;
		this.mUploadPath = uploadPath;
		this.mRange = range;
		this.mHttpURLConnectionConfig = httpURLConnectionConfig;
		// Stored as given; setParams copies it into a fresh map for each upload, and a null map is
		// skipped.
		this.mParams = params;
		this.mCustomData = customData;
	}
	
	public UploadWorker() {
		
	}
	
	public void setUploadUrl(String uploadUrl) {
		this.mUploadUrl = uploadUrl;
	}
	
	public void setUploadPath(String uploadPath) {
		this.mUploadPath = uploadPath;
	}
	
	public void setRange(long range) {
		this.mRange = range;
	}
	
	public void setOnUploadListener(OnUploadListener listener) {
		this.mOnUploadListener = listener;
	}
	
	public void setHttpURLConnectionConfig(HttpURLConnectionConfig config) {
		this.mHttpURLConnectionConfig = config;
	}
	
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
	
	public void doUpload(String uplaodUrl, String uploadPath) {
		doUpload(uplaodUrl, uploadPath, 0);
	}
	
	public void doUpload(String uplaodUrl, String uploadPath, long range) {
		
		try {
			URL url = new URL(uplaodUrl);
			
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", CHARSET);
			conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA+";boundary="+BOUNDARY);
			
			// Runs after the defaults above, so a config can override the method, caching flag and
			// any header, including Content-Type.
			configHTTPRequestPara(conn);
			
			File file = new File(uploadPath);
			
			mOutput = new DataOutputStream(conn.getOutputStream());

			mInput = new FileInputStream(file);
			
			// A fresh copy, so the request body is built from a snapshot of mParams.
			Map<String, String> map = new HashMap<String, String>();
			
			setParams(map);
			
			StringBuilder sb = new StringBuilder();
			
			// Each field becomes "--BOUNDARY" CRLF, a Content-Disposition line, a blank line, the
			// value and CRLF; HashMap iteration makes the field order unspecified.
			for (Map.Entry<String, String> entry : map.entrySet()) {
				sb.append(PREFFIX);
				sb.append(BOUNDARY);
				sb.append(LINEND);
				sb.append("Content-Disposition: form-data; name=\""+entry.getKey()+"\"" + LINEND);
				sb.append(LINEND);
				sb.append(entry.getValue());
				sb.append(LINEND);
			}
			
			mOutput.write(sb.toString().getBytes(CHARSET));
			
			// The file bytes follow directly with no part header of their own, so any header for
			// the file part has to come from this custom data.
			if (mCustomData != null && mCustomData.length() > 0) {
				mOutput.write(mCustomData.getBytes());
			}

			// available() on a FileInputStream gives the bytes left in the file, used as the 100%
			// mark. Example: a 2048-byte file reports 50 after the first 1024-byte chunk and 100
			// after the second.
			long total = mInput.available();
			
			byte data[] = new byte[1024];
			
			long progress = 0;
			
			int count;
			
			while ((count = mInput.read(data)) != -1) {
				mOutput.write(data, 0, count);
				progress += count;
				
				int pr = (int) (progress * 100 / total);

				if (mProgress != pr && null != mOnUploadListener) {
					mOnUploadListener.onProgressChanged(mUploadUrl, mUploadPath, pr);
				}
				mProgress = pr;
			}
			
			// CRLF ends the file part, then "--BOUNDARY--" closes the multipart body.
			mOutput.writeBytes(LINEND);
			byte[] end_data = (PREFFIX+BOUNDARY+PREFFIX+LINEND).getBytes();
			mOutput.write(end_data);
			mInput.close();
			mOutput.flush();

			// getInputStream inside this call completes the request and waits for the server's
			// reply.
			getResponseData(conn);
			
		}  catch (Exception e) {
			// Any failure here, including the IOException HttpURLConnection raises from
			// getInputStream for an error status, is reported as onCanceled.
			if (null != mOnUploadListener) {
				mOnUploadListener.onCanceled(mUploadUrl, mUploadPath);
			}
			
			LogProxy.d("uploader7", "Exception", e);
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
	
	@Override
	public void run() {
		if (null != mOnUploadListener) {
			mOnUploadListener.onStart(mUploadUrl, mUploadPath);
		}
		status = RUNNING;
		doUpload(mUploadUrl, mUploadPath, mRange);
	}
	
	private void configHTTPRequestPara(HttpURLConnection conn) throws Exception {
		
		if (mHttpURLConnectionConfig == null) {
			return;
		}
		
		// Negative values leave the connection's own timeout in place. The field default of 0 is
		// applied, and HttpURLConnection treats 0 as no timeout.
		if (mHttpURLConnectionConfig.readTimeout >= 0) {
			conn.setReadTimeout(mHttpURLConnectionConfig.readTimeout);
		}
		
		if (mHttpURLConnectionConfig.connectTimeout >= 0) {
			conn.setConnectTimeout(mHttpURLConnectionConfig.connectTimeout);
		}
		
		conn.setDoInput(mHttpURLConnectionConfig.doInput);
		conn.setDoOutput(mHttpURLConnectionConfig.doOutput);
		conn.setUseCaches(mHttpURLConnectionConfig.userCaches);
		
		if (mHttpURLConnectionConfig.requestMethod != null && mHttpURLConnectionConfig.requestMethod.length() > 0) {
			conn.setRequestMethod(mHttpURLConnectionConfig.requestMethod);
		}
		
		for (Map.Entry<String, String> entry : mHttpURLConnectionConfig.requestProperty.entrySet()) {
			if (entry.getKey() != null && entry.getKey().length() > 0) {
				conn.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}
		
	}
	
	/**
	 * Reads the whole body one char at a time in the platform charset and calls onFinished only
	 * for status 200, so other success codes such as 201 produce no callback.
	 */
	private void getResponseData(HttpURLConnection conn) throws Exception {
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		
		int ch;
		
		StringBuilder data = new StringBuilder();
		
		try {
			while (-1 != (ch = reader.read())) {
				data.append((char)ch);
			}
		} finally {
			reader.close();
		}
		
		if (conn.getResponseCode() == 200) {
			if (null != mOnUploadListener) {
				mOnUploadListener.onFinished(mUploadUrl, mUploadPath, data.toString());
			}
		}
		
	}
	
	/**
	 * Leaves the map empty when mParams is null or has no entries.
	 */
	private void setParams(Map<String, String> map) {
		if (mParams == null || mParams.size() == 0) {
			return;
		}
		
		map.putAll(mParams);
	}
	
	public static interface OnUploadListener {
		public void onStart(String url, String path);
		
		public void onProgressChanged(String url, String path, int progress);
		
		public void onFinished(String url, String path, String data);
		
		public void onCanceled(String url, String path);
	}
	
	/**
	 * Builder-style settings applied by configHTTPRequestPara; each setter returns this so calls
	 * can be chained.
	 */
	public static class HttpURLConnectionConfig {
		
		private int readTimeout;
		
		private int connectTimeout;
		
		private boolean doInput = true;

		private boolean doOutput = true;
		
		/**
		 * Passed to setUseCaches, so a supplied config turns caching back on unless this is set to
		 * false.
		 */
		private boolean userCaches = true;
		
		private Map<String, String> requestProperty = new HashMap<String, String>();
		
		private String requestMethod;
		
		public HttpURLConnectionConfig setReadTimeout(int timeout) {
			this.readTimeout = timeout;
			return this;
		}
		
		public HttpURLConnectionConfig setConnectTimeout(int timeout) {
			this.connectTimeout = timeout;
			return this;
		}
		
		public HttpURLConnectionConfig setUseCaches(boolean useCaches) {
			this.userCaches = useCaches;
			return this;
		}
		
		public HttpURLConnectionConfig setDoInput(boolean input) {
			this.doInput = input;
			return this;
		}
		
		public HttpURLConnectionConfig setDoOutput(boolean output) {
			this.doOutput = output;
			return this;
		}
		
		public HttpURLConnectionConfig setRequestMethod(String method) {
			this.requestMethod = method;
			return this;
		}
		
		/**
		 * A null or empty key is stored here but skipped when the headers are applied.
		 */
		public HttpURLConnectionConfig setRequestProperty(String key, String value) {
			this.requestProperty.put(key, value);
			return this;
		}
	}
}
