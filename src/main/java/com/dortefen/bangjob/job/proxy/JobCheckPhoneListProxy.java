/*
 * Fetches a paged list of resume entries over Retrofit and sends each page to the proxy's handler.
 * A refresh uses the action GET_PHONE_LIST and a next page uses GET_MORE_PHONE. pageNum holds the
 * next page to request: refreshListData resets it to 1, getMoreListData reuses it, and only a page
 * that parses fully moves it forward. Server errors and parse failures come back with code 800001
 * and network failures with 800000, each tagged with the action that started the request.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class JobCheckPhoneListProxy extends RetrofitProxy {

    public static final String GET_PHONE_LIST = "get_phone_list";
    public static final String GET_MORE_PHONE = "get_more_phone";
    /**
     * Rows requested per page.
     */
    private static final int pageSize = 10;
    /**
     * Next page to load, 1-based. For example, a refresh loads page 1 and leaves 2, and
     * getMoreListData then loads page 2 and leaves 3.
     */
    private int pageNum = 1;

    public JobCheckPhoneListProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void initData() {
        ReportHelper.report("8c20092f23da619566c60fe163fb5b16");
        refreshListData();
    }

    public void refreshListData() {
        ReportHelper.report("af8bf03cc7c4475bf600ea3fe26e6229");
        pageNum = 1;
        loadData(pageNum, GET_PHONE_LIST);
    }

    public void getMoreListData() {
        ReportHelper.report("5acdbc3927e2f8a2d0e1d64d11789a43");
        // Does not advance pageNum itself, so after a failed request this asks for the same page
        // again.
        loadData(pageNum, GET_MORE_PHONE);
    }

    private void loadData(int page, final String actionStr) {
        ReportHelper.report("1d8dcaa2a78b214104c52eb2b227209b");
        final ProxyEntity entity = new ProxyEntity();
        // The request is asynchronous; its result reaches the handler through callback in one of
        // the two overrides below.
        final Call<ResponseBody> call =
                mBangbangApi.getCheckPhoneList(user.getUid(), 12, page, pageSize);
            call.enqueue(new OkHttpResponse("loadData") {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onResponseSuccess(String response, JSONObject jo) throws Exception {
                    ReportHelper.report("53c8872563fc12f74688774394a656e3");
                    // Parses the raw body string again; the already-built jo is not used.
                    callback(getEntityFromListDataStr(response, actionStr));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ReportHelper.report("5172c2c49ffee7c3bc6afb8aca95b2d1");
                    //report error
                    entity.setErrorCode(800000);
                    entity.setData(ResultCode.getError(800000));
                    entity.setAction(actionStr);
                    callback(entity);
                }
            });
    }

    /**
     * Expects an outer object whose respCode is 0 and whose respData is itself a JSON string
     * holding resultcode and a result array. On success the entity carries the parsed items;
     * otherwise it carries an error text and code 800001.
     */
    private ProxyEntity getEntityFromListDataStr(String s, String action) {
        ReportHelper.report("73f5acf331f7a02a30abb54147e894ae");
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(action);
        JSONObject jo;
        try {
            jo = new JSONObject(s);
            if (jo.getInt("respCode") == 0) {
                String jobJson = jo.getString("respData");
                JSONObject jobData = new JSONObject(jobJson);
                if (jobData.getInt("resultcode") == 0) {
                    JSONArray jarr = jobData.getJSONArray("result");

                    ArrayList<JobResumeListItemVo> vArr = new ArrayList<>();
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject o = (JSONObject) jarr.get(i);
                        JobResumeListItemVo vo = JobResumeListItemVo.parse(o);
                        vArr.add(vo);
                        String titleStr = vo.name;
                        // Same visitor-name cut as the chat list: a name starting with '访客' keeps
                        // only its first six characters.
                        if (titleStr.indexOf("访客") == 0) {
                            String tempName = titleStr;
                            if (tempName.length() > 6) {
                                tempName = tempName.substring(0, 6);
                            }
                            titleStr = tempName;
                            vo.name = titleStr;
                        }
                    }
                    // Advanced only here, after the whole array has parsed, so a failed page is
                    // requested again next time; an empty array still advances it.
                    pageNum++;
                    entity.setData(vArr);
                } else {
                    entity.setData(jobData.getString("resultmsg"));
                    entity.setErrorCode(800001);
                }
            } else {
                entity.setData(jo.getString("respData"));
                entity.setErrorCode(800001);
            }
        } catch (Exception e) {
            e.printStackTrace();
            entity.setData(ResultCode.getError(800001));
            entity.setErrorCode(800001);
        }
        return entity;
    }
}
