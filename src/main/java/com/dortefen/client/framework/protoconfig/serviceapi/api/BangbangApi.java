/*
 * Retrofit service interface covering posts (states), comments, praise, reports, job optimization,
 * statistics, resume filter lists, category info and publish data. Each method only describes a
 * request: Retrofit builds the implementation, and callers execute or enqueue the returned Call to
 * get a raw ResponseBody, or subscribe to an Observable of JSONObject. @Query and @QueryMap values
 * go into the URL query string, while @FormUrlEncoded methods send their @Field values as a POST
 * form body. No method keeps state, so the calls can be made in any order.
 */
package com.dortefen.client.framework.protoconfig.serviceapi.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths starting with "/" are resolved against the base URL of the Retrofit instance that creates
 * this interface, and the leading slash keeps only that URL's scheme and host, dropping any path
 * it has.
 */
@Host(test = "https://web.service.example",
        publish = "https://web.service.example", isDebug = false)
public interface BangbangApi {

    /**
     * 获取详情
     *
     * @param stateId
     * @param latitude
     * @param longtitude
     * @param mCurrentTimestamp
     * @return
     */
    @GET("/bbjob/dynamic/getstatedetails")
    Call<ResponseBody> getStateDetails(@Query("stateid") String stateId, @Query("latitude") String latitude,
                                       @Query("longitude") String longtitude, @Query("uid") long mCurrentTimestamp);

    /**
     * 说说
     *
     * @param requestMap
     * @return
     */
    @GET("/bbjob/dynamic/publishstates")
    Call<ResponseBody> publishStates(@QueryMap Map<String, String> requestMap);

    /**
     * Each map entry becomes one query parameter, so the caller decides the parameter names;
     * Retrofit throws when the request is built if the map, a key or a value is null.
     */
    @GET("/bbjob/dynamic/getcirclelist")
    Call<ResponseBody> getCircleList(@QueryMap Map<String, String> requestMap);

    /**
     * Same map-driven form as getCircleList, under the forwarding path.
     */
    @GET("/zhaopin/forwarding/getlastedinfo")
    Call<ResponseBody> getLastData(@QueryMap Map<String, String> requestMap);

    /**
     * @param uid  当前企业uid
     * @param type 分析类型
     * @return
     */
    @GET("/zhaopin/forwarding/optimizeditems")
    Call<ResponseBody> optimizeLoadData(@Query("uid") long uid, @Query("type") int type);


    /**
     * 批量优化职位
     *
     * @param ids  要优化的职位id字符串
     * @param type 优化类型
     * @param uid  企业uid
     * @return
     */
    @FormUrlEncoded
    @POST("/zhaopin/batchdooptimized")
    Call<ResponseBody> startOptimize(@Field("uid") long uid, @Field("type") int type, @Field("ids") String ids);

    /**
     * 查看昨日统计数据
     *
     * @param uid
     * @return
     */
    @GET("/zhaopin/forwarding/yesterdaydata")
    Call<ResponseBody> getYestodayData(@Query("uid") long uid);

    /**
     * 获取历史简历分析度
     */
    @GET("/zhaopin/forwarding/loadstatistics")
    Call<ResponseBody> getFreeResumeNum(@Query("uid") long uid,
                                        @Query("zpusertype") String zpusertype,
                                        @Query("imei") String imei,
                                        @Query(value = "key") String key,
                                        @Query(value = "version") String version);

    /**
     * 获取免费下载简历
     */
    @GET("/zhaopin/forwarding/getresumefree")
    Call<ResponseBody> getFreeResume(@Query("uid") long uid,
                                     @Query("zpusertype") String zpusertype,
                                     @Query("imei") String imei,
                                     @Query(value = "key") String key,
                                     @Query(value = "version") String version);

    /**
     * 获取投递职位
     */
    @GET("/zhaopin/forwarding/deliverpositions")
    Call<ResponseBody> getResumePositions(@Query("uid") long uid);

    /**
     * 获取岗位组
     */
    @GET("/zhaopin/forwarding/loadgroup")
    Call<ResponseBody> getResumeGroup(@Query("uid") long uid);

    /**
     * 获取年龄
     */
    @GET("/zhaopin/forwarding/agelist")
    Call<ResponseBody> getResumeAge(@Query("uid") long uid);

    /**
     * 获取学历
     */
    @GET("/zhaopin/forwarding/edulist")
    Call<ResponseBody> getResumeEducation(@Query("uid") long uid);

    /**
     * 获取工作经验
     */
    @GET("/zhaopin/forwarding/wordexperlist")
    Call<ResponseBody> getResumeExperience(@Query("uid") long uid);

    /**
     * 获取目标地区
     */
    @GET("/zhaopin/forwarding/targetarea")
    Call<ResponseBody> getResumeDistricts(@Query("cid") String cid);

    /**
     * 获取热门职位列表
     */
    @GET("/zhaopin/forwarding/hotpositionlist")
    Call<ResponseBody> getHotPositionList();

    /**
     * 匹配岗位
     */
    @GET("/zhaopin/forwarding/matchjob")
    Call<ResponseBody> matchJobType(@Query("inputbox") String inputbox, @Query("uid") long uid, @Query("cityId") int cityId);

