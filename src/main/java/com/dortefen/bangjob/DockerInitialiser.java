/*
 * Sets up the app framework at startup and supplies the app-side callbacks that the framework
 * needs. init builds one GlobalConfig from private helpers, which prepare location, timed-push,
 * resource, kickout and tracer settings. It registers services, a tracer component and module
 * applications in that config, then hands it to Docker.init. MyDockerGlobalVisitor is installed as
 * the global visitor, and the framework calls it to open app screens, start network tasks and
 * return managers. Most visitor methods forward straight to an app helper. The exceptions are the
 * recommend-list event subscriptions and the image-upload helper, which the visitor keeps as state
 * between calls.
 */
package com.dortefen.bangjob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.common.im.core.IMMessageNoReadManager;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.IMOnlineNotificationService;
import com.dortefen.bangjob.common.im.helper.WubaCardHelper;
import com.dortefen.bangjob.common.im.refer.ReferBean;
import com.dortefen.bangjob.common.im.view.CommunityChatListFragment;
import com.dortefen.bangjob.common.invite.helper.JobResumeInviteHelper;
import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.qa.DebugUtilsActivity;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.javascript.core.WebJSEngine;
import com.dortefen.bangjob.common.view.activity.SelectAreaActivity;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.activity.JobAreaSelectorWithMapActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyCommonActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.bangjob.job.business.JobMatchTimeHelper;
import com.dortefen.bangjob.job.business.JobQuickBuyHelper;
import com.dortefen.bangjob.job.business.JobQuickUseHelper;
import com.dortefen.bangjob.job.business.JobSpreadHelper;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.component.JobImageHolderUpload;
import com.dortefen.bangjob.job.dialog.JobGuideAuthDialog;
import com.dortefen.bangjob.job.font.FontManager;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.live.LiveManager;
import com.dortefen.bangjob.job.model.vo.CheckFriendResult;
import com.dortefen.bangjob.job.publish.NumberPublishHelper;
import com.dortefen.bangjob.job.task.CheckFriendStatusTask;
import com.dortefen.bangjob.job.utils.JobDataUtil;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.JobGokuHelper;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.bangjob.job.utils.JobUpGanjiUtil;
import com.dortefen.bangjob.job.utils.JobUpdateCpcUtil;
import com.dortefen.bangjob.module.companydetail.application.ModuleCompDetailApplication;
import com.dortefen.bangjob.module.location.map.application.ModuleLocationMapModuleApplication;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.trace.configs.TraceConfigEntity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.component.trace.CFTracerConfig;
import com.dortefen.bangjob.common.trace.TraceConfig;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.listener.SimpleTypeCallback;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.GlobalConfig;
import com.dortefen.client.framework.docker.GlobalVisitor;
import com.dortefen.client.framework.docker.visible.IMNoReadCounter;
import com.dortefen.client.framework.docker.visible.JobAuthGuidePage;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.WebJSEngineBase;
import com.dortefen.client.framework.mvp.ActionActivity;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthResultListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.PositiveClickListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobCompanyMailAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobDownGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobUpGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.JobInviteListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.live.ILiveManager;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.protoconfig.module.video.callback.VideoActionSheetClickListener;
import com.dortefen.client.framework.protoconfig.module.video.callback.VideoGuideClickListener;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.service.alarm.CFAlarmService;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.service.kickout.CFKickoutConfig;
import com.dortefen.client.framework.service.kickout.CFKickoutService;
import com.dortefen.client.framework.service.location.CFLocationBaseConfig;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.service.notify.CFAwakeModel;
import com.dortefen.client.framework.service.notify.CFNotificationTaskConfig;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.client.framework.service.notify.CFTimingPushConfig;
import com.dortefen.client.framework.service.resource.CFCmnResConfig;
import com.dortefen.client.framework.service.resource.CFCmnResService;
import com.dortefen.client.framework.service.zenvelor.CFZenveLorConfig;
import com.dortefen.client.framework.service.zenvelor.CFZenveLorService;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.application.JobDetailModuleApplication;
import com.dortefen.client.module.job.publish.application.JobPublishModuleApplication;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.share.application.ModuleShareApplicaiton;
import com.dortefen.client.module.video.application.ModuleVideoModuleApplication;
import com.dortefen.client.module.video.commonview.PublishVideoGuideDialog;
import com.dortefen.client.module.video.live.application.ModuleVideoLiveModuleApplication;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.api.WMDA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class DockerInitialiser {
    /**
     * Must run with the Application before any framework code reads the global context. Java
     * evaluates the whole GlobalConfig argument, including every init*Config helper, after the two
     * calls above and before Docker.init, so those helpers already see the global context.
     */
    public static void init(Application application) {
        // Later visitor calls such as getUploadCompanyVideoDomainPath read resources through
        // Docker.getGlobalContext, so this must be set before they can run.
        Docker.setGlobalContext(application);
        Docker.initUtils(application);
        Docker.init(
                new GlobalConfig()
                        .setContext(application)
                        .setDebug(AndroidUtil.isDebugModel(application))
                        .setGlobalVisitor(new MyDockerGlobalVisitor())
                        .registerService(CFAlarmService.class)
                        .registerService(CFLocationBaseService.class, initLocationBaseConfig())
                        .registerService(CFTimingPush.class, initTimingPushConfigs(application))
                        .registerService(CFCmnResService.class, initCmnResConfig())
                        .registerService(CFZenveLorService.class, initZenveLorConfig(application))
                        .registerService(IMOnlineNotificationService.class, null)
                        .registerService(CFKickoutService.class, initKickoutConfig())
                        .registerComponent(CFTracer.class, initTracerConfig(application))
                        //注册公开的ModuleApplication
                        .registerModuleApplication(ModuleShareApplicaiton.class)
                        .registerModuleApplication(ModuleCompDetailApplication.class)
                        .registerModuleApplication(ModuleLocationMapModuleApplication.class)
                        .registerModuleApplication(JobPublishModuleApplication.class)
                        .registerModuleApplication(JobDetailModuleApplication.class)
                        .registerModuleApplication(ModuleVideoModuleApplication.class)
                        .registerModuleApplication(ModuleVideoLiveModuleApplication.class)
        );
    }

    /**
     * Builds the location config with one listener, which runs on every location response the
     * service delivers.
     */
    private static CFLocationBaseConfig initLocationBaseConfig() {
        CFLocationBaseConfig cfLocationBaseConfig = new CFLocationBaseConfig();
        cfLocationBaseConfig.addLocationRespListener(new CFLocationBaseConfig.OnLocationRespListener() {
            @Override
            public void onResponse(CFWubaLocationBaseModel cfWubaLocationBaseModel) {
                // Stores the city name from the latest response under a fixed shared-preferences
                // key, so each new response overwrites the earlier value.
                SpManager.getSP().setString("KEY_DIMENSION_CITY_NAME", cfWubaLocationBaseModel.getCityName());
                // The analytics call is wrapped so that any exception it throws is printed and
                // does not escape the location listener.
                try {
                    WMDA.setLocation("", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return cfLocationBaseConfig;
    }

    /**
     * Builds the timed-push config from one default notification and three trace parameters, each
     * mapping a guide-push key to an event name.
     */
    private static CFTimingPushConfig initTimingPushConfigs(Application application) {
        CFTimingPushConfig cfTimingPushConfig = new CFTimingPushConfig();
        CFNotificationTaskConfig notifyDefault = new CFNotificationTaskConfig();
        // Tapping the notification opens LaunchActivity. The from_local_push flag and the fixed
        // industry_id of 4 travel with the intent so the launch screen can tell it came from a
        // local push.
        Intent notifyIntent = new Intent(application, LaunchActivity.class);
        notifyIntent.putExtra("from_local_push", true);
        notifyIntent.putExtra("industry_id", 4);
        // The title comes from the product flavor's simple name, looked up through ServiceProvider
        // at build time. The notification ID is fixed at 99, so repeated notifications share that
        // ID.
        notifyDefault.addNotifyIntent(notifyIntent)
                .setPushTitle(ServiceProvider.getService(IProductFlavorConfig.class).getSimpleName())
                .setNotifyID(99)
                .setContentText(application.getString(R.string.notify_user_job))
                .setSoundResID(R.raw.newapplysound);
        cfTimingPushConfig.addNotifyDefault(notifyDefault)
                .addTraceParam(CFAwakeModel.GuidePushKey.STATIC1.getValue(), "bjob_login_guide_push_show_2")
                .addTraceParam(CFAwakeModel.GuidePushKey.STATIC2.getValue(), "bjob_login_guide_push_show_3")
                .addTraceParam(CFAwakeModel.GuidePushKey.PUSH_SUCCESS.getValue(), "guide_register_or_login_push_success");
        return cfTimingPushConfig;
    }

    private static CFCmnResConfig initCmnResConfig() {
        return new CFCmnResConfig();
    }

    private static CFTracerConfig initTracerConfig(Application application) {
        // The tracer entity carries the client type and two upload URLs, one for batch logs and
        // one for single logs, both taken from TraceConfig.
        TraceConfigEntity tracerConfigEntity = new TraceConfigEntity(TraceConfigEntity.ClientType.WUBA,
                TraceConfig.LOG_BAT_UPLOAD_URL, TraceConfig.LOG_UPLOAD_URL);
        addCommonTracerConfigParam(application, tracerConfigEntity);
        return new CFTracerConfig().addConfig(tracerConfigEntity);
    }

    private static void addCommonTracerConfigParam(Application application, TraceConfigEntity tracerConfigEntity) {
        // Every tracer entity gets three device parameters. The value stored under the "mac" key
        // comes from getDeviceId, not from a MAC lookup.
        tracerConfigEntity.setParam("mac", com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(application))
                .setParam("fromid", com.dortefen.client.framework.utils.AndroidUtil.getChannel(application))
                .setParam("imei", com.dortefen.client.framework.utils.AndroidUtil.getImei(application));
    }

    /**
     * Fills a request parameter map with a token and the user's identity. The token is just the
     * current time in milliseconds as a string, for example "1700000000000".
     */
    private static void addCommonActualParam(Map<String, String> actualParam) {
        actualParam.put("token", String.valueOf(System.currentTimeMillis()));
        User user = UserComponent.INSTANCE.getUser();
        // With no logged-in user, a fixed uid of 101 and isvip "-1" are sent. A logged-in user
        // gets the real uid, and isvip is set to the JobUserInfo user type only when the zcm info
        // is a JobUserInfo; otherwise it stays "-1".
        if (user.isEmpty()) {
            actualParam.put("uid", String.valueOf(101));
            actualParam.put("isvip", "-1");
        } else {
            actualParam.put("uid", UserHelper.getUid());
            JobUserInfo jobUserInfo;
            if (user.getZcmInfo() instanceof JobUserInfo) {
                jobUserInfo = (JobUserInfo) user.getZcmInfo();
                actualParam.put("isvip", jobUserInfo.getUserType());
            } else {
                actualParam.put("isvip", "-1");
            }
        }
    }

    private static CFUploadConfig initUploaderConfig() {
        return new CFUploadConfig();
    }

    private static CFZenveLorConfig initZenveLorConfig(Context context) {
        return new CFZenveLorConfig(context);
    }

    /**
     * The kickout service is told to ignore one class, which is given as its simple name
     * "LaunchActivity" rather than as a Class object.
     */
    private static CFKickoutConfig initKickoutConfig() {
        CFKickoutConfig cfKickoutConfig = new CFKickoutConfig();
        cfKickoutConfig.setIgnoreClass(LaunchActivity.class.getSimpleName());
        return cfKickoutConfig;
    }

    /**
     * The framework calls this visitor for app features it cannot reach itself. Only
     * mCompositeSubscription and upload carry state between calls; every other method either
     * forwards its arguments or builds an Intent.
     */
    private static class MyDockerGlobalVisitor implements GlobalVisitor {

        /**
         * Holds the event-bus subscriptions made by refreshRecommendList. It stays null until the
         * first refresh call and is set back to null when a non-refresh call clears it.
         */
        CompositeSubscription mCompositeSubscription;
        /**
         * Points to the helper created by the most recent openImageUpload call. handlePicActResult
         * forwards picker results only to this instance.
         */
        JobImageHolderUpload upload;

        @Override
        public WebJSEngineBase buildWebJSEngine(RichWebView richWebView, Activity activity) {
            return new WebJSEngine(richWebView, activity);
        }

        @Override
        public JobAuthGuidePage getJobAuthGuidePage() {
            return new JobAuthGuide();
        }

        @Override
        public void openDynamicUpdateActivity(Context context, String url, String unzip, String path, JSONObject jsonData) {
            DynamicUpdateApi.startActivity(context, url, unzip, path, jsonData);
        }

        @Override
        public void sendInvitation(String src, int type, String wcard, String employer, int status) {
            WubaCardHelper.sendInvitation(src, type, wcard, employer, status);
        }

        @Override
        public void changeJobMainPageTab(Activity activity, String backTab) {
            JobMainInterfaceActivity.startActivity(activity, backTab);
        }

        @Override
        public void upGanjiJob(Context context, String jobId, final JobUpGanjiListener jobUpGanjiListener, String eventRef) {
            JobUpGanjiUtil.upGanjiJob(context, jobId, jobUpGanjiListener, eventRef);

        }

        @Override
        public void downGanjiJob(Context context, String jobId, final JobDownGanjiListener down) {
            JobUpGanjiUtil.downGanjiJob(context, jobId, down);

        }

        @Override
        public JobResumeListItemVo parseJobJobManager(JSONObject jsonObject) {
            return JobResumeListItemHelper.parse(jsonObject);
        }

        @Override
        public void handleJobSpread(JobJobManagerListVo itemVo, int scene, RxActivity mActivity) {
            JobSpreadHelper.getInstance().spreadJobWithJobID(itemVo, scene, mActivity);
        }

        /**
         * A null activity is ignored silently. Otherwise the invite runs as a new action on that
         * activity, with the position and item passed through.
         */
        @Override
        public void handleInviteResume(ActionActivity mActivity, int position, JobResumeListItemVo item, int Type) {
            if (null != mActivity)
                mActivity.execNewAction(new InviteResumeNextAction(mActivity, position, item, Type));
        }

        @Override
        public void openJobResumeDetailActivity(Context context, int position, ArrayList<JobResumeListItemVo> mData) {
            // The resume list is not put in the intent. It is stored in the JobDataUtil singleton,
            // and the detail screen is expected to read it from there.
            Intent intent = new Intent(context, JobResumeDetailActivity.class);
            intent.putExtra("fromReport", "140");
            intent.putExtra("from", 1009);
            intent.putExtra("position", position);
            intent.putExtra("fromExt", 1);
            JobDataUtil.getInstance().data = mData;
            // The activity is started for a result with request code 0, and only when the context
            // is an Activity. For any other context the list is still stored, but nothing opens.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 0);
            }
        }

        /**
         * A true flag subscribes to "resume_detial_update" events on the main thread, and a false
         * flag unsubscribes every stored subscription at once. Each true call adds one more
         * subscription, so two true calls in a row deliver each event to the listener twice until
         * a false call clears them.
         */
        @Override
        public void refreshRecommendList(boolean isFresh, final JobInviteListener listener) {
            if (isFresh) {
                if (mCompositeSubscription == null) {
                    mCompositeSubscription = new CompositeSubscription();
                }
                Subscription subscription = RxBus.getInstance().toObservableOnMain("resume_detial_update").subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // Every event on this tag is assumed to be a PositionEvent whose attached
                        // object is a JobResumeListItemVo. Events with a null attachment are
                        // dropped before the listener is called.
                        PositionEvent positionEvent = (PositionEvent) event;
                        int positon = positionEvent.getPosition();
                        JobResumeListItemVo vo = (JobResumeListItemVo) positionEvent.getAttachObj();
                        if (vo == null) {
                            return;
                        }
                        if (listener != null) {
                            listener.jobInviteSuccess(positon, vo);
                        }
                    }
                });
                mCompositeSubscription.add(subscription);
            } else {
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.unsubscribe();
                    mCompositeSubscription = null;
                }
            }
        }

        @Override
        public void showUpdateCpcDialog(Context context, String jobid, String city, String name) {
            JobUpdateCpcUtil.showUpdateCpcDialog(context, jobid, city, name);
        }

        @Override
        public void startBusinessWebPage(Context context, JobPromotionVo jobPromotionVo) {
            BusinessProductHelper.openPage(context, jobPromotionVo);
        }

        @Override
        public void startJobMatchHelper(String jobId, RxActivity activity) {
            JobMatchTimeHelper.startJobMatchHelper(jobId, activity);
        }

        /**
         * Each call replaces the stored helper with a new one, so picker results are only routed
         * to the helper shown most recently. The success callback only logs how many URLs came
         * back.
         */
        @Override
        public void openImageUpload(BaseActivity activity) {
            upload = new JobImageHolderUpload(activity);
            upload.show();
            upload.setOnUpeloadCallBack(new JobImageHolderUpload.UploadCallBack() {
                @Override
                public void onSuccess(List<String> picUrls) {
                    Logger.te("openImageUpload", "" + picUrls.size());
                }
            });
        }

        /**
         * Expects at least three arguments in this order: request code, result code and picture
         * list. Null codes default to 0, a null list skips the forward, and nothing happens until
         * openImageUpload has created a helper. Fewer than three arguments would throw
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        public void handlePicActResult(Object... objects) {
            if (upload != null) {
                int requestCode = 0, resultCode = 0;
                if (objects[0] != null) {
                    requestCode = (Integer) objects[0];
                }
                if (objects[1] != null) {
                    resultCode = (Integer) objects[1];
                }
                if (objects[2] != null) {
                    List pictureList = (List) objects[2];
                    upload.handleActivityResult(requestCode, resultCode, pictureList);
                }
            }
        }

        @Override
        public void startCertify(Activity startActivityContext, CertifyItem item, Bundle extraInfo) {
            JobAuthenticationHelper.startCertify(startActivityContext, item, extraInfo);
        }

        @Override
        public void startCertify(Activity startActivityContext, CertifyItem item, Bundle extraInfo, JobAuthResultListener jobAuthListener) {
            JobAuthenticationHelper.startCertify(startActivityContext, item, extraInfo, jobAuthListener);
        }

        @Override
        public void commit2TaskManager(String taskkey) {
            // Null or empty task keys are ignored instead of being committed.
            if (!TextUtils.isEmpty(taskkey)) {
                TaskManager.commitTask(taskkey);
            }

        }

        @Override
        public void openAreaSelectorWithMapAct(Activity activity, int requestCode, boolean selmap) {
            // Opens the selector with a null third argument and false for the fourth argument;
            // only the selmap flag is taken from the caller.
            JobAreaSelectorWithMapActivity.start(activity, requestCode, null, false, selmap);
        }

        /**
         * Checks the friend status of uid before opening a chat. The busy indicator is shown for
         * the duration of the request on BaseActivity contexts. The wcard argument becomes the
         * friend's avatar and name becomes the display name.
         */
        @Override
        public void startChat(final Context activityContext, final int sourceType, String uid, String wcard, String name) {
            final String source = wcard;
            final String target = name;
            if (activityContext instanceof BaseActivity)
                ((BaseActivity) activityContext).setOnBusy(true);
            Subscription subscription = new CheckFriendStatusTask(uid).exeForObservable().subscribe(new SimpleSubscriber<CheckFriendResult>() {
                @Override
                public void onError(Throwable e) {
                    // The busy indicator is cleared on error as well as on success, so a failed
                    // check does not leave the screen busy.
                    super.onError(e);
                    if (activityContext instanceof BaseActivity)
                        ((BaseActivity) activityContext).setOnBusy(false);
                    showErrorMsg(activityContext, e);

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(CheckFriendResult checkFriendResult) {
                    super.onNext(checkFriendResult);
                    if (activityContext instanceof BaseActivity)
                        ((BaseActivity) activityContext).setOnBusy(false);
                    if (null != checkFriendResult) {
                        // Code "1" lets the chat open, using the chatid returned by the check
                        // rather than the uid passed in. The refer JSON carries a fixed invitation
                        // scene.
                        if ("1".equals(checkFriendResult.getCode())) {
                            ReferBean referBean = new ReferBean();
                            ReferBean.InvitationBean invitationBean = new ReferBean.InvitationBean();
                            invitationBean.setScene("zcm_bosscircle");
                            referBean.setInvitation(invitationBean);
                            FriendInfo.Builder builder = new FriendInfo.Builder()
                                    .buildSource(sourceType)
                                    .buildUid(checkFriendResult.getChatid())
                                    .buildName(target)
                                    .buildAvatar(source)
                                    .buildRefer(JsonUtils.toJson(referBean));
                            IMChatHelper.openChat(activityContext, builder.create());
                        } else {
                            // On any other code, the server's message is shown if present; an
                            // empty message falls back to the generic error toast.
                            String msg = checkFriendResult.getMsg();
                            if (StringUtils.isEmpty(msg)) {
                                showErrorMsg(activityContext);
                            } else {
                                IMCustomToast.makeText(activityContext, msg, IMCustomToast.TYPE_ALERT).show();
                            }
                        }
                    } else {
                        showErrorMsg(activityContext);
                    }

                }

            });
            // The subscription is handed to the activity only when the context is an RxActivity;
            // for other contexts it is not stored anywhere.
            if (activityContext instanceof RxActivity) {
                ((RxActivity) activityContext).addSubscription(subscription);
            }
        }

        /**
         * Shows the message carried by an ErrorResult when it is non-empty. Any other throwable,
         * or an ErrorResult with no message, falls back to the generic toast.
         */
        private void showErrorMsg(Context activityContext, Throwable e) {
            if (e instanceof ErrorResult) {
                ErrorResult errorResult = (ErrorResult) e;
                if (!TextUtils.isEmpty(errorResult.getMsg())) {
                    IMCustomToast.makeText(activityContext, errorResult.getMsg(), IMCustomToast.TYPE_ALERT).show();
                } else {
                    showErrorMsg(activityContext);
                }
            } else {
                showErrorMsg(activityContext);
            }
        }

        /**
         * A null context shows nothing. Otherwise the toast text is the message that ResultCode
         * maps to code 800002.
         */
        private void showErrorMsg(Context context) {
            if (context == null) {
                return;
            }
            IMCustomToast.makeText(context, ResultCode.getError(800002), IMCustomToast.TYPE_ALERT).show();
        }

        @Override
        public void openPublishVideoGuideView(Context context, VideoGuideClickListener listener) {
            PublishVideoGuideDialog.show(context, listener);
        }

        @Override
        public void openSelectMediaMakeVideoDialog(final RxActivity context, final VideoActionSheetClickListener listener) {
            // Builds a two-button sheet with no cancel button that can be dismissed by touching
            // outside it.
            ActionSheet.createBuilder(context, context.getSupportFragmentManager()).setOtherButtonTitles("1分钟制作视频相册", "上传公司视频")//0 1分钟制作视频相册，1 上传公司视频
                    .setCancelButtonTitle(null)
                    .setCancelableOnTouchOutside(true)
                    .setListener(new IActionSheetListener() {
                        @Override
                        public void onDismiss(Fragment actionSheet, boolean isCancel) {
                            // Runs on every dismissal, whether the sheet was cancelled or closed
                            // after a button press.
                            if (listener != null) {
                                listener.dimiss();
                            }
                        }
                        @Override
                        public void onOtherButtonClick(Fragment actionSheet, int index) {
                            // Index 0 goes to the photo picker; every other index, which is only
                            // index 1 with two buttons, goes to the video picker.
                            if (index == 0) {
                                if (listener != null) {
                                    listener.photoPicker();
                                }
                            } else {
                                if (listener != null) {
                                    listener.videoPicker();
                                }
                            }
                        }
                    }).show();
        }

        @Override
        public String getUploadCompanyVideoDomainPath() {
            // Joins the fixed base URL with the app ID and video bucket read from string
            // resources, separated by slashes and ending with one. For example, an app ID "a" and
            // bucket "v" give the base followed by "a/v/".
            return "https://storage.example/" + Docker.getGlobalContext().getString(R.string.wos_app_id_value) + "/" + Docker.getGlobalContext().getString(R.string.wos_bucket_video_value) + "/";
        }

        @Override
        public IMNoReadCounter getIMNoReadCounter() {
            return IMMessageNoReadManager.getInstance();
        }

        @Override
        public Fragment getBossCommunityChatListFragment() {
            // Returns a new fragment on every call rather than a shared instance.
            return new CommunityChatListFragment();
        }

        @Override
        public void openJobCommWebActivity(Context context, String pageid, String url, boolean openH5, int code) {
            // Passes the page ID, URL and code through; the remaining arguments are fixed as null,
            // -1, false and false.
            CommonWebViewActivity.startActivity(context, pageid, url,null, code, -1, false, false);
        }

        @Override
        public boolean handleCompanyRelateResult(Activity mActivity, JobComNameContactVo vo, int type) {
            return CompanyRelate.handleCompanyRelateResult(mActivity, vo, type);
        }

        @Override
        public void openBusinessProductPage(Context context, JobPromotionVo jobPromotionVo) {
            BusinessProductHelper.openPage(context, jobPromotionVo);
        }

        @Override
        public String getFullPicUrl(String pic) {
            return JobFunctionalUtils.getFullPicUrl(pic);
        }

        @Override
        public void sendNotify2DUApi(String key, String content) {
            DynamicUpdateApi.sendNotify(key, content);
        }

        @Override
        public void openCatMoneyAct(Context context, String webTitle, String webUrl) {
            // Does nothing when the URL is null or empty. Otherwise the title and URL travel as
            // intent extras to the activity.
            if (TextUtils.isEmpty(webUrl)) {
                return;
            }
            Intent i = new Intent();
            i.setClass(context, JobMyCatMoneyCommonActivity.class);
            i.putExtra("mycatmoney_url", webUrl);
            i.putExtra("mycatmoney_title", webTitle);
            context.startActivity(i);
        }

        @Override
        public void getIsAuthGuide(RxActivity context, int type, JobAuthGuideShowListener listener) {
            JobAuthGuide.getIsAuthGuide(context, type, listener);
        }

        @Override
        public void getIsAuthGuideDialog(RxActivity context, int type, JobAuthGuideShowListener listener, PositiveClickListener positiveClickListener) {
            JobAuthGuide.getIsAuthGuideDialog(context, type, listener, positiveClickListener);
        }

        @Override
        public void startAuthenticateDialog(Activity context, JobGuideAuthVo result) {
            JobGuideAuthDialog.startAuthenticate(context, result);
        }

        @Override
        public void startJobFirstBuyActivity(Activity activity) {
            DynamicUpdateRouter.startJobFirstBuyActivity(activity);
        }

        @Override
        public void inviteResumeAlone(RxActivity activity, long usreId, List<String> resumetagList, List<String> jobidList, InviteResumeNextListener listener, int type, List<String> bizidList) {
            // The three lists are joined with commas before the task is built. For example,
            // ["a","b"] becomes "a,b".
            AloneResumeInviteTask task = new AloneResumeInviteTask(StringUtils.join(resumetagList, ","), usreId,
                    StringUtils.join(jobidList, ","), type, StringUtils.join(bizidList, ","));
            // The busy indicator is switched on before the invite starts, and this method never
            // clears it.
            activity.setOnBusy(true);
            JobResumeInviteHelper.inviteResume(activity, task, listener);
        }

        @Override
        public void changeJobDataUtils(Object object) {
            JobDataUtil.getInstance().data = object;
        }

        @Override
        public void selectForCityAndArea(Activity activity, int requestCode, City city, JobDistrictVo district, String title) {
            // The title is added only when non-empty. The district is added only together with a
            // non-null city, so a district given without a city is dropped.
            Intent intent = new Intent(activity, SelectAreaActivity.class);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            if (city != null) {
                intent.putExtra("extra_city", city);
                if (district != null) {
                    intent.putExtra("extra_district", district);
                }
            }
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public void selectAreaOnly(Activity activity, int requestCode, City city, JobDistrictVo district, String title, String cityDisableMsg) {
            // Same extras as selectForCityAndArea, plus an optional message that is sent only when
            // non-empty.
            Intent intent = new Intent(activity, SelectAreaActivity.class);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            if (!TextUtils.isEmpty(cityDisableMsg)) {
                intent.putExtra("extra_city_unable_msg", cityDisableMsg);
            }
            if (city != null) {
                intent.putExtra("extra_city", city);
                if (district != null) {
                    intent.putExtra("extra_district", district);
                }
            }
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Turns a publish response into one callback. A null result returns without calling the
         * callback. The Origin's attachment calls this method again with a new wrapper, so a
         * follow-up response takes the same path. Failure codes passed to the callback are -53
         * when the check stops the flow, -51 with parsed company errors, -52 with a limit object,
         * and -54 with a message.
         */
        @Override
        public void newPublishGokuProgress(Activity mContext, final String URL, final Wrapper02 result,
                                           final Map<String, String> param, final String from, final SimpleTypeCallback callback) {
            if (result == null) {
                return;
            }
            // A null payload becomes an empty string before it is handed to the Origin check.
            String resultStr = result.result == null ? "" : result.result.toString();
            PageInfo pageInfo = PageInfo.get(mContext);
            JobGokuHelper.Origin origin = new JobGokuHelper.Origin(pageInfo, true, result.resultcode,
                    resultStr,
                    new JobGokuHelper.OriginAttachment() {
                        @Override
                        public void onCallback(Wrapper02 wrapper) {
                            newPublishGokuProgress(mContext, URL, wrapper, param, from, callback);
                        }

                        @Override
                        public Activity getActivity() {
                            return mContext;
                        }
                    }, URL, param, new ProxyEntity(), false, from);
            // When the check reports that it has taken over, the busy indicator is cleared, the
            // callback gets -53 with an empty string, and no result-code handling follows.
            if (origin.check()) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).setOnBusy(false);
                }
                if (callback != null) {
                    callback.onFailure(-53, "");
                }
                return;
            }
            if (result.resultcode == JobHttpResultType.SUCCESS) {
                // On success, the shared user info is marked as having an effective job before the
                // callback receives the whole wrapper.
                JobUserInfo info = JobUserInfo.getInstance();
                if (info != null) {
                    info.setHasEffectJob(true);
                }
                if (callback != null) {
                    callback.onSuccess(result.resultcode, result);
                }
            } else if (result.resultcode == -51) {    //  公司认证不通过(表示公司信息有错误)
                JobCompanyInfoCheckResultVo vo = null;
                // If the payload is not a JSONObject, the cast throws and is caught, so the
                // callback receives a null value object instead of parsed errors.
                try {
                    final JSONObject jobjson = (JSONObject) result.result;
                    JSONObject jstr = jobjson.optJSONObject("comerrors");
                    vo = JobCompanyInfoCheckResultVo.parse(jstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onFailure(result.resultcode, vo);
                }
            } else {
                JSONObject jobjson;
                String errorMsg = "职位发布失败，请稍候重试";
                // A JSONObject payload containing a "limit" object gets -52 with that object.
                // Without it, the callback gets -54 and a message. In this branch a null callback
                // means nothing is reported at all.
                if (result.result != null && result.result instanceof JSONObject) {
                    jobjson = (JSONObject) result.result;
                    jobjson = jobjson.optJSONObject("limit");
                    if (callback != null) {
                        if (jobjson != null) {
                            callback.onFailure(-52, jobjson);
                        } else {
                            // The server message replaces the default text unless it is null,
                            // empty or the literal string "null". For example, a resultmsg of
                            // "null" still yields the default text.
                            errorMsg = StringUtils.isNullOrEmpty(result.resultmsg) || "null".equals(result.resultmsg) ? errorMsg : result.resultmsg;
                            callback.onFailure(-54, errorMsg);
                        }
                    }
                } else {
                    errorMsg = StringUtils.isNullOrEmpty(result.resultmsg) || "null".equals(result.resultmsg) ? errorMsg : result.resultmsg;
                    if (callback != null) {
                        callback.onFailure(-54, errorMsg);
                    }
                }
            }
        }

        @Override
        public ILiveManager getLiveManager() {
            // Returns a new LiveManager on every call, unlike getFontManager, which returns a
            // singleton.
            return new LiveManager();
        }

        @Override
        public IFontManager getFontManager() {
            return FontManager.getInstance();
        }

        @Override
        public void startCompanyMailAuth(Activity activity, JobCompanyMailAuthVo jobCompanyMailAuthVo) {
            JobAuthGuide.startCompanyMailAuth(activity,jobCompanyMailAuthVo);
        }

        @Override
        public void startSelectorWithMapActivity(Activity activity, JobAreaVo vo) {
            Intent intent = new Intent(activity, JobAreaSelectorWithMapActivity.class);
            // The "from" extra carries a layout resource ID rather than a plain number, and the
            // result comes back with request code 0.
            intent.putExtra("from", R.layout.job_company_detail);
            intent.putExtra("vo", vo);
            activity.startActivityForResult(intent, 0);
        }

        @Override
        public void jobQuickBuy(Activity activity, String encryptJobId, int from, QuickResultListener listener) {
            // Each call builds a new helper and fires its request immediately. The same applies to
            // jobQuickUse below.
            new JobQuickBuyHelper(activity, encryptJobId, from, listener).requestQuickBuy();
        }

        @Override
        public void jobQuickUse(Activity activity, String encryptJobId, int from, QuickResultListener listener) {
            new JobQuickUseHelper(activity, encryptJobId, from, listener).requestQuickUse();
        }

        @Override
        public void goToNumberModify(Context context, Bundle bundle) {
            NumberPublishHelper.startModify(context, bundle);
        }

        @Override
        public void goToNumberPublish(Context context, Bundle bundle) {
            NumberPublishHelper.startPublish(context, bundle);
        }

        @Override
        public void goToNumberParttimePublish(Context context) {
            NumberPublishHelper.startParttimePublish(context);
        }

        @Override
        public void goToNumberFieldModify(Context context, String encryptId, String filedId) {
            // Opens the field editor directly, with a null last argument.
            NumberPublishHelper.openActionWidgetDirect(context, encryptId, filedId, null);
        }

        @Override
        public void goToUserLogUploadPage(Context context) {
            context.startActivity(new Intent(context, DebugUtilsActivity.class));
        }

        @Override
        public String getNumberPublishNo() {
            // Returns the request-command constant rather than a value computed here.
            return ReqCmd.PBSDK_VERSION;
        }

    }
}
