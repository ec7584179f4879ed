/*
 * Runs on an IntentService worker thread and ships the accumulated trace log to the log server in
 * one compressed POST. start gives up when there is no network, then first resends any temp file
 * left by an earlier attempt, and only moves on to the current log once that file is uploaded and
 * deleted. The current log is renamed to the temp path before sending, so the temp path also marks
 * an upload that has not finished yet. upload counts a send as successful only when the reply
 * carries a positive intertime, which also resets TraceLoggerConfig.LOG_UPLOAD_INTERVAL.
 */
package com.dortefen.bangjob.common.trace.logger;

import android.app.IntentService;
import android.content.Intent;

import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.ZipUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceLoggerUploadService extends IntentService {

	private final String TAG = "TraceLoggerUploadService";

	public TraceLoggerUploadService() {
		super("TraceLoggerUploadService");
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// IntentService handles intents one at a time on its worker thread, so two runs of start
		// in this service never overlap.
		start();
	}

	/**
	 * 上传程序入口，包含上传临时文件和新文件的逻辑
	 */
	private void start() {
		// 没网络不上传
		if (!checkNet()) {
			Logger.d(TAG, "网络未连接退出本次日志上传");
			return;
		}
		// 判断是否有上次未上传完毕的日志临时文件
		File uploadingFile = getTempFile();
		// 如果有上次未上传完毕的日志
		if (uploadingFile != null) {
			// 重新上传，上传完删除
			Logger.d(TAG, "存在未上传的日志，开始重传");
			// If the retry fails, the temp file is kept and the current log is left alone until
			// the next intent, so the pending temp file is not overwritten by a rename.
			boolean uploadResult = upload(uploadingFile);
			if (uploadResult) {
				boolean deleteResult = deleteTempFile(uploadingFile);
				if (deleteResult) {
					// The new log is taken only after the old temp file is gone; otherwise the
					// rename would target a path that is still occupied.
					uploadNewLog();
				}
			}
		} else {
			// 上传新文件（避免上传过程中的数据更改）
			uploadNewLog();
		}
	}

	/**
	 * 上传主流程，重命名已取得的待上传文件到临时名等待上传，上传完成后删除文件
	 */
	private void uploadNewLog() {
		File uploadFile = renameTraceFile2TempFile();
		if (uploadFile != null) {
			boolean uploadResult = upload(uploadFile);
			if (uploadResult) {
				deleteTempFile(uploadFile);
			}
		}
	}

	/**
	 * 检查网络状态
	 */
	private boolean checkNet() {
		return NetworkDetection.getIsNetworkConnected(this);
	}

	/**
	 * 如果前一次上传未完成，获取未完成文件
	 * 
	 * @return 如果存在待上传文件则返回上次待上传日志文件，如果不存在，返回null
	 */
	private File getTempFile() {
		String path = TraceLoggerConfig.getTempTraceFilePath(this);
		File f = new File(path);
		if (f.exists()) {
			if (f.isDirectory()) {
				// A directory cannot be uploaded; removing it also clears the path for the next
				// rename into it.
				FileUtil.deleteFileDir(f); // 文件不该存在，就算存在，也删除
				return null;
			} else {
				return f;
			}
		} else {
			return null;
		}
	}

	/**
	 * 把日志文件重命名到临时文件，返回临时文件
	 * 
	 * @return 返回重命名的temp文件
	 */
	private File renameTraceFile2TempFile() {
		String path = TraceLoggerConfig.getTraceFilePath(this);
		File f = new File(path);
		if (f.exists()) {
			if (f.isDirectory()) {
				FileUtil.deleteFileDir(f); // 文件不该存在，就算存在，也删除
				Logger.e(TAG, "日志文件为目录，除非人为否则不应出现");
			} else {
				String tempPath = TraceLoggerConfig.getTempTraceFilePath(this);
				File tempFile = new File(tempPath);
				// An empty log is left in place, and null is returned, so nothing is sent.
				if (f.length() > 0) {// 1.另外还得检查文件是否有内容
					// renameTo reports failure by returning false rather than throwing, and the
					// log then stays at the trace path for the next run.
					if (f.renameTo(tempFile)) {// 2.重命名日志文件
						return tempFile;
					} else {
						Logger.e(TAG, "日志文件重命名失败");
					}
				}
			}
		} else {
			Logger.d(TAG, "没有待上传的日志", path);
		}
		return null;
	}

	/**
	 * 上传日志文件
	 */
	private boolean upload(File uploadFile) {
		HttpURLConnection connection = null;
		InputStreamReader bIS = null;
		boolean result = false;
		try {
			// The whole file is read into memory; null or empty data skips the request and returns
			// false, so the caller keeps the temp file.
			byte[] d = FileUtil.readFileToBytes(uploadFile);
			if (d != null && d.length > 0) {
				Logger.d(TAG, "压缩前：", d.length);
				byte[] compressData = ZipUtil.compress(d);
				Logger.d(TAG, "压缩后：", compressData.length);
				// Above 5,000,000 compressed bytes nothing is sent, but true is returned, so the
				// caller deletes the file as if it had been uploaded.
				if (compressData.length > 5000000) {// 太大不传
					result = true;
					return result;
				}
				URL url = new URL(
						"https://tracehost.example/logreport/batup");
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(6000);
				connection.setDoInput(true);
				connection.setDoOutput(true);// 设置请求允许输出
				connection.setUseCaches(false);// 不使用Cache
				connection.setRequestMethod("POST");
				connection.setRequestProperty("connection", "keep-alive");
				connection.setRequestProperty("Content-Type",
						"text/xml; charset=UTF-8");
				connection.setRequestProperty("Charset", "UTF-8");
				// The length is that of the compressed bytes, which are exactly what is written
				// below.
				connection.setRequestProperty("Content-Length",
						String.valueOf(compressData.length));
				DataOutputStream dop = new DataOutputStream(
						connection.getOutputStream());
				dop.write(compressData);
				dop.flush();
				dop.close();

				bIS = new InputStreamReader(connection.getInputStream());

				BufferedReader b = new BufferedReader(bIS);
				StringBuffer strBuffer = new StringBuffer();
				String line;
				while ((line = b.readLine()) != null) {
					strBuffer.append(line);
				}
				String jsonStr = strBuffer.toString();
				Logger.d(TAG, "日志服务器返回结果", jsonStr);
				// An empty reply leaves result false, so the temp file stays for a retry.
				if (jsonStr == null || jsonStr.length() == 0) {
					return result;
				}
				JSONObject jOBJ = new JSONObject(jsonStr);
				if (jOBJ.has("intertime")) {
					// The value is scaled by 1000, so "60" sets the interval to 60000. A missing
					// or non-positive intertime leaves result false even though the server
					// answered, so the same file is sent again next time.
					int interTime = Integer.parseInt(jOBJ.getString("intertime"));
					if (interTime > 0) {
						TraceLoggerConfig.LOG_UPLOAD_INTERVAL = interTime * 1000;
						Logger.d(TAG, "重置日志上传线程休眠时间为：",
								TraceLoggerConfig.LOG_UPLOAD_INTERVAL);
						result = true;
					}
				}
			}
		} catch (MalformedURLException e) {
			Logger.e(TAG, "上传失败 MalformedURLException ", e);
		} catch (ProtocolException e) {
			Logger.e(TAG, "上传失败 ProtocolException ", e);
		} catch (IOException e) {
			Logger.e(TAG, "上传失败 IOException ", e);
		} catch (NumberFormatException e) {
			Logger.e(TAG, "结果解析失败 ", e);
		} catch (JSONException e) {
			Logger.e(TAG, "结果解析失败 ", e);
		} catch (Exception e) {
			Logger.e(TAG, "上传发生未知异常 ", e);
		} finally {
			// This also runs on the early returns above.
			if (connection != null) {
				connection.disconnect();
			}
			if (bIS != null) {
				try {
					bIS.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 删除临时文件
	 */
	private boolean deleteTempFile(File uploadFile) {
		// start uses this result to decide whether to go on to the new log.
		return FileUtil.deleteFile(uploadFile);
	}

}
