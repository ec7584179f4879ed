/*
 * Static helpers for the steps after a job is published. Most of them open pages by ARouter path:
 * the authentication guide, the authentication success page and two publish-success pages. consume
 * runs RequestConsumeTask and turns its reply into one of two outcomes. It either shows a confirm
 * dialog, when the reply type is 1, or hands the reply text straight to the caller's
 * ConsumeListener. From the dialog, the confirm button starts the job detail module's consume
 * request and the cancel button reports the cancel message, so every result reaches the caller
 * through the listener.
 */
package com.dortefen.client.module.job.publish.common;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.ConsumeListener;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobWubaShelfConsumeVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PubInfoVo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.task.RequestConsumeTask;
import com.dortefen.client.module.job.publish.vo.JobPublishGuideVo;

/**
 * 发布成功工具类
 */
public class JobPublishSuccessHelper {

    /**
     * 开通平台权限认证开关页
     * @param infoid
     */
    public static void openAuthenGuideActivity(String infoid) {
        // infoid is not checked; it is passed on as the "jobId" extra even when null or empty.
        ARouter.getInstance().build("/jobpublish/select_job_authen_guide_act")
                .withString("jobId", infoid)
                .navigation();
    }

    /**
     * 开通平台权限认证成功的引导界面
     */
    public static void startPublishAuthSuccess(JobGuideAuthVo jobGuideAuthVo) {
        // A null value opens nothing; the same early return guards both publish-success starters
        // below.
        if (jobGuideAuthVo == null) {
            return;
        }
        ARouter.getInstance().build("/jobpublish/authen_success_act")
                .withSerializable("params", jobGuideAuthVo)
                .navigation();
    }

    /**
     * 发布成功界面
     * @param pubInfoVo
     */
    public static void startPublishSuccess(PubInfoVo pubInfoVo) {
        if (pubInfoVo == null) {
            return;
        }
        ARouter.getInstance()
                .build("/jobpublish/publish_success_act")
                .withParcelable("PubInfoVo", pubInfoVo)
                .navigation();
    }

    /**
     * 发布成功界面（gj）
     * @param pubInfoVo
     */
    public static void startPublishGjSuccess(PubInfoVo pubInfoVo) {
        if (pubInfoVo == null) {
            return;
        }
        // Same "PubInfoVo" extra key as startPublishSuccess, but a different route path.
        ARouter.getInstance()
                .build("/jobpublish/publish_gj_success_act")
                .withParcelable("PubInfoVo", pubInfoVo)
                .navigation();
    }

    /**
     * 自动消费
     *
     * @param activity 控制activity
     * @param jobId 岗位id
     * @param type 消费类型
     */
    public static void consume(Activity activity, String jobId, int type, ConsumeListener consumeListener) {
        new RequestConsumeTask(jobId, type).exeForObservable()
                .subscribe(new SimpleSubscriber<JobPublishGuideVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors only go to SimpleSubscriber; consumeListener is not called, so
                        // the caller receives no result when the request fails.
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(JobPublishGuideVo guideVo) {
                        super.onNext(guideVo);
                        if (guideVo != null) {
                            // Type 1 replies go through the dialog. The wrapper listener drops
                            // null results from that path before forwarding them to the caller.
                            if (guideVo.type == 1) {
                                // 消费提示语
                                showConfirm(activity, jobId, guideVo, new ConsumeListener() {
                                    @Override
                                    public void onConsume(JobWubaShelfConsumeVo jobWubaShelfConsumeVo) {
                                        if (jobWubaShelfConsumeVo != null) {
                                            consumeListener.onConsume(jobWubaShelfConsumeVo);
                                        }
                                    }
                                });
                            } else if (!TextUtils.isEmpty(guideVo.text)) {
                                // Any other type with non-empty text is reported directly as a
                                // result carrying the text, with isConsume set to 2 as in the
                                // cancel path. Empty text with a type other than 1 reports
                                // nothing.
                                JobWubaShelfConsumeVo jobWubaShelfConsumeVo = new JobWubaShelfConsumeVo();
                                jobWubaShelfConsumeVo.publishResMsg = guideVo.text;
                                jobWubaShelfConsumeVo.isConsume = 2;
                                consumeListener.onConsume(jobWubaShelfConsumeVo);
                            }
                        }
                    }
                });
    }

    /**
     * The show event is traced before the dialog is built, so it is recorded even if creating or
     * showing the dialog fails.
     */
    private static void showConfirm(Activity activity, final String jobId, final JobPublishGuideVo vo, ConsumeListener consumeListener) {
        //zcmtrace:埋点
        ZCMTrace.trace(PageInfo.get(activity), "job_post_cosume_dialog_show");

        //获取岗位详情模块的api
        final JobDetailService moduleApi = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);

        IMAlert.Builder builder = new IMAlert.Builder(activity);
        builder.setTitle(vo.text);
        builder.setEditable(false);
        // Confirm delegates to the job detail module with the fixed values 5 and 1. Its result
        // reaches the wrapper listener created in consume, which filters out null.
        builder.setPositiveButton("确定", (dialog, which)->{
            ZCMTrace.trace(PageInfo.get(activity), "job_post_cosume_dialog_ok");
            moduleApi.requestComsumeTask(
                    activity,
                    5,
                    jobId,
                    1,
                    consumeListener);
        });
        // Cancel makes no request; it builds a result locally from vo.cancelMsg with isConsume 2
        // and hands it straight to the listener.
        builder.setNegativeButton("取消", (dialog, which) ->{
            ZCMTrace.trace(PageInfo.get(activity), "job_post_cosume_dialog_cancel");
            JobWubaShelfConsumeVo jobWubaShelfConsumeVo = new JobWubaShelfConsumeVo();
            jobWubaShelfConsumeVo.publishResMsg = vo.cancelMsg;
            jobWubaShelfConsumeVo.isConsume = 2;
            consumeListener.onConsume(jobWubaShelfConsumeVo);
        });
        IMAlert alert = builder.create();
        alert.show();

    }
}
