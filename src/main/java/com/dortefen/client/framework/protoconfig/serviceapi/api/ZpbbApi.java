/*
 * Declares the recruiting back end's HTTP endpoints as a Retrofit interface, and a Retrofit
 * instance turns each method into a request. Paths with a leading slash resolve against the host
 * root of the base URL, while a full URL is used as written. The @Host annotation names the same
 * address for publish and test, with isDebug false. Call<ResponseBody> methods hand back the raw
 * body for the caller to execute and parse. rx.Observable methods send their request on each
 * subscription, decoded into Wrapper01, Wrapper02, String or JSONObject by the converters the
 * Retrofit instance has. Primitive parameters are always sent, while a null String @Query or
 * @Field is left out of the request.
 */
package com.dortefen.client.framework.protoconfig.serviceapi.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 招聘版接口
 */

@Host(
        isDebug = false,
        publish = "https://recruit-api.example",
        test = "https://recruit-api.example"
)
public interface ZpbbApi {

    /**
     * 删除简历
     *
     * @param rid    简历ID
     * @param type   类型
     * @param uid    hr uid
     * @param source 来源
     * @param id     职位ID
     * @return
     */
    @FormUrlEncoded
    @POST("/zcm/v3/delresume")
    Call<ResponseBody> deleteResumeById(@Field("rid") String rid, @Field("type") int type, @Field("uid") long uid, @Field("source") int source, @Field("id") long id);

    /**
     * Same endpoint and form fields as deleteResumeById. Here the reply is decoded into Wrapper02,
     * and the request runs on subscription instead of through a Call.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/delresume")
    Observable<Wrapper02> deleteResumeByIdForObservable(@Field("rid") String rid, @Field("type") int type, @Field("uid") long uid, @Field("source") int source, @Field("id") long id);

    /**
     * Even though this is a POST, every value travels as a URL query parameter with no request
     * body. The int ids and type are always present, while a null entname, coordinate, address or
     * userIp is omitted.
     */
    @POST("/zcm/api/v2/user/setUserinfo")
    Observable<Wrapper02> craeteCompanyinfo(
            @Query("uid") long uid
            , @Query("entname") String entname
            , @Query("longitude") String longitude
            , @Query("latitude") String latitude
            , @Query("cityid") int cityid
            , @Query("localid") int localid
            , @Query("sqid") int sqid
            , @Query("address") String address
            , @Query("userIp") String userIp
            , @Query("type") int type
    );

    /**
     * Same path as craeteCompanyinfo with a different parameter set: identity, icon and contact
     * are added and type is absent. The two calls differ only in which query keys they send.
     */
    @POST("/zcm/api/v2/user/setUserinfo")
    Observable<Wrapper02> setUserinfo(
            @Query("uid") long uid
            , @Query("entname") String entname
            , @Query("identity") String identity
            , @Query("longitude") String longitude
            , @Query("latitude") String latitude
            , @Query("cityid") int cityid
            , @Query("localid") int localid
            , @Query("sqid") int sqid
            , @Query("address") String address
            , @Query("icon") String icon
            , @Query("contact") String contact
            , @Query("userIp") String userIp
    );


    /**
     * Sends uid plus every map entry as form fields in one body. Retrofit rejects a null map, key
     * or value with IllegalArgumentException when the request is built, so null entries have to be
     * removed first.
     */
    @FormUrlEncoded
    @POST("/zcm/api/v2/categorypublish")
    Call<ResponseBody> doSubmitPublish(@Field("uid") long uid, @FieldMap Map<String, String> map);

    /**
     * Returns the raw body without conversion. A Call can be executed or enqueued only once, so a
     * retry needs clone().
     */
    @GET("/bangbang/getuserandcompanyinfo")
    Call<ResponseBody> getCompanyInfo(@Query("uid") long uid);


    /**
     * For uid 123 the request is GET /bangbang/loadflags?uid=123 on the base host, and the body
     * comes back unparsed.
     */
    @GET("/bangbang/loadflags")
    Call<ResponseBody> getJobloadflags(@Query("uid") long uid);

    /**
     * 获取绑定信息
     *
     * @param mobileContent 手机号
     * @return
     */
    @GET("/zcm/api/v2/getBindInfo")
    Observable<JSONObject> getBindInfo(@Query("mobileContent") String mobileContent);

