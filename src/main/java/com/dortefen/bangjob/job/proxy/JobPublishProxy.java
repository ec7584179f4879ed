package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.bangjob.job.model.vo.JobLastPublishInfoVo;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 发布/修改职位：取上次发布的地址信息，提交职位。
 * 提交结果 resultcode 0 时数据为 result（JSONObject），-51 时为公司信息校验结果，
 * 其余为服务端提示文案
 */
public class JobPublishProxy extends RetrofitProxy {

    public JobPublishProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * 上次发布的地址、区域、商圈和城市，成功时数据为 JobPublishVO
     */
    public void getLastData() {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(JobActions.JobPublishProxy.ACTION_GET_LAST_DATA);
        entity.setErrorCode(800001);
        entity.setData(ResultCode.getError(800001));
        Call<ResponseBody> call = mBangbangApi.getLastPublishInfo(user.getUid());
        call.enqueue(new OkHttpResponse("getLastPublishInfo") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                if (jsonObject.getInt("respCode") == 0) {
                    JSONObject respData = new JSONObject(jsonObject.getString("respData"));
                    if (respData.getInt("resultcode") == 0) {
                        JobLastPublishInfoVo last = new JobLastPublishInfoVo(respData.getJSONObject("result"));
                        entity.setErrorCode(0);
                        entity.setData(toPublishVO(last));
                    } else {
                        entity.setData(respData.optString("resultmsg"));
                    }
                }
                callback(entity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback(entity);
            }
        });
    }

    /**
     * 提交职位，from 为发布来源
     */
    public void doSubmit(Map<String, String> params, String from) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(JobActions.JobPublishProxy.ACTION_DO_SUBMIT);
        Map<String, String> submitParams = new HashMap<>(params);
        submitParams.put("from", from);
        // a field the form leaves unset (no labels picked) is not sent: the request refuses a null value
        submitParams.values().removeIf(Objects::isNull);
        Call<ResponseBody> call = mZpbbApi.doSubmitPublish(user.getUid(), submitParams);
        call.enqueue(new OkHttpResponse("doSubmitPublish") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                int resultCode = jsonObject.getInt("resultcode");
                entity.setErrorCode(resultCode);
                if (resultCode == 0) {
                    entity.setData(jsonObject.getJSONObject("result"));
                } else if (resultCode == -51) {
                    JSONObject resultJson = jsonObject.optJSONObject("result");
                    entity.setData(JobCompanyInfoCheckResultVo.parse(resultJson == null ? null : resultJson.optJSONObject("comerrors")));
                } else {
                    entity.setData(jsonObject.optString("resultmsg"));
                }
                callback(entity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                entity.setErrorCode(800002);
                entity.setData(ResultCode.getError(800002));
                callback(entity);
            }
        });
    }

    private static JobPublishVO toPublishVO(JobLastPublishInfoVo last) {
        JobPublishVO vo = new JobPublishVO();
        vo.address = last.address == null ? "" : last.address;
        vo.addressId = last.addressid == null ? "" : last.addressid;
        vo.latitude = toDouble(last.latitude);
        vo.longitude = toDouble(last.longitude);
        vo.cityId = last.cityid;
        vo.cityStr = last.cityName == null ? "" : last.cityName;
        vo.dispLocalId = toInt(last.localid);
        vo.dispLocalStr = last.localName == null ? "" : last.localName;
        vo.circleId = toInt(last.sqid);
        vo.circleStr = last.sqName == null ? "" : last.sqName;
        vo.worklocalnames = vo.cityStr + (vo.dispLocalStr.isEmpty() ? "" : "-" + vo.dispLocalStr)
                + (vo.circleStr.isEmpty() ? "" : "-" + vo.circleStr);
        vo.welfareId = last.welfareid == null ? "" : last.welfareid;
        vo.welfareStr = last.welfarestring == null ? "" : last.welfarestring;
        return vo;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
