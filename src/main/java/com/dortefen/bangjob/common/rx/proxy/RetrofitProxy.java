package com.dortefen.bangjob.common.rx.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.rx.retrofit.api.BangbangApi;
import com.dortefen.bangjob.common.rx.retrofit.api.KuaizhaoApi;
import com.dortefen.bangjob.common.rx.retrofit.api.ZpbbApi;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 Retrofit 接口取数据的页面代理：当前用户、用户库和各接口在代理创建时取好
 */
public class RetrofitProxy extends BaseProxy {

    protected final User user = User.getInstance();
    protected final IMUserDaoMgr mUserDaoMgr = IMUserDaoMgr.getInstance();

    protected final ZpbbApi mZpbbApi = RetrofitApiFactory.createApi(ZpbbApi.class);
    protected final BangbangApi mBangbangApi = RetrofitApiFactory.createApi(BangbangApi.class);
    protected final KuaizhaoApi mKuaizhaoApi = RetrofitApiFactory.createApi(KuaizhaoApi.class);
    protected final FreedomApi mFreedomApi = RetrofitApiFactory.createApi(FreedomApi.class);

    public RetrofitProxy(Handler handler) {
        super(handler);
    }

    public RetrofitProxy(Handler handler, Context context) {
        super(handler, context);
    }

    /**
     * 解析两种返回格式：外层 respCode 包着 respData，或直接带 resultcode 的对象；结果经 setResult 回调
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
