/*
 * Declares a Retrofit service interface for the client's HTTP endpoints on a single host. Each
 * method maps to a GET or POST path and binds its arguments to query parameters, form fields, a
 * query or field map, or a path segment. Methods returning Call<ResponseBody> give back the raw
 * body, and the caller must execute or enqueue each Call once. Observable methods send nothing
 * until subscribed, and they need an RxJava 1 call adapter plus converters for Wrapper02,
 * Wrapper01, JSONObject and String on the Retrofit instance. Several endpoints are declared twice,
 * once per return style, and most requests carry the user's uid.
 */
package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The test and publish addresses are identical, so whichever one is chosen, requests go to the
 * same origin, and isDebug is false. Every path below that begins with a slash resolves against
 * the host root, replacing any path part of the base URL.
 */
@Host(test = "https://api.recruit.example", publish = "https://api.recruit.example", isDebug = false)
public interface ZpbbApi {
    //拉取对话列表界面评价记录数据
    @GET("/zcm/v4/commerce/getmsgflow")
    Call<ResponseBody> getZcmCommerceSystemMessages(@Query("uid") long uid, @Query("msgid") String msgid);

    /**
     * uid is a String here, while most endpoints take a long; Retrofit leaves a null String query
     * value out of the URL entirely instead of sending an empty one.
     */
    @GET("/zcm/api/v2/expirecatcoin")
    Call<ResponseBody> getExpirecatcoin(@Query("uid") String uid);

    //获取签到入口数据
    @GET("/zcm/api/v2/signentrance")
    Observable<Wrapper02> getSignEntranceData(@Query("uid") long userId, @Query("timestamp") long curServerTime);

    //签到成功，加钱
    @GET("/zcm/v2/signsuccess")
    Observable<Wrapper02> setSignSuccess(@Query("uid") long userId, @Query("giftid") long giftId, @Query("timestamp") long curServerTime);

    /**
     * nPage is sent as the page key and sType as listtype. This endpoint shares the /zcm/v1/invite
     * prefix with deleteAllNoFitCard, getConfirmFitCount, getInviteJobFilter and postCardAction.
     */
    @GET("/zcm/v1/invite/cardlists")
    Observable<Wrapper02> getInviteConfirmList(@Query("uid") long userId, @Query("page") int nPage, @Query("listtype") String sType);

    //获取用户认证状态
    @GET("/zcm/api/v2/authenticate/getuserstatev3")
    Observable<Wrapper02> getUserAuthInfo(@Query("uid") long uid, @Query("version") int version);

    //提交营业执照信息
    @GET("/zcm/api/v2/authenticate/submitbuslicauth")
    Observable<Wrapper02> submitLicenceInfo(@Query("registeNum") String registeNum,
                                            @Query("corpName") String corpName,
                                            @Query("corpaliasname") String corpaliasName,
                                            @Query("legalPerson") String legalPerson,
                                            @Query("cityid") int cityid,
                                            @Query("endDateTime") String endDateTime,
                                            @Query("isLongtime") int isLongtime,
                                            @Query("picurl") String picurl,
                                            @Query("uid") long uid);

    /**
     * name and idenCode travel as query parameters of a GET, so they are part of the request URL
     * rather than a request body.
     */
    @GET("/zcm/api/v2/authenticate/submitzhimaauth")
    Observable<Wrapper02> submitUserPersonalInfo(@Query("uid") long uid, @Query("name") String name, @Query("idenCode") String idenCode);

    /**
     * Returns Wrapper01 from the framework package instead of the Wrapper02 used by most methods
     * here, so the configured converters must handle both types. pagenum and pagesize control
     * paging.
     */
    @GET("/zcm/api/v2/job/chooserefreshjob")
    Observable<Wrapper01> chooserefreshjob(@Query("uid") long uid, @Query("pagenum") int pagenum, @Query("pagesize") int pagesize);

    //提交营业执照信息
    @GET("/zcm/api/v2/authenticate/submitbusinessauth")
    Observable<Wrapper02> submitBusinessInfo(@Query("uid") long uid, @Query("picUrl") String picUrl, @Query("certType") int certType);

    //营业执照OCR识别
    @GET("/zcm/api/v2/authenticate/buslicauthocr")
    Observable<Wrapper02> seachOCRLicenceInfo(@Query("picUrl") String picUrl, @Query("uid") long uid);

    /**
     * This is the only path here without a leading slash, so Retrofit resolves it relative to the
     * base URL's path instead of the host root. With a base URL that has no path, both forms end
     * up at the same address.
     */
    @GET("zcm/v1/catering/paysucinfo")
    Observable<Wrapper02> getJobCateringPaySuccess(@Query("uid") long uid);

    /**
     * With the RxJava adapter, this Observable emits the parsed Wrapper02 once and completes; a
     * non-2xx response arrives through onError instead.
     */
    @GET("/zcm/v4/mall/recommendgoodslist")
    Observable<Wrapper02> getRecommendProductList(@Query("uid") long uid);

