/*
 * Sends requests for interview candidates, job lists, question lists, invitations and calls
 * through the inherited API client. It turns each JSON reply into a ProxyEntity that goes to the
 * inherited callback, tagged with an action string so the receiver can tell replies apart. Every
 * request except getKuaizhaoPayEntry follows the same path: a ProxyEntity is built with its
 * action, a Retrofit call is enqueued with an OkHttpResponse, and the reply JSON goes to
 * jsonResultOption together with an IJobHttpCallback. That callback fills the entity with data and
 * an error code of 0, 800002 or 400008. The interview list holds the one piece of request state, a
 * page counter that refresh and filter reset to 1, load-more raises and failed replies step back.
 * The class also relays an RxBus event as an entity of its own and reads and sets two display
 * flags through JobSwitchUtil.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.proxy.RxProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.job.model.vo.JobInterviewCandiJobVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewCandiVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewQuestionVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewerInfoVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.model.vo.JobSharedKey;
import com.dortefen.bangjob.job.model.vo.KuaiZhaoJobInfoListVO;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

import rx.Subscription;

/**
 * Extends RxProxy, which supplies mKuaizhaoApi, user, callback, jsonResultOption, setResult and
 * addSubscription used below. One instance holds one page counter and one filter list, so two
 * lists driven through the same instance would share the counter.
 */
public class JobInterviewProxy extends RxProxy {

    /**
     * All three list entry points pass this as pagesize; only a direct call to getInterviewList
     * can ask for another size.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Last page asked for by the list methods. Only refresh and filter set it to 1,
     * getMoreInterviewList raises it before sending, and rollbackPage lowers it after a failed
     * reply. A direct call to getInterviewList with some other page leaves it untouched.
     */
    private int currentPage = 1;

    /**
     * Action names stamped on each ProxyEntity so the receiver of callback can tell which request
     * a reply answers. The interview list methods instead take their action string from the
     * caller.
     */
    public static final String ACTION_CANCEL_CALL_ACTION = "action_cancel_call_action";
    public static final String ACTION_SEND_CALL_ACTION = "action_send_call_action";
    public static final String ACTION_NOT_INTERVIEW_ACTION = "action_not_interview_action";
    public static final String ACTION_SEND_INVITATION_ACTION = "action_send_invitation_action";
    public static final String ACTION_JOB_LIST_DATA = "action_job_list_data";
    public static final String ACTION_JOB_DATEDATA_SUCCESS = "action_job_datedata_success";
    public static final String ACTION_INTERVIEW_LIST_DATA = "action_interview_list_data";
    public static final String ACTION_INTERVIEW_MORE_DATA = "action_interview_more_data";
    public static final String ACTION_INTERVIEW_LIST_FILTER = "action_interview_list_filter";
    public static final String ACTION_GET_KZJOB_TYPE_LIST = "action_get_kzjob_type_list";
    public static final String ACTION_GET_QUESTION_LIST = "action_get_question_list";
    public static final String GET_KUAIZHAO_PAY_ENTRY = "get_kuaizhao_pay_entry";
    public static final String NOTIFY_INTERVIEW_DATEDATA_SUCCESS = "notify_interview_datedata_success";
    public static final String NOTIFY_NOT_INTERVIEW_SUCCESS = "notify_not_interview_success";

    /**
     * Created empty by initFliterListData in the constructor. getFliterItemListData returns this
     * same instance, so entries one caller adds are seen by every later caller.
     */
    private ArrayList<BaseFilterEntity> fliterStatusArr;
    private Context mContext;

