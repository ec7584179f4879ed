/*
 * Builds one query-string style trace record from a key, a value and up to two custom parameter
 * pairs, then writes it when run. The record is formatted inside run, so device, user and time
 * fields reflect when the task executes, not when it was created. If external storage is available
 * the record is appended to a local trace file; otherwise it is sent as a GET request and the
 * reply is only logged. Nothing is written when the context is null, and any exception from either
 * path is logged and swallowed, so a failed record is lost.
 */
package com.dortefen.bangjob.common.trace;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class WriteFileRunnable implements Runnable {

    private final String TAG = WriteFileRunnable.class.getSimpleName();

    private final Context mContext;

    private final String k;

    private final String v;

    private final String extendParam1;
    private final String extendValue1;

    private final String extendParam2;
    private final String extendValue2;

    /**
     * Computed once when the class loads, from the application instance rather than the
     * constructor context, and shared by every instance as the fromid field.
     */
    private final static String channelId = AndroidUtil.getChannel(App.getApp());

    /**
     * Only stores the arguments; all formatting and I/O happen later in run, normally on a worker
     * thread.
     */
    public WriteFileRunnable(Context context, String key, String value, String extendParam1, String extendValue1, String extendParam2,
                             String extendValue2) {
        mContext = context;
        k = key;
        v = value;
        this.extendParam1 = extendParam1;
        this.extendValue1 = extendValue1;
        this.extendParam2 = extendParam2;
        this.extendValue2 = extendValue2;
    }

    @Override
    public void run() {

        String msg = formatTraceMsg(k, v, extendParam1, extendValue1, extendParam2, extendValue2);

        if (null != mContext) {
            Logger.d(TAG,"  写入日志：",msg);
            try {

                // Storage is checked on each run, so records from one session can be split between
                // the file and the network.
                if (AndroidUtil.isSdcardAvailable()) {
                    log2File(msg);

                } else {
                    log2Server(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG,"线程写入日志异常",e);
            }
        }
    }

    /**
     * Example: key "click", empty value, extension pair "pos"/"3" gives
     * "t=jobandroid&os=…&k=click&v=<app version>&pos=3&imei=…" plus a newline; v carries the app
     * version, while the caller's value goes in v0 only when non-empty.
     */
    private String formatTraceMsg(final String k, final String v, String extendParam1,
                                  String extendValue1, String extendParam2, String extendValue2) {
        User user = User.getInstance();
        StringBuilder logMsg = new StringBuilder();
        logMsg.append("t=" + "jobandroid")
                .append("&os=" + AndroidUtil.getSystemVersion(App.getApp())).append("&model=" + AndroidUtil.getModel(App.getApp()))
                .append("&mac=" + AndroidUtil.getDeviceId(mContext)).append("&token=" + System.currentTimeMillis())
                .append("&uid=");

        // With no user instance the field stays empty, giving "&uid=&industryid=4".
        if (null != user) {
            logMsg.append(user.getUid());
        }

        logMsg.append("")
                .append("&industryid=" + 4).append("&isvip=" + JobUserInfoHelper.getUserType())
                .append("&fromid=" + channelId)
                .append("&k=" + k)
                .append("&v=" + AndroidUtil.getAppVersionName(App.getApp()));
        if (!TextUtils.isEmpty(v)) {
            logMsg.append("&v0=" + v);
        }

        //自定义扩展参数
        if (!TextUtils.isEmpty(extendParam1)) {
            // A pair is added only when its parameter name is non-empty; a null value still
            // appears, as the text "null", through string concatenation.
            logMsg.append("&" + extendParam1 + "=" + extendValue1);
        }
        if (!TextUtils.isEmpty(extendParam2)) {
            logMsg.append("&" + extendParam2 + "=" + extendValue2);
        }

        logMsg.append("&imei=" + AndroidUtil.getImei(mContext));

        // The newline separates records in the file; log2Server trims it off before building the
        // URL.
        logMsg.append("\n");
        return logMsg.toString();
    }

    private void log2File(String logTraceStr) throws Exception {

        File f = new File(TraceConfig.getTraceFilePath(mContext));
        // A missing path, or one taken by a directory, is deleted and recreated as an empty file
        // so the append below has a regular file to open.
        if (!f.exists() || f.isDirectory()) {
            FileUtil.deleteFileDir(f);
            FileUtil.createNewFileAndParentDir(f);
        }
        System.getProperty("line.separator");
        // Append mode keeps earlier records; each run adds one line.
        FileOutputStream fos = new FileOutputStream(f,
                true);

        try {
            OutputStreamWriter osw = new OutputStreamWriter(fos,
                    "utf-8");
            osw.write(logTraceStr);
            osw.flush();
            fos.flush();
            osw.close();
        } finally {
            // Closing the writer already closes this stream; this close covers the case where
            // creating or writing through the writer threw first.
            fos.close();
        }
    }

    private void log2Server(String logTraceStr) throws Exception {
        // The trimmed record becomes the rest of the query string after s=1.
        URL url = new URL("https://logs.example/logreport/up?s=1&" + logTraceStr.trim());
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();

        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setRequestMethod("GET");
        connection.setRequestProperty("Charset", "utf-8");

        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(
                    connection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String str = null;
            StringBuilder strBuffer = new StringBuilder();
            // The reply is joined without line breaks and used only for the debug log below.
            while ((str = bufferedReader.readLine()) != null) {
                strBuffer.append(str);
            }

            String result = strBuffer.toString();
            Logger.d(TAG,"服务器返回结果",result);
        } finally {
            // The reader is closed after disconnecting, and a close failure is only printed, so it
            // cannot hide an earlier exception.
            connection.disconnect();
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
