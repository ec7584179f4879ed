/*
 * Uploads the device's stored push tokens to a server and provides the JSON POST helper that
 * upload uses. postTokenEvent reads "xm_token", "hw_token" and "gt_token" from the preferences
 * returned by CommonsUtil.getSp. On a background thread it decides whether they need sending, then
 * calls post up to three times. State is shared through CommonsUtil.countDownLatch, which is
 * awaited and then cleared under a class-wide lock, and through the "_last_v1" keys and
 * "channel_upload_time" written after a successful upload. When every attempt fails, it asks
 * PushManager to register channels again using PushManager's static context and config.
 */
package com.dortefen.zhuanzhuan.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.dortefen.zhuanzhuan.push.core.CommonsUtil;
import com.dortefen.zhuanzhuan.push.core.PushConstants;
import com.dortefen.zhuanzhuan.push.core.PushLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class PushNetHelper {
    /**
     * Sends paramsMap as a JSON body and returns the response text. It returns null when the URL
     * is empty or does not start with "http", when the status is not 200, or when any exception is
     * thrown; failures are only printed, never rethrown.
     */
    @Nullable
    static String post(String url, @NonNull Map<String, String> paramsMap) {
        String reply = null;
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // Writes into the caller's map, so the map must be mutable and still holds
            // "sdk_version" = "1" after the call.
            paramsMap.put("sdk_version", String.valueOf(1));
            PushLog.i(PushConstants.TAG, url);
            HttpURLConnection conn = null;
            InputStream in = null;
            InputStreamReader isr = null;
            try {
                URL u = new URL(url);
                conn = (HttpURLConnection) u.openConnection();
                conn.setRequestMethod("POST");
                // Connecting and reading may each wait 12 000 ms, and the call blocks the calling
                // thread meanwhile.
                conn.setConnectTimeout(12 * 1000);
                conn.setReadTimeout(12 * 1000);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The body is the map serialized by org.json, e.g.
                // {"appid":"a","sdk_version":"1"}.
                String params = new JSONObject(paramsMap).toString();
                PushLog.i(PushConstants.TAG, "params = " + new JSONObject(paramsMap).toString());
                byte[] paramsByte = params.getBytes("UTF-8");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Content-Length", String.valueOf(paramsByte.length));
                OutputStream os = conn.getOutputStream();
                os.write(paramsByte);
                os.flush();
                os.close();
                // Any other status, including other 2xx codes, leaves reply null without reading
                // the error stream.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = conn.getInputStream();
                    isr = new InputStreamReader(in, "UTF-8");
                    StringWriter sw = new StringWriter();
                    char[] buf = new char[16 * 1024]; // 16k
                    int len;
                    // Copies the body in 16 K-char chunks until read returns -1 at end of stream,
                    // so a body of any length is gathered whole.
                    while (-1 != (len = isr.read(buf))) {
                        sw.write(buf, 0, len);
                    }
                    sw.close();
                    in.close();
                    reply = sw.toString();
                    PushLog.i(PushConstants.TAG, "result = " + reply);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != isr) {
                    try {
                        isr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != conn) {
                    conn.disconnect();
                }
            }
        }
        return reply;
    }

    /**
     * Returns at once and does nothing when pushId is empty; results show only in the log and in
     * the stored preferences.
     */
    static void postTokenEvent(final Context context, final String pushId, final String deviceId) {
        PushLog.i(PushConstants.TAG, "post token to server");
        final SharedPreferences sp = CommonsUtil.getSp(context);
        if (!TextUtils.isEmpty(pushId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The class lock serializes concurrent calls. Because the latch is cleared
                        // inside the lock, only the first thread to find a non-null latch uploads,
                        // and later threads see null and finish without sending.
                        synchronized (PushNetHelper.class) {
                        if (null != CommonsUtil.countDownLatch) {
                            // Waits until the latch reaches zero or 12 seconds pass; the timeout
                            // result is ignored, so the upload uses whatever tokens are stored by
                            // then.
                            CommonsUtil.countDownLatch.await(12000L, TimeUnit.MILLISECONDS);
                            CommonsUtil.countDownLatch = null;
                            PushLog.i(PushConstants.TAG, "post token to server start");
                            Map<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("appid", pushId);
                            paramsMap.put("type", "1");
                            paramsMap.put("deviceid", deviceId);
                            Map<String, String> tokenMap = new HashMap<>();
                            String xm_token = sp.getString("xm_token", "");
                            String xm_token_last = sp.getString("xm_token_last_v1", "");
                            String hw_token = sp.getString("hw_token", "");
                            String hw_token_last = sp.getString("hw_token_last_v1", "");
                            String gt_token = sp.getString("gt_token", "");
                            String gt_token_last = sp.getString("gt_token_last_v1", "");
                            // A non-empty alias replaces the "xm_token" and "gt_token" values in
                            // the upload, but not "hw_token".
                            String alias = sp.getString("alias", null);
                            // Defaults to -1 when no upload has succeeded yet; that time is never
                            // today, so the first call uploads.
                            long time = sp.getLong("channel_upload_time", -1L);
                            boolean isToday = DateUtils.isToday(time);
                            PushLog.d(PushConstants.TAG, "xm = " + xm_token + " , hw = " + hw_token + " , gt = " + gt_token + " , isToday = " + isToday);
                            boolean xiaomi = xm_token_last.equals(xm_token);
                            boolean huawei = hw_token_last.equals(hw_token);
                            boolean getui = gt_token_last.equals(gt_token);
                            // Uploads when the last success was not today, when any token differs
                            // from the value saved at that success (two empty strings count as
                            // equal), or in debug mode. For example, an upload earlier today with
                            // unchanged tokens sends nothing.
                            if (!isToday || !xiaomi || !huawei || !getui || PushConstants.DEBUG) {
                                boolean isXmTokenEmpty = TextUtils.isEmpty(xm_token);
                                if (!isXmTokenEmpty) {
                                    if (null != alias && alias.length() != 0) {
                                        tokenMap.put("xiaomi", alias);
                                    } else {
                                        tokenMap.put("xiaomi", xm_token);
                                    }
                                }
                                boolean isHwTokenEmpty = TextUtils.isEmpty(hw_token);
                                if (!isHwTokenEmpty) {
                                    tokenMap.put("huawei", hw_token);
                                }
                                boolean isGtTokenEmpty = TextUtils.isEmpty(gt_token);
                                if (!isGtTokenEmpty) {
                                    if (null != alias && alias.length() != 0) {
                                        tokenMap.put("getui", alias);
                                    } else {
                                        tokenMap.put("getui", gt_token);
                                    }
                                }
                                // At least one non-empty token is required; the token map, with
                                // device fields added, travels as one JSON string under "tokens".
                                if (!isXmTokenEmpty || !isHwTokenEmpty || !isGtTokenEmpty) {
                                    tokenMap.put("osName", CommonsUtil.getPhoneVersion());
                                    tokenMap.put("osVersion", Build.VERSION.RELEASE);
                                    tokenMap.put("brand", Build.BRAND);
                                    tokenMap.put("model", Build.MODEL);
                                    if (tokenMap.size() > 0) {
                                        paramsMap.put("tokens", new JSONObject(tokenMap).toString());
                                    }
                                    // Up to three attempts with no delay between them; retry
                                    // counts only failed attempts, so a success leaves it below 3.
                                    int retry = 0;
                                    String reply;
                                    do {
                                        reply = PushNetHelper.post("https://push-api.example/settokens", paramsMap);
                                        // A reply succeeds only if it starts with "{" and its
                                        // "respCode" is 0, and a missing respCode reads as -1. A
                                        // reply starting with "{" that is not valid JSON throws,
                                        // which ends the thread through the outer catch with no
                                        // further retry or re-registration.
                                        if (null != reply && reply.length() > 0 && reply.startsWith("{")) {
                                            JSONObject jb = new JSONObject(reply);
                                            int respCode = jb.optInt("respCode", -1);
                                            if (0 == respCode) {
                                                PushLog.i(PushConstants.TAG, "upload tokens success");
                                                // Saves the tokens just sent for the next
                                                // comparison, along with "push_channel_v1" (default
                                                // 1) and the upload time that keeps isToday true for
                                                // the rest of the day.
                                                int channel = sp.getInt("push_channel_v1", 1);
                                                sp.edit()
                                                        .putString("xm_token_last_v1", xm_token)
                                                        .putString("hw_token_last_v1", hw_token)
                                                        .putString("gt_token_last_v1", gt_token)
                                                        .putInt("push_channel_last_v1", channel)
                                                        .putLong("channel_upload_time", System.currentTimeMillis())
                                                        .apply();
                                                break;
                                            } else {
                                                PushLog.w(PushConstants.TAG, "upload fail , detail for " + reply);
                                            }
                                        } else {
                                            PushLog.w(PushConstants.TAG, "upload fail , detail for " + reply);
                                        }
                                        PushLog.i(PushConstants.TAG, "tokens = " + reply);
                                        retry++;
                                    } while (retry < 3);
                                    // all attempts failed: re-register the channels that were last in use
                                    if (retry >= 3) {
                                        // The channel saved at the last success is read as a bit
                                        // set: bit 0x1 calls registerMiPush with the configured
                                        // appID and appKey, and bits 0x100 and 0x1000 each call
                                        // registerHwPush with their client class. For example,
                                        // 0x101 triggers the first two calls.
                                        int channel = CommonsUtil.getInt(context, "push_channel_last_v1", 1);
                                        if ((channel & 1) != 0) {
                                            PushManager.registerMiPush("com.dortefen.zhuanzhuan.push.xiaomi.XMPushClient", PushManager.mContext, PushManager.mPushConfig.appID, PushManager.mPushConfig.appKey);
                                        }
                                        if ((channel & 0x100) != 0) {
                                            PushManager.registerHwPush("com.dortefen.zhuanzhuan.push.huawei.HWPushClient", PushManager.mContext);
                                        }
                                        if ((channel & 0x1000) != 0) {
                                            PushManager.registerHwPush("com.dortefen.zhuanzhuan.push.getui.GTPushClient", PushManager.mContext);
                                        }
                                    }
                                } else {
                                    PushLog.e(PushConstants.TAG, "token is empty");
                                }
                            } else {
                                PushLog.d(PushConstants.TAG, "token equals or is today true");
                            }
                        }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
