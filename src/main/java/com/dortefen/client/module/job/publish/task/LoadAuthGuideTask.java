/*
 * Asks a fixed endpoint whether the user's authentication succeeded and whether an auth guide
 * should be shown, with the zpbb flag on and no request parameters. deserializeByGenericType
 * receives an existing Wrapper02 or the raw response text. parseServerRespToWrapper02 keeps the
 * wrapper if one is given, or else unwraps the respCode/respData envelope into a new Wrapper02. A
 * zero result code then gives a JobAuthIsSuccessVO; other codes come out as ErrorResult, and other
 * failures as RuntimeException.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class LoadAuthGuideTask extends AbsEncryptTask<JobAuthIsSuccessVO> {
    public LoadAuthGuideTask() {
        super("https://zpbb.example", "/zcm/api/v2/authenticate/getUserAuthIsSuccess");
    }

    @Override
    public JobAuthIsSuccessVO deserializeByGenericType(Wrapper02 wrapper02, String str) {
        try {
            // The text is parsed as JSON before the wrapper is checked, so text that is not valid
            // JSON ends in the RuntimeException below even when wrapper02 is set.
            wrapper02 = parseServerRespToWrapper02(wrapper02, new JSONObject(str));
            if (wrapper02.resultcode == 0) {
                try {
                    JSONObject resultJson = (JSONObject) wrapper02.result;
                    JobAuthIsSuccessVO vo = new JobAuthIsSuccessVO();
                    // Both flags fall back to false when their keys are missing, since optBoolean
                    // without a default also returns false.
                    vo.isAuth = resultJson.optBoolean("isSuccess", false);
                    vo.needAuthGuide = resultJson.optBoolean("needAuthGuide");
                    return vo;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The first catch below passes this ErrorResult on as it is.
            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
        } catch (ErrorResult e) {
            throw e;
        } catch (Exception e) {
            // Any other exception, such as a JSONException from parsing the text, is wrapped
            // unchecked because the method declares no checked exceptions.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 将服务端返回转换为Wrapper02，已有Wrapper02时直接使用
     *
     * 协议格式如：
     * {
     *          "respCode": 0,
     *          "respData": "{\"resultcode\":0,\"resultmsg\":\"\",\"result\":{...}}"
     * }
     * respData不含resultcode时，直接作为result
     * */
    private Wrapper02 parseServerRespToWrapper02(Wrapper02 result, JSONObject rawJson) {
        if (result != null) {
            //已有Wrapper02，直接用
            return result;
        }
        // Starting at code 0 means only the failure branches below have to set a code.
        Wrapper02 localWrapper = new Wrapper02();
        localWrapper.resultcode = 0;
        if (rawJson == null) {
            localWrapper.resultcode = ResultCode.JSON_CONVERT_ERROR;
            localWrapper.resultmsg = ResultCode.getError(800003);
            return localWrapper;
        }
        if (rawJson.has("respCode")) {
            if (rawJson.optInt("respCode") == 0) {
                String respDataJson = rawJson.optString("respData");
                JSONObject usefulResultJson;
                // This is a plain substring test, so any respData text containing "resultcode",
                // even inside a value, takes the inner-JSON path.
                if (respDataJson.contains("resultcode")) {
                    //respData是含resultcode、resultmsg、result的json字符串
                    try {
                        usefulResultJson = new JSONObject(respDataJson);
                        // getInt throws when resultcode is absent or not numeric, and get throws
                        // when result is missing; both land in the catch as JSON_CONVERT_ERROR.
                        if (usefulResultJson.getInt("resultcode") == 0) {
                            localWrapper.resultmsg = usefulResultJson.optString("resultmsg", "");
                            localWrapper.result = usefulResultJson.get("result");
                        }  else {
                            // If resultmsg is missing, getString throws after the code was copied,
                            // and the catch then replaces that code with JSON_CONVERT_ERROR.
                            localWrapper.resultcode = usefulResultJson.getInt("resultcode");
                            localWrapper.resultmsg = usefulResultJson.getString("resultmsg");
                        }
                    } catch (Exception e) {
                        localWrapper.resultcode = ResultCode.JSON_CONVERT_ERROR;
                        localWrapper.resultmsg = "json解析失败";

                    }
                } else {
                    // When respData is absent, optString gave an empty string, so this branch runs
                    // and get throws, giving JSON_CONVERT_ERROR.
                    try {
                        //不含resultcode时，respData直接作为result
                        localWrapper.result = rawJson.get("respData");
                    } catch (Exception e) {
                        localWrapper.resultcode = ResultCode.JSON_CONVERT_ERROR;
                        localWrapper.resultmsg = "json解析失败";
                    }
                }
                return localWrapper;
            } else {
                // A nonzero respCode becomes the result code, with errMsg as the message; for
                // example, respCode 5 without errMsg gives code 5 and an empty message.
                localWrapper.resultcode = rawJson.optInt("respCode");
                localWrapper.resultmsg = rawJson.optString("errMsg");
                return localWrapper;
            }
        }
        // An envelope without respCode is handled like null input, with the same code and message.
        localWrapper.resultcode = ResultCode.JSON_CONVERT_ERROR;
        localWrapper.resultmsg = ResultCode.getError(800003);
        return localWrapper;
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    protected void processParams() {

    }
}