    /**
     * initbodyauth, checkbodyauth and submitbodyauthsuccess are declared as three independent
     * methods, and nothing in this interface enforces the order in which callers use them.
     */
    @GET("/zcm/api/v2/authenticate/initbodyauth")
    Observable<Wrapper02> faceIdCardAuth(@Query("uid") long uid, @Query("idenCode") String idenCode, @Query("name") String name);

    /**
     * Sends only uid, so the check it reads is selected by the user alone.
     */
    @GET("/zcm/api/v2/authenticate/checkbodyauth")
    Observable<Wrapper02> getFaceAuthInfo(@Query("uid") long uid);

    /**
     * QueryMap turns every map entry into a query parameter. Retrofit throws
     * IllegalArgumentException for a null map, key or value, so callers must remove nulls before
     * calling.
     */
    @GET("/zcm/api/v3/resume/getresumecard")
    Observable<Wrapper02> getJobResumeCardInfo(@QueryMap Map<String, String> queryMap);

    /**
     * The emitted value is the body as produced by the String converter, not a Wrapper02, so
     * subscribers must parse it themselves.
     */
    @GET("/zcm/api/v2/authenticate/submitbodyauthsuccess")
    Observable<String> submitFaceAuthResult(@Query("uid") long uid);

    /**
     * Takes no parameters, so every call produces the same URL.
     */
    @GET("/zcm/v4/resume/getRemain")
    Observable<Wrapper02> getRemainData();

    /**
     * type is forwarded unchanged as an int query value. The path sits with the numberprotection
     * endpoints declared further down.
     */
    @GET("/zcm/api/v2/numberprotection/getOperationNumber")
    Observable<Wrapper02> checkIsCanDelOrMod(@Query("uid") long uid, @Query("type") int type);

    /**
     * The parameter is named id but is sent under the uid query key.
     */
    @GET("/zcm/api/v2/authenticate/getemailauthstate")
    Observable<Wrapper02> checkCompanyMailAuthStatus(@Query("uid") long id);

    /**
     * Raw Call variant: whoever reads the ResponseBody must close it afterwards, or the underlying
     * connection is not released.
     */
    @GET("/zcm/api/v2/authenticate/getUserAuthIsSuccess")
    Call<ResponseBody> getUserAuthIsSuccess(@Query("uid") long id);

    /**
     * Like chooserefreshjob, this returns Wrapper01 rather than Wrapper02.
     */
    @GET("/zcm/api/v2/job/getfreerefresheffect")
    Observable<Wrapper01> getFreeRefreshEffect(@Query("uid") long uid);

    /**
     * A single uid query value; the request is sent each time the Observable is subscribed.
     */
    @GET("/zcm/api/v2/share/companyshareinfo")
    Observable<Wrapper02> getCompanyShareInfo(@Query("uid") long uid);

    //获取商家权益
    @GET("/zcm/v4/noble/nobleinfo")
    Observable<Wrapper02> getNobleInfoTask(@Query("uid") long uid, @Query("channelPack") String channelPack, @Query("frompage") String frompage);

    /**
     * Sends uid only; the result is parsed into Wrapper02.
     */
    @GET("/zcm/v4/resume/getlookingforcate")
    Observable<Wrapper02> getFindJobList(@Query("uid") long uid);

    /**
     * Sends an int type next to uid; getMyGuideAuth uses the same uid-plus-type pair on an
     * authenticate path.
     */
    @GET("/zcm/v4/job/navigation")
    Observable<Wrapper02> getJobManageGuideAuth(@Query("uid") long uid, @Query("type") int type);

    /**
     * Another single-uid GET on the /zcm/v4/resume prefix.
     */
    @GET("/zcm/v4/resume/getcatlist")
    Observable<Wrapper02> getCateIdList(@Query("uid") long uid);

    /**
     * type is an int, and zero is sent as "0" rather than omitted, because primitives are never
     * null.
     */
    @GET("/zcm/api/v2/authenticate/guideauth")
    Observable<Wrapper02> getMyGuideAuth(@Query("uid") long uid, @Query("type") int type);

    /**
     * Sends uid only and shares the /zcm/v4/job prefix with getOptimizationInflolist.
     */
    @GET("/zcm/v4/job/myoptimization")
    Observable<Wrapper02> getMyOptimization(@Query("uid") long uid);

    /**
     * The v4 and v5 optimizationinflolist paths have the same final segment; only the v5 method
     * below adds page and pageSize.
     */
    @GET("/zcm/v4/job/optimizationinflolist")
    Observable<Wrapper02> getOptimizationInflolist(@Query("uid") long uid);

