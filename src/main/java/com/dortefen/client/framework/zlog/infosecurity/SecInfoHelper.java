/*
 * Connects the info-security collector to the ZLog pipeline. init fetches the remote switch config
 * first and, in its callback, initialises SecInfoMgr with a SecReport sink, then starts collection
 * only when the config is present with on == 1. Each record the collector reports is turned into
 * JSON with nulls kept and written through ZLog under the InfoSecWorker class, and upload asks
 * ZLog to send that worker's logs. SecureTools provides AES encryption followed by Base64 for
 * single strings.
 */
package com.dortefen.client.framework.zlog.infosecurity;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.encrypt.AESUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.secret.BusinessKeyUtils;
import com.dortefen.infosecurity.Config;
import com.dortefen.infosecurity.IDataReport;
import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.BaseSecInfoData;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.entity.StringMessage;

import java.util.List;

public final class SecInfoHelper {
    public static final String TAG = "InfoSec";

    /**
     * Null messages are dropped; others go to ZLog tagged with TAG and routed to InfoSecWorker,
     * the same class that upload flushes.
     */
    private static void addMsg(StringMessage msg) {
        if (msg == null) {
            return;
        }
        ZLog.log(2, 6,
                null, null, TAG, msg, InfoSecWorker.class);
    }

    public static void upload() {
        ZLog.getInstance().upload(InfoSecWorker.class, 100);
    }

    public static void init() {
        SecSwitchControl.fetch(() -> {
            // This runs in every callback, including after a failed fetch, so the report sink is
            // registered even when collection stays off.
            SecInfoMgr.getInstance().init(new SecReport(), Docker.getGlobalContext());

            Config config = SecSwitchControl.getConfig();
            if (config != null && config.on == 1) {
                // A failure to start is printed and swallowed, so the callback does not throw and
                // the config log line below still runs.
                try {
                    SecInfoMgr.getInstance().start(config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Logger.dn(TAG, String.format("check info:%s", config));
        });
    }


    private static class JsonBuilder {
        /**
         * serializeNulls keeps field names in the JSON even when their values are null.
         */
        private final static Gson gson = new GsonBuilder().serializeNulls().create();

        static String build(BaseSecInfoData data) {
            if (data == null) {
                // A null record becomes an empty string, which addMsg still logs because the
                // wrapping message object is not null.
                return "";
            }
            return gson.toJson(data);
        }

        static String buildArray(List<BaseSecInfoData> datas) {
            // The TypeToken gives Gson the generic list type so each element is written as
            // BaseSecInfoData.
            return gson.toJson(datas, new TypeToken<List<BaseSecInfoData>>() {

            }.getType());
        }
    }


    private static class SecReport implements IDataReport {

        @Override
        public void onReport(BaseSecInfoData baseSecInfoData) {
            String json = JsonBuilder.build(baseSecInfoData);
            Logger.dn(TAG, String.format("onReport:%s", baseSecInfoData));
            addMsg(new StringMessage(json));
        }
    }

    /**
     * AES 加密后再做 Base64 编码
     */
    static class SecureTools {
        static String encrypt(String sourceInfo){
            if (TextUtils.isEmpty(sourceInfo)){
                return "";
            }

            AESUtils aesUtils = new AESUtils();
            String key = BusinessKeyUtils.getIMAESKeyFromJava();

            String encryptedString = "";
            try {
                aesUtils.encryptKey(key);
                byte[] encryertedBytes = aesUtils.encrypt(sourceInfo.getBytes());
                // NO_WRAP keeps the Base64 output on one line. If key setup or encryption throws,
                // the exception is printed and the empty string is returned, the same result as
                // for empty input.
                encryptedString = Base64.encodeToString(encryertedBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return encryptedString;
        }
    }

}
