/*
 * Uploads saved log files in the background for every log config passed in as a serialized
 * ConfigMap extra. For each config, start checks the network and then, if a temp file from an
 * earlier run is still at that config's temp path, uploads it and deletes it. Only after that
 * delete succeeds is the current trace file renamed onto the temp path and uploaded. Each file is
 * read, compressed and POSTed to the config's batch upload URL. A file whose upload fails stays at
 * the temp path and is retried first on the next run.
 */
package com.dortefen.bangjob.common.logger;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangjob.common.logger.configs.ConfigMap;
import com.dortefen.bangjob.common.logger.configs.ILogConfig;
import com.dortefen.client.core.trace.LogFileConfig;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.ZipUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public class UploadService extends IntentService {
	private final String TAG = "LogUploadService";
	/**
	 * Extra key for the ConfigMap; onHandleIntent reads the same "configMap" literal.
	 */
	public static final String CONFIG_MAP = "configMap";
	public UploadService() {

		super("TraceUploadService");

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			ConfigMap map = null;
			if (bundle != null) {
				try {
					// A missing extra or a failed cast leaves map null, and the intent then does
					// nothing.
					map = (ConfigMap) bundle.getSerializable("configMap");
				} catch (Exception e) {

				}

			}
			if (map != null && map.getMap() != null) {
				uploadAllFile(map.getMap());
			}
		}
	}

	/**
	 * upload all file
	 */
	private void uploadAllFile(Map<String, ILogConfig> configMap) {
		if (configMap == null) {
			Logger.d("newlogger","获取配置集合失败");
			return;
		}
		Logger.d("newlogger","执行uploadall == > ");
		// Each entry is handled on its own, so one config failing does not stop the others.
		for (String key : configMap.keySet()) {
			start(configMap.get(key));
		}
	}

	/**
	 * The new log waits until the leftover temp file is both uploaded and deleted, so the temp
	 * path is free before the trace file is renamed onto it; any failure leaves both files for the
	 * next run.
	 */
	private void start(ILogConfig config) {
		Logger.d("newlogger","执行start == > ");
		if (!checkNet()) {
			Logger.d("newlogger","执行start == > 网络监测未通过");
			return;
		}
		Logger.d("newlogger","执行start == > 网络监测没问题");
		File tempFile = getTempFile(config);
		if ( tempFile != null) {
			Logger.d("newlogger","执行start == > 获取临时文件"+tempFile.getAbsolutePath());
			Logger.d("newlogger","存在临时文件，上传临时文件");

			// 上传临时文件，上传上述临时文件
			if (upload(tempFile, config)) {
				// 上传成功删除该文件
				if (deleteTempFile(tempFile)) {
					// 删除成功，上传最新的日志
					uploadNewLog(config);
				}
			}
		} else {
			// With no leftover temp file, go straight to the current trace file.
			uploadNewLog(config);
		}
	}

	/**
	 * 上传最新的日志
	 */
	private void uploadNewLog(ILogConfig config) {
		Logger.d("newlogger","执行uploadNewlog == > ");
		// 上传当前日志,重命名文件
		File tempFile = renameTraceFile2TempFile(config);
		if (tempFile != null) {
			if (upload(tempFile, config)) {
				// 上传成功删除该文件
				deleteTempFile(tempFile);
			}
		}

	}

	/**
	 * 检测网络连接状态
	 */
	private boolean checkNet() {
		Logger.d("newlogger","开始检测网络情况");
		return NetworkDetection.getIsNetworkConnected(this);
	}

	/**
	 * 获得记录日志的临时文件
	 */
	private File getTempFile(ILogConfig config) {
		File result;
		// A directory at the temp path is deleted and treated as absent, so null comes back.
		String filepath = LogFileConfig.getTempTraceFilePath(config);
		File file = new File(filepath);
		if (file.exists()) {
			if (file.isDirectory()) {
				FileUtil.deleteFileDir(file);
			} else {
				return file;
			}
		}
		result = null;
		return result;
	}

	/**
	 * 重命名日志文件，变成临时文件
	 */
	private File renameTraceFile2TempFile(ILogConfig config) {
		// Returns null when the trace file is missing, is a directory (which is deleted), is empty
		// (left in place), or cannot be renamed.
		String filepath = LogFileConfig.getTraceFilePath(config);
		File file = new File(filepath);
		if (file.exists()) {
			if (file.isDirectory()) {
				FileUtil.deleteFileDir(file);
			} else {
				String tP = LogFileConfig.getTempTraceFilePath(config);
				File tempFile = new File(tP);
				if (file.length() > 0 && file.renameTo(tempFile)) {
					return tempFile;
				}
			}
		}
		return null;
	}

	/**
	 * 上传方法
	 */
	private boolean upload(File tempFile, ILogConfig config) {
		Logger.d("newlogger","执行upload == > ");
		boolean rtn = false;
		HttpURLConnection httpURLConnection = null;
		InputStreamReader inputStreamReader = null;
		// Limit in bytes, checked against the compressed data rather than the raw file.
		int traceFileLengthLimit = 5000000;
		try {

			Logger.d("newlogger","upload file===>"+tempFile.getAbsolutePath());
			byte[] content = FileUtil.readFileToBytes(tempFile);
			// Empty or unreadable content leaves rtn false, so the caller keeps the file.
			if (content != null && content.length > 0) {
				content = ZipUtil.compress(content);
				// A file that compresses to 6,000,000 bytes returns true without sending anything,
				// and the caller then deletes it.
				if (content.length > traceFileLengthLimit) {
					// 因为数据太大，直接删除
					rtn = true;
					return rtn;
				}
				// Always the batch URL; getUploadUrl is not used here.
				URL url = new URL(config.getBatUploadUrl());
				httpURLConnection = (HttpURLConnection)url.openConnection();
				httpURLConnection.setConnectTimeout(6000);
				httpURLConnection.setDoInput(true);
				httpURLConnection.setDoOutput(true);
				httpURLConnection.setUseCaches(false);
				httpURLConnection.setRequestMethod("POST");
				httpURLConnection.setRequestProperty("connection", "keep-alive");
				httpURLConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
				httpURLConnection.setRequestProperty("Charset", "UTF-8");
				// The length of the compressed body, which is what gets written below.
				httpURLConnection.setRequestProperty("Content-Length", String.valueOf(content.length));
				DataOutputStream dop = new DataOutputStream(httpURLConnection.getOutputStream());
				dop.write(content);
				dop.flush();
				dop.close();
				// HttpURLConnection throws IOException here for an error status of 400 or above,
				// so such responses end with rtn false.
				inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
				BufferedReader reader = new BufferedReader(inputStreamReader);
				StringBuilder strBuffer = new StringBuilder();
				String line;
				// The response is read to the end but its text is not checked; success means only
				// that writing and reading finished without an exception.
				while ((line = reader.readLine()) != null) {
					strBuffer.append(line);
				}
				strBuffer.toString();
				rtn = true;
				Logger.d("newlogger","日志上传成功");
			}

		} catch (MalformedURLException ex) {
		} catch (ProtocolException e) {
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} catch (Exception ex) {
		} finally {
			// Runs on every path, including the early return for oversized data.
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Any exception raised above leaves this false.
		return rtn;
	}

	/**
	 * 删除临时文件
	 * 
	 * @param tempFile
	 */
	private boolean deleteTempFile(File tempFile) {
		// The result decides whether start goes on to upload the newest log.
		return FileUtil.deleteFile(tempFile);
	}

}
