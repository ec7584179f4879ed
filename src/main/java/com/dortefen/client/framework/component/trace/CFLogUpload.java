/*
 * Uploads each configured trace log file, compressed, as an HTTP POST to that configuration's
 * batch upload URL, one configuration entity at a time. uploadAllFile walks the entities and calls
 * start, which checks the network and first uploads any temp file left at the entity's temp path.
 * Only once that temp file is uploaded and deleted does uploadNewLog rename the live trace file to
 * the same temp path and upload it. Because the temp path is shared, a failed upload leaves its
 * file there for the next round to retry. One instance is shared through a lazy holder class.
 */
package com.dortefen.client.framework.component.trace;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.trace.LogFileConfig;
import com.dortefen.client.core.trace.configs.TraceConfigEntity;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.ZipUtil;
import com.dortefen.client.framework.docker.Docker;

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
import java.util.Set;

/**
 * 
 * 日志上报
 *
 */
public class CFLogUpload {
	private String TAG = "CFLogUpload";

	/**
	 * Bundle key for the Parcelable ConfigMap; CFTracer stores it under this key when starting the
	 * upload service.
	 */
	public static final String CONFIG_MAP = "configMap";

	/**
	 * The JVM creates INSTANCE on the first getInstance call, and class initialization is
	 * thread-safe.
	 */
	private static class Sington {
		private static final CFLogUpload INSTANCE = new CFLogUpload();
	}

	public static CFLogUpload getInstance() {
		return Sington.INSTANCE;
	}

	/**
	 * 功能描述： 上传所有日志文件，
	 * 如果有临时文件才上传临时文件，没有则直接上传原文件,上传成功删除临时文件和原文件
	 */
	public void uploadAllFile(Map<String, TraceConfigEntity> configMap) {
		// With no map nothing is uploaded and nothing is deleted.
		if (configMap == null) {
			Logger.td(TAG, "获取配置集合失败");
			return;
		}
		Logger.td(TAG, "执行uploadall == > ");
		Set<String> set = configMap.keySet();
		// Entities are handled one after another on the calling thread, in the map's iteration
		// order.
		for (String num : set) {
			TraceConfigEntity entity = configMap.get(num);
			start(entity);
		}
	}

	private void start(TraceConfigEntity entity) {
		Logger.td(TAG, "执行start == > ");
		// The network is checked again for every entity, so a later entity may be skipped while an
		// earlier one was uploaded.
		if (!checkNet()) {
			Logger.td(TAG, "执行start == > 网络监测未通过");
			return;
		}
		Logger.td(TAG, "执行start == > 网络监测没问题");

		File file = getTempFile(entity);

		// The temp slot must be emptied before the new log is renamed into it, which is why the
		// new log waits on the old upload and delete.
		if (file != null) {
			Logger.td(TAG, "执行start == > 获取临时文件" + file.getAbsolutePath());
			Logger.td(TAG, "存在临时文件，上传临时文件");
			boolean isSuccess = upload(file  , entity);
			// 原日志文件采集的日志已上传，删除临时文件
			boolean isDeleted = isSuccess && deleteTempFile(file);
			// On a failed upload or delete the temp file stays and the live trace file is left
			// untouched for the next round.
			if (isSuccess && isDeleted) {
				uploadNewLog(entity);
			}
		} else {
			uploadNewLog(entity);
		}
	}

	/**
	 * 处理原有trace文件（新日志采集保持的文件）
	 */
	private void uploadNewLog(TraceConfigEntity entity) {
		//获取新文件
		File newFile = renameTraceFile2TempFile(entity);
		boolean isSuccess;
		// newFile is null when the trace file is missing, is a directory, is empty, or could not
		// be renamed.
		if (newFile != null) {
			isSuccess = upload(newFile, entity);
			if (isSuccess) {
				// If the upload fails, the renamed file stays at the temp path and start picks it
				// up next time.
				deleteTempFile(newFile);
			}
		} else {
			Logger.td(TAG, "文件不存在无法上传 == > ");
		}
	}

	/**
	 * 函数功能： 网络检测
	 * 
	 * @return 网络是否可用
	 */
	private boolean checkNet() {
		Logger.td(TAG, "开始检测网络情况");
		return NetworkDetection.getIsNetworkConnected(Docker.getGlobalContext());
	}

