/*
 * Encrypts request parameters and decodes server responses for a network layer. encrypt serialises
 * the parameters to JSON and lets a shared EncrptyInterceptorModel build the encrypted request
 * map. decryptOrSafecode later reads the code, message and data from the response and can decrypt
 * the data in place. It then checks one code that aborts the call. The model and the logged
 * request text are fields, so the request logged with a response is the one from the most recent
 * encrypt call.
 */
package com.dortefen.bangjob.job.impl.request;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.rx.retrofit.secure.EncrptyInterceptorModel;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.rx.utils.NetLogPrinter;
import com.dortefen.hrg.zpb.zrequest.bean.ZpResponse;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncrypt;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.loginsdk.external.LoginClient;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EncryptSuppport implements IZpEncrypt {

    public static final String TAG = EncryptSuppport.class.getSimpleName();
    private String reqArgs;

    EncrptyInterceptorModel encrptyModel = new EncrptyInterceptorModel("default");

    @Override
    public Map<String, Object> encrypt(Map<String, Object> params, String method) {
        // Kept so the response log in decodeResult can print the request arguments next to the
        // reply.
        reqArgs = JsonUtils.toJson(params);
        Map<String, String> param = new HashMap<>();
        param.put(EncrptyInterceptorModel.HBODY, reqArgs);
        param.put(EncrptyInterceptorModel.UID, LoginClient.getUserID());
        encrptyModel.setCmd(method);
        encrptyModel.setMap(param);
        // Copied into a new HashMap so the caller gets a Map<String, Object> separate from the
        // model's own map.
        Map<String, String> requestParams = encrptyModel.getRequestParams(true);
        return new HashMap<>(requestParams);
    }

    @Override
    public String decryptOrSafecode(String json, String url, boolean needDecode) {
        return decodeResult(json, url, needDecode);
    }

    private String decodeResult(String resultStr, String url, boolean isEncrpty) {
        String result = resultStr;
        ZpResponse<Object> zpResponse = new ZpResponse<>();
        JSONObject json = null;
        boolean isRentMethod = false;
        // A body that is not a JSON object leaves json null. Field extraction and decryption are
        // skipped, and the text is returned unchanged.
        try {
            json = new JSONObject(resultStr);
            isRentMethod = false;
        } catch (JSONException e) {
            isRentMethod = true;
        }

        String retKey = isRentMethod ? "result" : "data";
        if (!isRentMethod) {
            // Each field comes from the first key present in this fixed order; for example, a body
            // with both "code" and "errorCode" takes "code". With none of the keys present, the
            // default value stays.
            if (json.has("resultcode")) {
                zpResponse.code = json.optInt("resultcode");
            } else if (json.has("code")) {
                zpResponse.code = json.optInt("code");
            } else if (json.has("resultCode")) {
                zpResponse.code = json.optInt("resultCode");
            } else if (json.has("errorCode")) {
                zpResponse.code = json.optInt("errorCode");
            }


            if (json.has("resultmsg")) {
                zpResponse.message = json.optString("resultmsg");
            } else if (json.has("msg")) {
                zpResponse.message = json.optString("msg");
            } else if (json.has("resultMsg")) {
                zpResponse.message = json.optString("resultMsg");
            } else if (json.has("errorMsg")) {
                zpResponse.message = json.optString("errorMsg");
            }

            // retKey records which key held the data so the decrypted value goes back under the
            // same name. "data" keeps the initial value set above, and a body with none of the
            // three keys falls back to "result".
            if (json.has("result")) {
                zpResponse.data = json.optString("result");
                retKey = "result";
            } else if (json.has("resultEntity")) {
                zpResponse.data = json.optString("resultEntity");
                retKey = "resultEntity";
            } else if (json.has("data")) {
                zpResponse.data = json.optString("data");
            } else {
                retKey = "result";
            }
        }

        if (zpResponse.code != 0) {
            ZCMTrace.traceDev("dev_recoder_backend_api_error",
                    String.format("{\"url\":\"%s\",\"resultCode\":\"%s\"}", url, zpResponse.code),
                    zpResponse.message);
        }
        String callBackDecodeData;
        if (zpResponse.data == null) {
            callBackDecodeData = "";
        } else {
            callBackDecodeData = zpResponse.data.toString();
        }
        if (isEncrpty && json != null && !TextUtils.isEmpty(callBackDecodeData)) {
            //解密数据并写回原字段
            try {
                // Example: {"code":0,"data":"<cipher>"} whose data decrypts to {"a":1} becomes
                // {"code":0,"data":{"a":1}}. Plain text starting with '[' is stored as an array,
                // and any other text as a string.
                byte[] decryptResult = encrptyModel.decrypt(callBackDecodeData);
                callBackDecodeData = new String(decryptResult, StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(callBackDecodeData)) {
                    if ('{' == callBackDecodeData.charAt(0)) {
                        json.put(retKey, new JSONObject(callBackDecodeData));
                    } else if ('[' == callBackDecodeData.charAt(0)) {
                        json.put(retKey, new JSONArray(callBackDecodeData));
                    } else {
                        json.put(retKey, callBackDecodeData);
                    }
                }
                result = json.toString();
            } catch (Exception e) {
                Logger.e("EncryptSuppport", String.format("msg:%s,origin:%s", e.getMessage(), resultStr));
            } finally {
                encrptyModel.release();
            }
        }
        NetLogPrinter.printResp("ZPB", url, "", reqArgs, result);
        // Runs after logging, so the response is printed even when safeCode throws.
        safeCode(zpResponse.code, zpResponse.message, callBackDecodeData, url);
        return result;
    }

    private void safeCode(int code, String message, String callBackDecodeData, String url) {
        // Only this code is handled. The data, decrypted if decryption ran, goes to obtainVercode
        // when it parses as a JSON object. The exception is thrown either way.
        if (302302 == code) {
            try {
                JSONObject jsonObj = new JSONObject(callBackDecodeData);
                AbsEncryptTask.obtainVercode(jsonObj, message);
            } catch (JSONException e) {
            }
            throw new ServerApiException(code, message);
        }
    }
}