    /**
     * 获取商家优惠券信息
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v6/bussiness/getcoupon")
    Observable<Wrapper02> getBussinessCopon(@Query("uid") long uid);

    /**
     * 获取餐饮信息的选项
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v1/catering/getcateringinfo")
    Call<ResponseBody> getCateringInfo(@Query("uid") long uid);
    /**
     * 获取餐饮认证中是否有职位
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v1/catering/gethavjob")
    Call<ResponseBody> getValidPosition(@Query("uid") long uid);


    /**
     * 获取用户认证（判断是否认证）
     *
     * @param uid
     * @return
     */
    @GET("/zcm/api/v2/authenticate/getUserAuthIsSuccess")
    Call<ResponseBody> getUserAuthIsSuccessCall(@Query("uid") long uid);

    /**
     * 获取已快捷邀请面试的人数
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v1/invite/unfitandconfirm")
    Observable<Wrapper02> getConfirmFitCount(@Query("uid") long uid);

    /**
     * 邀请购买弹窗关闭
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v1/catcoinpayclose")
    Observable<Wrapper02> postInviteBuyDialogClose(@Query("uid") long uid);


    /**
     * 获取wxshare信息
     *
     * @param from      来源
     * @param infoId    职位id
     * @param uid
     * @param encrypted 是否加密
     * @return
     */
    @GET("/zcm/api/v2/share/wxshare")
    Call<ResponseBody> getWXShareInfo(@Query("from") String from, @Query("infoId") String infoId, @Query("callback") String callback, @Query("uid") long uid, @Query("encrypted") String encrypted);

    /**
     * Same request as getWXShareInfo, with the body returned as a String. That needs a converter
     * able to produce String. A null callback, like any null String here, is left out of the
     * query.
     */
    @GET("/zcm/api/v2/share/wxshare")
    Observable<String> getWXShareInfoObserver(@Query("from") String from, @Query("infoId") String infoId, @Query("callback") String callback, @Query("uid") long uid, @Query("encrypted") String encrypted);


    /**
     * GET with uid as its only query value. Each subscription repeats the request.
     */
    @GET("/zcm/v5/mission/getlotterystatus")
    Observable<Wrapper02> getPersonScore(@Query("uid") long uid);

    /**
     * The form body is built entirely from the map, so the map alone decides which fields are
     * sent. A null key or value throws before anything is sent.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/invitetalentsbyresumelist")
    Call<ResponseBody> pushResume(@FieldMap Map<String, String> params);

    /**
     * Paging values are passed as given, without checks. For pagenum 2 and pagesize 20 the query
     * reads uid=…&pagenum=2&pagesize=20.
     */
    @GET("/zcm/api/v2/job/chooserefreshjob")
    Observable<Wrapper01> chooserefreshjob(@Query("uid") long uid, @Query("pagenum") int pagenum, @Query("pagesize") int pagesize);

    /**
     * Sends uid, rid and source as decimal query values and returns the reply text as a String
     * rather than a Wrapper02.
     */
    @GET("/zcm/read")
    Observable<String> setResumeReadForObservable(@Query("uid") long uid, @Query("rid") long rid, @Query("source") int source);

    /**
     * ruid is a String, so a null ruid leaves that key out, while uid is always sent.
     */
    @GET("/zcm/v3/imcall/getIMCallAvaCount")
    Observable<Wrapper02> getIMCallAva(@Query("uid") long uid, @Query("ruid") String ruid);


    /**
     * The Java parameter infoId goes out under the form key jobid, so renaming the parameter
     * changes nothing in the request. offshelves is sent as the int given.
     */
    @FormUrlEncoded
    @POST("/zcm/api/v2/offshelves")
    Call<ResponseBody> putJobOffShelves(@Field("uid") long uid, @Field("jobid") long infoId, @Field("offshelves") int offshelves);

    /**
     * Observable counterpart of putJobOffShelves, with identical form fields.
     */
    @FormUrlEncoded
    @POST("/zcm/api/v2/offshelves")
    Observable<Wrapper02> putJobOffShelvesByObserver(@Field("uid") long uid, @Field("jobid") long infoId, @Field("offshelves") int offshelves);

    /**
     * Uses a different path from the off-shelf calls and adds entryFlag. infoId is again sent as
     * jobid, next to onshelves.
     */
    @FormUrlEncoded
    @POST("/zcm/api/v6/infoShelfUpV2")
    Call<ResponseBody> putJobOnShelves(@Field("uid") long uid, @Field("jobid") long infoId, @Field("onshelves") int onshelves, @Field("entryFlag") int entryFlag);