    /**
     * The paging keys are camelCase pageNum and pageSize, unlike chooserefreshjob's lowercase
     * pagenum and pagesize. Retrofit sends each key exactly as written.
     */
    @GET("/zcm/api/v2/job/getpostlist")
    Call<ResponseBody> getPostListInChatPage(@Query("uid") long uid, @Query("state") String state, @Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * page and pageSize are ints, so both are always present in the URL, even when zero.
     */
    @GET("/zcm/v5/job/optimizationinflolist")
    Observable<Wrapper02> getOptimizationNewInflolist(@Query("uid") long uid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * FormUrlEncoded moves every Field into an application/x-www-form-urlencoded body. A null
     * String such as ruid, rid or sid is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/batchinvitetalentsbyresume")
    Call<ResponseBody> batchPushResume(@Field("uid") long uid, @Field("ruid") String ruid, @Field("rid") String rid, @Field("sid") String sid, @Field("mversion") long mversion);

    /**
     * Raw Call variant with one uid query value.
     */
    @GET("/zcm/api/v2/jzpostcallback")
    Call<ResponseBody> jzPostCallback(@Query("uid") long uid);

    /**
     * FieldMap needs FormUrlEncoded and rejects a null key or value with IllegalArgumentException.
     * Each remaining entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/invitetalentsbyresumelist")
    Call<ResponseBody> pushResume(@FieldMap Map<String, String> query);

    // 获取用户和公司信息
    @GET("/bangbang/getuserandcompanyinfo")
    Call<ResponseBody> getCompanyInfo(@Query("uid") long uid);

    // 下线（职位下线失败无法回滚，上线不需要做接口）
    @FormUrlEncoded
    @POST("/zcm/api/v2/offshelves")
    Call<ResponseBody> putJobOffShelves(@Field("uid") long uid, @Field("jobid") long content, @Field("offshelves") int zpVChannel);

    // 上线
    @FormUrlEncoded
    @POST("/zcm/api/v2/infoShelfUpV2")
    Call<ResponseBody> putJobOnShelves(@Field("uid") long uid, @Field("jobid") long content, @Field("onshelves") int zpVChannel);

    /**
     * id and uid are both longs in adjacent positions, so swapping the arguments compiles but
     * sends the wrong values. isshow is an int flag and platformType a String.
     */
    @GET("/zcm/v1/catcoinpay")
    Observable<Wrapper02> getCatCoinMoney(@Query("id") long id, @Query("uid") long uid, @Query("isshow") int isshow, @Query("platformType") String platformType);

    //在线考察获取有效岗位
    @GET("/zcm/v1/catering/gethavjob")
    Call<ResponseBody> getValidPosition(@Query("uid") long uid);

    //在线考察获取招聘状态
    @GET("/zcm/v1/catering/getcateringopen")
    Call<ResponseBody> getCateringOpen(@Query("uid") long uid);

    //在线考察获取餐饮信息
    @GET("/zcm/v1/catering/getcateringinfo")
    Call<ResponseBody> getCateringInfo(@Query("uid") long uid);

    //在线考察获取招聘状态
    @GET("/zcm/v1/catering/getcateringopen")
    Observable<Wrapper02> getCateringOpenState(@Query("uid") long uid);

    //根据uid获取招聘道具的剩余次数（第一次是面试邀请的权益，二的活动砍价的权益）
    @GET("/zcm/v2/getcatcoininfo")
    Observable<Wrapper02> getInvitePreInfo(@Query("uid") long uid);

    //根据uid获取招聘道具的剩余次数（第一次是面试邀请的权益，二的活动砍价的权益）
    @GET("/zcm/v2/getcatcoininfo")
    Call<ResponseBody> getLeftcatcoin(@Query("uid") long uid);

    /**
     * Posts the same delresume form as deleteResumeByIdForObservable; this variant returns the raw
     * body for the caller to read and close.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/delresume")
    Call<ResponseBody> deleteResumeById(@Field("rid") String rid, @Field("type") int type, @Field("uid") long uid);

    /**
     * Same form fields as deleteResumeById. The POST goes out only when the Observable is
     * subscribed, and again on every re-subscription.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/delresume")
    Observable<Wrapper02> deleteResumeByIdForObservable(@Field("rid") String rid, @Field("type") int type, @Field("uid") long uid);

    // 获取商家信息，是否认证
    @POST("/zcm/api/v2/loginsuccess")
    Observable<Wrapper02> getUserinfo(@Query("uid") long uid, @Query("source") String source, @Query("platformType") String platformType, @Query("dpi") String dpi, @Query("cv") String cv, @Query("mversion") long mversion);

    /**
     * A POST with no parameters: Retrofit sends an empty request body. The Observable emits the
     * raw ResponseBody, which the subscriber must close.
     */
    @POST("/zcm/v4/startup/recordstartup")
    Observable<ResponseBody> recordStartUp();

    /**
     * touid is a long here but a String in getJobInfoForSend; in both methods the job goes as the
     * infoid String.
     */
    @GET("/bangbang/sendjobinfo")
    Observable<Wrapper02> sendjobinfo(@Query("uid") long uid, @Query("touid") long touid, @Query("infoid") String infoid);

    /**
     * timestamp is a long sent next to uid; the same pair appears in getInterestmeList.
     */
    @GET("/zcm/api/v2/visitor/checkinterestmestatus")
    Observable<Wrapper02> checkInterestmeStatus(@Query("uid") long uid, @Query("timestamp") long timestamp);

    /**
     * Form POST: uid and touid go in the body, while the check and list calls next to it send uid
     * in the query string.
     */
    @FormUrlEncoded
    @POST("/zcm/api/v2/visitor/setinterestmestatus")
    Observable<Wrapper02> setInterestmeStatus(@Field("uid") long uid, @Field("touid") String touid);

    /**
     * Pages with page and pagesize, and also sends timestamp and channelPack; a null channelPack
     * is dropped from the URL.
     */
    @GET("/zcm/v3/visitor/getinterestmelist")
    Observable<Wrapper02> getInterestmeList(@Query("uid") long uid, @Query("timestamp") long timestamp, @Query("pagesize") int pagesize, @Query("page") int page, @Query("channelPack") String channelPack);

    //获取待发送的职位信息
    @GET("/bangbang/getjobinfoforsend")
    Observable<Wrapper02> getJobInfoForSend(@Query("uid") long uid, @Query("touid") String touid, @Query("infoid") String infoid);

    // 获取本地机会列表
    @GET("/zcm/v4/resume/getlocallist")
    Observable<Wrapper02> getLocalList(@Query("uid") long uid, @Query("cityid") String cityid);

    //获取当前简历列表
    @GET("/zcm/v3/resumelist")
    Call<ResponseBody> getResumeList(@Query("uid") long uid, @Query("ps") int ps, @Query("p") int p, @Query("type") int type, @Query("pid") String titletag);

    /**
     * cache and sortid are forwarded as an int and a long, so both are always sent, even when
     * zero.
     */
    @GET("/zcm/api/v3/rec/messageresumelist")
    Call<ResponseBody> getResumeDataByMaxTime(@Query("uid") long uid, @Query("cache") int cache, @Query("sortid") long sortid);

    //获取简历列表通过手机号码
    @GET("/zcm/v3/getresumebyphone")
    Call<ResponseBody> getResumeByPhone(@Query("uid") long uid, @Query("phone") String phone, @Query("imei") String imei);

    //获取聊天简历信息
    @GET("/zcm/v3/getchatresumeinfo")
    Call<ResponseBody> getChatResumeinfo(@Query("uid") long uid, @Query("ruid") String ids);

    /**
     * rid is a long here, while most resume calls take it as a String; either way the server
     * receives the same decimal text.
     */
    @GET("/zcm/v3/resumeread")
    Call<ResponseBody> setResumeRead(@Query("uid") long uid, @Query("rid") long rid);

    /**
     * Same request as setResumeRead, with the body delivered as a String through the Observable.
     */
    @GET("/zcm/v3/resumeread")
    Observable<String> setResumeReadForObservable(@Query("uid") long uid, @Query("rid") long rid);

    // 获取招聘信息列表
    @GET("/zcm/api/v2/job/getjoblist")
    Call<ResponseBody> getJobList(@Query("jobtype") int p, @Query("jobclass") int ps, @Query("jobstate") int type, @Query("p") int pid, @Query("uid") long uid, @Query("ver") String ver);

    // 获取招聘信息列表
    @GET("/zcm/api/v2/job/getjoblist")
    Observable<JSONObject> getJobListForJsonObject(
            @Query("jobtype") int p,
            @Query("jobclass") int ps,
            @Query("jobstate") int type,
            @Query("p") int pid, @Query("uid") long uid,
            @Query("ps") int pageSize,
            @Query("ver") String ver);

    // 获取匹配职位列表
    @GET("/zcm/v3/invitetalentsbyresumenew")
    Call<ResponseBody> getMatchJoblist(@Query("uid") long uid, @Query("resumeid") String resumeid, @Query("sid") String sid, @Query("mversion") long mversion);

    // 获取投递简历列表
    @GET("/zcm/v3/{path}")
    Observable<Wrapper02> getApplyResumeListForObservable(@Path("path") String path, @QueryMap Map<String, String> query);

    // 获取投递简历列表
    @GET("/zcm/v3/{path}")
    Call<ResponseBody> getApplyResumeList(@Path("path") String path, @QueryMap Map<String, String> query);

    // 获取邀请发送的岗位列表
    @GET("/zcm/v3/getinvitationforsend")
    Call<ResponseBody> getInvitationForSend(@QueryMap Map<String, String> query);

    // 发送邀请
    @GET("/zcm/v3/sendinvitation")
    Call<ResponseBody> sendInvitation(@QueryMap Map<String, String> query);

    // 获取业务入口信息
    @GET("/zcm/api/v2/pic/directbusinfo")
    Call<ResponseBody> getBusinessEntryInfo(@Query("uid") long uid);

    //获取简历极速查
    @GET("/zcm/v4/resume/searchlist")
    Observable<Wrapper02> getSearchList(@Query("uid") long uid, @Query("keyword") String keyword, @Query("p") int pageNum,
                                        @Query("ps") int pageSize, @Query("age") String age, @Query("cateid") String cateid,
                                        @Query("bbdtoken") String bbdtoken, @Query("localid") String localid, @Query("exper") String exper,
                                        @Query("gender") String gender, @Query("edu") String edu, @Query("updatetime") String updatetime);

    //获取热门搜索
    @GET("/zcm/v4/resume/getKeyWord")
    Observable<Wrapper02> getSearchHotList(@Query("uid") long uid);

    /**
     * mobileContent is the only parameter and no uid is sent. The result is parsed into an
     * org.json JSONObject, so a converter for that type must be registered.
     */
    @GET("/zcm/api/v2/getBindInfo")
    Observable<JSONObject> getBindInfo(@Query("mobileContent") String mobileContent);

    /**
     * A GET for uid with no other input; each subscription sends the request again.
     */
    @GET("/zcm/v1/invite/clearundetermined")
    Observable<Wrapper02> deleteAllNoFitCard(@Query("uid") long uid);

    //获取IM通话可用次数
    @GET("/zcm/v3/imcall/getIMCallAvaCount")
    Observable<Wrapper02> getIMCallAva(@Query("uid") long uid, @Query("ruid") String ruid);

    /**
     * Sends uid only; shares the /zcm/v1/invite prefix with getInviteConfirmList.
     */
    @GET("/zcm/v1/invite/unfitandconfirm")
    Observable<Wrapper02> getConfirmFitCount(@Query("uid") long uid);

    // 提交职位信息
    @FormUrlEncoded
    @POST("/zcm/api/v2/categorypublish")
    Call<ResponseBody> doSubmitPublish(@Field("uid") long uid, @FieldMap Map<String, String> params);

    // 设置公司信息
    @FormUrlEncoded
    @POST("/zcm/api/v2/enterprise/setcominfo")
    Observable<Wrapper02> setCompanyInfo(@FieldMap Map<String, String> params);

    //////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取微信分享参数
     *
     * @param type     分享活动或名片类型：activity-活动，add_me-添加微信
     * @param infoId
     * @param callback
     * @param uid
     * @param from
     * @return
     */
    @GET("/zcm/api/v2/share/wxshare")
    Call<ResponseBody> getWXShareInfo(@Query("from") String type,
                                      @Query("infoId") String infoId,
                                      @Query("callback") String callback,
                                      @Query("uid") long uid,
                                      @Query("encrypted") String from);

    /**
     * 邮箱认证网络请求
     *
     * @param email
     * @param uid
     * @return
     */
    @GET("/zcm/api/v2/authenticate/submitmailauth")
    Observable<Wrapper02> submitEmailInfo(@Query("email") String email, @Query("uid") long uid);

    /**
     * 获取推荐简历信息
     *
     * @param uid
     * @param from
     * @param rid
     * @param frompage
     * @return
     */
    @GET("/zcm/api/v2/shareresume/resume")
    Observable<Wrapper02> getShareResumeInfo(@Query("uid") long uid, @Query("from") String from, @Query("resumeid") String rid, @Query("frompage") int frompage);

    // 获取话题列表
    @GET("/zcm/v1/gettopiclist")
    Call<ResponseBody> loadRemoteTopicList(@Query("uid") long uid);

    /**
     * Sends seven query values. The ints postSourceId and checkpublish are always included, even
     * as 0, while null String values such as check, isvip or cityid are left out.
     */
    @GET("/zcm/api/v2/commoncheckpublish")
    Call<ResponseBody> loadSelectorData(@Query("uid") long uid, @Query("PostSourceID") int postSourceId, @Query("jobtypeid") String jobtypeid, @Query("checkpublish") int checkpublish, @Query("check") String check, @Query("isvip") String isvip, @Query("cityid") String cityid);

    // 设置工作地点
    @POST("/zcm/v1/setaddress")
    Observable<Wrapper02> setAddress(@Query("uid") long uid, @Query("address") String address, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("cityid") int cityid, @Query("localid") int localid, @Query("sqid") int sqid);

    // 绑定公司
    @GET("/zcm/api/v2/enterprise/bindcompany")
    Observable<Wrapper02> bindCompanyName(@Query("uid") long uid, @Query("companyName") String companyName, @Query("companyId") String companyId);

    /**
     * Single-uid GET on the /zcm/api/v2/enterprise prefix, like the search and company calls that
     * follow.
     */
    @GET("/zcm/api/v2/enterprise/showbindenterprisecheck")
    Observable<Wrapper02> showBindCheck(@Query("uid") long uid);

    /**
     * inputcontent is URL-encoded by Retrofit, so spaces and non-ASCII characters are escaped
     * safely in the query.
     */
    @GET("/zcm/api/v2/enterprise/getsearchcomlist")
    Observable<Wrapper02> getSearchComList(@Query("uid") long uid, @Query("inputcontent") String inputcontent);

    /**
     * Sends uid only, even though it sits beside the search call that takes inputcontent.
     */
    @GET("/zcm/api/v2/enterprise/getsearchjoblist")
    Observable<Wrapper02> getSearchJobList(@Query("uid") long uid);

    /**
     * Raw Call variant; the caller must read and close the body.
     */
    @GET("/zcm/api/v2/enterprise/realnameauthstate")
    Call<ResponseBody> realnameAuthstate(@Query("uid") long uid);

    /**
     * Uses /zcm/api/v2/enterprise/getcompanyinfo, a different path from getCompanyInfo's
     * /bangbang/getuserandcompanyinfo, and returns Wrapper02 instead of a raw body.
     */
    @GET("/zcm/api/v2/enterprise/getcompanyinfo")
    Observable<Wrapper02> getCompanyInfo2(@Query("uid") long uid);

    //公司信息修改
    @FormUrlEncoded
    @POST("/zcm/v1/setcompanyinfo")
    Call<ResponseBody> setCompanyInfo2(@FieldMap Map<String, String> params);

    // 简介
    @POST("/zcm/v1/setsummary")
    Observable<Wrapper02> setSummary(@Query("uid") long uid, @Query("summary") String content);

    /**
     * A POST without a body: uid and urls go in the query string, so urls carries all image
     * addresses as a single String value.
     */
    @POST("/zcm/v1/setcompanyimages")
    Observable<Wrapper02> setCompanyImages(@Query("uid") long uid, @Query("urls") String urls);

    /**
     * welfareid is one String and identical is an int; both sit in the query string of a POST
     * without a body.
     */
    @POST("/zcm/v1/setwelfare")
    Observable<Wrapper02> setWelfare(@Query("uid") long uid, @Query("welfareid") String welfareid, @Query("identical") int identical);

    // 批量发布职位
    @FormUrlEncoded
    @POST("/zcm/api/v2/commonbatchpublishjob")
    Call<ResponseBody> uploadPublishInfo(@FieldMap Map<String, String> params);

    /**
     * Paging uses pageNo and pageSize, the same keys as getIntegralList.
     */
    @GET("/zcm/v4/mall/orderslist")
    Observable<Wrapper02> getExchangeRecord(@Query("uid") long uid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same pageNo and pageSize paging keys as getExchangeRecord, under /zcm/v4/score.
     */
    @GET("/zcm/v4/score/getscoredetails")
    Observable<Wrapper02> getIntegralList(@Query("uid") long uid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取邀请列表卡片
     */
    @GET("/zcm/v3/invite/getinvitelist")
    Observable<Wrapper02> getInviteOrderListData(@Query("uid") long uid,
                                                 @Query("invitetype") int invitetype,
                                                 @Query("longitude") float longitude,
                                                 @Query("latitude") float latitude,
                                                 @Query("page") int page, @Query("isgetjob") String isgetjob,
                                                 @Query("sorttype") String sorttype,
                                                 @Query("sex") String sex,
                                                 @Query("experience") String experience,
                                                 @Query("jobid") String jobid,
                                                 @Query("showtype") String showtype);

    /**
     * 获取邀请列表名片
     *
     * @param uid
     * @param invitetype
     * @param page
     * @return
     */
    @GET("/zcm/v3/invite/getinvitelist")
    Observable<Wrapper02> getInviteOrderCardData(@Query("uid") long uid,
                                                 @Query("invitetype") int invitetype,
                                                 @Query("longitude") float longitude,
                                                 @Query("latitude") float latitude,
                                                 @Query("page") int page, @Query("isgetjob") String isgetjob,
                                                 @Query("sorttype") String sorttype,
                                                 @Query("sex") String sex,
                                                 @Query("experience") String experience,
                                                 @Query("jobid") String jobid,
                                                 @Query("showtype") String showtype);

    /**
     * Single-uid GET on the invite prefix; the parsed Wrapper02 is emitted once per subscription.
     */
    @GET("/zcm/v1/invite/invitelistoption")
    Observable<Wrapper02> getInviteJobFilter(@Query("uid") long uid);

    /**
     * 赠送名片
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v1/invite/cardoperation")
    Observable<Wrapper02> postCardAction(@Query("uid") long uid,
                                         @Query("ruserid") String ruserId,
                                         @Query("resumeid") String resumeId,
                                         @Query("jobid") long jobId,
                                         @Query("actiontype") String actionType,
                                         @Query("source") long source);

    /**
     * 获取待发送邀请的人员信息
     *
     * @param uid
     * @return
     */
    @POST("/zcm/v3/invite/getinvitepersonforsend")
    Observable<Wrapper02> getInvitePersonForSend(@Query("uid") long uid,
                                                 @Query("ruserid") String ruserId,
                                                 @Query("sid") String sid,
                                                 @Query("mversion") long mversion,
                                                 @Query("iscard") int iscard,
                                                 @Query("source") int source,
                                                 @Query("applyjobid") long applyJobId,
                                                 @Query("operationId") String operationId);


    //获取附近列表信息
    @GET("/zcm/v1/getfreshthingslist")
    Observable<JSONObject> getFreshthingslistByPull(@Query("uid") long uid, @Query("type") long type, @Query("mode") int mode, @Query("size") int size, @Query("latitude") String latitude, @Query("longitude") String longitude);

    //获取附近列表信息
    @GET("/zcm/v1/getfreshthingslist")
    Observable<JSONObject> getFreshthingslistByPush(@Query("uid") long uid, @Query("type") long type, @Query("sortid") long sortid, @Query("mode") int mode, @Query("size") int size, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * uids is one String value, so a caller with several users must join them into that string
     * first.
     */
    @GET("/zcm/api/v3/pic/geticonandnamebyuid")
    Observable<Wrapper02> getHeadIconsListData(@Query("uid") long uid, @Query("uids") String uids);

    /**
     * biz and key are Strings and are dropped from the URL when null; uid is always sent.
     */
    @GET("/zcm/api/v2/push/pushclickreport")
    Observable<Wrapper02> postPushClickReport(@Query("uid") long uid, @Query("biz") String biz, @Query("key") String key);

    //保存商家基本信息
    @POST("/zcm/api/v2/user/setUserinfo")
    Observable<Wrapper02> craeteCompanyinfo(@Query("uid") long uid,
                                            @Query("entname") String entname,
                                            @Query("longitude") String longitude,
                                            @Query("latitude") String latitude,
                                            @Query("cityid") int cityid,
                                            @Query("localid") int localid,
                                            @Query("sqid") int sqid,
                                            @Query("address") String address,
                                            @Query("userIp") String userIp,
                                            @Query("type") int type);

    //保存商家基本信息
    @POST("/zcm/api/v2/user/setUserinfo")
    Observable<Wrapper02> setUserinfo(@Query("uid") long uid,
                                      @Query("entname") String entname,
                                      @Query("identity") String identity,
                                      @Query("longitude") String longitude,
                                      @Query("latitude") String latitude,
                                      @Query("cityid") int cityid,
                                      @Query("localid") int localid,
                                      @Query("sqid") int sqid,
                                      @Query("address") String address,
                                      @Query("icon") String icon,
                                      @Query("contact") String contact,
                                      @Query("userIp") String userIp);

    /**
     * Sends the same six query keys as submitLegalPersonInfo, but to finishFaceAuth instead of
     * saveBusinessLicense.
     */
    @GET("/zcm/api/v2/authenticate/finishFaceAuth")
    Observable<Wrapper02> submitLegalPersonAuthResult(@Query("uid") long uid,
                                                      @Query("registerNum") String registerNum,
                                                      @Query("corpName") String corpName,
                                                      @Query("legalPerson") String legalPerson,
                                                      @Query("legalidnumber") String legalidnumber,
                                                      @Query("enterpriseId") String enterpriseId);

    /**
     * The key here is registerNum, while submitLicenceInfo uses registeNum; Retrofit sends each
     * spelling exactly as declared.
     */
    @GET("/zcm/api/v2/authenticate/saveBusinessLicense")
    Observable<Wrapper02> submitLegalPersonInfo(@Query("uid") long uid,
                                                @Query("registerNum") String registerNum,
                                                @Query("corpName") String corpName,
                                                @Query("legalPerson") String legalPerson,
                                                @Query("legalidnumber") String legalidnumber,
                                                @Query("enterpriseId") String enterpriseId);

    /**
     * Uses the same idenCode and name keys as faceIdCardAuth, on the legalFaceAuth path.
     */
    @GET("/zcm/api/v2/authenticate/legalFaceAuth")
    Observable<Wrapper02> legalAuthGetFaceParams(@Query("uid") long uid,
                                                 @Query("idenCode") String idenCode,
                                                 @Query("name") String name);

    /**
     * Single-uid GET on the authenticate prefix, returning Wrapper02.
     */
    @GET("/zcm/api/v2/authenticate/getBusinessLicenseInfo")
    Observable<Wrapper02> legalPersonGetLicenseInfo(@Query("uid") long uid);

    /**
     * One of the /zcm/v5/mission endpoints; sends uid only.
     */
    @GET("/zcm/v5/mission/getlotterystatus")
    Observable<Wrapper02> getPersonScore(@Query("uid") long uid);

    /**
     * taskId is sent under the lowercase taskid key and left out when null.
     */
    @GET("/zcm/v5/mission/getmissionstatus")
    Observable<Wrapper02> getTaskResult(@Query("uid") long uid, @Query("taskid") String taskId);

    /**
     * Sends uid only, like getPersonScore on the same mission prefix.
     */
    @GET("/zcm/v5/mission/getmissionlist")
    Observable<Wrapper02> getTaskList(@Query("uid") long uid);

    /**
     * The only mission call that returns a raw Call<ResponseBody> instead of an Observable.
     */
    @GET("/zcm/v5/mission/messageflow")
    Call<ResponseBody> getTaskMessageFlow(@Query("uid") long uid);

    /**
     * Single-uid GET on the v2 numberprotection prefix.
     */
    @GET("/zcm/api/v2/numberprotection/getPhoneNumbersList")
    Observable<Wrapper02> getCanCaLLPhoneInfo(@Query("uid") long uid);

    /**
     * A GET that carries name and phone in the URL query; null values are omitted.
     */
    @GET("/zcm/api/v2/numberprotection/addPhoneNumbers")
    Observable<Wrapper02> getCanCaLLPhoneAdd(@Query("uid") long uid, @Query("name") String name, @Query("phone") String phone);

    /**
     * mid is the long that selects the entry, the same key getCanCaLLPhoneModify sends.
     */
    @GET("/zcm/api/v2/numberprotection/deletePhoneNumber")
    Observable<Wrapper02> getCanCaLLPhoneDelete(@Query("uid") long uid, @Query("mid") long mid);

    /**
     * newname and newphone are sent alongside mid; a null one is omitted from the URL rather than
     * sent empty.
     */
    @GET("/zcm/api/v2/numberprotection/updatePhoneNumbers")
    Observable<Wrapper02> getCanCaLLPhoneModify(@Query("uid") long uid, @Query("mid") long mid, @Query("newname") String newname, @Query("newphone") String newphone);

    /**
     * Uses the v3 numberprotection path, while the other number calls use v2; resumeid is a
     * String.
     */
    @GET("/zcm/api/v3/numberprotection/getVirtualNumber")
    Observable<Wrapper02> getSecretPhoneInfo(@Query("uid") long uid, @Query("resumeid") String resumeid);


    //////////////////////////////////////////////////////////////////////////////////////////////////////////

    /// 关闭邀请购买弹窗
    @GET("/zcm/v1/catcoinpayclose")
    Observable<Wrapper02> postInviteBuyDialogClose(@Query("uid") long userId);

    /**
     * ttl and isdebug are ints and are always sent. isdebug is a query value independent of the
     * isDebug flag on the Host annotation.
     */
    @GET("/zcm/v3/imcall/imtokencheck")
    Observable<Wrapper02> getIMToken(@Query("uid") long userId, @Query("source") int source, @Query("clientType") String clientType, @Query("appToken") String appToken, @Query("ttl") int ttl, @Query("isdebug") int isdebug);

    /**
     * A POST without a body whose user ids are Strings under fromUid and toUid instead of the
     * usual uid. senderSource, toSource and sendHide are ints.
     */
    @POST("/zcm/v4/sendim")
    Observable<Wrapper02> sendIm(@Query("fromUid") String fromUid, @Query("toUid") String toUid, @Query("senderSource") int senderSource, @Query("toSource") int toSource, @Query("sendHide") int sendHide, @Query("id") String id);

    /**
     * ids carries the job ids as a single String, and type is an int supplied by the caller.
     */
    @GET("/zcm/api/v2/job/bangbang/dooptimized")
    Call<ResponseBody> optimizeJobRefreshOrEssence(@Query("uid") long uid, @Query("type") int type, @Query("ids") String id);

    /**
     * Sends uid and jobid; positionBusState and positionRefreshState use the same two keys.
     */
    @GET("/zcm/api/v2/job/positionclosestate")
    Call<ResponseBody> positionCloseState(@Query("uid") long uid, @Query("jobid") String jobid);

    /**
     * Same uid and jobid shape as positionCloseState, on the positionbusstate path.
     */
    @GET("/zcm/api/v2/job/positionbusstate")
    Call<ResponseBody> positionBusState(@Query("uid") long uid, @Query("jobid") String jobid);

    /**
     * Adds fromcode, ip and imei to the uid and jobid pair. Every value except uid is a String and
     * is omitted when null.
     */
    @GET("/zcm/api/v2/job/positionrefreshstate")
    Call<ResponseBody> positionRefreshState(@Query("uid") long uid, @Query("jobid") String jobid, @Query("fromcode") String fromcode, @Query("ip") String ip, @Query("imei") String imei);

    /**
     * Observable<Void> means the body is not parsed into any object. The hyphenated keys user-type
     * and zp-wtoken are sent as written, with their values URL-encoded.
     */
    @GET("/zcm/v4/wpushDevidUpload")
    Observable<Void> wpushDevidUpload(@Query("uid") long uid, @Query("user-type") int userType, @Query("zp-wtoken") String wpushToken);

}
