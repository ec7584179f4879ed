/*
 * Supplies the salary-level list for the salary selector. It serves the list from the process-wide
 * JobCache when already loaded and otherwise fetches it from the server. initData creates one
 * tagged ProxyEntity per call. A successful fetch fills JobCache, so later callers of initData get
 * the list without a network request.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 选择工资控件相关逻辑的代理类
 *
 */
public class JobSalarySelectorProxy extends RetrofitProxy {

    public static final String GET_SALARY_LIST_DATA = "get_salary_list_data";

    public JobSalarySelectorProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public JobSalarySelectorProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * 工资列表数据初始化（本地缓存，服务器数据）
     */
    public void initData() {

        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(GET_SALARY_LIST_DATA);

        // A cache hit calls callback directly from initData, before it returns, with no network
        // call. A cached empty list is not null, so it is also served as it is.
        if (JobCache.getInstance().getJobSalary() != null) {
            entity.setData(JobCache.getInstance().getJobSalary());
            callback(entity);
        } else {
            Call<ResponseBody> call = mBangbangApi.getSalaryLevel();
            call.enqueue(new OkHttpResponse("initData") {
                @Override
                public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                    // The response is nested: respCode on top, then respData as a JSON string that
                    // is parsed again, with resultcode and the result array inside it.
                    if (jsonObject.getInt("respCode") == 0) {
                        JSONObject respData = new JSONObject(jsonObject.getString("respData"));
                        ArrayList<JobSalaryVo> arr = new ArrayList<JobSalaryVo>();
                        JSONArray resultDataArray = respData.getJSONArray("result");
                        if (respData.getInt("resultcode") == 0) {
                            for (int i = 0; i < resultDataArray.length(); i++) {
                                JobSalaryVo vo = new JobSalaryVo();
                                vo.setSalaryStr(resultDataArray.getJSONObject(i).getString("salstring"));
                                vo.setSalaryId(resultDataArray.getJSONObject(i).getString("salid"));
                                arr.add(vo);
                            }
                            // The list is cached before it is posted, so it is already in JobCache
                            // when the handler sees it. Only this success path writes the cache,
                            // so errors leave it unchanged (null if never loaded) and the next
                            // initData call tries the server again.
                            JobCache.getInstance().setJobSalary(arr);
                            entity.setData(arr);
                            callback(entity);
                        } else {
                            entity.setErrorCode(800001);
                            entity.setData(respData.getString("msg"));
                            Logger.e(JobSalarySelectorProxy.this.getTag(), "getResumeList response result error!");
                            callback(entity);
                        }
                    } else {
                        // A non-zero respCode and a transport failure both report 800001 with the
                        // same fail_other_server_msg text. A non-zero inner resultcode passes the
                        // server's msg instead.
                        entity.setErrorCode(800001);
                        Logger.e(JobSalarySelectorProxy.this.getTag(), "getResumeList response error!");
                        entity.setData(mContext.getString(R.string.fail_other_server_msg));
                        callback(entity);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    entity.setErrorCode(800001);
                    Logger.e(JobSalarySelectorProxy.this.getTag(), "getResumeList error!");
                    entity.setData(mContext.getString(R.string.fail_other_server_msg));
                    callback(entity);
                }
            });
        }
    }
}
