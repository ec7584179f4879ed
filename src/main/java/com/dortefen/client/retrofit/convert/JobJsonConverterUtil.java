/*
 * Turns a raw response string into a JobResultEntry whose resultType tells success from each kind
 * of failure. Empty or non-JSON text becomes JSON_CONVERT_ERROR. A String target type returns the
 * text as data with NO_CONVERT. Otherwise the top-level key picks the envelope: respCode selects
 * the two-layer form, resultcode the one-layer form, and neither gives a conversion error. Each
 * path, success or failure, ends in getResult, which also stores the original text.
 */
package com.dortefen.client.retrofit.convert;

import com.google.gson.Gson;
import com.dortefen.client.retrofit.entry.JobHttpResultType;
import com.dortefen.client.retrofit.entry.JobResultEntry;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JobJsonConverterUtil {

    /**
     * Put in resultMsg on conversion errors and on NO_CONVERT, and used as the fallback when the
     * server's own message field is missing.
     */
    private static final String DEFAULT_ERROR_MESSAGE = "网络有问题，请稍后重试";

    public static JobResultEntry<Object> jsonResultOption(String jsonStr, Type mType, Gson mGson){
        JobResultEntry<Object> result;
        if( jsonStr == null || jsonStr.length() == 0 ){
            result = getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, jsonStr);
            return result;
        }

        JSONObject response;
        try {
            response = new JSONObject(jsonStr);
            if (response == null) {
                return getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, jsonStr);
            }
        } catch (Exception e) {
            return getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, jsonStr);
        }

        //如果要返回string类型的字符串，不用转换，直接返回
        if(mType == String.class ){
            result = getResult(JobHttpResultType.NO_CONVERT , -1, DEFAULT_ERROR_MESSAGE, jsonStr, jsonStr);
            return result;
        }

        // respCode is tested first, so a body holding both keys is treated as the two-layer form.
        if (response.has("respCode")) {
            // 旧接口
            result = twoLayerJsonConvert(response, mType, mGson, jsonStr);
        } else if (response.has("resultcode")) {
            // 新接口
            result = oneLayerJsonConvert(response, mType, mGson, jsonStr);
        }else{
            result = getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, jsonStr);
        }
        return result;
    }


    /**
     * 处理旧的接口返回类型的json
     */
    @SuppressWarnings("unchecked")
    private static JobResultEntry<Object> twoLayerJsonConvert(JSONObject response, Type mType,
                                                              Gson mGson, String responseStr) {
        JobResultEntry<Object> result;
        // A respCode that is not a number reads as -1, which lands in the server-error branch.
        int resultcode = response.optInt("respCode", -1);
        String jobJson = response.optString("respData", "");
        if (resultcode==0) {
            // This is a substring test on the respData text, not a key check. Any respData
            // mentioning resultcode, such as {"resultcode":0,"result":[1]}, is parsed as a nested
            // one-layer envelope. Any other respData is itself deserialized to mType.
            if (!jobJson.contains("resultcode")) {
                Object subResult;
                if(mType == String.class ){
                    result = getResult(JobHttpResultType.SUCCESS, resultcode, "", jobJson, responseStr);
                }else{
                    try{
                        subResult = mGson.fromJson(jobJson, mType);
                    }catch (Exception e){
                        return  getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, responseStr);
                    }
                    result = getResult(JobHttpResultType.SUCCESS, resultcode, "", subResult, responseStr);
                }
            } else {
                try {
                    // If respData contains the word but is not a JSON object, the JSONObject
                    // constructor throws and the result is JSON_CONVERT_ERROR.
                    result = oneLayerJsonConvert(new JSONObject(jobJson), mType, mGson, responseStr);
                } catch (Exception e) {
                    result = getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, responseStr);
                }
            }
        } else {
            // Keeps the server's nonzero respCode, for example 5, as resultCode, and takes
            // resultMsg from errMsg.
            result = getResult(JobHttpResultType.BB_SERVER_ERROR, resultcode, response.optString("errMsg", DEFAULT_ERROR_MESSAGE), null, responseStr);
        }

        return result;
    }

    /**
     * 处理新的接口返回类型的数据
     */
    @SuppressWarnings("unchecked")
    private static JobResultEntry<Object> oneLayerJsonConvert(JSONObject response, Type mType, Gson mGson, String responseStr) {
        JobResultEntry<Object> result;
        int resultcode = response.optInt("resultcode", -1);
        if (resultcode==0) {
            // A missing result field yields an empty string before deserialization.
            String resultdata = response.optString("result", "");
            Object subResult;

            if(mType == String.class ){
                result = getResult(JobHttpResultType.SUCCESS, resultcode, "", resultdata, responseStr);
            }else{
                try{
                    subResult = mGson.fromJson(resultdata, mType);
                }catch (Exception e){
                    return  getResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, DEFAULT_ERROR_MESSAGE, null, responseStr);
                }
                result = getResult(JobHttpResultType.SUCCESS, resultcode, "", subResult, responseStr);
            }
        } else {
            // In this envelope the message field is resultmsg; if it is absent, the default text
            // is used.
            result = getResult(JobHttpResultType.BB_SERVER_ERROR, resultcode, response.optString("resultmsg", DEFAULT_ERROR_MESSAGE), null, responseStr);
        }
        return result;
    }


    /**
     * resultType takes a JobHttpResultType value, and resultCode takes the server code or -1.
     * responseStr is stored as given.
     */
    private static JobResultEntry<Object> getResult(int resultType, int resultCode, String errorMessage, Object result, String responseStr) {
        JobResultEntry<Object> resultVO = new JobResultEntry<>();
        resultVO.resultType = resultType;
        resultVO.resultCode = resultCode;
        resultVO.resultMsg = errorMessage;
        resultVO.resultData = result;
        resultVO.responseString = responseStr;
        return resultVO;
    }

}
