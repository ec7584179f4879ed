package com.dortefen.bangjob.job.impl.resume;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonElement;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.font.FontManager;
import com.dortefen.bangjob.job.helper.JobResumeDetailWebviewManager;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.listener.ResumeCallListener;
import com.dortefen.zpb.resume.deliver.bean.ZpbResumeReceivingBean;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.search.log.datacollect.IZpbResumeCollect;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ZpbResumeReceivingStatus;
import com.dortefen.zpb.resume.talent.msgcount.ZpbResumeImUnReadBean;
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeRewardBean;
import com.dortefen.zpb.resume.visitor.interf.ResumeInviteListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements IResumeSupport for the resume module on top of the app's call, invite, font, routing
 * and event-bus helpers.
 */
public class ZpBResumeImp implements IResumeSupport {

    public static final String TAG = ZpBResumeImp.class.getSimpleName();

    @Override
    public Context getAppContext() {
        return App.getApp();
    }

    @Override
    public String getUserId() {
        return UserHelper.getUid();
    }

    @Override
    public void getEncryptNum(Context context, Fragment fragment, String tel, String referPage, String opokeRefer, final int type, ResumeCallListener mResumeCallListener) {
        // Only types 0 and 2 place a call. Any other type does nothing and fires no listener
        // callback.
        switch (type) {
            case 0: {
                SecrectCallManager.getInstance(context, 3)
                        .exeCallNew(referPage, tel, 2, true);
                // onCallSuccess fires as soon as exeCallNew returns, not on a later call result.
                if (mResumeCallListener != null)
                    mResumeCallListener.onCallSuccess();
                break;
            }
            case 2: {
                SecrectCallManager.getInstance(context, 2)
                        .exeCallNew(referPage, tel, 2, true);
                if (mResumeCallListener != null)
                    mResumeCallListener.onCallSuccess();
                break;
            }
        }
    }

    @Override
    public void openMainTalent(FragmentActivity activity) {
        JobMainInterfaceActivity.startActivity(activity, "tanlent");
    }

    @Override
    public void singleInvitation(final Fragment fragment, String resumeId, long appJobId, String seriesId, String userId, int inviteType, final ResumeInviteListener resumeInviteListener) {
        try {
            Activity activity;
            // With no fragment, the invite runs on the current top activity.
            if (fragment == null) {
                activity = ZPRouter.getTopActivity();
            } else {
                activity = fragment.getActivity();
            }
            JobInviteOrderVo data = new JobInviteOrderVo();

            data.setResumeId(resumeId);
            data.setAppJobId(appJobId);
            data.setSeriesId(seriesId);
            data.setUserId(userId);

            // 按邀约来源映射来源渠道
            if (inviteType == 2)
                data.sourceType = "130";
            else if (inviteType == 0)
                data.sourceType = "132";
            else if (inviteType == 219)
                data.sourceType = "134";
            else if (inviteType == 137)
                data.sourceType = "137";
            else if (inviteType == 1) {
                data.sourceType = "102";
            }
            // An inviteType not mapped above leaves sourceType at the value JobInviteOrderVo
            // already holds.
            InviteAction inviteAction = new InviteAction(activity, null, data, "0");
            // Both result subscriptions share one composite. The first result event unsubscribes
            // both, so the listener gets at most one callback per invitation.
            CompositeSubscription requestSubs = new CompositeSubscription();
            Subscription zcmInviteDialogCompat = RxBus.getInstance().toObservableOnMain("zcm_invitation_fail_result").subscribe(new SimpleSubscriber<Event>() {
                @Override
                public void onNext(Event event) {
                    super.onNext(event);
                    requestSubs.unsubscribe();
                    if (resumeInviteListener != null)
                        resumeInviteListener.inviteFailedCallback();
                }
            });
            Subscription zcmHFInviteDoSuccessCompat = RxBus.getInstance().toObservableOnMain("zcm_invitation_success_result").subscribe(new SimpleSubscriber<Event>() {
                @Override
                public void onNext(Event event) {
                    super.onNext(event);
                    requestSubs.unsubscribe();
                    if (resumeInviteListener != null)
                        resumeInviteListener.inviteSucceedCallback();
                }
            });
            // The subscriptions exist before exec, so a result event posted during exec is still
            // received.
            requestSubs.add(zcmInviteDialogCompat);
            requestSubs.add(zcmHFInviteDoSuccessCompat);
            // Only an RxActivity also holds the composite. Otherwise it stays active until one of
            // the result events arrives.
            if (activity instanceof RxActivity) {
                RxActivity rxActivity = (RxActivity) activity;
                rxActivity.addSubscription(requestSubs);
            }
            inviteAction.exec();
        } catch (Exception e) {
            Logger.e(e);
        }
    }


    @Override
    public void findTalentWorkbenchRewardDialog(ZpbResumeRewardBean zpbResumeRewardBean, ITracePage fragment) {

    }

    @Override
    public String routeWithUrlAndParams(String routerUrl, HashMap<String, Object> params) {
        return "";
    }

    @Override
    public void checkAndReport(Context context, int type) {
        // 10021 reports two codes, 10020 and 2 report one each, and every other type reports
        // nothing.
        switch (type) {
            case 10021:
                EnvReport.checkAndReport(context, 10011);
                EnvReport.checkAndReport(context, 10010);
                break;
            case 10020:
                EnvReport.checkAndReport(context, 10010);
                break;
            case 2:
                EnvReport.checkAndReport(context, 10012);
                break;
        }
    }


