/*
 * Logs paired request and response lines for network calls. printReq stores its send time in a
 * shared map under a short token and returns that token; printResp looks the token up to work out
 * the elapsed milliseconds, then drops the entry. Callers must pass printReq's token into
 * printResp, or the time logs as 0 ms.
 */
package com.dortefen.client.framework.rx.utils;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.docker.Docker;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetLogPrinter {

    private static final String TAG_REQ = "NetLogPrinterReq";
    private static final String TAG_RESP = "NetLogPrinterResp";

    private static final Map<String, Long> sRecordMap = new ConcurrentHashMap<>();

    private static String makeToken(){
        // The token is the last four digits of the nanosecond clock (123456789 gives 6789), so two
        // requests can share a token and overwrite each other's start time.
        long nanoTime = System.nanoTime() % 10000;

        return String.format(Locale.getDefault(), "%04d", nanoTime);
    }

    public static String printReq(String method, String host, String path, String params){
        String token = makeToken();
        try {
            sRecordMap.put(token, System.currentTimeMillis());
            Logger.d(TAG_REQ, String.format("[%s]Request>>> [cmd:%s] %s:%s [args]%s",token, method, host, path, params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    public static void printResp(String token, String host, String path, String params, String response){
        try {
            Long reqTime = sRecordMap.get(token);

            // Past 50 pending entries the whole map is emptied, which bounds tokens that never got
            // a response; requests still in flight then log 0 ms.
            if(sRecordMap.size() > 50){
                sRecordMap.clear();
            }else{
                sRecordMap.remove(token);
            }

            long expendTime = 0;
            if(reqTime != null){
                expendTime = System.currentTimeMillis() - reqTime;
            }

            if(TextUtils.isEmpty(response)){
                response = "null";
            }else{
                // Outside debug builds a response longer than 4096 characters is cut to its first
                // 3996.
                if(!Docker.isDebug() && response.length() > 4096){
                    response = response.substring(0, 4096 - 100);
                }
            }

            Logger.d(TAG_RESP, String.format(Locale.getDefault(), "[%s]Request>>> [cmd:%s]%s [args]%s", token, path, host, params));
            Logger.d(TAG_RESP, String.format(Locale.getDefault(), "[%s]Response(%d ms)>>> %s", token, expendTime, response));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
