/*
 * Sends the job-publish screen's requests: submitting a post, reading the entry state, loading the
 * last published or an edited post, loading second- and third-level categories, and matching a
 * category to a template. Each request, once made, gets its own ProxyEntity tagged with one
 * ACTION_ constant and a Retrofit call. The response or failure callback then fills the entity's
 * error code and data and passes it to callback, so the handler can tell results apart only by
 * action. Six methods go to mKuaizhaoApi and report failures with code 800002 through
 * setResponseAndCallback. getCategoryInfo goes to mBangbangApi and routes its result through an
 * IJobHttpCallback with a preset error entity. All of them send the uid of the inherited user.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.activity.JobKZInfoVo;
import com.dortefen.bangjob.job.model.vo.JobPublishVO;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 信息发布界面的逻辑数据请求代理类
 */
public class JobKZPublishProxy extends RetrofitProxy {


    /**
     * The handler uses these strings only as tags to match results, so each one must stay distinct
     * from the others.
     */
    public static final String ACTION_KZ_ENTRY_STATE = "action_kz_entry_state";// 获取入口请求
    public static final String ACTION_KZ_GET_PUBLISHINFO = "action_kz_get_publishinfo";// 获取上次发布数据请求
    public static final String ACTION_KZ_GET_JOBINFO = "action_kz_get_jobinfo";// 获取编辑发布数据请求
    public static final String ACTION_KZ_GET_SECONDCATEGORYLIST = "action_kz_get_category_list";// 获取分类请求
    public static final String ACTION_KZ_GET_THIRDCATEGORYLIST = "kzGetThirdCategoryList";// 获取三级分类请求
    public static final String ACTION_KZ_PUBLISH_CLICK = "action_kz_publish_click";// 发布请求
    public static final String ACTION_GET_CATEGORY_INFO = "action_get_category_info";//选择分类
    public JobKZPublishProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * 提交发布数据
     */
    public void uploadPublishInfo(JobKZInfoVo itemVO, int state, long kzjobid) {
        // A null itemVO sends nothing and never calls back, so a caller waiting on
        // ACTION_KZ_PUBLISH_CLICK gets no reply.
        if (itemVO != null) {
            // Every value is sent as text. Numeric fields go through String.valueOf, while the
            // text fields of itemVO are put in unchanged, so a null field enters the map as null.
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(user.getUid()));
            params.put("sourcetype", String.valueOf(1));
            params.put("jobid", itemVO.jobId);
            params.put("jobtitle", itemVO.jobTitle);
            params.put("jobinfo", itemVO.jobInfo);
            params.put("ordernumber", String.valueOf(itemVO.orderNumber));
            params.put("welfareid", itemVO.welfareid);
            params.put("salid", itemVO.salayrId);
            params.put("companyname", itemVO.companyName);
            params.put("address", itemVO.address);
            params.put("cityid", String.valueOf(itemVO.cityId));
            params.put("cityname", itemVO.cityName);
            params.put("localid", String.valueOf(itemVO.localId));
            params.put("localname", itemVO.localName);
            params.put("sqid", String.valueOf(itemVO.sqId));
            params.put("sqname", itemVO.sqName);
            params.put("longitude", itemVO.longitude);
            params.put("latitude", itemVO.latitude);
            params.put("contact", itemVO.contactName);
            params.put("phone", itemVO.contactNum);
            params.put("minage", itemVO.minAge);
            params.put("maxage", itemVO.maxAge);
            params.put("sex", String.valueOf(itemVO.sex));
            // state and kzjobid come from the caller, not from itemVO, and are sent as decimal
            // text; for example, a kzjobid of 52 becomes "52".
            params.put("state", String.valueOf(state));
            params.put("kzjobid", String.valueOf(kzjobid));

            final ProxyEntity entity = new ProxyEntity();
            entity.setAction(ACTION_KZ_PUBLISH_CLICK);
            Call<ResponseBody> call = mKuaizhaoApi.publishInfo(params);
            call.enqueue(new OkHttpResponse("uploadPublishInfo") {
                @Override
                public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                    // This service puts resultcode at the top level of the body, with no
                    // respCode/respData nesting. resultmsg is read in both branches, so it must be
                    // present either way.
                    if (jsonObject.getInt("resultcode") == 0) {// 成功
                        String resultmsg = jsonObject.getString("resultmsg");
                        // On success the caller receives the server's message string as data, not
                        // a parsed object.
                        entity.setErrorCode(0);
                        entity.setData(resultmsg);
                        callback(entity);
                    } else {
                        String resultmsg = jsonObject.getString("resultmsg");
                        setResponseAndCallback(entity, 800002, resultmsg);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure gets the same 800002 code as a non-zero resultcode, so
                    // the caller can tell the two apart only by the message text.
                    setResponseAndCallback(entity, 800002,
                            mContext.getResources().getString(R.string.job_publish_info_fail_commond));
                }
            });
        }
    }

    /**
     * 获取入口状态
     */
    public void getKZEntryState() {

        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_KZ_ENTRY_STATE);
        Call<ResponseBody> call = mKuaizhaoApi.entryState(user.getUid(), "android");
        call.enqueue(new OkHttpResponse("entryState") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                if (jsonObject.getInt("resultcode") == 0) {// 成功

                    String resultmsg = jsonObject.getString("resultmsg");
                    JSONObject resultobj = jsonObject.getJSONObject("result");
                    // A zero resultcode is not enough: result must also carry entrystate, or the
                    // server message is reported as an 800002 error. has() is checked first
                    // because optInt would turn a missing key into 0, which looks the same as a
                    // real state of 0.
                    if (resultobj.has("entrystate")) {
                        int payatate = resultobj.optInt("entrystate");
                        entity.setErrorCode(0);
                        // The data is the int state autoboxed to an Integer.
                        entity.setData(payatate);
                        callback(entity);
                    } else {
                        setResponseAndCallback(entity, 800002, resultmsg);
                    }

                } else {
                    String resultmsg = jsonObject.getString("resultmsg");
                    setResponseAndCallback(entity, 800002, resultmsg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResponseAndCallback(entity, 800002,
                        mContext.getResources().getString(R.string.job_publish_info_fail_commond));
            }
        });
    }

    /**
     * 获取上次发布的数据
     */
    public void getPublishInfo() {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_KZ_GET_PUBLISHINFO);
        Call<ResponseBody> call = mKuaizhaoApi.kzGetPublishInfo(user.getUid());
        call.enqueue(new OkHttpResponse("getPublishInfo") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                // Both keys are read before the branch, so a body without resultmsg throws even
                // when resultcode is 0.
                int code = jsonObject.getInt("resultcode");
                String msg = jsonObject.getString("resultmsg");

                if (code == 0) {// 成功

                    JSONObject resultobj = jsonObject.getJSONObject("result");
                    entity.setErrorCode(0);
                    // The raw result JSONObject is passed on without parsing; reading its fields
                    // is left to whoever handles ACTION_KZ_GET_PUBLISHINFO.
                    entity.setData(resultobj);
                    callback(entity);
                } else {
                    setResponseAndCallback(entity, 800002, msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResponseAndCallback(entity, 800002,
                        mContext.getResources().getString(R.string.job_publish_info_fail_commond));
            }
        });
    }

    /**
     * 获取编辑发布信息数据
     */
    public void getJobInfo(long kzjobid) {

        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_KZ_GET_JOBINFO);
        // kzjobid is sent along with uid. The response is handled the same way as in
        // getPublishInfo, but tagged ACTION_KZ_GET_JOBINFO.
        Call<ResponseBody> call = mKuaizhaoApi.kzGetJobInfo(user.getUid(), kzjobid);
        call.enqueue(new OkHttpResponse("getJobInfo") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                int code = jsonObject.getInt("resultcode");
                String msg = jsonObject.getString("resultmsg");

                if (code == 0) {// 成功

                    JSONObject resultobj = jsonObject.getJSONObject("result");
                    entity.setErrorCode(0);
                    entity.setData(resultobj);
                    callback(entity);
                } else {
                    setResponseAndCallback(entity, 800002, msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike uploadPublishInfo, getKZEntryState and getPublishInfo, this method and
                // the two category loaders report failure with job_get_data_fail_commond.
                setResponseAndCallback(entity, 800002,
                        mContext.getResources().getString(R.string.job_get_data_fail_commond));
            }
        });
    }

    /**
     * 获取二级分类
     */
    public void kzGetSecondCategoryList() {

        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_KZ_GET_SECONDCATEGORYLIST);
        // Only uid is sent, and the result object is forwarded unchanged under
        // ACTION_KZ_GET_SECONDCATEGORYLIST.
        Call<ResponseBody> call = mKuaizhaoApi.kzGetSecondCategoryList(user.getUid());
        call.enqueue(new OkHttpResponse("getJobInfo") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                int code = jsonObject.getInt("resultcode");
                String msg = jsonObject.getString("resultmsg");

                if (code == 0) {// 成功

                    JSONObject resultobj = jsonObject.getJSONObject("result");
                    entity.setErrorCode(0);
                    entity.setData(resultobj);
                    callback(entity);
                } else {
                    setResponseAndCallback(entity, 800002, msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResponseAndCallback(entity, 800002,
                        mContext.getResources().getString(R.string.job_get_data_fail_commond));
            }
        });
    }

    /**
     * 获取三级分类
     */
    public void kzGetThirdCategoryList(String cateID) {

        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_KZ_GET_THIRDCATEGORYLIST);
        // cateID is sent as given, and the result object is forwarded unchanged under
        // ACTION_KZ_GET_THIRDCATEGORYLIST.
        Call<ResponseBody> call = mKuaizhaoApi.kzGetThirdCategoryList(user.getUid(), cateID);
        call.enqueue(new OkHttpResponse("getJobInfo") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                int code = jsonObject.getInt("resultcode");
                String msg = jsonObject.getString("resultmsg");

                if (code == 0) {// 成功

                    JSONObject resultobj = jsonObject.getJSONObject("result");
                    entity.setErrorCode(0);
                    entity.setData(resultobj);
                    callback(entity);
                } else {
                    setResponseAndCallback(entity, 800002, msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResponseAndCallback(entity, 800002,
                        mContext.getResources().getString(R.string.job_get_data_fail_commond));
            }
        });
    }

    /*
     *  获取分类模板类型请求 */
    public void getCategoryInfo(final String cateId, final int cityId, final String jobName, final String jobID) {
        // The entity starts out as an error: code 800000 with the 800002 error text. Any path
        // below that does not reach the success assignments posts this preset failure unchanged.
        final ProxyEntity entity = new ProxyEntity();
        entity.setData(ResultCode.getError(800002));
        entity.setErrorCode(800000);
        entity.setAction(ACTION_GET_CATEGORY_INFO);
        // Unlike the other methods here, this request goes to mBangbangApi and also sends cityId.
        Call<ResponseBody> call = mBangbangApi.getCategoryInfo(user.getUid(),cateId,cityId);
        call.enqueue(new OkHttpResponse("getCategoryInfo") {

            // This callback is handed on from onResponseSuccess and onFailure. Its onResult is the
            // only place in getCategoryInfo that calls callback(entity). That call is a method
            // call, which Java keeps apart from this field of the same name.
            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO result) {
                    {

                        // Only a SUCCESS result builds a JobPublishVO; any other result type posts
                        // the preset error entity.
                        if (result.resultCode == JobHttpResultType.SUCCESS) {
                            final JSONObject object;
                            try {
                                // The cast and Integer.valueOf below can throw. The catch then
                                // posts the entity still holding the preset error, because
                                // setData(data) and setErrorCode(0) come after them; for example,
                                // a jobID of "abc" throws NumberFormatException and the caller
                                // sees code 800000.
                                object = (JSONObject) result.result;
                                Logger.d(JobKZPublishProxy.this.mTag, "\u5339\u914d\u6570\u636e:" + object.toString());
                                JobPublishVO data = new JobPublishVO();
                                data.jobName = jobName;
                                // Missing keys fall back to defaults: type becomes 0 through
                                // optInt, salaryid and salaryname become fixed labels, and info
                                // and tcatename become empty strings.
                                data.templateType = object.optInt("type");
                                data.salaryId = object.optString("salaryid", "\u9762\u8bae-\u9762\u8bae");
                                data.salaryStr = object.optString("salaryname", "\u9762\u8bae");
                                data.jobContent = object.optString("info", "");
                                // jobName and jobID come from the caller, not the server, and
                                // jobID must be decimal text; for example, "105" gives 105.
                                data.jobTypeId = Integer.valueOf(jobID);
                                data.jobTypeStr = object.optString("tcatename", "");
                                entity.setData(data);
                                entity.setErrorCode(0);
                                callback(entity);
                            } catch (Exception e) {
                                callback(entity);
                            }
                        } else {
                            callback(entity);
                        }
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                // The parsed body is not read here; it goes to the inherited jsonResultOption
                // together with the callback above.
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is expressed as an HTTP_ERROR result with code -1 and the
                // 800003 error text. Since that type is not SUCCESS, if it reaches onResult the
                // preset error entity is posted.
                setResult(JobHttpResultType.HTTP_ERROR, -1,
                        ResultCode.getError(800003), "", null, callback);
            }
        });
    }

    /**
     * 数据返回统一回调接口
     */
    private void setResponseAndCallback(ProxyEntity proxyEntity, int errorCode, Object errorData) {
        // This is the shared tail of every failure branch in the mKuaizhaoApi methods. It
        // overwrites the code and data on the given entity and posts it, while the success
        // branches set code 0 themselves.
        proxyEntity.setErrorCode(errorCode);
        proxyEntity.setData(errorData);
        callback(proxyEntity);
    }
}
