/*
 * Carries one navigation request: a key naming the target, an optional data string (usually JSON),
 * the reporting source, a RouterType and a web session id. Static helpers build packets from two
 * kinds of input. urlConvert and isBangjobScheme handle the bangjob-scheme URLs that RouterManager
 * passes in. covertToRouterPacket turns a web view's /bjob/ or /core/common URI into a packet
 * whose data is a JSON string assembled by getPacketData and paramsDataToJson. Parse failures are
 * swallowed, so callers get a partly filled packet, null or false instead of an exception.
 */
package com.dortefen.client.framework.jump.router;

import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.hybrid.core.WebContext;
import com.dortefen.client.framework.protoconfig.module.router.RouterType;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterPacket {
    private String key;
    private String data;
    private String reportFrom;
    private RouterType routerType;
    private String sessionId;

    public RouterPacket() {
    }

    public RouterPacket(String key){
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    /**
     * Returns null both for empty data and for data that is not a JSON object, for example "abc"
     * or "[1]"; the exception is only printed.
     */
    public JSONObject tryParserJsonData() {
        if(TextUtils.isEmpty(getData())){
            return null;
        }
        try {
            return new JSONObject(getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReportFrom() {
        return reportFrom;
    }

    public void setReportFrom(String reportFrom) {
        this.reportFrom = reportFrom;
    }

    public RouterType getRouterType() {
        return routerType;
    }

    public void setRouterType(RouterType routerType) {
        this.routerType = routerType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public static  boolean isBangjobScheme(String key){
        try {
            String scheme = Uri.parse(key).getScheme();
            if("bangjob".equals(scheme)){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null only for an empty url; otherwise a packet is always returned, even if parsing
     * threw partway through.
     */
    public static RouterPacket urlConvert(String url){
        if(!TextUtils.isEmpty(url)){
            Uri uri;
            RouterPacket packet = new RouterPacket();
            try {
                uri = Uri.parse(url);
                if(uri != null && !TextUtils.isEmpty(uri.getScheme())
                        && "bangjob".equals(uri.getScheme())
                        && !TextUtils.isEmpty(uri.getHost())
                        && !TextUtils.isEmpty(uri.getPath())) {


                    String data = uri.getQueryParameter("data");
                    String from = uri.getQueryParameter("rf");
                    packet.setKey(uri.getPath().substring(1));
                    packet.setData(data);
                    packet.setReportFrom(from);
                }else {
                    // Any other url, including a bangjob URL lacking a host or path, is kept whole
                    // as both key and data.
                    packet.setKey(url);
                    packet.setData(url);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return packet;
        }
        return null;
    }


    //----------------------------------解析WebView传递过来的参数 start  ---------------------------------------------
    public static final String BJOB_NATIVE = "/bjob/";
    public static final String CORE_COMMON = "/core/common";
    public static final String CORE_CALLWXMINIPRO = "/core/callWXMiniPro";


    /**
     * A null uri or invalid params JSON throws inside the try; the exception is discarded and the
     * packet is returned with whatever fields were set by then, possibly none and without
     * sessionId.
     */
    public static RouterPacket covertToRouterPacket(Uri uri, WebContext webContext) {
        RouterPacket packet = new RouterPacket();
        try {
            // The key is everything after the first "/bjob/" in the path, so "/x/bjob/resume/edit"
            // gives "resume/edit"; routerType stays null on this branch.
            if (uri.getPath() != null && uri.getPath().contains(BJOB_NATIVE)) {
                int index = uri.getPath().indexOf(BJOB_NATIVE);
                packet.key = uri.getPath().substring(index + BJOB_NATIVE.length());
                packet.data = getPacketData(uri);
                packet.reportFrom = uri.getQueryParameter("rf");
            }

            // Matches only this exact path. The target key is the "url" field of the built data,
            // or "" when params supplied none, and the routerType is forced to WEB.
            if (uri.getPath() != null && uri.getPath().equals(CORE_COMMON)) {
                packet.data = getPacketData(uri);
                packet.key = new JSONObject(packet.data).optString("url");
                packet.routerType = RouterType.WEB;
                packet.reportFrom = uri.getQueryParameter("rf");
            }

            if (webContext != null){
                packet.sessionId = webContext.getSessionId();
            }
        } catch (Exception e) {
        }
        return packet;
    }

    /**
     * Params entries are written first, so an isFinish, needLogin or isBackToMain query flag
     * overrides a same-named params entry. A flag that is present becomes true only for the exact
     * text "true" and false for anything else; an absent flag is left out. For example
     * params={"params":{"id":3}}&isFinish=1 yields {"id":3,"isFinish":false}.
     */
    private static String getPacketData(Uri uri) throws JSONException {
        JSONObject data = new JSONObject();
        String params = uri.getQueryParameter("params");
        if (params != null) {
            paramsDataToJson(data, params);
        }
        String isFinish = uri.getQueryParameter("isFinish");
        if (isFinish != null) {
            if ("true".equals(isFinish)) {
                data.put("isFinish", true);
            } else {
                data.put("isFinish", false);
            }
        }
        String needLogin = uri.getQueryParameter("needLogin");
        if (needLogin != null) {
            if ("true".equals(needLogin)) {
                data.put("needLogin", true);
            } else {
                data.put("needLogin", false);
            }
        }
        String isBackToMain = uri.getQueryParameter("isBackToMain");
        if(isBackToMain != null){
            if ("true".equals(isBackToMain)) {
                data.put("isBackToMain", true);
            } else {
                data.put("isBackToMain", false);
            }
        }

        return data.toString();
    }

    /**
     * Flattens the "settings" and "params" objects of jsonStr and copies all entries into targetJson.
     */
    public static void paramsDataToJson(JSONObject targetJson, String jsonStr) throws JSONException {
        // Throws JSONException when jsonStr is not a JSON object, before anything is written,
        // leaving targetJson unchanged.
        JSONObject json = new JSONObject(jsonStr);

        if (json.optJSONObject("settings") != null) {
            JSONObject jsonObject = json.optJSONObject("settings");
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, jsonObject.opt(key));
            }
            json.remove("settings");
        }
        // params is lifted after settings, so params wins for a key in both, and either overrides
        // a same-named top-level key: {"a":1,"settings":{"a":2},"params":{"a":3,"b":4}} ends as
        // {"a":3,"b":4}.
        if (json.optJSONObject("params") != null) {
            JSONObject jsonObject = json.optJSONObject("params");
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, jsonObject.opt(key));
            }
            json.remove("params");
        }

        // Entries already in targetJson under the same keys are overwritten.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            targetJson.put(key, json.opt(key));
        }
    }
    //----------------------------------解析WebView传递过来的参数 end  ---------------------------------------------


    @Override
    public String toString() {
        // This string is what RouterManager logs when a packet is dispatched.
        return JsonUtils.toJson(this);
    }
}
