/*
 * Requests operations (advertisement) config and binds a WX OAuth account, reporting each outcome
 * through a ProxyEntity callback. getOperationsByType and getCircleOperation both go through
 * getOperations. It sends location, device ids and the ad types, parses the reply with
 * OperationsXmlParser and stores each Advertisement as JSON in shared preferences. The callback
 * carries only a status, so callers read the ads themselves from preferences. bindWXOAuth starts
 * from BIND_WX_ERROR and switches to BIND_WX_SUCCESS only on a confirmed bind.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.ProxyEntity;
import android.os.Handler;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpStringResponse;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.utils.operations.Advertisement;
import com.dortefen.bangjob.common.utils.operations.OperationsXmlParser;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class OperationsProxy extends RetrofitProxy{

    public static final String GET_OPERATIONS_CONFIG = "GET_OPERATIONS_CONFIG";

    public static final String BIND_WX_SUCCESS = "BIND_WX_SUCCESS";
    public static final String BIND_WX_ERROR = "BIND_WX_ERROR";

    public OperationsProxy(Handler proxyCallbackHandler){
        super(proxyCallbackHandler);
    }

    public void getOperationsByType(String... params) {
        ReportHelper.report("d2b2decdaebffc0e7ed3aef21a70390e");
        // A call with no types sends no request and gives no callback; otherwise the types are
        // joined into one string with a comma separator by StringUtils.appondStr.
        if (params.length > 0) {
            String adStr = "";
            for (String adType : params) {
                adStr = StringUtils.appondStr(adStr, adType, ",");
            }
            Logger.d(mTag, adStr);
            getOperations("https://api.jobapp.example/misc/operatenew/getconfnewzp", adStr);
        }
    }

    public void getCircleOperation() {
        ReportHelper.report("5a1d787acdafae00f592448060ed9701");
        getOperations(JobInterfaceConfig.GET_OPERATE_CIRCLE, "circle_list");
    }

    private void getOperations(String api, final String adData) {
        ReportHelper.report("ee3fe7ae765f87ae43d3cf8e96b15c7b");
        double lat = IMLocaltionService.getInstance().getmLatitude();
        double lon = IMLocaltionService.getInstance().getmLongtitude();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lat", lat + "");
        params.put("lon", lon + "");
        params.put("os", "android");
        params.put("imei", AndroidUtil.obtainIMEI(App.getApp()));
        params.put("token",AndroidUtil.getDeviceId(App.getApp()));
        params.put("adtypes", adData);

        // The uid is sent only when a user is set; other fields go regardless.
        if(user!=null){
            params.put("uid",""+user.getUid());
        }

        final ProxyEntity proxyEntity = new ProxyEntity();
        proxyEntity.setAction(GET_OPERATIONS_CONFIG);
        // Preset to failure so every path that finds no ads reports 800002; the one entity is
        // shared by both callbacks.
        proxyEntity.setErrorCode(800002);
        Call<ResponseBody> call = mFreedomApi.getLoadData(api, params);
        call.enqueue(new OkHttpStringResponse("getOperations") {

            @Override
            public void onResponseSuccess(String response) throws Exception {
                ReportHelper.report("3d2245cec4cb37141b63c3d2eff9825b");
                if (!StringUtils.isNullOrEmpty(response)) {
                    Logger.d(mTag, "运营活动：" + response);
                }

                OperationsXmlParser parser = new OperationsXmlParser();
                // A null or empty result leaves the error code and writes nothing, so any config
                // stored earlier stays in preferences.
                ArrayList<Advertisement> operateList = parser.parse(response);

                if (operateList != null && operateList.size() > 0) {
                    for (Advertisement ad : operateList) {
                        // One key per ad type, so two ads of the same type in one reply leave only
                        // the later one stored.
                        String spKey = "operations_config_key" + ad.getType();
                        String spValue = JsonUtils.makeDataToJson(ad);
                        SharedPreferencesUtil.getInstance(mContext).setString(spKey, spValue);
                    }
                    proxyEntity.setErrorCode(0);
                }

                // Called whether or not ads were found; the error code tells the two apart.
                callback(proxyEntity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                ReportHelper.report("f9f432290426cf29e8c65850c7003478");
                callback(proxyEntity);
            }
        });
    }

    public void bindWXOAuth(String openId, String unionId) {
        ReportHelper.report("bebef35f94deeae981dc1bf97da56517");
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openId);
        params.put("unionid", unionId);
        if (user != null) {
            params.put("uid", user.getUid() + "");
        }
        final ProxyEntity proxyEntity = new ProxyEntity();
        // The default action covers a failed request, a non-zero resultcode and a missing
        // isbindsuccess, which falls back to -1.
        proxyEntity.setAction(BIND_WX_ERROR);

        Call<ResponseBody> call = mFreedomApi.jobProxy("https://wxbind.jobapp.example/wxbinding", params);

        call.enqueue(new OkHttpResponse("bindWXOAuth") {

            @Override
            public void onResponseSuccess(String arg0, JSONObject json) throws Exception {
                ReportHelper.report("1fd7baf25372ea904b7b78dcd716781d");
                if (json.optInt("resultcode") == 0) {
                    // Unlike the opt calls, getJSONObject throws when "result" is absent, and then
                    // the callback below is not reached.
                    JSONObject arrayObject = json.getJSONObject("result");
                    if(arrayObject.optInt("isbindsuccess",-1) == 1){
                        proxyEntity.setAction(BIND_WX_SUCCESS);
                    }
                }
                callback(proxyEntity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                ReportHelper.report("30ecabf3d9566c82a2e7b6abc216b4c2");
                // A transport failure gives the same BIND_WX_ERROR as a refused bind.
                callback(proxyEntity);
            }
        });

    }
}
