/*
 * Declares the Retrofit endpoints the app calls on its recruiting backend. They cover job posting
 * and management, resume lists, downloads and invitations, company profiles, authentication state,
 * login codes, coin payment and IM calls. Each method is either a GET that sends query parameters
 * or a form-encoded POST that sends fields or field maps. All but two return an RxJava Observable
 * of Wrapper02, and callers unpack the wrapped payload themselves. The Retrofit RxJava adapter
 * returns cold Observables, so no request is sent until a caller subscribes.
 */
package com.dortefen.bangjob.ganji.common.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

@Host(publish = "https://gj-api.example", test = "", isDebug = false)
public interface GanjiZhaocaimaoApi {
    /**
     * 获取搜索关键词数据
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetsearchjoblist")
    Observable<Wrapper02> getSearchJobList(@Query("uid")long uid);

    /**
     * 检查认证状态
     */
    @GET("/zhaocaimaogj/v1/authenticate/getuserstatenew")
    Observable<Wrapper02> getUserAuthInfo(@Query("uid")long uid);

    /**
     * 根据uid获取头像和昵称
     */
    @GET("/zhaocaimaogj/v1/user/gjgeticonandnamebyuid")
    Observable<Wrapper02> getHeadIconsListData(@Query("uid")long uid, @Query("uids") String uids);

    /**
     * 获取求职列表头部数据
     */
    @GET("/zhaocaimaogj/v1/job/gjjobselecttype")
    Observable<Wrapper02> getJobListStatusData(@Query("uid")long uid);

    /**
     * 获取过期猫币信息
     */
    @GET("/zhaocaimaogj/v1/resource/gjexpirecatcoin")
    Observable<Wrapper02> getLeftcatcoin(@Query("uid")long uid);


    /**
     * 获取邀约头部数据
     */
    @GET("/zhaocaimaogj/v1/resume/getcateandother")
    Observable<Wrapper02> getCateAndMore(@Query("uid")long uid);

    /**
     * 获取企业邮箱认证状态
     */
    @GET("/zhaocaimaogj/v1/authenticate/getemailauthstate")
    Observable<Wrapper02> checkCompanyMailAuthStatus(@Query("uid")long uid);

    /**
     * 获取验证码接口
     */
    @GET("/zhaocaimaogj/v1/job/gjpublishverificationcode")
    Observable<Wrapper02> gjPublishVerificationCode(@Query("uid")long uid, @Query("phone")String phone);

    /**
     * 删除简历
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/resume/gjdelresume")
    Observable<Wrapper02> deleteResumeById(@Field("rid")String rid, @Field("type")int type, @Field("uid")long uid, @Field("postid")long postid);

    /**
     * 获取职位列表
     */
    @GET("/zhaocaimaogj/v1/job/gjgetjoblist")
    Observable<Wrapper02> getJobList(@Query("jobtype")int jobtype, @Query("jobstate")int jobstate, @Query("p")int p, @Query("ps")int ps, @Query("uid")long uid, @Query("ver")String ver);

    /**
     * 获取简历列表数据
     */
    @GET("/zhaocaimaogj/v1/resume/{path}")
    Observable<Wrapper02> getResumeList(@Path("path")String path, @QueryMap Map<String, String> map);

    /**
     * 批量发送简历
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/invite/gjbatchinvitetalentsbyresume")
    Observable<Wrapper02> batchPushResume(@Field("uid")long uid, @Field("ruid")String ruid, @Field("rid")String rid, @Field("sid")String sid, @Field("mversion")long mversion);

    /**
     * 关键词数据
     */
    @GET("/zhaocaimaogj/v1/resume/gethotjob")
    Observable<Wrapper02> getHotJobNameList(@Query("uid")long uid);

    /**
     * 获取聊天对象的简历信息
     */
    @GET("/zhaocaimaogj/v1/resume/gjgetchatresumeinfo")
    Call<ResponseBody> getChatResumeinfo(@Query("uid")long uid, @Query("ruid")String ruid);

    /**
     * 热门职位列表
     */
    @GET("/zhaocaimaogj/v1/resume/gjhotpositionlist")
    Observable<Wrapper02> getHotPositionList(@Query("uid")long uid);

