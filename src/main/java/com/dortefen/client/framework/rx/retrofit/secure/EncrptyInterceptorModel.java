/*
 * Prepares one request's parameter map and handles its response, using a ZCMBusinessMgr tied to a
 * per-request uuid. The caller must call setMap first. getRequestParams then builds hbody and
 * hands it to checkResult. checkResult can replace hbody, index and key through
 * unz5pzfix1jfy3hqyuyvqq, then signs, URL-encodes and returns the parameters. decrypt handles
 * response data under the same uuid, and release passes that uuid to oddzrmv1ws1arjfctsy9dq.
 */
package com.dortefen.client.framework.rx.retrofit.secure;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortefen.bangjob.secret.ZCMBusinessMgr;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.retrofit.JobEncryptInterceptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final public class EncrptyInterceptorModel {
    /**
     * These names are the keys of the returned parameter map. HBODY is also read from the caller's
     * map.
     */
    public static String CMD = "cmd";
    public static String KEY = "key";            /*加密算法返回*/
    public static String INDEX = "index";          /*加密算法返回*/
    public static String SIGN = "sign";        /*加密算法返回*/
    public static String HBODY = "hbody";  /*加密算法返回*/
    public static String UUID = "uuid";
    public static String UID = "uid";
    public static final String NOT_ENCRPTY_INDEX ="zcm";

    private String cmd; /*请求命令*/
    private String uuid; /*本次请求的唯一ID*/
    private String sign = ""; /*加密算法返回*/
    private String key = ""; /*加密算法返回*/
    /**
     * index starts as "zcm", and key and sign start empty. index and key change only when
     * checkResult receives a three-element result.
     */
    private String index = NOT_ENCRPTY_INDEX; //加密算法返回，"zcm"为不加密
    private ZCMBusinessMgr zcmBusinessMgr;
    private Map<String,String> map;


    public EncrptyInterceptorModel(String cmd) {
        this.cmd = cmd;
        // Produces 32 hex characters, which is a random UUID with its hyphens removed.
        uuid = java.util.UUID.randomUUID().toString().replace("-", "");
        // The callback ignores every message it receives.
        zcmBusinessMgr = new ZCMBusinessMgr(Docker.getGlobalContext(), new ZCMBusinessMgr.MessageCallback() {
                    @Override
                    public void message(int result, String message) {
                }
                });

    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public String getCmd() {
        return cmd;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Results are written into the index, key and sign fields, so they carry over to any later
     * call on the same instance.
     */
    private Map<String, String> checkResult(String hbody, boolean encode) {
        Map<String, String> map = new HashMap<>();
        map.put(CMD, cmd);
        // The call runs when encode is true or cmd is empty. Otherwise hbody is passed on
        // unchanged and index stays "zcm".
        if (TextUtils.isEmpty(cmd)||encode) {
            try {
                String[] results = zcmBusinessMgr.unz5pzfix1jfy3hqyuyvqq(uuid, hbody);

                //0 hbody 1 index  2 key
                if (results != null && results.length == 3) {
                    hbody = results[0];
                    index = results[1];
                    key = results[2];
                }else{
                    Logger.td(JobEncryptInterceptor.ZCM_ENCRYPT_ERROR, "ZCMBusinessMgr.encrptyHbody result is null or empty~!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.td(JobEncryptInterceptor.ZCM_ENCRYPT_ERROR, "ZCMBusinessMgr.encrptyHbody had an exception~!");
            }
        }
        try {
            // The signature covers uuid, hbody, cmd, key and index before URL encoding, so it uses
            // the raw values. On failure, sign keeps its earlier value and is left out of the map
            // if empty.
            sign = zcmBusinessMgr.zdo4i1uyyhqsmvpopdtoaa(new String[]{uuid, hbody, cmd, key, index});
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(JobEncryptInterceptor.ZCM_ENCRYPT_ERROR, "ZCMBusinessMgr.sign had an exception~!");
        }

        try {
            if (!TextUtils.isEmpty(key)) {
                // UTF-8 URL encoding turns "+" into "%2B", "/" into "%2F" and a space into "+".
                key = URLEncoder.encode(key,"utf-8");
            }
            if (!TextUtils.isEmpty(hbody)) {
                hbody = URLEncoder.encode(hbody,"utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.td(JobEncryptInterceptor.ZCM_ENCRYPT_ERROR, "UnsupportedEncodingException had an exception~!");
        }

        map.put(KEY, key);
        map.put(INDEX, index);
        if(!TextUtils.isEmpty(sign)) {
            map.put(SIGN, sign);
        }
        // key and hbody are always put, even when empty. Only sign is left out when empty.
        map.put(HBODY, hbody);
        map.put(UUID, uuid);

        Logger.td(JobEncryptInterceptor.ZCM_ENCRYPT_REQUEST,"getRequestParasms: "+ JsonUtils.toJson(map));
        return map;
    }
    /**
     * 生成请求参数
     * "cmd","key","index","sign","hbody","uuid"
     */
    public Map<String, String> getRequestParams(boolean encode,boolean bol) {
        String hbody = map.get(HBODY);
        if(TextUtils.isEmpty(hbody) && bol) {
            Gson gs = new GsonBuilder().disableHtmlEscaping().create();
            hbody = gs.toJson(map);
        }
        else if(TextUtils.isEmpty(hbody) && !bol){
            hbody = JsonUtils.toJson(map);
        }
        return checkResult(hbody, encode);
    }

    /**
     * Same as the two-argument form with JsonUtils serialization. force takes the role of encode.
     */
    public Map<String, String> getRequestParams(boolean force) {
        String hbody = map.get(HBODY);
        if(TextUtils.isEmpty(hbody)) {
            hbody = JsonUtils.toJson(map);
        }
        return checkResult(hbody, force);
    }

    // Base64解码后交给ZCMBusinessMgr解密
    public byte[] decrypt(byte[] bytes) throws Exception {
        // Flag 0 is Base64.DEFAULT. Decryption uses the same uuid as the request, so it belongs
        // before release.
        return zcmBusinessMgr.nuvbtdxcz2tnbyzxugrfxg(uuid, Base64.decode(bytes, 0));
    }

    public byte[] decrypt(String hbody) throws Exception {
        return zcmBusinessMgr.nuvbtdxcz2tnbyzxugrfxg(uuid, Base64.decode(hbody, 0));
    }

    public void release(){
        // Passes the uuid that checkResult and decrypt used, so this call comes after the response
        // has been handled.
        zcmBusinessMgr.oddzrmv1ws1arjfctsy9dq(uuid);
    }
}