    /**
     * Form POST with a single uid field; the data comes back in the response body.
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/batchpublishaddress")
    Call<ResponseBody> getLastPublishInfo(@Field("uid") long uid);

    /**
     * 获取薪资水平.
     */
    @GET("/zhaopin/forwarding/getsalarylevels")
    Call<ResponseBody> getSalaryLevel();

    /**
     * Deletion goes out as a GET, so the post id and the uid appear in the request URL.
     */
    @GET("/bbjob/dynamic/deletestates")
    Call<ResponseBody> deleteSates(@Query("stateid") String stateid, @Query("uid") long uid);

    /**
     * 添加评论
     */
    @GET("/bbjob/addcomment/insertComment")
    Call<ResponseBody> insertComment(@Query("uid") long uid
            , @Query("stateid") String stateid
            , @Query("replyuid") long replyuid
            , @Query("content") String content
            , @Query("imei") String imei);

    /**
     * 获取评论
     */
    @GET("/bbjob/addcomment/getmyassesslist")
    Call<ResponseBody> getRemoteMyassessList(@Query("uid") long uid);

    /**
     * The bossId argument is sent under the query name uid, with the post id as stateid.
     */
    @GET("/bbjob/addcomment/praiseoperation")
    Call<ResponseBody> praiseOperation(@Query("uid") long bossId, @Query("stateid") String stateid);

    /**
     * Form POST mixing string ids with numeric uid and source; Retrofit converts each field value
     * to text before form-encoding it.
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/downloadconfirm1")
    Call<ResponseBody> getResumeDownload(
            @Field("zpusertype") String zpusertype,
            @Field("rid") String rid,
            @Field(value = "from") String from,
            @Field(value = "uid") long uid,
            @Field("source") int source);

    /**
     * Shares its path with getCategoryInfo but sends no uid. The Observable return needs an RxJava
     * call adapter and a converter that yields JSONObject on the Retrofit instance, and the
     * request starts only on subscription.
     */
    @GET("/zhaopin/getcategoryinfo")
    Observable<JSONObject> getPositionInfo(@Query(value = "cateid") String cateid, @Query(value = "cityid") int cityid);

    /**
     * Same request as getPositionInfo, with a uid query parameter added.
     */
    @GET("/zhaopin/getcategoryinfo")
    Observable<JSONObject> getCategoryInfo(@Query("uid") long uid,
                                           @Query(value = "cateid") String cateid,
                                           @Query(value = "cityid") int cityid);

    /**
     * Sends the uid, one info id and an int source as query values.
     */
    @GET("/business/getstate")
    Call<ResponseBody> getBusinessState(@Query("uid") long uid, @Query("infoid") String infoid, @Query("source") int source);

    /**
     * 重新上线
     *
     * @param uid
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/positionrecover")
    Call<ResponseBody> jobRecover(@Field("uid") long uid, @Field("infoid") String id);

    @GET("/zhaopin/forwarding/loadflags")
    Call<ResponseBody> getJobloadflags(@Query("uid") long uid); //判定身份状态

    @GET("/zhaopin/forwarding/smalljob")
    Call<ResponseBody> loadCreateInfo(@Query("uid") long uid);

    //根据信息Id查询话题 和PK
    @GET("/zcm/v3/getjobinfo")
    Call<ResponseBody> getJobTalkAboutInfo(@Query("id") long id, @Query("type") int type, @Query("uid") long uid);

    /**
     * connectid is sent under the name uid and maxId under msgid.
     */
    @GET("/zhaopin/getmsgflow")
    Call<ResponseBody> loadBbTeamByMaxID(@Query("uid") long connectid, @Query("msgid") String maxId);

    @GET("/bbjob/report/reson")
    Call<ResponseBody> getReportStateList(@Query("uid") long uid);

    /**
     * Sends a report as a GET carrying the uid, the reason id and the post id as query values.
     */
    @GET("/bbjob/report/infocheck")
    Call<ResponseBody> pushReportState(@Query("uid") long uid, @Query("reasonid") String reasonid, @Query("stateid") String stateId);

    /**
     * bossId is sent as bossuid, next to the caller's uid and the post id.
     */
    @GET("/peipei/dynamic/phonehis")
    Call<ResponseBody> callPhone(@Query("uid") long uid, @Query("stateid") String stateId, @Query("bossuid") String bossId);

    @GET("https://config.service.example/mobile/zcm/config/operationVideoConfig2.json")
    public Observable<JSONObject> getVideoConfig();

    /**
     * cid is sent as a string query value, as in getResumeDistricts.
     */
    @GET("/zhaopin/forwarding/getjobtype")
    Call<ResponseBody> initClassData(@Query("cid") String cid);

    /**
     * 将简历分配为已读
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/deliveryread")
    Call<ResponseBody> resumeDeliveryRead(@Field("rid") String rid,
                                          @Field("infoid") long infoid,
                                          @Field("uid") long uid);

    /**
     * 重置未读消息
     * @param uid
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/updateappleytime")
    Call<ResponseBody> resetUnReadCount(@Field("uid") long uid, @Field("infoid") String id);
}