    /**
     * 获取待发送的邀请
     */
    @GET("/zhaocaimaogj/v1/job/gjgetinvitationforsend")
    Observable<Wrapper02> getInvitationForSend(@QueryMap Map<String, String> map);

    /**
     * 获取配置数据
     */
    @GET
    Observable<Wrapper02> getData(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * 获取配置数据
     */
    @GET
    Observable<Wrapper02> getData(@Url String url);

    /**
     * 提交数据
     */
    @POST
    Observable<Wrapper02> postData(@Url String url);

    /**
     * 经验要求
     */
    @GET("/zhaocaimaogj/v1/job/gjpostwordexperlist")
    Observable<Wrapper02> getExperienceList();

    /**
     * 薪资期望
     */
    @GET("/zhaocaimaogj/v1/job/gjgetsalary")
    Observable<Wrapper02> getSalaryData();

    /**
     * 获取职位类型列表
     */
    @GET("/zhaocaimaogj/v1/job/gjgetjobtype")
    Observable<Wrapper02> getJobType(@Query("cid") String cid);

    /**
     * 启用暂停招聘
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/job/gjpositionrecover")
    Observable<Wrapper02> reopenJobPosition(@Field("uid") long uid, @Field("infoid") String infoid);

    /**
     * 暂停招聘
     */
    @GET("/zhaocaimaogj/v1/job/gjpositionclosestate")
    Observable<Wrapper02> closeJobPosition(@Query("uid") long uid, @Query("jobid") String infoid);

    /**
     * 获取类别信息
     */
    @GET("/zhaocaimaogj/v1/job/gjgetcategoryinfo")
    Observable<Wrapper02> getCategoryInfo(@Query("uid") long uid, @Query("tagid") String tagid, @Query("cityid") int cityid);

    /**
     * 获取工作区域
     */
    @GET("/zhaocaimaogj/v1/job/gjtargetarea")
    Observable<Wrapper02> getWorkDitricts(@QueryMap Map<String, String> map);

    /**
     * 格式检查接口
     */
    @GET("/zhaocaimaogj/v1/job/gjcommoncheckpublish")
    Observable<Wrapper02> checkPublish(@Query("uid") long uid, @Query("PostSourceID") String postSourceID, @Query("isvip") String isvip, @Query("cityid") String cityid);

    /**
     * 提交发布招聘
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/job/gjcategorypublish")
    Observable<Wrapper02> doSubmitPublish(@Field("uid") long uid, @FieldMap Map<String, String> map);

    /**
     * 提交修改招聘
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/job/gjcommonmodify")
    Observable<Wrapper02> doModifyJobInfo(@Field("uid") long uid, @FieldMap Map<String, String> map);

    /**
     * 获取职位福利信息
     */
    @GET("/zhaocaimaogj/v1/job/gjgetwelfare")
    Observable<Wrapper02> getJobWelfareInfo(@Query("uid") long uid, @Query(value = "src") String src);

    /**
     * 获取最近一条招聘信息
     */
    @GET("/zhaocaimaogj/v1/job/gjgetlastedinfo")
    Observable<Wrapper02> getJobLastInfo(@Query("uid") long uid, @Query(value = "infoid") String infoid);

    /**
     * 分享
     */
    @GET("/zhaocaimaogj/v1/job/gjwxshare")
    Observable<Wrapper02> getWXShareInfo(@Query("from") String from, @Query("infoId") String shareId, @Query("callback") String callback, @Query("uid") long uid, @Query("encrypted") String encrypted);

    /**
     * 获取聊天记录
     */
    @GET("/zhaocaimaogj/v1/imcall/gjgetmsgflow")
    Observable<Wrapper02> getBangbangteamMsgs(@Query("uid") long uid, @Query("msgid") String msgid);

    /**
     * 分享企业信息
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjcompanyshareinfo")
    Observable<Wrapper02> getCompanyShareInfo(@Query("uid") long uid);

    /**
     * 行业列表
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetcompanyindustry")
    Observable<Wrapper02> getCompanyIndestry(@Query("uid") long uid, @Query("src") int src);

    /**
     * 获取进入展示状态
     */
    @GET("/zhaocaimaogj/v1/goldexhibition/getenterexhibtionstate")
    Observable<Wrapper02> getExpandInfo(@Query("userId") long uid, @Query("infoId") String infoId, @Query("entityType") String entityType);


    /**
     * 修改公司信息,注册公司完善信息接口合并
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/enterprise/gjsetcominfo")
    Observable<Wrapper02> setCompanyInfo(@FieldMap Map<String, String> map);

    /**
     * 创建公司
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/enterprise/gjcreatecominfo")
    Observable<Wrapper02> createCompanyInfo(@FieldMap Map<String, String> map);

    /**
     * 登录验证SsToKen
     */
    @GET("/zhaocaimaogj/v1/login/checksscode")
    Observable<Wrapper02> gjCheckSSCode(@Query("uid") long uid, @Query("sscode") String sscode);

    /**
     * 获取ssToKen
     */
    @GET("/zhaocaimaogj/v1/login/getuidsscode")
    Observable<Wrapper02> gjGetUserSSCode(@Query("token") String token);

    /**
     * 登录成功
     */
    @GET("/zhaocaimaogj/v1/login/gjloginsuccess")
    Observable<Wrapper02> gjLoginSuccess(@Query("uid") long uid);

    /**
     * 获取可以推送简历的职位
     */
    @GET("/zhaocaimaogj/v1/invite/gjinvitetalentsbyresume")
    Observable<Wrapper02> getMatchJoblist(@Query("uid") long uid, @Query("resumeid") String resumeId, @Query("sid") String sid, @Query("mversion") long mversion);

    /**
     * 已下载简历点击查看简历
     */
    @GET("/zhaocaimaogj/v1/resume/gjresumeread")
    Observable<String> setResumeReadForObservable(@Query("uid") long uid, @Query("rid") String resumeId, @Query("infoid") long infoid);

    /**
     * 下载简历查询是否可以下载
     */
    @GET("/zhaocaimaogj/v1/resume/gjdownloadready")
    Observable<Wrapper02> checkResumeDownloadInfo(@Query("uid") long uid, @Query("rid") String resumeId);

    /**
     * 确认下载简历
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1//resume/gjdownloadconfirm")
    Observable<Wrapper02> getResumeDownload(@Field("rid") String rid, @Field("uid") long uid, @Field("source") int source);

    /**
     * 邀约接口
     */
    @FormUrlEncoded
    @POST("/zhaocaimaogj/v1/invite/gjinvitetalentsbyresumelist")
    Observable<Wrapper02> pushResume(@FieldMap Map<String, String> map);

    /**
     * 获取年龄搜索数据
     */
    @GET("/zhaocaimaogj/v1/resume/gjresumesearchagelist")
    Observable<Wrapper02> getResumeAgeList();

    /**
     * 获取查看企业详情
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetcompanyinfo")
    Observable<Wrapper02> getCompanyInfo(@Query("uid") long uid);

    /**
     * 猫币支付
     */
    @GET("/zhaocaimaogj/v1/resource/catcoinpay")
    Observable<Wrapper02> ganjiCatCoinPay(@Query("uid") long uid, @Query("id") long id, @Query("cityId") String cityId, @Query("platformType") String platformType);

    /**
     * 引导认证
     */
    @GET("/zhaocaimaogj/v1/authenticate/gjguideauth")
    Observable<Wrapper02> getMyAuideauth(@Query("uid") long uid, @Query("type") int srctype);

    /**
     * 获取当前用户所绑定的职位----获取单人邀约的时候需要
     */
    @GET("/zhaocaimaogj/v1/job/gjgetpostlist")
    Observable<Wrapper02> getPostListInChatPage(@Query("uid") long uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取当前用户所绑定的职位----获取单人邀约的页面
     */
    @GET("/zhaocaimaogj/v1/job/gjgetjobinfoforsend")
    Observable<Wrapper02> getJobInfoForSend(@Query("uid") long uid, @Query("touid") String touid, @Query("infoid") String infoid);

    /**
     * 获取登录人邀约职位
     */
    @GET("/zhaocaimaogj/v1/invite/gjinviteperson")
    Observable<Wrapper02> getInvitePersonForSend(@Query("uid") long uid, @Query("ruserid") String ruserid, @Query("sid") String sid, @Query("mversion") long mversion, @Query("source") int source);

    /**
     * 获取邀约页面列表
     */
    @GET("/zhaocaimaogj/v1/invite/gjgetinvitelist")
    Observable<Wrapper02> getInviteOrderListData(@Query("uid") long uid, @Query("invitetype") int invitetype, @Query("longitude") float longitude,
                                                 @Query("latitude") float latitude, @Query("page") int page, @Query("isgetjob") String isgetjob,
                                                 @Query("sorttype") String sorttype, @Query("sex") String sex, @Query("experience") String experience,
                                                 @Query("jobid") String jobid);

    /**
     * 获取IM电话可用次数
     */
    @GET("/zhaocaimaogj/v1/imcall/gjgetIMCallAvaCount")
    Observable<Wrapper02> getIMCallAva(@Query("uid") long uid, @Query("ruid") String ruid);

    /**
     * 搜索公司列表
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetsearchcomlist")
    Observable<Wrapper02> getSearchComList(@Query("uid") long uid, @Query("inputcontent") String inputcontent);

    /**
     * 获取IM token
     */
    @GET("/zhaocaimaogj/v1/imcall/gjimtokencheck")
    Observable<Wrapper02> getIMToken(@Query("uid") long uid, @Query("source") int source, @Query("clientType") String clientType, @Query("appToken") String appToken, @Query("ttl") int ttl, @Query("isdebug") int isdebug);

    /**
     * 下载简历
     */
    @GET("/zhaocaimaogj/v1/resume/gjdownload")
    Observable<Wrapper02> downloadResume(@Query("uid") long uid, @Query("rid") String rid, @Query("source") String source, @Query("continue") String continued, @Query("city_id") String city_id);

    /**
     * 关闭猫币购买弹窗
     */
    @GET("/zhaocaimaogj/v1/resource/gjcatcoinpayclose")
    Observable<Wrapper02> postInviteBuyDialogClose(@Query("uid") long uid);

    /**
     * 获取简历资源
     */
    @GET("/zhaocaimaogj/v1/resume/gjgetresource")
    Observable<Wrapper02> getResumeResource(@Query("uid") long uid);

    /**
     * 消息简历列表
     */
    @GET("/zhaocaimaogj/v1/resume/gjmessageresumelist")
    Observable<Wrapper02> messageResumeList(@Query("uid") long uid, @Query("cache") int cache, @Query("sortid") long sortid);

    /**
     * 获取短信验证码
     */
    @GET("/zhaocaimaogj/v1/resume/gjgetsms")
    Observable<Wrapper02> getResumeSms(@Query("uid") long uid, @Query("phone") String phone);

    /**
     * 校验短信验证码,验证手机号
     */
    @GET("/zhaocaimaogj/v1/resume/gjchecksms")
    Observable<Wrapper02> getResumeCheckSms(@Query("uid") long uid, @Query("phone") String phone, @Query("yzcode") String yz);

    /**
     * 经验要求
     */
    @GET("/zhaocaimaogj/v1/resume/gjresumesearchexperlist")
    Observable<Wrapper02> getResumeExperienceList();

    /**
     * 获取所有城市
     */
    @GET("/zhaocaimaogj/v1/job/gjallcities")
    @Headers({"Cache-Control: public, max-age=86400"})
    Observable<Wrapper02> getAllCities();

    /**
     * 获取社区或商圈列表
     */
    @GET("/zhaocaimaogj/v1/resume/getlocallist")
    @Headers({"Cache-Control: public, max-age=86400"})
    Observable<Wrapper02> getLocalList(@Query("cityid") String areaid);

    /**
     * 获取企业规模
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetcompanysize")
    Observable<Wrapper02> getCompanySize(@Query("uid") long uid, @Query("src") int src);

    /**
     * 获取企业性质接口
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetnob")
    Observable<Wrapper02> getCompanyProperty(@Query("uid") long uid, @Query("src") int src);

    /**
     * 获取企业类型
     */
    @GET("/zhaocaimaogj/v1/enterprise/gjgetjobtypelist")
    Observable<Wrapper02> getCompanyTypeList(@Query("uid") long uid);

    /**
     * 推荐人才列表
     */
    @GET("/zhaocaimaogj/v1/resume/gjgetresumecard")
    Observable<Wrapper02> getJobResumeCardInfo(@QueryMap Map<String, String> map);

    /**
     * 现在招聘的人才
     */
    @GET("/zhaocaimaogj/v1/resume/getusernowfind")
    Observable<Wrapper02> getUserNowFindJobList(@Query("uid") long uid);
}
