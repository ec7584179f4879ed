/*
 * Declares the Retrofit endpoints for the quick-recruit host, covering candidates, interviews,
 * phone number protection, categories, licences and publishing. Each method becomes one request.
 * Most are GETs with query parameters; publishInfo is a form-encoded POST built from a field map.
 * Call<ResponseBody> methods return the raw body for the caller to run, while
 * Observable<Wrapper02> methods need an RxJava 1 call adapter and a Wrapper02 converter on the
 * Retrofit instance. sendYXphoneCode and modifyYXphone share the phone parameter, and
 * modifyYXphone adds the code and the did, jid and rid ids that getYXphoneNumber also takes.
 */
package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

@Host(isDebug = false, publish = "https://quick.example/", test =
        "")
public interface KuaizhaoApi {
    /**
     * ======================================== 简历库页面相关 ==========================================
     */

    /**
     * 删除候选人
     */
    @GET("deletecandidate")
    Observable<Wrapper02> deleteCandidate(@Query("uid") long uId, @Query("did") long deliveryId);


    /**
     * 草稿入口判断
     */

    @GET("v2/hasordertopay")
    Call<ResponseBody> entryState(@Query("uid") long uId, @Query("source") String source);

    /**
     * 获取邀约记录
     */
    @GET("getinterviewerlist")
    Call<ResponseBody> getInterviewList(@Query("uid") long uid, @Query("jobid") String jobId,
                                        @Query("isinvite") int inviteType,
                                        @Query("page") int page, @Query("pagesize") int pagesize,
                                        @Query("ifquerypushcount") int ifquerypushcount,
                                        @Query("ifquerydragjob") int ifquerydragjob,
                                        @Query("verifyphase") int verifyphase);

    /**
     * Sends uid as the only query parameter to getjoblist, relative to the base, and returns the
     * raw response body.
     */
    @GET("getjoblist")
    Call<ResponseBody> getJobList(@Query("uid") long uId);

    /**
     * The nested path is relative, so the request goes to prompt/canguidekz under the base URL,
     * with only uid in the query.
     */
    @GET("prompt/canguidekz")
    Call<ResponseBody> getKuaizhaoPayEntry(@Query("uid") long uId);

    /**
     * 获取快招中企业账户状态
     */
    @GET("order/kzstatus")
    Call<ResponseBody> getKzStatus(@Query("uid") long uId);

    /**
     * 获取第一阶段面试面试题
     *
     * @param uid      id
     * @param kzjobId 快招的分类Id
     */
    @GET("getquestionlist")
    Call<ResponseBody> getQuestionlist(@Query("uid") long uid,
                                       @Query("cateid") String kzjobId);

    /**
     * 得到营业执照
     */
    @GET("verifiedlicense")
    Call<ResponseBody> getVerifiedlicense(@Query("uid") long uId);

    /**
     * 获取隐藏的电话号码
     *
     * @param uid 用户id
     * @param jId 快招搜索id
     * @param rId 快招简历id
     */
    @GET("numberprotection/get")
    Observable<Wrapper02> getYXphoneNumber(@Query("uid") long uid, @Query("jid") long jId,
                                           @Query("rid") long rId, @Query("did") long dId);

    /**
     * 判断面试官是否足够
     *
     * @param companyId 公司id
     */
    @GET("interview/isnotenough")
    Observable<Wrapper02> isInterviewerEnough(@Query("uid") long companyId);

    /**
     * 快招获取已发布岗位信息
     */
    @GET("kzgetjob")
    Call<ResponseBody> kzGetJobInfo(@Query("uid") long uId, @Query("kzjobid") long kzjobId);

    /**
     * 本地当日发的第一条快招工种信息
     */
    @GET("kzgetpublishinfo")
    Call<ResponseBody> kzGetPublishInfo(@Query("uid") long uId);

    /**
     * 快招获取二级分类
     */
    @GET("getopenkz")
    Call<ResponseBody> kzGetSecondCategoryList(@Query("uid") long uId);

    /**
     * 快招获取三级分类
     */
    @GET("getcates")
    Call<ResponseBody> kzGetThirdCategoryList(@Query("uid") long companyId,
                                              @Query("cateid") String pId);

    /**
     * 取消电话
     */
    @GET("laidian/cancel")
    Call<ResponseBody> cancelCall(@Query("uid") long uid,
                                  @Query("requestId") String requestId, @Query("callId") String callId);

    /**
     * 拨打电话
     */
    @GET("laidian/call")
    Call<ResponseBody> sendCall(@Query("uid") long uid, @Query("src") String src,
                                @Query("dst") String dst);

    /**
     * 发送面试邀请
     */
    @GET("sendinterviewinvitation")
    Call<ResponseBody> sendInvitation(@Query("uid") long uid, @QueryMap Map<String, String> params);

    /**
     * 发送短信验证码
     *
     * @param companyId 用户id
     * @param phone     电话号码
     */
    @GET("numberprotection/getsmscode")
    Observable<Wrapper02> sendYXphoneCode(@Query("uid") long companyId, @Query("phone") String phone);

    /**
     * 拒绝候选人
     */
    @GET("notInterview")
    Call<ResponseBody> notInterview(@Query("uid") long uid, @Query("did") String did);

    /**
     * 用于判断营业执照
     *
     * @param params params
     */
    @GET("/publishlicence")
    Call<ResponseBody> verifyLicense(@QueryMap Map<String, String> params);

    /**
     * 快招发布
     */
    @FormUrlEncoded
    @POST("kzpublish")
    Call<ResponseBody> publishInfo(@FieldMap Map<String, String> json);

    /**
     * 快招拉取简历页面
     *
     * @param ruid      用户id
     * @param latitude  lalt
     * @param longitude longitude
     */
    @GET("/quickrecruitenter")
    Call<ResponseBody> loadInterviewData(@Query("uid") long ruid,
                                         @Query("latitude") String latitude,
                                         @Query("longitude") String longitude);

    /**
     * 校验短信验证码后绑定电话
     *
     * @param companyId uid
     * @param phone     电话号码
     * @param dId       本次投递id
     */
    @GET("numberprotection/checksmscode")
    Observable<Wrapper02> modifyYXphone(@Query("uid") long companyId, @Query("phone") String phone, @Query("code") String smscode, @Query("did") long dId, @Query("jid") long jId, @Query("rid") long rId);
}
