/*
 * Declares the Retrofit endpoints for the web host, covering dynamic posts and comments,
 * categories, resumes, jobs and optimisation. Retrofit turns each method into one HTTP request:
 * GET methods put their arguments in the query string, and the @FormUrlEncoded POST methods send
 * theirs as form fields. Methods that return Call<ResponseBody> hand back the raw body, which the
 * caller must execute or enqueue itself. Methods that return Observable need a Retrofit instance
 * with an RxJava 1 call adapter and converters for JSONObject or Wrapper01, and they send nothing
 * until subscribed. Some endpoints are declared more than once with different parameters or return
 * types: getcirclelist three times, and getstatedetails and getcategoryinfo twice each.
 */
package com.dortefen.bangjob.common.rx.retrofit.api;

import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;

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

@Host(isDebug = false, publish = "https://web.example", test =
        "https://web.example")
public interface BangbangApi {
    /**
     * 调用相关
     *
     * @param uid cuid
     */
    @GET("/peipei/dynamic/phonehis")
    Call<ResponseBody> callPhone(@Query("uid") long uid, @Query("stateid") String stateid,
                                 @Query("bossuid") String bossuid);

    /**
     * 删除状态
     *
     * @param stateid id
     */
    @GET("/bbjob/dynamic/deletestates")
    Call<ResponseBody> deleteSates(@Query("stateid") String stateid, @Query("uid") long uid);

    /**
     * 获取商户状态
     *
     * @param uid     uid
     * @param infoid  信息id
     * @param selfaim 自发
     */
    @GET("/business/getstate")
    Call<ResponseBody> getBusinessState(@Query("uid") long uid, @Query("infoid") String infoid,
                                        @Query("source") int selfaim);


    /**
     * 获取分类信息
     * <p>
     * 返回1级2级3级分类信息
     *
     * @param uid    uid
     * @param cateId 分类ID 如填0，返回1级分类 如E个区，返回三级分类信息
     * @param cityId 城市cityid
     */
    @GET("/zhaopin/getcategoryinfo")
    Call<ResponseBody> getCategoryInfo(@Query("uid") long uid, @Query("cateid") String cateId,
                                       @Query("cityid") int cityId);

    /**
     * 获取新版动态列表
     */
    @GET("/bbjob/dynamic/getcirclelist")
    Observable<JSONObject> getCircleListByPull(@Query("uid") long uid, @Query("type") long type,
                                               @Query("mode") int mode, @Query("size") int size,
                                               @Query("latitude") String latitude,
                                               @Query("longitude") String longitude);

    /**
     * 获取新版动态列表
     */
    @GET("/bbjob/dynamic/getcirclelist")
    Observable<JSONObject> getCircleListByPush(@Query("uid") long uid,
                                               @Query("type") long type,
                                               @Query("sortid") long sortId,
                                               @Query("mode") int mode, @Query("size") int size,
                                               @Query("latitude") String latitude,
                                               @Query("longitude") String longitude);

    /**
     *  获取新版动态列表
     */
    @GET("/bbjob/dynamic/getcirclelist")
    Call<ResponseBody> getCircleList(@QueryMap Map<String, String> params);

    /**
     * 获取赠于免费简历
     *
     * @param uid       用户uid
     * @param usertype  搜索简历类型
     * @param deviceid  设备号
     * @param resumekey 简历关键字
     * @param version   版本号
     */
    @GET("/zhaopin/forwarding/getresumefree")
    Call<ResponseBody> getFreeResume(@Query("uid") long uid, @Query("zpusertype") String usertype,
                                     @Query("imei") String deviceid, @Query("key") String resumekey,
                                     @Query("version") String version);

    /**
     * 获取免费简历个数
     *
     * @param uid       用户uid
     * @param usertype  搜索简历类型
     * @param deviceid  设备号
     * @param resumekey 简历关键字
     * @param version   版本号
     */
    @GET("/zhaopin/forwarding/loadstatistics")
    Call<ResponseBody> getFreeResumeNum(@Query("uid") long uid,
                                        @Query("zpusertype") String usertype,
                                        @Query("imei") String deviceid,
                                        @Query("key") String resumekey,
                                        @Query("version") String version);

    /**
     * 获取专业技能列表  1泥瓦工 2管道工 等
     */
    @GET("/zhaopin/forwarding/getjobtypelist")
    Call<ResponseBody> getGridDatas(@Query("uid") long uid);

