/*
 * Sends "date talent" invitations to the job server and loads invite lists from it, reporting
 * every outcome to the BaseProxy callback as a ProxyEntity. pushDateTalent sends a GET with the
 * invited uids and turns the server's resultcode into an error code. The two list loaders query
 * either the plain or the location-aware invite list and parse each row into a JobDateTalentVO.
 * When the list type is TALENTSLIST_TYPE_DATE, the parsed rows also rebuild posTalentList through
 * getPositions and gettemp, and getFilterData exposes that list. The type field, posTalentList and
 * mPosList are shared across calls, so the latest load decides what a filter read returns.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.http.HttpClient;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobDateTalentProxy  extends BaseProxy {

    public JobDateTalentProxy(Handler callback) {
        super(callback);
    }

    public JobDateTalentProxy(Handler callback, Context cxt) {
        super(callback, cxt);
        // Only this constructor assigns user. Both list loaders call user.getUid(), so they need a
        // proxy built with a Context.
        user = User.getInstance();
    }
    public static final String ACTION_PUSH_DATE_TALENT = "jobdatetalentproxy.action_push_date_talents_data";
    public static final String ACTION_PUSH_BATCH_DATE_TALENT = "jobdatetalentproxy.action_push_batch_date_talents_data";

    public static final  String ACTION_GET_DATE_TALENTSLIST = "jobdatetalentproxy.action_get_date_talentslist";
    public static final  String ACTION_GET_NEW_DATE_TALENTSLIST = "action_get_new_date_talentslist";

    public static final boolean TALENTSLIST_TYPE_DATE =  false;
    public static final boolean TALENTSLIST_TYPE_OVER =  true;

    private ArrayList<Object> posTalentList = new ArrayList<Object>();
    /**
     * Wraps the live posTalentList, not a copy, under one localized key. The list stays empty
     * until a date-type list load has run getPositions.
     */
    public Map<String, ArrayList<Object>> getFilterData() {
        Map<String, ArrayList<Object>> datas = new LinkedHashMap<>();
        datas.put(mContext.getResources().getString(R.string.job_batch_job_pos), posTalentList);
        return datas;
    }

    /**
     * The list callbacks read this when the response arrives, so the value from the most recent
     * getDateTalentsList or getNewDateTalentsList call decides whether getPositions runs.
     */
    private boolean type = TALENTSLIST_TYPE_DATE;
    /**
     * Set on every push. Each push's callbacks report the actiontype passed to that push.
     */
    private String action = "";
    private User user;


    /**
     * Packs action, code and payload into a new ProxyEntity and hands it to BaseProxy.callback;
     * every pushDateTalent outcome goes through here.
     */
    private void setReqData(String action, int errorCode, Object erroData) {
        ProxyEntity proxyEntity = new ProxyEntity();
        proxyEntity.setAction(action);
        proxyEntity.setErrorCode(errorCode);
        proxyEntity.setData(erroData);
        callback(proxyEntity);
    }

    /**
     * Builds the query by string concatenation: the current user's uid, touids as data, and
     * validposition only when it is non-null. Result mapping: 0 sends a map with coincode,
     * cointitle, coinmsg and resultArr; -98, -1, 1, 2, 3, 4 and 5 pass through with resultmsg; any
     * other code, e.g. 7, becomes 800001; malformed JSON or a network failure gives 800003.
     */
    public void pushDateTalent(String touids, final String actiontype, String validPosition) {
        HttpClient httpClient = new HttpClient();
        String url = JobInterfaceConfig.JOB_PUSH_INVITEPERSON;
        User user = User.getInstance();
        action = actiontype;
        url += "?uid="+user.getUid();
        url += "&data="+touids;
        if (validPosition != null) {
            url += "&validposition="+validPosition;
        }
        httpClient.get(url, new AsyncHttpResponseHandler() {
            // Captures actiontype for each request, so overlapping pushes each report their own
            // action even though the outer field is overwritten.
            private final String action = actiontype;

            @Override
            public void onSuccess(int responseCode, Header[] headers, byte[] bytes) {
                String respValue = new String(bytes);
                try {
                    JSONObject jobData = new JSONObject(respValue);
                    // getString throws when resultmsg is absent, which drops into the catch and
                    // yields 800003 even for a success code.
                    String resultmsg = jobData.getString("resultmsg");
                    int code = jobData.getInt("resultcode");
                    if (code == 0) {
                        JSONObject resultObj = jobData.getJSONObject("result");
                        // optString does not throw on absent keys, unlike the coin fields below,
                        // where a getInt or getString failure turns the whole response into
                        // 800003. The order is totalnum, leftnum, touids.
                        String[] resultArr = new String[]{resultObj.optString("totalnum"), resultObj.optString("leftnum"), resultObj.optString("touids")};
                        int coincode = resultObj.getInt("coincode");
                        String cointitle = resultObj.getString("cointitle");
                        String coinmsg = resultObj.getString("coinmsg");
                        Map<String,Object> talentMap = new HashMap<String,Object>();
                        talentMap.put("coincode", coincode);
                        talentMap.put("cointitle", cointitle);
                        talentMap.put("coinmsg", coinmsg);
                        talentMap.put("resultArr", resultArr);
                        setReqData(action, 0, talentMap);
                    } else if (code == -98) {
                        setReqData(action, -98, resultmsg);
                    } else if (code == 2
                            || code == 1
                            || code == -1
                            || code == 3
                            || code == 4
                            || code == 5){
                        setReqData(action, code, resultmsg);
                    } else{
                        setReqData(action, 800001, resultmsg);
                    }

                } catch (JSONException e) {
                    setReqData(action, 800003, ResultCode.getError(800003));
                }
            }

            @Override
            public void onFailure(int responseCode, Header[] headers, byte[] bytes, Throwable throwable) {
                setReqData(action, 800003, ResultCode.getError(800003));
            }
        });
    }

    /**
     * Same request without a validposition parameter.
     */
    public void pushDateTalent(String touids, String actiontype) {
        pushDateTalent(touids, actiontype, null);
    }

    /**
     * Sends uid, infoid only when it is not the empty string, invitetype as the boolean flag, and
     * v=1. The entity starts at 800001 with an empty talentMap. Only a resultcode of 0 with every
     * row parsed sets it to 0 and fills totalnumStr, leftnumStr and talentList. A JSONException or
     * a nonzero code still calls back, with the 800001 entity.
     */
    public void getDateTalentsList(boolean temptype,String infoid) {
        String requestUrl = JobInterfaceConfig.JOB_GET_INVITELIST;
        HttpClient httpClient = new HttpClient();
        type = temptype;
        RequestParams params = new RequestParams();
        params.put("uid", user.getUid());
        if (!infoid.equals("")) {
            params.put("infoid",infoid);
        }
        params.put("invitetype",type);
        params.put("v", "1");
        final Map<String, Object> talentMap = new HashMap<String, Object>();
        final ArrayList<JobDateTalentVO> mTalentList = new ArrayList<JobDateTalentVO>();
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_GET_DATE_TALENTSLIST);
        entity.setData(talentMap);
        // Default error code, kept unless parsing completes below.
        entity.setErrorCode(800001);
        httpClient.get(requestUrl, params, new HttpResponse() {
            @Override
            public void onSuccess(int responseCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getInt("resultcode") == 0) {
                        // result is read as text and parsed again into its own object before its
                        // fields are taken.
                        JSONObject sublayerObject = new JSONObject(jsonObject.getString("result"));
                        String totalnumStr = sublayerObject.getString("totalnum");
                        String leftnumStr = sublayerObject.getString("leftnum");
                        JSONArray resultDataArray = sublayerObject.getJSONArray("data");

                        int len = resultDataArray.length();
                        for (int i = 0; i < len; i++) {
                            JobDateTalentVO vo = JobDateTalentVO.parse(new JSONObject(resultDataArray.getString(i)));
                            mTalentList.add(vo);
                        }
                        // Only the date list (type false) rebuilds the position filter; the over
                        // list leaves posTalentList as it was.
                        if (!type)
                        getPositions(mTalentList);
                        talentMap.put("totalnumStr",totalnumStr);
                        talentMap.put("leftnumStr",leftnumStr);
                        talentMap.put("talentList",mTalentList);
                        entity.setErrorCode(0);
                    }
                    Logger.d("onSuccess","here");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback(entity);
            }

            @Override
            public void onFailure(int responseCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                Log.d("talentlog123","datetalent + onfalse");
                // Replaces the empty map with the 800002 message; the error code stays 800001.
                entity.setData(ResultCode.getError(800002));
                callback(entity);
            }
        });
    }

    /**
     * Same flow and result shape as getDateTalentsList, tagged ACTION_GET_NEW_DATE_TALENTSLIST. It
     * also sends longitude and latitude, taken from IMLocaltionService's stored coordinates and
     * sent as Double.toString text, e.g. 116.4 becomes "116.4".
     */
    public void getNewDateTalentsList(boolean temptype,String infoid, String longitude, String latitude) {
        String requestUrl = JobInterfaceConfig.JOB_GET_NEWINVITELIST;
        HttpClient httpClient = new HttpClient();
        type = temptype;
        RequestParams params = new RequestParams();
        params.put("uid", user.getUid());
        double longtitude = IMLocaltionService.getInstance().getmLongtitude();
        double latutude = IMLocaltionService.getInstance().getmLatitude();
        String longtitudeStr = Double.toString(longtitude);
        String latitudeStr = Double.toString(latutude);
        params.put("longitude", longtitudeStr);
        params.put("latitude", latitudeStr);
        if (!infoid.equals("")) {
            params.put("infoid",infoid);
        }
        params.put("invitetype",type);
        params.put("v", "1");
        final Map<String, Object> talentMap = new HashMap<String, Object>();
        final ArrayList<JobDateTalentVO> mTalentList = new ArrayList<JobDateTalentVO>();
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_GET_NEW_DATE_TALENTSLIST);
        entity.setData(talentMap);
        entity.setErrorCode(800001);
        httpClient.get(requestUrl, params, new HttpResponse() {
            @Override
            public void onSuccess(int responseCode, Header[] headers, byte[] responseBody) {
                String aaa= new String(responseBody);
                Log.d("talentlog","aaa = "+aaa);
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getInt("resultcode") == 0) {
                        JSONObject sublayerObject = new JSONObject(jsonObject.getString("result"));
                        String totalnumStr = sublayerObject.getString("totalnum");
                        String leftnumStr = sublayerObject.getString("leftnum");
                        JSONArray resultDataArray = sublayerObject.getJSONArray("data");

                        int len = resultDataArray.length();
                        for (int i = 0; i < len; i++) {
                            JobDateTalentVO vo = JobDateTalentVO.parse(new JSONObject(resultDataArray.getString(i)));
                            Log.d("talentlog","add vo = "+vo.validPosition);
                            mTalentList.add(vo);
                        }
                        if (!type)
                            getPositions(mTalentList);
                        talentMap.put("totalnumStr",totalnumStr);
                        talentMap.put("leftnumStr",leftnumStr);
                        talentMap.put("talentList",mTalentList);
                        Log.d("talentlog","length = "+mTalentList.size());
                        entity.setErrorCode(0);
                    }
                    Logger.d("onSuccess","here");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback(entity);
            }

            @Override
            public void onFailure(int responseCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                Log.d("talentlog123","datetalent + onfalse");
                entity.setData(ResultCode.getError(800002));
                callback(entity);
            }
        });
    }


    /**
     * Distinct positions collected by getPositions: one JobDateTalentVO per applyJob value, in
     * first-seen order.
     */
    ArrayList<JobDateTalentVO> mPosList = new ArrayList<JobDateTalentVO>();
    ArrayList<Boolean> mPostemp = new ArrayList<Boolean>();
    /**
     * Marks each collected entry true when its applyJob equals vo.applyJob, then appends vo only
     * if no mark is true. The first row for a given applyJob wins and later duplicates are
     * dropped.
     */
    public void gettemp(JobDateTalentVO vo) {
        mPostemp.clear();
        for (int j=0;j<mPosList.size();j++) {
            JobDateTalentVO pos = mPosList.get(j);
            if (!pos.applyJob.equals(vo.applyJob)) {
                mPostemp.add(false);
            } else {
                mPostemp.add(true);
            }
        }
        boolean is = true;
        for (int k=0;k<mPostemp.size();k++) {
            boolean temp = mPostemp.get(k).booleanValue();
            if (temp == true) {
                is = false;
                break;
            }
        }
        if (is) {
            mPosList.add(vo);
        }
    }

    /**
     * Resets both lists and adds a leading type-0 entry with a fixed label. It then removes
     * duplicate rows by applyJob through gettemp and appends one JobFilterJobVo for each row kept.
     * Example: rows with applyJob A, B, A give posTalentList [type-0 entry, A, B]. An empty input
     * leaves only the leading entry.
     */
    public void getPositions(ArrayList<JobDateTalentVO> mDateList) {
        mPosList.clear();
        posTalentList.clear();
        JobFilterJobVo vof = new JobFilterJobVo();
        vof.type = 0;
        vof.setmName("不限");
        posTalentList.add(vof);
        for (int i=0; i<mDateList.size();i++) {
            JobDateTalentVO vo = mDateList.get(i);
            gettemp(vo);
       }
        for (int j=0; j<mPosList.size();j++) {
            JobFilterJobVo vo = new JobFilterJobVo();
            vo.parseDatePosition(mPosList.get(j));
            posTalentList.add(vo);
        }
    }
}
