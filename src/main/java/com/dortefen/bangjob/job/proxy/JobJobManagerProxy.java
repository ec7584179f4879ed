/*
 * Backs the job-management screen. It holds the recruitment-status filter options, fetches share
 * info and a job's refresh state, and relays job-modified bus events. Share, refresh-state and bus
 * results reach the UI through the inherited callback(ProxyEntity), with an action string saying
 * which request answered. The filter lists work differently: getFilterListData loads them and
 * reports through an ICallback, and the UI then reads them back synchronously through
 * getFilterItemListData. When the server answers, its map replaces all four per-status lists at
 * once.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.common.callback.ICallback;
import com.dortefen.bangjob.common.rx.proxy.RxProxy;
import com.dortefen.bangjob.common.rx.task.job.JobGetJobSelectTypeTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobJobManagerProxy extends RxProxy {

    /**
     * The application context is kept so the proxy does not hold on to the Activity it was built
     * with.
     */
    private Context mContext;

    /**
     * These top-level status options are built locally with ids -1 to 2, and the server never
     * changes them.
     */
    private ArrayList<BaseFilterEntity> filterRecruitmentStatusArr;

    /**
     * The sub-option lists for each status start empty and are replaced wholesale by the server
     * map.
     */
    private ArrayList<BaseFilterEntity> allStatusArr;
    private ArrayList<BaseFilterEntity> inRecruitmentStatusArr;
    private ArrayList<BaseFilterEntity> stopRecruitmentStatusArr;
    private ArrayList<BaseFilterEntity> reviewedFailedStatusArr;

    public JobJobManagerProxy(Handler uiHandler, Context context) {
        super(uiHandler);
        mContext = context.getApplicationContext();
    }

    public void getFilterListData(ICallback<Boolean> callback) {

        // Each list is created only when it is null, so repeated calls add no duplicate entries
        // and keep any lists the server already filled.
        if (filterRecruitmentStatusArr == null) {
            filterRecruitmentStatusArr = new ArrayList<>();
            filterRecruitmentStatusArr.add(new BaseFilterEntity("-1", "不限"));
            filterRecruitmentStatusArr.add(new BaseFilterEntity("0", "招聘中"));
            filterRecruitmentStatusArr.add(new BaseFilterEntity("1", "暂停招聘"));
            filterRecruitmentStatusArr.add(new BaseFilterEntity("2", "审核未通过"));
        }

        if (allStatusArr == null) {
            allStatusArr = new ArrayList<>();
        }

        if (inRecruitmentStatusArr == null) {
            inRecruitmentStatusArr = new ArrayList<>();
        }

        if (stopRecruitmentStatusArr == null) {
            stopRecruitmentStatusArr = new ArrayList<>();
        }

        if (reviewedFailedStatusArr == null) {
            reviewedFailedStatusArr = new ArrayList<>();
        }

        // The request goes out on every call, even when the lists are already filled.
        getFilterStatus(callback);
    }

    /**
     * type 0 returns the top-level status list and type 2 returns the sub-options for statusId.
     * Any other type gets a new empty list. For example, type 2 with statusId "1" returns
     * stopRecruitmentStatusArr.
     */
    public ArrayList<BaseFilterEntity> getFilterItemListData(int type, String statusId) {
        switch (type) {
            case 0:
                // This is null until getFilterListData has run.
                return filterRecruitmentStatusArr;
            case 2:
                return getPositionStatusItemListData(statusId);
            default:
                return new ArrayList<>();
        }
    }

    private ArrayList<BaseFilterEntity> getPositionStatusItemListData(String id) {
        if (TextUtils.equals(id, "0")) {
            return inRecruitmentStatusArr;
        } else if (TextUtils.equals(id, "1")) {
            return stopRecruitmentStatusArr;
        } else if (TextUtils.equals(id, "2")) {
            return reviewedFailedStatusArr;
        }
        // Any id other than "0", "1" or "2", including "-1" and null, falls through to the list
        // for every status.
        return allStatusArr;
    }

    /**
     * 请求招聘状态筛选数据接口
     */
    private void getFilterStatus(final ICallback<Boolean> callback) {
        // The network call runs on the io scheduler and the result arrives on the main thread, so
        // the fields are reassigned there.
        addSubscription(new JobGetJobSelectTypeTask().exeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String, ArrayList<BaseFilterEntity>>>() {
                    @Override
                    public void onNext(Map<String, ArrayList<BaseFilterEntity>> map) {
                        super.onNext(map);
                        // A null or empty map leaves the lists as they were and skips the
                        // callback. Errors go to SimpleSubscriber's default handling, so the
                        // callback never receives false.
                        if (map != null && map.size() > 0) {
                            // A key missing from the map sets its list to null.
                            // isFilterStatusEmpty then reports true.
                            allStatusArr = map.get("-1");
                            inRecruitmentStatusArr = map.get("0");
                            stopRecruitmentStatusArr = map.get("1");
                            reviewedFailedStatusArr = map.get("2");
                            if (callback != null) {
                                callback.onCallback(true);
                            }
                        }

                    }
                }));
    }

    /**
     * This returns true when any one of the four lists is null or empty. A map that returned three
     * lists but lacked one still counts as empty.
     */
    public boolean isFilterStatusEmpty() {
        if (allStatusArr == null || allStatusArr.size() == 0) {
            return true;
        } else if (inRecruitmentStatusArr == null || inRecruitmentStatusArr.size() == 0) {
            return true;
        } else if (stopRecruitmentStatusArr == null || stopRecruitmentStatusArr.size() == 0) {
            return true;
        } else if (reviewedFailedStatusArr == null || reviewedFailedStatusArr.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void getWXShareInfo(String jobId) {
        // Passing an empty shareFrom selects the module's default share options.
        getWXShareInfo(jobId, "");
    }

    public void getWXShareInfo(String jobId, String shareFrom) {
        // The entity starts out holding error 800000 and the message for 800003. The failure paths
        // deliver it unchanged.
        final ProxyEntity entity = new ProxyEntity();
        entity.setErrorCode(800000);
        entity.setAction("action_get_shate_info");
        entity.setData(ResultCode.getError(800003));

        // The call is built before the module lookup. If the module is missing, it is never
        // enqueued and no callback fires.
        Call<ResponseBody> exe = mZpbbApi.getWXShareInfo(
                "zhaocaimao-android",
                jobId,
                "",
                user.getUid(),
                shareFrom);

        final ModuleShareService moduleApi = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
        if (moduleApi == null) {
            Logger.td("getWXShareInfo", "ModuleShareService is null");
            return;
        }

        final List shareOptionList;
        // An empty shareFrom uses the default options, and any other value uses the fixed option
        // string "0|1".
        if (TextUtils.isEmpty(shareFrom)) {
            shareOptionList = moduleApi.getDefaultOptions();
        } else {
            shareOptionList = moduleApi.getOptionsByStr("0|1");
        }

        exe.enqueue(new OkHttpResponse("getWXShareInfo") {
            @Override
            public void onResponseSuccess(String okReq, JSONObject resp) throws Exception {
                // A missing resultcode reads as -1, which takes the error branch.
                int resultcode = resp.optInt("resultcode", -1);
                if (resultcode == 0) {
                    JSONObject result = resp.optJSONObject("result");
                    // When result is null, the entity keeps its preset error, and the callback
                    // still fires below.
                    if (result != null) {
                        JobRequestWxShareResultVo resultVo = new JobRequestWxShareResultVo();
                        resultVo.setTitle(result.optString("title", ""));
                        resultVo.setShareUrl(result.optString("shareUrl", ""));
                        // When the server sends no picUrl, a default share picture URL is used.
                        resultVo.setPicUrl(result.optString("picUrl", "https://img.service.example/share/default_share_pic.png"));
                        resultVo.setDesc(result.optString("desc", ""));
                        int coincode = result.optInt("coincode", -2);
                        String missionTitle = result.optString("missiontitle", "");
                        String missionmsg = result.optString("missionmsg", "");
                        resultVo.setCoincode(coincode);
                        resultVo.setMissiontitle(missionTitle);
                        resultVo.setMissionmsg(missionmsg);
                        resultVo.shareOptionList = shareOptionList;
                        entity.setErrorCode(0);
                        entity.setData(resultVo);
                    }
                } else {
                    // A server error also sets errorCode to 0, but the data is a Wrapper02.
                    // Consumers tell success from failure by the type of the data.
                    Wrapper02 response = new Wrapper02();
                    response.resultcode = resp.optInt("resultcode");
                    response.resultmsg = resp.optString("resultmsg", ResultCode.getError(800003));
                    entity.setErrorCode(0);
                    entity.setData(response);
                }
                callback(entity);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // A network failure delivers the preset error entity.
                callback(entity);
            }
        });
    }

    /**
     * Reports through callback with action position_refresh_state. On success the entity holds
     * errorCode 0 and a JobRefreshStateVo. On error it holds -1 and the message for 800001.
     */
    public void getJobPositionRefreshState(String positionid) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction("position_refresh_state");

        // Sends the position id, the fixed tag "zcm1", the device IP and the device id.
        GetPostRefreshStateTask task = new GetPostRefreshStateTask(positionid, "zcm1", AndroidUtil.getIP(Docker.getApplication()),
                com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(mContext));
        // No schedulers are set here, so threading follows exeForObservable's own defaults. The
        // subscription is not passed to addSubscription.
        task.exeForObservable().subscribe(new SimpleSubscriber<JobRefreshStateVo>() {
            @Override
            public void onError(Throwable e) {
                entity.setErrorCode(-1);
                entity.setData(ResultCode.getError(800001));
                callback(entity);
            }

            @Override
            public void onNext(JobRefreshStateVo jobRefreshStateVo) {
                super.onNext(jobRefreshStateVo);
                entity.setErrorCode(0);
                entity.setData(jobRefreshStateVo);
                callback(entity);
            }
        });
    }

    @Override
    protected void onInitRxbusEvent() {
        super.onInitRxbusEvent();
        // Listens for notify_job_modify_success events delivered on the main thread.
        addSubscription(RxBus.getInstance().toObservableOnMain("notify_job_modify_success")
                .subscribe(new EventHandler(this)));
    }

    /**
     * A static nested class that holds the proxy through a SoftReference, so this subscriber does
     * not keep it strongly reachable.
     */
    private static class EventHandler extends SimpleSubscriber<Event> {

        private SoftReference<JobJobManagerProxy> mProxy;

        public EventHandler(JobJobManagerProxy targetObj) {
            mProxy = new SoftReference<JobJobManagerProxy>(targetObj);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Event event) {
            super.onNext(event);
            ProxyEntity entity = new ProxyEntity();
            entity.setAction("action_re_get_job_list");

            if (mProxy == null) return;
            JobJobManagerProxy proxy = mProxy.get();
            // If the proxy has already been collected, the event is dropped.
            if (proxy == null) return;

            proxy.callback(entity);
        }
    }
}