    /**
     * Several Java names differ from their form keys: ruids goes out as ruid and rids as rid. Each
     * String is sent as one field value exactly as given and omitted when null. iscontinue,
     * isrecharge and mversion are always included.
     */
    @FormUrlEncoded
    @POST("/zcm/v3/batchinvitetalentsbypost")
    Observable<Wrapper02> publishBatchInvite(@Field("uid") long uid, @Field("infoid") String infoid, @Field("ruid") String ruids, @Field("rid") String rids, @Field("sid") String sid, @Field("sources") String sources, @Field("iscontinue") int iscontinue,@Field("isrecharge") int isrecharge, @Field("mversion") long mversion);


    /**
     * Requests the getPosterInfo path with uid and infoId in the query, and the reply is decoded
     * into Wrapper02.
     */
    @GET("/zcm/api/v2/showshareinfo/getPosterInfo")
    Observable<Wrapper02> getJobShowInfo(@Query("uid") long uid, @Query("infoId") String infoId);


    /**
     * Keyed only by infoid, with no uid. A null infoid sends the path with no query at all.
     */
    @GET("/zcm/v6/bussiness/getrefresh")
    Observable<Wrapper02> getJobIsRefresh(@Query("infoid") String infoid);


    /**
     * Sends only uid.
     */
    @GET("/zcm/v4/job/myoptimization")
    Observable<Wrapper02> getMyOptimization(@Query("uid") long uid);

