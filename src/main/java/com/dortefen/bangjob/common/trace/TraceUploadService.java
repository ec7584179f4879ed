/*
 * Uploads the trace log in the background when started. When the network is up, it first resends a
 * temp file left by an earlier failed run. Only after that file is sent and deleted does it rename
 * the current trace file to the temp path and send it. An upload counts as successful only when
 * the server's JSON reply carries a positive intertime, which also resets the shared upload
 * interval; when an upload fails, the temp file stays on disk for the next run.
 */
package com.dortefen.bangjob.common.trace;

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

public class TraceUploadService extends IntentService {
	
	private final String TAG = "TraceUploadService";

	public TraceUploadService() {
		super("TraceUploadService");	// 这里是调用父类的有参构造函数
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		start();
	}

	/**
	 * 网络可用时先重传上次未成功的日志，再上传新日志
	 */
	private void start() {
		File tempFile = null;
		// Without a network nothing is touched, so both files stay for a later run.
		if (checkNet()) {	
			if ((tempFile = getTempFile()) != null) { // 上次发送未成功，进行重传
				Logger.d(TAG, "存在未上传的日志，开始重传");
				if (upload(tempFile)) {	// 上传日志	
					// The new log is sent only after the old temp file is gone, since renaming the
					// trace file onto the temp path while it still holds unsent data would collide
					// with it.
					if (deleteTempFile(tempFile)) {
						uploadNewLog();
					}
				}
			} else { // 上传新的数据，如果没有上次日志就直接发送最新的日志	
				uploadNewLog();
			}
		} else {
			Logger.d(TAG, "网络未连接退出本次日志上传");
		}
	}

	/**
	 * 上传新的日志文件
	 */
	private void uploadNewLog() {
		File tempFile = null;
		if ((tempFile=renameTraceFile2TempFile()) != null) {	// 将日志文件重命名，只有改名完成了才上传
			if (upload(tempFile)) {	// 上传日志
				deleteTempFile(tempFile);
			}
		} 
	}

	/**
	 * 判断网络连接情况
	 * 
	 * @return
	 */
	private boolean checkNet() {
		return NetworkDetection.getIsNetworkConnected(this);
	}

	/**
	 * 获取存在的文件
	 * 
	 * @return
	 */
	private File getTempFile() {
		File file = null;
		String fileName = TraceConfig.getTempTraceFilePath(this);
		file = new File(fileName);
		if (file.exists()) {
			// A directory at the temp path is removed and treated as no pending file.
			if (file.isDirectory()) {
				FileUtil.deleteFileDir(file);
			} else {
				return file;
			}
		}
		return null;
	}

	/**
	 * 将日志转化为临时文件，只有改名完成后才上传
	 */
	private File renameTraceFile2TempFile() {
		String traceFilePath = TraceConfig.getTraceFilePath(this);
		File traceFile = new File(traceFilePath);
		if (traceFile.exists()) {
			if (traceFile.isDirectory()) { // 目录存在，万能不应出现
				FileUtil.deleteFileDir(traceFile);
				Logger.e(TAG, "日志文件为目录，除非人为否则不应出现");
			} else {
				String renameTargetName = TraceConfig.getTempTraceFilePath(this);
				File targetFile = new File(renameTargetName);
				// 如果文件大小 > 0 ,就进行重命名
				if (traceFile.length() > 0) {
					// An empty trace file is left in place and null is returned; renaming moves
					// the current contents off the trace path, so the upload reads the temp file
					// rather than the trace path.
					if (traceFile.renameTo(targetFile)) { // 重命名成功
						return targetFile;
					} else { // 重命名失败
						Logger.e(TAG, "日志文件重命名失败");
					}
				}
			}
		} else {
			Logger.d(TAG, "没有待上传的日志", traceFilePath);
		}
		return null;
	}

	/**
	 * 上传日志文件
	 * 
	 * @param file
	 * @return true 表示上传成功 false 表示上传不成功
	 */
	private boolean upload(File file) {
		boolean rtn = false;
		HttpURLConnection conn = null;
        InputStreamReader in = null;
		try {
			byte[] rv = FileUtil.readFileToBytes(file); // 转化成二进制数据
			// A null or empty byte array leaves rtn false, so the caller keeps the file.
			if (rv != null && rv.length > 0) {
				Logger.d(TAG, "压缩前：", rv.length);
				rv = ZipUtil.compress(rv);
				Logger.d(TAG, "压缩后：", rv.length);
				// 压缩后仍然过大则放弃上传，按成功处理
				if (rv.length > (5 * 1000 * 1000)) {
					// Above 5,000,000 compressed bytes the data is dropped, because returning true
					// makes the caller delete the file without sending it.
					return true;
				}
				URL url = new URL(TraceConfig.LOG_BAT_UPLOAD_URL);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(6000);
				conn.setDoInput(true); // 允许输入，输入入流数据
				conn.setDoOutput(true); // 允许输出，输出离开流数据
				conn.setUseCaches(false); // 设置post方式必须不能用缓存

				// 设置请求方式 POST
				conn.setRequestMethod("POST");

				// 设置请求 实体类型
				conn.setRequestProperty("connection", "keep-alive");
				conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
				conn.setRequestProperty("Charset", "UTF-8");
				// Content-Length is the compressed size, matching the bytes written below.
				conn.setRequestProperty("Content-Length",String.valueOf(rv.length));
				DataOutputStream dop = new DataOutputStream(
						conn.getOutputStream());
				dop.write(rv);
				dop.flush();
				dop.close();
				rv = null;
                in = new InputStreamReader(conn.getInputStream());
                BufferedReader reader = new BufferedReader(in);// 将字节流转化成字符流
				StringBuilder strBuffer = new StringBuilder();
				String str;
				while ((str = reader.readLine()) != null) {
					strBuffer.append(str);
				}
				String data = strBuffer.toString();
				Logger.d(TAG, "日志服务器返回结果", data);
				// For example, a reply {"intertime":"300"} sets the interval to 300,000 ms and
				// returns true; a reply without intertime, or with 0, returns false even though
				// the request went through.
				if (data != null && data.length() > 0) {
					JSONObject jsonObj = new JSONObject(data);
					if (jsonObj.has("intertime")) {
                        // The value is read with getString and then parseInt, so a non-numeric
                        // value ends in NumberFormatException and a false result.
                        int uploadInter = Integer.parseInt(jsonObj.getString("intertime"));
						if (uploadInter > 0) {
							TraceConfig.LOG_UPLOAD_INTERVAL = uploadInter * 1000;
							Logger.d(TAG, "重置日志上传线程休眠时间为：",
									TraceConfig.LOG_UPLOAD_INTERVAL);
							rtn = true;
						}
					}

				}
			}
		}
		catch (MalformedURLException e) {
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
			// Runs on success and on failure, releasing the connection and the response reader.
			if (conn != null) {
				conn.disconnect();
			}
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		}
		return rtn;
	}

	private boolean deleteTempFile(File file) {
		return FileUtil.deleteFile(file);
	}
}