    /**
     * Keeps its own copy of the context next to the one given to RxProxy, and builds the empty
     * filter list before any request can run.
     */
    public JobInterviewProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        mContext = context;
        initFliterListData();
    }

    private void initFliterListData() {
        fliterStatusArr = new ArrayList<BaseFilterEntity>();
    }

    /**
     * Starts the list again from page 1. This is the only entry point that passes 1 for
     * ispushcount, isgetjoblist and ishasjob; filter and load-more pass 0 for all three.
     */
    public void refreshInterviewList(String jobid, int isdate, String action) {
        currentPage = 1;
        getInterviewList(1, PAGE_SIZE, jobid, isdate, action, 1, 1, 1);
    }

    /**
     * Same request as refreshInterviewList except that the three flags are 0. The counter is reset
     * so that a following getMoreInterviewList asks for page 2.
     */
    public void filterInterviewList(String jobid, int isdate, String action) {
        currentPage = 1;
        getInterviewList(1, PAGE_SIZE, jobid, isdate, action, 0, 0, 0);
    }

    /**
     * The counter does not remember jobid or isdate, so the caller must pass the same values it
     * used for the refresh or filter that started the list.
     */
    public void getMoreInterviewList(String jobid, int isdate, String action) {
        // The page counter is raised before the request goes out. After a refresh, the first call
        // here asks for page 2 and each later call asks for the next one, unless the previous
        // load failed and the counter was set back. With PAGE_SIZE 20, the third load asks for
        // page 3 with 20 rows per page.
        getInterviewList(++currentPage, PAGE_SIZE, jobid, isdate, action, 0, 0, 0);
    }

    /**
     * Undoes the raise done by getMoreInterviewList after a failed reply, but only when the failed
     * page is above 1 and is still the latest one asked for. Example: the counter is 3 and page 3
     * fails, so it drops to 2 and the next load-more asks for 3 again. If a refresh set the
     * counter to 1 while page 3 was in flight, 3 differs from 1 and nothing changes. A failed page
     * 1 leaves the counter at 1.
     */
    private void rollbackPage(int page) {
        if (page > 1 && page == currentPage) {
            currentPage = page - 1;
        }
    }

    /**
     * Sends one page request. On resultCode 0 it gathers the header counts, the candidate rows and
     * the job filter entries into one map under datenum, leftnum, sumpush, todaypush, verifycode,
     * kzjobdraglist and interviewerList. Each failing branch of onResult first calls rollbackPage
     * with this request's page, then reports the error.
     */
    public void getInterviewList(int page, int pagesize, String jobid, int isdate, String action, int ispushcount, int isgetjoblist, int ishasjob) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(action);
        // Captured for the reply handlers, which compare it with currentPage at reply time; by
        // then the counter may already have moved on.
        final int requestPage = page;
        Call<ResponseBody> call = mKuaizhaoApi.getInterviewList(user.getUid(),jobid,isdate,page, pagesize, ispushcount, isgetjoblist, ishasjob);
        // Only onResponseSuccess and onFailure are overridden. Both pass the callback field below
        // on to the inherited helpers, and the branching on the reply lives in that callback.
        call.enqueue(new OkHttpResponse("getInterviewList") {
            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO result) {
                    // Everything is parsed inside one try block, so a single unparsable row in
                    // resdata discards the whole page and rolls the counter back.
                    if(result.resultCode == 0){
                        try {
                            JSONObject jsonObj = (JSONObject)result.result;
                            // Missing fields fall back to defaults: datenum and leftnum to the
                            // text 0, sumpush and todaypush to 0, and verifycode to -1. As a
                            // result, a successful map always holds all seven keys.
                            String datenum = "0";
                            String leftnum = "0";
                            JSONArray jobs = null;
                            int sumpush;
                            int todaypush;
                            int verifycode;
                            JSONArray kzjobdraglist = null;
                            if (jsonObj.has("datenum")) {
                                datenum = jsonObj.getString("datenum");
                            }
                            if (jsonObj.has("leftnum")) {
                                leftnum = jsonObj.getString("leftnum");
                            }
                            // Without resdata the jobs array stays null and interviewerList ends
                            // up an empty list rather than null.
                            if (jsonObj.has("resdata")) {
                                jobs = jsonObj.getJSONArray("resdata");
                            }
                            sumpush = jsonObj.optInt("sumpush",0);
                            todaypush = jsonObj.optInt("todaypush",0);
                            verifycode = jsonObj.optInt("verifycode",-1);
                            if (jsonObj.has("kzjobdraglist")) {
                                kzjobdraglist = jsonObj.optJSONArray("kzjobdraglist");
                            }
                            List<JobInterviewerVo> list = new ArrayList<JobInterviewerVo>();
                            if (jsonObj != null && jobs != null) {
                                for (int i = 0; i < jobs.length(); i++) {
                                    JSONObject job = jobs.getJSONObject(i);
                                    list.add(JobInterviewerVo.parse(job));
                                }
                            }

                            // When kzjobdraglist is present, the list starts with an extra entry
                            // that has an empty job id and the name 全部, ahead of the parsed
                            // entries, so two server entries yield three. When the key is absent,
                            // the list stays empty.
                            List<KuaiZhaoJobInfoListVO> infos = new ArrayList<KuaiZhaoJobInfoListVO>();
                            if (jsonObj != null && jsonObj.has("kzjobdraglist")) {
                                KuaiZhaoJobInfoListVO vo = new KuaiZhaoJobInfoListVO();
                                vo.setJobId("");
                                vo.setJobName("全部");
                                infos.add(vo);
                                for (int i = 0; i < kzjobdraglist.length(); i++) {
                                    JSONObject jobInfo = kzjobdraglist.getJSONObject(i);
                                    infos.add(KuaiZhaoJobInfoListVO.parse(jobInfo));
                                }
                            }
                            HashMap<String, Object> mInterviewerMap = new HashMap<String, Object>();
                            mInterviewerMap.put("datenum", datenum);
                            mInterviewerMap.put("leftnum", leftnum);
                            mInterviewerMap.put("sumpush", sumpush);
                            mInterviewerMap.put("todaypush", todaypush);
                            mInterviewerMap.put("verifycode",verifycode);

                            mInterviewerMap.put("kzjobdraglist", infos);
                            mInterviewerMap.put("interviewerList", list);

                            entity.setData(mInterviewerMap);
                            entity.setErrorCode(0);
                            callback(entity);

                        }catch(Exception e){
                            // Any parse error, including a failed cast when result is not a JSON
                            // object, steps the page back and reports 800002 with
                            // ResultCode.getError(800003) as data.
                            rollbackPage(requestPage);
                            entity.setData(ResultCode.getError(800003));
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    }else{
                        // A non-zero resultCode steps the page back before the reply body is
                        // examined, so every branch below leaves the counter restored.
                        rollbackPage(requestPage);
                        if(result.result != null){
                            JSONObject jsonObj = (JSONObject)result.result;
                            int verifycode = jsonObj.optInt("verifycode",-1);
                            // On a non-zero result with a body, verifycode 1 or 2 arrives as
                            // error code 400008 with that code alone in the map. Any other
                            // non-zero reply with a body is reported as error code 800002.
                            if(verifycode == 1 || verifycode == 2){
                                HashMap<String, Object> mInterviewerMap = new HashMap<String, Object>();
                                mInterviewerMap.put("verifycode",verifycode);
                                entity.setData(mInterviewerMap);
                                entity.setErrorCode(400008);
                                callback(entity);
                            } else {
                                entity.setData(result.resultMessage);
                                entity.setErrorCode(800002);
                                callback(entity);
                            }
                        }else {
                            entity.setData(result.resultMessage);
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is passed to setResult as HTTP_ERROR with -1 and
                // ResultCode.getError(800003), together with the same callback field.
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
            }
        });
    }

    /**
     * Loads the job list for the current user. currentType is copied into the result object
     * through setClearMArr before any parsing, so it travels with both the empty reply and the
     * full one.
     */
    public void getJobList(final int currentType) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_JOB_LIST_DATA);
        Call<ResponseBody> call = mKuaizhaoApi.getJobList(user.getUid());
        call.enqueue(new OkHttpResponse("getJobList") {
            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO result) {
                    if(result.resultCode == 0){
                        try {
                            JobInterviewCandiVo jobInterviewCandiVo = new JobInterviewCandiVo();
                            List<JobInterviewCandiJobVo> list = new ArrayList<JobInterviewCandiJobVo>();
                            jobInterviewCandiVo.setClearMArr(currentType);
                            // A null or empty-text result counts as success: the object is
                            // delivered with error code 0 and no job array set on it.
                            if(result.result == null || TextUtils.isEmpty(result.result.toString())){
                                entity.setData(jobInterviewCandiVo);
                                entity.setErrorCode(0);
                                callback(entity);
                                return;
                            }

                            // Unlike in the interview list, jobs is required here. A reply without
                            // it throws, and the catch branch reports 800002.
                            JSONArray jobs = ((JSONObject)result.result).getJSONArray("jobs");
                            for (int i = 0; i < jobs.length(); i++) {
                                JSONObject job = jobs.getJSONObject(i);
                                list.add(JobInterviewCandiJobVo.parse(job));
                            }
                            jobInterviewCandiVo.setArr(list);
                            entity.setData(jobInterviewCandiVo);
                            entity.setErrorCode(0);
                            callback(entity);
                        }
                        catch(Exception e){
                            e.printStackTrace();
                            entity.setData(ResultCode.getError(800003));
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    }else{
                        // A non-zero resultCode reports the fixed ResultCode.getError(800003)
                        // value, not the server message that sendInvitation, notInterview,
                        // sendCall and cancelCall pass on.
                        entity.setData(ResultCode.getError(800003));
                        entity.setErrorCode(800002);
                        callback(entity);
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "",null, callback);
            }
        });
    }

    /**
     * Fetches the questions for one job. The result must be a JSON array, not an object, and it is
     * delivered as a list of JobInterviewQuestionVo in the server's order.
     */
    public void getQuestionlist(String jobId) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_GET_QUESTION_LIST);
        Call<ResponseBody> call = mKuaizhaoApi.getQuestionlist(user.getUid(),jobId);
        call.enqueue(new OkHttpResponse("getQuestionlist") {
            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO result) {
                    if(result.resultCode == 0){
                        try {
                            // If result is an object, the cast throws; if it is null, the length
                            // call throws. Either way the catch branch reports 800002.
                            JSONArray questionVos = (JSONArray)result.result;
                            List<JobInterviewQuestionVo> list = new ArrayList<JobInterviewQuestionVo>();
                            for (int i = 0; i < questionVos.length(); i++) {
                                JSONObject vo = questionVos.getJSONObject(i);
                                list.add(JobInterviewQuestionVo.parse(vo));
                            }
                            entity.setData(list);
                            entity.setErrorCode(0);
                            callback(entity);
                        } catch (Exception e) {
                            entity.setData(ResultCode.getError(800003));
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    } else {
                        entity.setData(ResultCode.getError(800003));
                        entity.setErrorCode(800002);
                        callback(entity);
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "",null, callback);
            }
        });
    }

    /**
     * Sends an invitation built from the fields of data. A null data sends nothing and triggers no
     * callback, so a receiver waiting for ACTION_SEND_INVITATION_ACTION gets no reply.
     */
    public void sendInvitation(JobInterviewerInfoVo data) {
        if (data != null) {
            Map<String,String> params = new HashMap<String,String>();
            params.put("did",data.did);
            params.put("jname",data.jname);
            params.put("jid",data.jid);
            params.put("contact",data.contact);
            params.put("phone",data.phone);
            params.put("address",data.address);
            // From sqid through datetime, each value is joined with an empty string to make it
            // text, and a null reference among them becomes the text null. did, jname, jid,
            // contact, phone, address, latitude and longitude are put in as they are.
            params.put("sqid",data.sqid+"");
            params.put("localid",data.localid+"");
            params.put("cityid",data.cityid+"");
            params.put("cityname",data.cityname+"");
            params.put("localname",data.localname+"");
            params.put("sqname",data.sqname+"");
            params.put("time",data.time + "");
            params.put("datetime",data.datetime + "");
            params.put("latitude",data.latitude);
            params.put("longitude",data.longitude);

            final ProxyEntity entity = new ProxyEntity();
            entity.setAction(ACTION_SEND_INVITATION_ACTION);
            Call<ResponseBody> call = mKuaizhaoApi.sendInvitation(user.getUid(),params);
            call.enqueue(new OkHttpResponse("sendInvitation") {
                IJobHttpCallback callback = new IJobHttpCallback() {
                    @Override
                    public void onResult(JobHttpResultVO result) {
                        if(result.resultCode == 0){
                            try {
                                // datenum, leftnum and did are all read with getString, so a reply
                                // missing any one of them is reported as 800002 even though the
                                // server returned 0.
                                JSONObject jsonObj = (JSONObject)result.result;
                                String datenum = jsonObj.getString("datenum");
                                String leftnum = jsonObj.getString("leftnum");
                                String did = jsonObj.getString("did");

                                HashMap<String, Object> mInterviewerMap = new HashMap<String, Object>();
                                mInterviewerMap.put("datenum", datenum);
                                mInterviewerMap.put("leftnum", leftnum);
                                mInterviewerMap.put("did", did);

                                entity.setData(mInterviewerMap);
                                entity.setErrorCode(0);
                                callback(entity);
                            } catch (Exception e) {
                                entity.setData(ResultCode.getError(800003));
                                entity.setErrorCode(800002);
                                callback(entity);
                            }
                        } else {
                            entity.setData(result.resultMessage);
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    }
                };

                @Override
                public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                    jsonResultOption(jsonObject, "", callback);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "",null, callback);
                }
            });
        }
    }

    /**
     * Sends the not-interview request for one did. A success carries no data, only error code 0,
     * so the receiver learns the outcome from the action and the code alone.
     */
    public void notInterview(String did) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_NOT_INTERVIEW_ACTION);
        Call<ResponseBody> call = mKuaizhaoApi.notInterview(user.getUid(),did);
        call.enqueue(new OkHttpResponse("notInterview") {
            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO result) {
                    if(result.resultCode == 0){
                        try {
                            entity.setErrorCode(0);
                            callback(entity);
                        } catch (Exception e) {
                            entity.setData(ResultCode.getError(800003));
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    } else {
                        entity.setData(result.resultMessage);
                        entity.setErrorCode(800002);
                        callback(entity);
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "",null, callback);
            }
        });
    }

    /**
     * Starts a call request with the entphone and iphone values of data; a null data sends nothing
     * and triggers no callback. On success the map holds requestId and callId, the two values
     * cancelCall takes.
     */
    public void sendCall(JobInterviewerVo data) {
        if (data != null) {
            final ProxyEntity entity = new ProxyEntity();
            entity.setAction(ACTION_SEND_CALL_ACTION);
            Call<ResponseBody> call = mKuaizhaoApi.sendCall(user.getUid(),data.entphone,data.iphone);
            call.enqueue(new OkHttpResponse("sendCall") {
                IJobHttpCallback callback = new IJobHttpCallback() {
                    @Override
                    public void onResult(JobHttpResultVO result) {
                        if(result.resultCode == 0){
                            try {
                                JSONObject jsonObj = (JSONObject)result.result;
                                // Both ids are read with getString, so a reply missing either one
                                // is reported as 800002 instead of delivering a half-filled map.
                                String requestId = jsonObj.getString("requestId");
                                String callId = jsonObj.getString("callId");

                                HashMap<String, Object> mInterviewerMap = new HashMap<String, Object>();
                                mInterviewerMap.put("requestId", requestId);
                                mInterviewerMap.put("callId", callId);

                                entity.setData(mInterviewerMap);
                                entity.setErrorCode(0);
                                callback(entity);
                            } catch (Exception e) {
                                entity.setData(ResultCode.getError(800003));
                                entity.setErrorCode(800002);
                                callback(entity);
                            }
                        } else {
                            entity.setData(result.resultMessage);
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    }
                };

                @Override
                public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                    jsonResultOption(jsonObject, "", callback);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "",null, callback);
                }
            });
        }
    }

    /**
     * Takes the requestId and callId from a successful sendCall reply. As with notInterview, a
     * success carries no data.
     */
    public void cancelCall(String requestId,String callId){
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_CANCEL_CALL_ACTION);
        Call<ResponseBody> call = mKuaizhaoApi.cancelCall(user.getUid(),requestId,callId);
        call.enqueue(new OkHttpResponse("cancelCall") {
            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO result) {
                    if(result.resultCode == 0){
                        try {
                            entity.setErrorCode(0);
                            callback(entity);
                        } catch (Exception e) {
                            entity.setData(ResultCode.getError(800003));
                            entity.setErrorCode(800002);
                            callback(entity);
                        }
                    }else{
                        entity.setData(result.resultMessage);
                        entity.setErrorCode(800002);
                        callback(entity);
                    }
                }
            };

            @Override
            public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "",null, callback);
            }
        });
    }

    /**
     * Unlike the other requests, this one reads resultcode and result straight from the reply in
     * onResponseSuccess, without an IJobHttpCallback, and sets no error code. The entity is
     * delivered only when resultcode is 0 and canguide is 1, with resultmsg as data. Any other
     * reply delivers nothing, and a missing field throws out of onResponseSuccess.
     */
    public void getKuaizhaoPayEntry(){
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(GET_KUAIZHAO_PAY_ENTRY);
        Call<ResponseBody> call = mKuaizhaoApi.getKuaizhaoPayEntry(user.getUid());
        call.enqueue(new OkHttpResponse("getKuaizhaoPayEntry") {
            @Override
            public void onResponseSuccess(String result,JSONObject jsonObject) throws Exception {
                int resultcode = jsonObject.getInt("resultcode");
                if(resultcode == 0 ) {
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    int canguide = resultObject.getInt("canguide");
                    if(canguide==1){
                        String msg = jsonObject.getString("resultmsg");
                        entity.setData(msg);
                        callback(entity);
                    }
                }
            }
        });
    }

    /**
     * Returns the list held by this proxy itself, not a copy.
     */
    public ArrayList<BaseFilterEntity> getFliterItemListData() {
        return this.fliterStatusArr;
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    /**
     * Keeps the inherited bus registrations and then adds the date-data listener, so the listener
     * exists once the inherited setup has run.
     */
    @Override
    protected void onInitRxbusEvent() {
        super.onInitRxbusEvent();
        initJobDatedataSuccess();
    }


    public static final String NOTIFY_JOB_DATEDATA_SUCCESS = "notify_job_datedata_success";
    /**
     * Subscribes through toObservableOnMain to NOTIFY_JOB_DATEDATA_SUCCESS and turns each event
     * into an entity with action ACTION_JOB_DATEDATA_SUCCESS, error code 0 and no data. Bus events
     * therefore reach the receiver through the same callback as network replies. The subscription
     * is handed to addSubscription so that it is tracked with the others this proxy holds.
     */
    private void initJobDatedataSuccess(){
        Subscription s =  RxBus.getInstance().toObservableOnMain(NOTIFY_JOB_DATEDATA_SUCCESS).subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                ProxyEntity proxyEntity = new ProxyEntity();
                proxyEntity.setAction(ACTION_JOB_DATEDATA_SUCCESS);
                proxyEntity.setErrorCode(0);
                callback(proxyEntity);
            }
        });
        addSubscription(s);
    }


    /**
     * 获取快招指标分布显示
     */
    public boolean getKuaiZhaoDataStrategyShow() {
        // This getter and setKuaiZhaoDataStrategyShow use the same JobSharedKey, so changing the
        // key in one requires changing it in the other.
        return JobSwitchUtil.getFlagOneDay(JobSharedKey.KUAI_ZHAO_DATA_STRATEGY_SHOW);
    }

    public void setKuaiZhaoDataStrategyShow() {
        JobSwitchUtil.setFlagOneDay(JobSharedKey.KUAI_ZHAO_DATA_STRATEGY_SHOW);
    }

    /**
     * 获取快招今日投递已满
     */
    public boolean getKuaiZhaoEnoughtShow() {
        // This getter and setKuaiZhaoEnoughtShow share KZAI_ZHAO_ENOUGH_SHOW, a key separate from
        // the one used by the data strategy pair above.
        return JobSwitchUtil.getFlagOneDay(JobSharedKey.KZAI_ZHAO_ENOUGH_SHOW);
    }

    public void setKuaiZhaoEnoughtShow() {
        JobSwitchUtil.setFlagOneDay(JobSharedKey.KZAI_ZHAO_ENOUGH_SHOW);
    }

}