    /**
     * Query keys are sent exactly as written, so pageSize here and pagesize in chooserefreshjob
     * are different keys.
     */
    @GET("/zcm/v5/job/optimizationinflolist")
    Observable<Wrapper02> getOptimizationNewInflolist(@Query("uid") long uid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * postSourceId is sent under the key PostSourceID, and checkpublish is always present. Each of
     * jobtypeid, check, isvip and cityid is omitted when null.
     */
    @GET("/zcm/api/v2/commoncheckpublish")
    Observable<Wrapper02> loadSelectorData(@Query("uid") long uid, @Query("PostSourceID") int postSourceId, @Query("jobtypeid") String jobtypeid, @Query("checkpublish") int checkpublish, @Query("check") String check, @Query("isvip") String isvip, @Query("cityid") String cityid);


    /**
     * uid goes as a number and infoid as text, both in the query.
     */
    @GET("/zcm/v6/bussiness/gettopadvinfo")
    Observable<Wrapper02> getJobTopAdvInfo(@Query("uid") long uid, @Query("infoid") String infoid);

    /**
     * Every query parameter comes from the map, in its iteration order. A null key or value makes
     * Retrofit throw IllegalArgumentException instead of sending.
     */
    @GET("/zcm/api/v3/resume/getresumecard")
    Observable<Wrapper02> getJobResumeCardInfo(@QueryMap Map<String, String> params);

    /**
     * A POST with no body: all six parameters ride in the query string. The three ints are always
     * present, and a null fromUid, toUid or id is dropped.
     */
    @POST("/zcm/v4/sendim")
    Observable<Wrapper02> sendIm(
            @Query("fromUid") String fromUid
            , @Query("toUid") String toUid
            , @Query("senderSource") int senderSource
            , @Query("toSource") int toSource
            , @Query("sendHide") int sendHide
            , @Query("id") String id
    );

    /**
     * Raw-body GET whose query is taken entirely from the map, with the same null rules as
     * getJobResumeCardInfo.
     */
    @GET("/zcm/v3/getinvitationforsend")
    Call<ResponseBody> getInvitationForSend(@QueryMap Map<String, String> params);

    /**
     * Only uid is guaranteed. touid and infoid are left out when null.
     */
    @GET("/bangbang/getjobinfoforsend")
    Observable<Wrapper02> getJobInfoForSend(
            @Query("uid") long uid
            , @Query("touid") String touid
            , @Query("infoid") String infoid

    );

    /**
     * POST with every value in the query and none in a body. The five numeric values uid,
     * mversion, iscard, source and applyjobid are always sent. ruserid, sid and operationId drop
     * out when null.
     */
    @POST("/zcm/v3/invite/getinvitepersonforsend")
    Observable<Wrapper02> getInvitePersonForSend(
            @Query("uid") long uid
            , @Query("ruserid") String ruserid
            , @Query("sid") String sid
            , @Query("mversion") long mversion
            , @Query("iscard") int iscard
            , @Query("source") int source
            , @Query("applyjobid") long applyjobid
            , @Query("operationId") String operationId

    );





    /**
     * GET on invitetalentsbyresumenew that returns the raw body for the caller to parse. resumeid
     * and sid are omitted if null.
     */
    @GET("/zcm/v3/invitetalentsbyresumenew")
    Call<ResponseBody> getMatchJoblist(@Query("uid") long uid,
                                       @Query("resumeid") String resumeid,
                                       @Query("sid") String sid,
                                       @Query("mversion") long mversion);


    /**
     * Performs the card action with a GET, and actiontype is free text passed as given. source is
     * a long here, which changes only the accepted Java range, not the decimal text that is sent.
     */
    @GET("/zcm/v1/invite/cardoperation")
    Observable<Wrapper02> postCardAction(
            @Query("uid") long uid
            , @Query("ruserid") String ruserid
            , @Query("resumeid") String resumeid
            , @Query("jobid") long jobid
            , @Query("actiontype") String actiontype
            , @Query("source") long source
    );



    /**
     * 批量投递
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/zcm/v3/batchinvitetalentsbyresume")
    Call<ResponseBody> batchPushResume(@Field("uid") long uid,
                                       @Field("ruid") String ruid,
                                       @Field("rid") String rid,
                                       @Field("sid") String sid,
                                       @Field("mversion") long mversion);

    /**
     * 查询是否有牛人回复消息
     *
     * @return
     */
    @GET("/zcm/v3/getchatresumeinfo")
    Call<ResponseBody> getChatResumeinfo(@Query("uid") long uid,
                                         @Query("ruid") String ruid,
                                         @Query("btype") int btype);


    /**
     * 岗位刷新能力
     *
     * @return
     */
    @GET("/zcm/api/v2/job/getfreerefresheffect")
    Observable<Wrapper01> getFreeRefreshEffect(@Query("uid") long uid);

    /**
     * GET with uid as its only query value, decoded into Wrapper02.
     */
    @GET("/zcm/api/v2/jzpostcallback")
    Observable<Wrapper02> jzPostCallback(@Query("uid") long uid);

    /**
     * 获取岗位排名
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v4/jobsrankings/getjobsrankingstext")
    Observable<Wrapper02> getJobsRankingsText(@Query("uid") long uid);

    /**
     * 岗位刷新
     *
     * @return
     */
    @GET("/zcm/v6/job/positionrefreshstate")
    Call<ResponseBody> positionRefreshState(@Query("uid") long uid,
                                            @Query("jobid") String jobid,
                                            @Query("fromcode") String fromcode,
                                            @Query("ip") String ip,
                                            @Query("imei") String imei);

    /**
     * 获取招聘推荐接口
     *
     * @return
     */
    @GET("https://ads-api.example/adplace/zcm")
    Observable<String> getNewOperation(@Query("position") String position, @Query("platform") String platform);

    /**
     * 获取求职说明
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v4/resume/getlookingforcate")
    Observable<Wrapper02> getFindJobList(@Query("uid") long uid);

    /**
     * 获取 简历列表
     *
     * @return
     */
    @GET("/zcm/api/v3/rec/messageresumelist")
    Call<ResponseBody> getResumeDataByMaxTime(@Query("uid") long uid,
                                              @Query("cache") int cache,
                                              @Query("sortid") long sortid);

    /**
     * 获取兑换记录
     *
     * @param uid
     * @return
     */
    @GET("/zcm/v4/mall/orderslist")
    Observable<Wrapper02> getExchangeRecord(@Query("uid") long uid,
                                            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 开通认证 账号绑定
     *
     * @param uid
     * @return
     */
    @POST("/zcm/v6/gjresume/authbindgj")
    Observable<Wrapper02> accountAuthenBind(@Query("uid") long uid);


    /**
     * 开通认证 获取验证码
     *
     * @param gjuid        UID
     * @param sscode       授权码
     * @param encryptPhone 手机验证用的号码
     * @return
     */
    @GET("/zcm/v6/gjresume/sendsms")
    Observable<Wrapper02> authenGetVerityCode(@Query("gjuid") String gjuid, @Query("sscode") String sscode, @Query("encryptPhone") String encryptPhone);

    /**
     * 开通认证 绑定手机号
     *
     * @param gjuid  UID
     * @param sscode 授权码
     * @param phone  用户绑定手机号
     * @param yzcode 验证码
     * @return
     */
    @GET("/zcm/v6/gjresume/bindgjphone")
    Observable<Wrapper02> authenGJAccountBindPhone(@Query("gjuid") String gjuid, @Query("sscode") String sscode, @Query("phone") String phone, @Query("yzcode") String yzcode);

    /**
     * 开通认证 发送绑定手机号的验证码
     *
     * @param gjuid  UID
     * @param sscode 授权码
     * @param phone  用户绑定手机号
     * @return
     */
    @GET("/zcm/v6/gjresume/bindgjphonesendsms")
    Observable<Wrapper02> authenGJAccountSendVerifyCode(@Query("gjuid") String gjuid, @Query("sscode") String sscode, @Query("phone") String phone);

    /**
     * 授权前 验证码校验
     *
     * @param gjuid        UID
     * @param sscode       授权码
     * @param encryptPhone 手机验证用的号码
     * @param yzcode       验证码
     * @param type         类型
     * @return
     */
    @GET("/zcm/v6/gjresume/checksms")
    Observable<Wrapper02> authenCheckVerityCode(@Query("gjuid") String gjuid, @Query("sscode") String sscode, @Query("encryptPhone") String encryptPhone, @Query("yzcode") String yzcode, @Query("type") int type);


    /**
     * 重复简历校验
     *
     * @param gjuid  UID（必传）
     * @param sscode 授权码（必传）
     * @param rid    简历ID（必传）
     * @return
     */
    @GET("/zcm/v6/gjresume/gjresumeRepeat")
    Observable<Wrapper02> getGJRepeatResume(@Query("gjuid") String gjuid, @Query("sscode") String sscode, @Query("rid") String rid);

    /**
     * 简历扣费
     *
     * @param gjuid      UID（必传）
     * @param sscode     授权码（必传）
     * @param rid        简历ID（必传）
     * @param source     简历来源
     * @param city_id    简历城市ID
     * @param aContinue  继续？
     * @param cosumeJson 应扣费金额
     * @return
     */
    @POST("/zcm/v6/gjresume/downloadgj")
    Observable<Wrapper02> downloadGJResume(
            @Query("gjuid") String gjuid
            , @Query("sscode") String sscode
            , @Query("rid") String rid
            , @Query("source") String source
            , @Query("city_id") String city_id
            , @Query("continue") String aContinue
            , @Query("consume") String cosumeJson);


    /**
     * 简历预校验接口
     */
    @GET("/zcm/v6/gjresume/readlydowngjresume")
    Observable<Wrapper02> preDownloadGJResume(@Query("uid") String uid, @Query("rid") String rid, @Query("source") String source);


    /**
     * urls is a single query value, so every address sent has to fit into that one String.
     * Retrofit URL-encodes it and puts it in the query, not in a body.
     */
    @POST("/zcm/v1/setcompanyimages")
    Observable<Wrapper02> setCompanyImages(@Query("uid") long uid, @Query("urls") String urls);

    /**
     * welfareid is one String that is dropped if null, while identical is an int that is always
     * sent.
     */
    @POST("/zcm/v1/setwelfare")
    Observable<Wrapper02> setWelfare(@Query("uid") long uid, @Query("welfareid") String welfareid, @Query("identical") int identical
    );

    /**
     * The summary text goes in the query string, so its length counts against URL length limits
     * rather than a request body.
     */
    @POST("/zcm/v1/setsummary")
    Observable<Wrapper02> setSummary(@Query("uid") long uid, @Query("summary") String summary);


    /**
     * version is an int chosen by the caller and always sent along with uid.
     */
    @GET("/zcm/api/v2/authenticate/getuserstatev3")
    Observable<Wrapper02> getUserAuthInfo(@Query("uid") long uid, @Query("version") int version);


    /**
     * type is always sent, together with uid, and the reply arrives as Wrapper02.
     */
    @GET("/zcm/v4/job/navigation")
    Observable<Wrapper02> getJobManageGuideAuth(@Query("uid") long uid, @Query("type") int type);

    //职位审核状态检测
    @GET("/zcm/api/v2/jobispassedv2")
    Observable<Wrapper02> getJobPass(@Query("uid") long uid, @Query("jobid") String jobid, @Query("type") int type);


}