    /**
     * 获取热门分类列表
     */
    @GET("/zhaopin/forwarding/hotpositionlist")
    Call<ResponseBody> getHotPositionList();

    /**
     * 获取是否修改工种，或拆分包工工种
     *
     * @param uId 用户id
     */
    @GET("/zhaopin/forwarding/jobselecttype")
    Call<ResponseBody> getJobSelectType(@Query("uid") long uId);

    /**
     * 获取包工工种
     *
     * @param infoId 工种id
     * @param uId    用户id
     * @param source 类型
     */
    @GET("/zcm/v3/getjobinfo")
    Call<ResponseBody> getJobTalkAboutInfo(@Query("id") long infoId, @Query("type") int source,
                                           @Query("uid") long uId);

    /**
     * 获取工种展示类型
     *
     * @param uid uid
     */
    @GET("/zhaopin/forwarding/loadflags")
    Call<ResponseBody> getJobloadflags(@Query("uid") long uid);

    /**
     * 获取最新动态消息
     *
     * @param params 参数
     */
    @GET("/zhaopin/forwarding/getlastedinfo")
    Call<ResponseBody> getLastData(@QueryMap Map<String, String> params);

    /**
     * 获取最新一次的发布信息    前面接口
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/batchpublishaddress")
    Call<ResponseBody> getLastPublishInfo(@Field("uid") long ruid);

    /**
     * 获取分类信息的工种内容
     *
     * @param cateid 分类id
     * @param cityid 用户所在城市的cityid
     */
    @GET("/zhaopin/getcategoryinfo")
    Observable<JSONObject> getPositionInfo(@Query("cateid") String cateid,
                                           @Query("cityid") int cityid);

    /**
     * 根据类别获取评论标签语
     *
     * @param uid 用户uid
     */
    @GET("/bbjob/addcomment/getmyassesslist")
    Call<ResponseBody> getRemoteMyassessList(@Query("uid") long uid);

    /**
     * 获取举报理由列表
     *
     * @param uid uid
     */
    @GET("/bbjob/report/reson")
    Call<ResponseBody> getReportStateList(@Query("uid") long uid);

    /**
     * 获取该工种年龄要求
     */
    @GET("/zhaopin/forwarding/agelist")
    Call<ResponseBody> getResumeAge(@Query("uid") long ruid);

    /**
     * 按地区搜索
     *
     * @param cityId cityId
     */
    @GET("/zhaopin/forwarding/targetarea")
    Call<ResponseBody> getResumeDistricts(@Query("cid") String cityId);

    /**
     * 简历下载
     *
     * @param resumekey  key
     * @param deliverrid 投递简历id
     * @param from       用于统计拨打电话来源，1代表抢单黄页，2代表详情页
     * @param uid        uid
     * @param version    version
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/downloadconfirm1")
    Call<ResponseBody> getResumeDownload(@Field("zpusertype") String resumekey,
                                         @Field("rid") String deliverrid,
                                         @Field("from") String from, @Field("uid") long uid,
                                         @Field("source") int version);

    /**
     * 获取简历学历
     */
    @GET("/zhaopin/forwarding/edulist")
    Call<ResponseBody> getResumeEducation(@Query("uid") long ruid);

    /**
     * 获取工作经验及年龄
     */
    @GET("/zhaopin/forwarding/wordexperlist")
    Call<ResponseBody> getResumeExperience(@Query("uid") long ruid);

    /**
     * 获取简历分组
     *
     * @param uid uid
     */
    @GET("/zhaopin/forwarding/loadgroup")
    Call<ResponseBody> getResumeGroup(@Query("uid") long uid);

    /**
     * 新版获取简历 获取简历工种
     *
     * @param ruid ruid
     */
    @GET("/zhaopin/forwarding/deliverpositions")
    Call<ResponseBody> getResumePositions(@Query("uid") long ruid);

    /**
     * 获取薪资级别
     */
    @GET("/zhaopin/forwarding/getsalarylevels")
    Call<ResponseBody> getSalaryLevel();

    /**
     * type类型 获取动态详情
     *
     * @param uid     用户的"uid"
     * @param stateid 动态id"stateid"
     */
    @GET("/bbjob/dynamic/getstatedetails")
    Observable<JSONObject> getCircleStateDetails(@Query("uid") long uid,
                                                 @Query("stateid") String stateid,
                                                 @Query("latitude") String latitude,
                                                 @Query("longitude") String longitude);