	/**
	 * 函数功能： 返回临时文件
	 * 
	 * @return 临时文件，不存在时为null
	 */
	private File getTempFile(TraceConfigEntity entity) {
		String filePath = LogFileConfig.getTempTraceFilePath(entity);
		Logger.td(TAG, filePath);
		File tempFile = new File(filePath);
		// 如果临时路径存在文件夹，删除
		if (tempFile.exists() && tempFile.isDirectory()) {
			FileUtil.deleteFileDir(tempFile);
			tempFile = null;
		} else if (!tempFile.exists()) {
			tempFile = null;
		}
		return tempFile;
	}

	/**
	 * 将trace文件重命名为临时文件
	 * 
	 * @return File 临时文件
	 */
	private File renameTraceFile2TempFile(TraceConfigEntity entity) {
		String currentPath = LogFileConfig.getTraceFilePath(entity);
		File currentFile = new File(currentPath);
		File tempFile = null;
		if (currentFile.exists()) {
			Logger.td(TAG, currentFile.getPath() + "存在");
			if (currentFile.isDirectory()) {
				FileUtil.deleteFileDir(currentFile);
			} else {
				String tempPath = LogFileConfig.getTempTraceFilePath(entity);
				tempFile = new File(tempPath);
				//文件大小大于零
				if (currentFile.length() > 0) {
					if (!currentFile.renameTo(tempFile)) {
						tempFile = null;
					}
				} else {
					tempFile = null;
				}

			}
		} else {
			Logger.td(TAG, currentFile.getPath() + "不存在");
		}
		return tempFile;
	}

	/**
	 * 函数功能上传文件的具体流程
	 */
	private boolean upload(File file, TraceConfigEntity entity) {
		Logger.td(TAG, "执行upload == > ");
		boolean isSuccess = false;
		HttpURLConnection httpConn = null;
		InputStreamReader isr = null;
		try {
			Logger.td(TAG, "upload file===>" + file.getAbsolutePath());
			// 读取文件内容
			byte[] traceBytes = FileUtil.readFileToBytes(file);
			// A null or empty read skips the request and leaves isSuccess false, so the caller
			// keeps the file.
			if (traceBytes != null && traceBytes.length > 0) {
				// 压缩文件内容
				traceBytes = ZipUtil.compress(traceBytes);
				// The limit applies to the compressed size. Anything above 5,000,000 bytes returns
				// true without a request, so callers delete that file.
				if (traceBytes.length <= 5000000) {
					URL url = new URL(entity.getBatUploadUrl());
					httpConn = (HttpURLConnection) url.openConnection();

					// Connect timeout is 6000 ms. No read timeout is set.
					httpConn.setConnectTimeout(6000);
					httpConn.setDoInput(true);
					httpConn.setDoOutput(true);
					httpConn.setUseCaches(false);
					httpConn.setRequestMethod("POST");
					httpConn.setRequestProperty("connection", "keep-alive");
					httpConn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
					httpConn.setRequestProperty("Charset", "UTF-8");
					// The length sent is that of the compressed bytes.
					httpConn.setRequestProperty("Content-Length", String.valueOf(traceBytes.length));
					DataOutputStream dop = new DataOutputStream(httpConn.getOutputStream());
					dop.write(traceBytes);
					dop.flush();
					dop.close();
					// HttpURLConnection.getInputStream throws IOException for error status codes,
					// so those end in a catch and return false. The body is read to the end and
					// then discarded.
					isr = new InputStreamReader(httpConn.getInputStream());
					BufferedReader br = new BufferedReader(isr);
					String str;
					StringBuilder strBuffer = new StringBuilder();
					while ((str = br.readLine()) != null) {
						strBuffer.append(str);
					}
					strBuffer.toString();
					isSuccess = true;
					Logger.td(TAG, "日志上传成功");
				} else {
					// 超过大小上限时不上传，按成功处理
					isSuccess = true;
				}
			}
		} catch (MalformedURLException e) {
		} catch (ProtocolException e) {
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} catch (Exception e) {
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Any exception leaves this false.
		return isSuccess;
	}

	/**
	 * 函数功能： 删除临时文件
	 */
	private boolean deleteTempFile(File tempFile) {
		Logger.td(TAG, "删除临时文件：" + tempFile.getPath());
		return FileUtil.deleteFile(tempFile);
	}

}
