package com.dortefen.bangjob.mvp.task;

import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.EncryptDomainApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * presenter 提交的后台任务：doWork 在工作线程里同步执行并用 setData / setError / setCommError 记下结果，
 * 完成后任务本身交回 presenter 的 onEventMainThread(具体任务类)。
 */
public abstract class ModelTask<T> {

    public enum StatusCode {
        /**
         * 尚未执行完
         */
        NONE,
        SUCCESS,
        FAIL
    }

    public static final int COMM_ERROR_CODE = -1;
    public static final String COMM_ERROR_MSG = "网络不给力，请稍后重试";

    protected final FreedomApi mFreedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
    protected final EncryptDomainApi encryptDomainApi = RetrofitApiFactory.createApi(EncryptDomainApi.class);
    protected Call<JSONObject> call;

    private StatusCode mStatusCode = StatusCode.NONE;
    private T mData;
    private int mErrorCode;
    private String mErrorMsg;

    protected abstract void doWork();

    /**
     * 同步执行；doWork 抛出的异常按通用错误记下。
     */
    public final void execute() {
        try {
            doWork();
        } catch (RuntimeException e) {
            setCommError();
        }
        if (mStatusCode == StatusCode.NONE) {
            setCommError();
        }
    }

    protected void setData(T data) {
        mData = data;
        mStatusCode = StatusCode.SUCCESS;
    }

    protected void setError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
        mStatusCode = StatusCode.FAIL;
    }

    protected void setCommError() {
        setError(COMM_ERROR_CODE, COMM_ERROR_MSG);
    }

    public StatusCode getStatusCode() {
        return mStatusCode;
    }

    public T getData() {
        return mData;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /**
     * 解析两种返回格式：外层 respCode 包着 respData，或直接带 resultcode 的对象；结果经 setResult 回调。
     */
    protected void jsonResultOption(JSONObject response, String cmdStr, IJobHttpCallback callback) {
        JSONObject data = response;
        if (response.has("respCode")) {
            if (response.optInt("respCode") != 0) {
                setResult(JobHttpResultType.BB_SERVER_ERROR, response.optInt("respCode"), response.optString("errMsg"), cmdStr, null, callback);
                return;
            }
            String json = response.optString("respData");
            if (!json.contains("resultcode")) {
                setResult(JobHttpResultType.SUCCESS, 0, "", cmdStr, response.opt("respData"), callback);
                return;
            }
            try {
                data = new JSONObject(json);
            } catch (JSONException e) {
                setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, "json解析失败", cmdStr, null, callback);
                return;
            }
        } else if (!response.has("resultcode")) {
            setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, ResultCode.getError(800003), cmdStr, null, callback);
            return;
        }
        int code = data.optInt("resultcode");
        setResult(code == 0 ? JobHttpResultType.SUCCESS : JobHttpResultType.OTHER_SERVER_ERROR, code,
                data.optString("resultmsg"), cmdStr, data.opt("result"), callback);
    }

    protected void setResult(int type, int resultCode, String message, String cmdStr, Object result, IJobHttpCallback callback) {
        if (callback == null) {
            return;
        }
        JobHttpResultVO resultVO = new JobHttpResultVO();
        resultVO.resultType = type;
        resultVO.resultCode = resultCode;
        resultVO.resultMessage = message;
        resultVO.result = result;
        resultVO.cmd = cmdStr;
        callback.onResult(resultVO);
    }
}
