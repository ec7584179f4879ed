/*
 * Builds one trace record as a query-string line and either stores it or sends it, and is meant to
 * run off the calling thread. The constructor captures the key, the value, up to two extra
 * name/value pairs and the channel. run formats them and, when external storage is available,
 * appends the line to the file at TraceLoggerConfig's temp trace path; otherwise it sends the line
 * at once with a GET. run catches and logs every failure, so no exception escapes the executing
 * thread.
 */
package com.dortefen.bangjob.common.trace.logger;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.common.impush.IMPushUtils;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.client.hotfix.Hack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class WriteLoggerFileRunnable implements Runnable {

	private final String TAG = "WriteLoggerFileRunnable";
	private final Context mContext;

	private final String k, v, extendParam1, extendValue1, extendParam2,
			extendValue2;
	private final String channelId;

	public WriteLoggerFileRunnable(Context context, String k, String v,
			String extendParam1, String extendValue1, String extendParam2,
			String extendValue2) {
		mContext = context;
		this.k = k;
		this.v = v;
		this.extendParam1 = extendParam1;
		this.extendValue1 = extendValue1;
		this.extendParam2 = extendParam2;
		this.extendValue2 = extendValue2;
		channelId = AndroidUtil.getChannel(mContext);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 写入日志，sdcard不可用时直接上传
	 */
	@Override
	public void run() {
		String msg = formatTraceMsg(k, v, extendParam1, extendValue1,
				extendParam2, extendValue2);
		// With a null context nothing is written or sent, although the message has already been
		// formatted above.
		if (mContext != null) {
			Logger.d(TAG, "  写入日志：", msg);
			Logger.w("BUGFIX", msg);

			try {
				if (AndroidUtil.isSdcardAvailable()) {
					log2File(msg);
				} else {
					log2Server(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.e(TAG, "线程写入日志异常", e);
			}
		}
	}

	/**
	 * 格式化一条日志字符串
	 */
	private String formatTraceMsg(final String k, final String v,
			final String extendParam1, final String extendValue1,
			final String extendParam2, final String extendValue2) {

		Logger.d("BUGFIX", "formatTraceMsg " + mContext);
		User user = User.getInstance();
		StringBuilder bob = new StringBuilder();
		// 日志上传格式
		bob.append("t=");
		bob.append("jobandroid");
		bob.append("&os=");
		bob.append(AndroidUtil.getSystemVersion(mContext));// 操作系统
		bob.append("&mac=");
		bob.append(AndroidUtil.getDeviceId(mContext));
		bob.append("&token=");
		// The token field carries the current time in milliseconds.
		bob.append(System.currentTimeMillis());
		bob.append("&uid=");
		// When a user exists but its uid is not positive, the IMPushUtils id is used, since
		// shouldReloadData accepts every key; with no user, 0 is written.
		long newToken = 0;
		if(user != null){
			newToken = user.getUid();
			if(newToken <= 0){
				if(shouldReloadData(k)){
					newToken = IMPushUtils.getUserId(mContext);
				}
			}
		}
		bob.append(newToken);
		bob.append("");

		bob.append("&industryid=");
		bob.append(4);
		bob.append("&isvip=");
		// Without a user, isvip is left with an empty value.
		if (user != null) {
			bob.append(JobUserInfoHelper.getUserType());
		}
		bob.append("&fromid=");
		bob.append(channelId);
		bob.append("&k=");
		bob.append(k);
		bob.append("&v=");
		// The v field always carries the app version name; the caller's v goes to v0, and only
		// when it is non-empty.
		bob.append(AndroidUtil.getAppVersionName(mContext));
		if (!TextUtils.isEmpty(v)) {
			bob.append("&v0=");
			bob.append(v);
		}
		// Each pair is appended without encoding and is dropped only when its name is empty; a
		// null value is appended as the text "null".
		if (!TextUtils.isEmpty(extendParam1)) {
			bob.append("&");
			bob.append(extendParam1);
			bob.append("=");
			bob.append(extendValue1);
		}
		if (!TextUtils.isEmpty(extendParam2)) {
			bob.append("&");
			bob.append(extendParam2);
			bob.append("=");
			bob.append(extendValue2);
		}
		bob.append("&imei=");
		bob.append(AndroidUtil.getImei(mContext));
		// The newline separates records in the file; log2Server trims it before building the URL.
		bob.append("\n");
		return bob.toString();
	}

	/**
	 * 本地存储日志
	 * 
	 * @param msgBody
	 * @throws Exception
	 */
	private void log2File(String msgBody) throws Exception {
		File f = new File(TraceLoggerConfig.getTempTraceFilePath(mContext));
		// A missing path or a directory is replaced by a new empty file; an existing file is
		// appended to.
		if (!f.exists() || f.isDirectory()) {
			FileUtil.deleteFileDir(f);
			FileUtil.createNewFileAndParentDir(f);
		}

		System.getProperty("line.separator");

		// Append mode, so earlier records are kept.
		FileOutputStream fos = new FileOutputStream(f, true);
		OutputStreamWriter os = null;
		try {
			os = new OutputStreamWriter(fos, "utf-8");
			os.write(msgBody);
			os.flush();
			fos.flush();
		} finally {
			// The nested finally still closes fos when closing the writer throws.
			try {
				if (os != null) {
					os.close();
				}
			} finally {
				fos.close();
			}
		}
	}

	/**
	 * 直接上传用户操作日志
	 * 
	 * @param msgBody
	 * @throws Exception
	 */
	private void log2Server(String msgBody) throws Exception {
		// The record is joined onto the query after "&". The reply is only logged and never
		// checked.
		URL url = new URL(
				"https://tracehost.example/logreport/up?s=1&"
						+ msgBody.trim());

		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestMethod("GET");
		connection.setRequestProperty("Charset", "utf-8");

		InputStreamReader bIS = null;
		try {
			bIS = new InputStreamReader(
					connection.getInputStream());
			BufferedReader b = new BufferedReader(bIS);
			StringBuffer strBuffer = new StringBuffer();
			String line;
			while ((line = b.readLine()) != null) {
				strBuffer.append(line);
			}
			String jsonStr = strBuffer.toString();
			Logger.d(TAG, "服务器返回结果", jsonStr);
		} finally {
			// Errors from getInputStream propagate to run, which logs them; disconnect still
			// happens here.
			connection.disconnect();

			if (bIS != null) {
				try {
					bIS.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns true for every key.
	 */
	private boolean shouldReloadData(String k) {
		return true;
	}
}