    /**
     * type类型 获取动态详情
     */
    @GET("/bbjob/dynamic/getstatedetails")
    Call<ResponseBody> getStateDetails(@Query("stateid") String stateid,
                                       @Query("latitude") String latitude,
                                       @Query("longitude") String longitude,
                                       @Query("uid") long uid);

    /**
     * 获取福利待遇
     *
     * @param id  工种id
     * @param src 来源
     */
    @GET("/zhaopin/forwarding/getwelfare")
    Observable<Wrapper01> getWelfare(@Query("uid") long id, @Query("src") String src);

    /**
     * 获取昨日浏览简历数和推荐人才数
     */
    @GET("/zhaopin/forwarding/yesterdaydata")
    Call<ResponseBody> getYestodayData(@Query("uid") long ruid);

    /**
     * 获取视频数据
     */
    @GET("https://main.example/mobile/zcm/config/operationVideoConfig.json")
    Observable<JSONObject> getVideoConfig();

    /**
     * 通过cateid初始页面分类信息
     *
     * @param cateid 分类id
     */
    @GET("/zhaopin/forwarding/getjobtype")
    Call<ResponseBody> initClassData(@Query("cid") String cateid);

    /**
     * 插入评论
     */
    @GET("/bbjob/addcomment/insertComment")
    Call<ResponseBody> insertComment(@Query("uid") long uid, @Query("stateid") String stateid,
                                     @Query("replyuid") long replyid,
                                     @Query("content") String content, @Query("imei") String imei);


    /**
     * 工种恢复
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/positionrecover")
    Call<ResponseBody> jobRecover(@Field("uid") long uid, @Field("infoid") String infoid);


    /**
     * 最新群聊
     *
     * @param uid    用户id
     * @param maxmid 最大聊天记录
     */
    @GET("/zhaopin/getmsgflow")
    Call<ResponseBody> loadBbTeamByMaxID(@Query("uid") long uid, @Query("msgid") String maxmid);

    /**
     * 获取创建工种页面信息
     */
    @GET("/zhaopin/forwarding/smalljob")
    Call<ResponseBody> loadCreateInfo(@Query("uid") long ruid);

    /**
     * 输入匹配工种
     */
    @GET("/zhaopin/forwarding/matchjob")
    Call<ResponseBody> matchJobType(@Query("inputbox") String ruid, @Query("uid") long uid,
                                    @Query("cityId") int cityId);

    /**
     * 请求当前简历的优化项要求
     */
    @GET("/zhaopin/forwarding/optimizeditems")
    Call<ResponseBody> optimizeLoadData(@Query("uid") long ruid, @Query("type") int type);

    /**
     * 点赞操作
     */
    @GET("/bbjob/addcomment/praiseoperation")
    Call<ResponseBody> praiseOperation(@Query("uid") long uid, @Query("stateid") String stateid);

    /**
     * 发布 0：原创状态   1：普通转发状态  2：赞转发状态
     */
    @GET("/bbjob/dynamic/publishstates")
    Call<ResponseBody> publishStates(@QueryMap Map<String, String> params);

    /**
     * 举报动态
     *
     * @param uid      用户id
     * @param reasonid 举报理由id
     * @param stateid  状态id
     */
    @GET("/bbjob/report/infocheck")
    Call<ResponseBody> pushReportState(@Query("uid") long uid, @Query("reasonid") String reasonid,
                                       @Query("stateid") String stateid);

    /**
     * 工种全部已读
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/updateappleytime")
    Call<ResponseBody> resetUnReadCount(@Field("uid") long uid, @Field("infoid") String stateid);

    /**
     * 简历已读
     */
    @FormUrlEncoded
    @POST("/zhaopin/forwarding/deliveryread")
    Call<ResponseBody> resumeDeliveryRead(@Field("rid") String deliverrid,
                                          @Field("infoid") long infoid, @Field("uid") long uid);

    /**
     * 开启优化状态
     */
    @FormUrlEncoded
    @POST("/zhaopin/batchdooptimized")
    Call<ResponseBody> startOptimize(@Field("uid") long uid, @Field("type") int type,
                                     @Field("ids") String ids);

}
