/*
 * Returns a business message card for the current user, preferring a copy cached in shared
 * preferences over a network request. exeForObservable first runs getDataForDb, which reads the
 * per-user key, parses it and checks its age with countMsgTime. Only when that yields null does
 * flatMap switch to getDataForNet, whose parsed reply is stamped with a time and written back
 * through saveVoToDb. A cached card therefore answers requests for up to 24 hours from its time;
 * after that it is deleted and fetched again.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobMessageBusinessVO;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.sp.SpManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class GetBusinessIMTask extends AbstractEncrptyRetrofitTask<JobMessageBusinessVO> {

    /**
     * 24 hours in milliseconds (86,400,000); cached cards older than this are discarded.
     */
    private static final long MAX_DURATION_TIME = 24 * 60 * 60 * 1000;

    public GetBusinessIMTask() {
        super(JobRetrofitEncrptyInterfaceConfig.BUSINESS_MESSAGE_FLOW_BOOT);
        addParams("uid", User.getInstance().getUid());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }

    @Override
    public Observable<JobMessageBusinessVO> exeForObservable() {
        // A null from the cache step, which RxJava 1 passes through map, is the signal to go to
        // the network.
        return getDataForDb().flatMap(new Func1<JobMessageBusinessVO, Observable<JobMessageBusinessVO>>() {
            @Override
            public Observable<JobMessageBusinessVO> call(JobMessageBusinessVO jobMessageBusinessVO) {
                if (jobMessageBusinessVO == null) {
                    return getDataForNet();
                } else {
                    return Observable.just(jobMessageBusinessVO);
                }
            }
        });
    }

    /**
     * Emits null for a non-zero result code, a result that fails to parse or lacks a type, or any
     * exception; only a parsed card is cached.
     */
    private Observable<JobMessageBusinessVO> getDataForNet() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, JobMessageBusinessVO>() {
            @Override
            public JobMessageBusinessVO call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    return null;
                }
                try {
                    JSONObject obj = (JSONObject) wrapper02.result;
                    JobMessageBusinessVO model = parser(obj);

                    if (model != null) {
                        // A card without a time is stamped with the fetch time, so its 24-hour
                        // cache window starts now.
                        if (model.getTime() <= 0) {
                            model.setTime(System.currentTimeMillis());
                        }
                        saveVoToDb(model);
                    }
                    return model;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    private void saveVoToDb(JobMessageBusinessVO model) {
        if (model != null) {
            try {
                String json = JsonUtils.makeDataToJson(model);
                SpManager.getSP().setString(getVoDbKey(), json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void deleteVoToDb() {
        SpManager.getSP().clearItem(getVoDbKey());
    }

    /**
     * The uid suffix keeps each user's cached card separate.
     */
    private String getVoDbKey() {
        return JobSharedKey.KEY_JOB_IM_BUSINESS_VO + User.getInstance().getUid();
    }

    private Observable<JobMessageBusinessVO> getDataForDb() {
        return Observable.just(true).map(new Func1<Boolean, JobMessageBusinessVO>() {
            @Override
            public JobMessageBusinessVO call(Boolean aBoolean) {
                String str = SpManager.getSP().getString(getVoDbKey(), "");
                JobMessageBusinessVO model = null;
                if (!TextUtils.isEmpty(str)) {
                    model = parser(str);
                    if (model != null) {

                        // A negative result means the card is stale or dated in the future, and it
                        // is deleted. Otherwise the possibly updated time is saved back, so a card
                        // stored with time 0 starts its window at its first read.
                        long time = countMsgTime(model.getTime());
                        if (time <= 0) {
                            deleteVoToDb();
                            model = null;
                        } else {
                            model.setTime(time);
                            saveVoToDb(model);
                        }
                    }
                }
                return model;
            }
        });
    }


    private JobMessageBusinessVO parser(String objStr) {
        JobMessageBusinessVO model = null;
        try {
            JSONObject obj = new JSONObject(objStr);
            model = parser(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            model = null;
        }
        return model;
    }

    /**
     * A card needs a non-empty "type"; without it the result is null, which the cache step treats
     * as no card and the network step as nothing to save.
     */
    private JobMessageBusinessVO parser(JSONObject obj) {
        JobMessageBusinessVO vo = null;
        String type = obj.optString("type", null);
        if (!TextUtils.isEmpty(type)) {
            String title = obj.optString("title", "");
            String subTitle = obj.optString("subTitle", "");
            String buttonTitle = obj.optString("buttonTitle", "");
            long time = obj.optLong("time", 0);
            vo = new JobMessageBusinessVO(type, title, subTitle, buttonTitle);
            vo.setTime(time);
        }
        return vo;
    }

    /**
     * Example with now = 100,000,000: saveTime 0 returns now, 100,000,001 returns -1, 13,000,000
     * (more than 86,400,000 earlier) returns -2, and 50,000,000 is returned unchanged.
     */
    private long countMsgTime(long saveTime) {
        if (saveTime <= 0) {
            return System.currentTimeMillis();
        }
        if (saveTime > System.currentTimeMillis()) {
            return -1;
        }
        if (System.currentTimeMillis() - saveTime > MAX_DURATION_TIME) {
            return -2;
        }
        return saveTime;
    }

}