    @Override
    public void downloadFont(String fontUrl, String fontName, FontListener listener) {
        FontBean fontBean = new FontBean(fontUrl,fontName);
        // The download runs even with a null listener. On success, the path handed back is looked
        // up by the font's name (its key).
        FontManager.getInstance().downloadFont(fontBean, (success) -> {
            if (listener != null) {
                if (success) {
                    listener.onFontDownloadSuccess(FontManager.getInstance().fontPath(fontName));
                } else {
                    listener.onDownloadFontFailed();
                }
            }
        });
    }

    @Override
    public void setCustomFontText(String fontUrl, TextView textView, String text) {
        FontManager.getInstance().setCustomFontText(fontUrl, textView, text);

    }

    @Override
    public Map<String, Object> getFontParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        map.put("format", "1");
        map.put("fontType", "ttf");
        return map;
    }

    @Override
    public void openResumePage(Context context, ResumeDetailVo detailVo, List<ResumeDetailVo> list, int position, IResumeDetailCallback iResumeDetailCallback) {
        ResumeDetailhelper.openResumeDetail(context, detailVo, list, position, JobResumeDetailWebviewManager.class, iResumeDetailCallback);
    }

    @Override
    public void markUrlRequestError(IScreenAnomalyAction screenAnomalyAction, Throwable e, String s) {
        // Monitoring failures are swallowed so that reporting an error never throws into the
        // caller.
        try {
            SAMonitorHelper.markUrlRequestError(screenAnomalyAction, e, s);
        } catch (Exception e1) {
        }
    }

    @Override
    public void callPhone(Context context, String phoneNum) {
        AndroidUtil.call(phoneNum, context);
    }

    @Override
    public void jumpTalentPage(Context context, String jobId) {
        if (context == null) {
            return;
        }
        try {
            String talentRouteStr = "bangjob://zcmclient/bjob:talent?data=%s";
            String talentJsonObjStr = "{\"jobid\":\"%s\"}";
            // A null or empty jobId becomes "". The JSON is URL-encoded before it fills the data
            // parameter. For example, jobId 12 gives {"jobid":"12"}, which encodes to
            // %7B%22jobid%22%3A%2212%22%7D.
            String talentJsonObjStrNotNull = String.format(talentJsonObjStr, TextUtils.isEmpty(jobId) ? "" : jobId);
            String urlEncodeFormat = "UTF-8";
            String talentJsonObjReal = URLEncoder.encode(talentJsonObjStrNotNull, urlEncodeFormat);
            String talentRouteRealStr = String.format(talentRouteStr, talentJsonObjReal);
            ZPRouter.navigation(RouterSourceHelper.of(context), talentRouteRealStr);
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    @Override
    public IZpbResumeCollect getJobCollectManager() {
        return ZpbResumeListCollectionManager.getInstance();
    }

    @Override
    public ZpbResumeImUnReadBean getImUnreadBean() {
        // Always reports zero unread counts.
        return new ZpbResumeImUnReadBean(0, 0);
    }

    @Override
    public void getResumeStatusListener(LifecycleOwner lifecycleOwner, ZpbResumeReceivingStatus zpbResumeReceivingStatus) {
        // Each call adds a new bus subscription. Without a lifecycle owner, nothing here ever
        // unsubscribes it.
        Subscription subscribe = RxBus.getInstance().toObservableOnMain("zpb_resume_receiving_notice").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    Object attachObj = ((SimpleEvent) event).getAttachObj();
                    // The attach object is cast to JsonElement, so an attach object of any other
                    // type makes this cast fail.
                    ZpbResumeReceivingBean zpbResumeRewardBean = JsonUtils.fromJson((JsonElement) attachObj, ZpbResumeReceivingBean.class);
                    if (zpbResumeReceivingStatus != null && zpbResumeRewardBean != null) {
                        zpbResumeReceivingStatus.hasReceivingResume(zpbResumeRewardBean);
                    }
                }
            }
        });
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new LifecycleObserver() {
                    // Tears the subscription down when the owner is destroyed.
                    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                    public void onFragmentDestroy() {
                        if (subscribe != null) {
                            if (!subscribe.isUnsubscribed()) {
                                subscribe.unsubscribe();
                            }
                        }
                    }
                });
            }
        }

    }

    @Override
    public String getResumeUrl(int i) {
        // Unlisted keys return "". The last path segment of key 6 equals the value of
        // getVisitorBannerPos.
        switch (i) {
            case 3:
                return "https://resume-api.example/downloadlist";
            case 5:
                return "https://resume-api.example/visitor/read";
            case 4:
                return "https://resume-api.example/visitor/list";
            case 6:
                return "https://banner-api.example/adplace/zcm/zcm_visitor_list_dynamic_text_operation_position";
        }
        return "";
    }

    @Override
    public void catchExceptionReport(Throwable throwable) {
    }

    @Override
    public String getVisitorBannerPos() {
        return "zcm_visitor_list_dynamic_text_operation_position";
    }

    @Override
    public void newWorkBenchReportTask(String cate, String act) {
    }
}
