/*
 * Fetches the current user's creation info from the BangbangApi service when none is stored
 * locally, and turns raw server JSON into JobHttpResultVO objects for a callback. loadCreateInfo
 * queues an asynchronous Retrofit call, and its success handler passes the response to
 * jsonResultOption. jsonResultOption picks a result type from the envelope fields, and setResult
 * packs it into a JobHttpResultVO for the callback. The callback parses the result with
 * JobMiscRecruitmentJsonTool and saves it through JobMicroRecruitmentSharePrefTool, whose stored
 * state is checked both before the request and when the reply arrives.
 */
package com.dortefen.bangjob.job.model;

import com.dortefen.bangjob.job.model.vo.JobMiscRecruitmentCreateVO;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.serviceapi.api.BangbangApi;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.User;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class JobMiscRecuLoadCreateInfoTool {
    /**
     * Does nothing when creation info is already stored, so repeated calls send no request;
     * otherwise the request carries the current user's uid and the reply arrives later on
     * OkHttpResponse's callback.
     */
    public static void loadCreateInfo() {
        if (!JobMicroRecruitmentSharePrefTool.hasCreated()) {
            BangbangApi bangbangApi = RetrofitApiFactory.createApi(BangbangApi.class);
            Call<ResponseBody> call = bangbangApi.loadCreateInfo(User.getInstance().getUid());
            call.enqueue(new OkHttpResponse("loadCreateInfo") {
                IJobHttpCallback callback = new IJobHttpCallback() {

                    @Override
                    public void onResult(JobHttpResultVO jobHttpResultVO) {
                        // Checked again because the stored state may change while the request is
                        // in flight; a reply that arrives after info was saved is dropped.
                        if (!JobMicroRecruitmentSharePrefTool.hasCreated()) {
                            if (jobHttpResultVO.resultCode == JobHttpResultType.SUCCESS) {
                                if (jobHttpResultVO.result != null) {
                                    JobMiscRecruitmentCreateVO createInfoVo = JobMiscRecruitmentJsonTool.parseJson(String.valueOf(jobHttpResultVO.result));
                                    if (createInfoVo != null) {
                                        createInfoVo.setUnreadNumber(1);
                                    }
                                    // Also reached when parsing returned null, so saveCreateInfo
                                    // receives null in that case.
                                    JobMicroRecruitmentSharePrefTool.saveCreateInfo(createInfoVo);
                                }
                            }
                        }
                    }
                };

                @Override
                public void onResponseSuccess(String url, JSONObject response) throws Exception {
                    // An empty command string is passed, so the cmd the callback sees is empty.
                    JobMiscRecuLoadCreateInfoTool.jsonResultOption(response, "", callback);
                }
            });
        }
    }

    /**
     * Handles two envelope shapes: with respCode, zero means the payload is in respData and
     * nonzero gives BB_SERVER_ERROR with errMsg; without it, a top-level resultcode is read
     * directly; with neither, JSON_CONVERT_ERROR is reported. Example: respCode 0 with respData
     * text holding resultcode 0 and a result object reaches the callback as SUCCESS, code 0,
     * carrying that object.
     */
    public static void jsonResultOption(JSONObject response, String cmdStr, IJobHttpCallback requestCallback) {
        if (response.has("respCode")) {
            if (response.optInt("respCode") == 0) {
                String jobJson = response.optString("respData");
                // A plain substring test, so any respData text containing resultcode, even inside
                // a value, is parsed as nested JSON.
                if (jobJson.contains("resultcode")) {
                    try {
                        JSONObject jobData = new JSONObject(jobJson);
                        // getInt throws on a missing or non-integer resultcode, and that lands in
                        // the JSON error branch. A missing resultmsg in the error branch becomes
                        // an empty message.
                        if (jobData.getInt("resultcode") == 0) {
                            String msg = "";
                            if (jobData.has("resultmsg")) {
                                msg = jobData.optString("resultmsg", "");
                            }
                            // get throws when result is absent, which turns a success code into
                            // JSON_CONVERT_ERROR.
                            setResult(JobHttpResultType.SUCCESS, 0, msg, cmdStr, jobData.get("result"), requestCallback);
                        } else {
                            // 服务器技术类错误 异常等
                            setResult(JobHttpResultType.OTHER_SERVER_ERROR, jobData.getInt("resultcode"), jobData.optString("resultmsg", ""), cmdStr,
                                    null, requestCallback);
                        }
                    } catch (Exception e) {
                        // json解析错误
                        setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, "json解析失败", cmdStr, null, requestCallback);
                    }
                } else {
                    try {
                        // respData without resultcode is handed over raw as a success. A missing
                        // respData gave an empty string above, so control lands here and get
                        // throws, giving JSON_CONVERT_ERROR.
                        setResult(response.get("respData"), cmdStr, requestCallback);
                    } catch (Exception e) {
                        // json解析错误
                        setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, "json解析失败", cmdStr, null, requestCallback);
                    }
                }
            } else {
                // BB服务器端错误，比如鉴权，分流显示的错误消息
                setResult(JobHttpResultType.BB_SERVER_ERROR, response.optInt("respCode"), response.optString("errMsg"), cmdStr, null,
                        requestCallback);
            }
        } else if (response.has("resultcode")) {
            // optInt yields 0 for a non-numeric resultcode, so such a response takes the success
            // path. On success a missing resultmsg becomes an empty message.
            if (response.optInt("resultcode") == 0) {
                try {
                    setResult(JobHttpResultType.SUCCESS, 0, response.optString("resultmsg", ""), cmdStr, response.get("result"), requestCallback);
                } catch (Exception e) {
                    setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, ResultCode.getError(800003), cmdStr, null,
                            requestCallback);
                }
            } else {
                try {
                    // The result is still passed along on a nonzero code, null when the key is
                    // absent.
                    setResult(JobHttpResultType.OTHER_SERVER_ERROR, response.getInt("resultcode"), response.optString("resultmsg", ""), cmdStr,
                            response.opt("result"), requestCallback);
                } catch (Exception e) {
                    setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, ResultCode.getError(800003), cmdStr, null,
                            requestCallback);
                }
            }
        } else {
            setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, ResultCode.getError(800003), cmdStr, null, requestCallback);
        }
    }

    /**
     * A null requestCallback makes this a no-op; otherwise onResult runs synchronously on the
     * calling thread.
     */
    public static void setResult(int type, int resultCode, String errorMessage, String cmdStr, Object result, IJobHttpCallback requestCallback) {
        if (requestCallback != null) {
            JobHttpResultVO resultVO = new JobHttpResultVO();
            resultVO.resultType = type;
            resultVO.resultCode = resultCode;
            resultVO.resultMessage = errorMessage;
            resultVO.result = result;
            resultVO.cmd = cmdStr;
            requestCallback.onResult(resultVO);
        }
    }

    /**
     * Shorthand for a success with code 0 and an empty message.
     */
    public static void setResult(Object result, String cmdStr, IJobHttpCallback requestCallback) {
        setResult(JobHttpResultType.SUCCESS, 0, "", cmdStr, result, requestCallback);
    }
}
