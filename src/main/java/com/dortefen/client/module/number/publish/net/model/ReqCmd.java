/*
 * Describes one outgoing request as a URL, an HTTP method and a parameter map. The URL constructor
 * fills a new map with two entries, the command key set to DEFAULT and the SDK version key. The
 * no-argument constructor leaves both the URL and the map null.
 */
package com.dortefen.client.module.number.publish.net.model;

import java.util.HashMap;
import java.util.Map;

public class ReqCmd {
    public static String DEFAULT = "default";
    public static String ENCRYPT_CMD = "uniqueness_request_cmd";
    public static String KEY_PB_SDK_VERSION = "pbsdkversion";
    public static String PBSDK_VERSION = "2.24.0";


    public String reqUrl;
    public String reqMethod;
    public Map<String, Object> reqParam=null;

    public ReqCmd() {
        reqMethod = "POST";
    }

    public ReqCmd(String url) {
        reqUrl = url;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(ENCRYPT_CMD, DEFAULT);
        param.put(KEY_PB_SDK_VERSION, PBSDK_VERSION);
        reqMethod = "POST";
        reqParam = param;
    }


}
