/*
 * Chooses between a chat-list status config delivered by the server and one bundled in assets.
 * Both are JSON strings with a "version" field. init stores the server copy and its version.
 * getChatListStatusConfig reads the asset once into static state and returns the server copy when
 * it is present and not older. The server copy only counts once init has been called.
 */
package com.dortefen.bangjob.job.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

//会话状态展示的配置文件工具类
public class ChatListStatusConfigUtil {

   private static String apiResponseData = null;

    private static String localConfigData = null;

    private static int apiVersion = 0;

    private static int localVersion = 0;


    /**
     * A null jsonData leaves the previous apiVersion in place. JSON that cannot be parsed sets the
     * version to 0 but keeps the raw string.
     */
    public static void init(String jsonData){
        apiResponseData = jsonData;
        if (apiResponseData != null) {
            try {
                JSONObject jsonObject = new JSONObject(apiResponseData);
                apiVersion = jsonObject.optInt("version",0);
            } catch (Exception e) {
                apiVersion = 0;
            }
        }
    }

    public static String getChatListStatusConfig(Context context) {
        if (localConfigData == null) {
            String filePath = "chatlistconfig/ZPBChatListStatusConfig.json";
            localConfigData = readLocalConfig(context,filePath);
            if (localConfigData != null) {
                try {
                    JSONObject jsonObject = new JSONObject(localConfigData);
                    localVersion = jsonObject.optInt("version",0);
                } catch (Exception e) {
                    localVersion = 0;
                }
            }
        }
        // Ties go to the server. With api 3 and local 3 the server copy is returned, and with api
        // 2 and local 3 the asset is returned. If the asset read failed, localVersion stays 0, so
        // any server data wins, and the read is tried again on the next call.
        if (apiResponseData != null && apiVersion >= localVersion) {
            return apiResponseData;
        }
        return localConfigData;
    }

    private static String readLocalConfig(Context context,String path){
        String jsonString = null;
        try {
            InputStream inputStream = context.getAssets().open(path);
            // The buffer is sized from available() and filled by one read call. On IOException
            // this returns null and leaves the cache empty.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

}
