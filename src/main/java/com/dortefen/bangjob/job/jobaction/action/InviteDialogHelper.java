/*
 * Chooses and shows the dialogs of the invite flow, either from a JobInviteBeforeCheckVo pre-check
 * result or from plain strings and URLs. The constructor fixes the host activity and its PageInfo,
 * and every ZCMTrace call below reports against that PageInfo. Several methods hand off at once to
 * a dedicated dialog class. The rest build an IMAlert in the same order: log a show event, set
 * texts and buttons, create the dialog, attach a back-key listener, then show it. Button taps log
 * a click event, then may start job publishing, open job management, open job editing or jump to a
 * router URL.
 */
package com.dortefen.bangjob.job.jobaction.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.common.invite.dialog.JobGuideConfirmResourceDialog;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.dialog.JobGanjiGuidBuyChatDialog;
import com.dortefen.bangjob.job.dialog.JobGuideBuyChatDialog;
import com.dortefen.bangjob.job.dialog.JobGuideBuyResumeDialog;
import com.dortefen.bangjob.job.dialog.JobGuideDiscountBuyResumeDialog;
import com.dortefen.bangjob.job.dialog.JobGuideNonVipBuyResumeDialog;
import com.dortefen.bangjob.job.dialog.JobGuideVipBuyResumeDialog;
import com.dortefen.bangjob.job.dialog.JobInviteSelectConsumeDialog;
import com.dortefen.bangjob.job.dialog.PromoteInterDialog;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.model.vo.PromoteAlert;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;

/**
 * 关于邀约，弹窗相关
 */

public class InviteDialogHelper {

    /**
     * Host for every dialog and the context for navigation on taps. It is protected, so subclasses
     * in the package can reach it.
     */
    protected Activity activity;
    /**
     * Page context handed to each ZCMTrace call, so events are logged against the host page.
     */
    private PageInfo pageInfo;

    public InviteDialogHelper(Activity activity) {
        this.activity = activity;
        // An RxActivity supplies its own pageInfo(); any other activity gets one from
        // PageInfo.get.
        if (activity instanceof RxActivity) {
            pageInfo = ((RxActivity) activity).pageInfo();
        } else {
            pageInfo = PageInfo.get(activity);
        }
    }

    /**
     * 处理 邀约章 购买简历/沟通  相关弹窗
     *
     * @param inviteBeforeCheckVo
     */
    public void inviteNotResourceDialog(JobInviteBeforeCheckVo inviteBeforeCheckVo) {
        // Dispatches on tiptype: 1 and 7 share JobGuideBuyResumeDialog, 2 through 6 each map to
        // their own dialog, and any other value falls back to the same dialog as 1 (tiptype 9
        // shows JobGuideBuyResumeDialog). The switch reads a field, so a null argument throws
        // NullPointerException here.
        switch (inviteBeforeCheckVo.tiptype) {
            case 1:
            case 7:
                JobGuideBuyResumeDialog.show(activity, inviteBeforeCheckVo);
                break;
            case 2:
                JobGuideVipBuyResumeDialog.show(activity, inviteBeforeCheckVo);
                break;
            case 3:
                JobGuideDiscountBuyResumeDialog.show(activity, inviteBeforeCheckVo);
                break;
            case 4:
                JobGuideNonVipBuyResumeDialog.show(activity, inviteBeforeCheckVo);
                break;
            case 5:
                JobGuideBuyChatDialog.show(activity, inviteBeforeCheckVo);
                break;
            case 6:
                JobGanjiGuidBuyChatDialog.show(activity, inviteBeforeCheckVo);
                break;
            default:
                JobGuideBuyResumeDialog.show(activity, inviteBeforeCheckVo);
                break;
        }
    }

    /**
     * Nothing is returned; the pre-check data and listener go straight to
     * JobInviteSelectConsumeDialog, which shows its own UI.
     */
    public void selectConsumeType(final JobInviteBeforeCheckVo inviteBeforeCheckVo, final InviteCheckNextListener inviteCheckNextListener) {
        JobInviteSelectConsumeDialog.show(activity, inviteBeforeCheckVo, inviteCheckNextListener);
    }

    public void recommendPublishDialog(final JobInviteBeforeCheckVo vo) {
        // The show event is logged as soon as the method runs, with "2" as the extra trace value,
        // before the alert is built.
        ZCMTrace.trace(pageInfo, "bjob_fjqzz_ydfbtc_show", "2");
        IMAlert.Builder builder = new IMAlert.Builder(activity);
        // Each text falls back to a fixed default when vo is null or the field is null or empty.
        // For example, a vo whose title is "" gets the default title while a non-empty
        // rightbtntext is still used.
        builder.setTitle(vo != null && !StringUtils.isNullOrEmpty(vo.title) ? vo.title : "为了保证您与求职者的权益，需将职位设为招聘中才可以在线沟通");
        builder.setEditable(false);
        builder.setPositiveButton(vo != null && !StringUtils.isNullOrEmpty(vo.rightbtntext) ? vo.rightbtntext : "发布职位", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                // The positive tap logs its click, then creates a fresh JobCheckPublishHelper
                // tagged "SourceUseOnlineNeedPushJobAlert" and starts its publish data load.
                ZCMTrace.trace(pageInfo, "bjob_fjqzz_ydfbtcljfban_click", "2");

                (new JobCheckPublishHelper(activity, pageInfo, "SourceUseOnlineNeedPushJobAlert")).jobPublishLoadData();
            }
        });
        builder.setNegativeButton(vo != null && !StringUtils.isNullOrEmpty(vo.leftbtntext) ?  vo.leftbtntext: "取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                // Cancel only logs the click; no navigation follows.
                ZCMTrace.trace(pageInfo, "bjob_fjqzz_ydfbtczkkan_click", "2");
            }
        });
        IMAlert dlg = builder.create();
        // Dismisses on the first back press only (repeat count 0), so the auto-repeats of a held
        // key do nothing more. Returning false leaves the event unconsumed, so the dialog's
        // default key handling still runs.
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dlg.show();
    }

    /**
     * 职位管理弹窗
     * @param inviteBeforeCheckVo
     */
    public void recommendManagementDialog(final JobInviteBeforeCheckVo inviteBeforeCheckVo) {
        // Unlike recommendPublishDialog, this event is logged with no extra trace value.
        ZCMTrace.trace(pageInfo, "bjob_guide_job_management_pop_ups_show");
        IMAlert.Builder builder = new IMAlert.Builder(activity);
        builder.setTitle(inviteBeforeCheckVo != null && !StringUtils.isNullOrEmpty(inviteBeforeCheckVo.title) ? inviteBeforeCheckVo.title : "为了保证您与求职者的权益，需将职位设为招聘中才可以在线沟通");
        builder.setEditable(false);
        builder.setPositiveButton(inviteBeforeCheckVo != null && !StringUtils.isNullOrEmpty(inviteBeforeCheckVo.rightbtntext) ? inviteBeforeCheckVo.rightbtntext : "职位管理", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "bjob_guide_job_management_pop_ups_goto_click");
                // Opens JobMainInterfaceActivity with the string "management" as its target.
                JobMainInterfaceActivity.startActivity(activity, "management");
            }
        });
        builder.setNegativeButton(inviteBeforeCheckVo != null && !StringUtils.isNullOrEmpty(inviteBeforeCheckVo.leftbtntext) ?  inviteBeforeCheckVo.leftbtntext: "取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "bjob_guide_job_management_pop_ups_cancel_click");
            }
        });
        IMAlert dlg = builder.create();
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dlg.show();
    }

    /**
     * 职位修改弹窗
     * @param title
     * @param leftText
     * @param rightText
     * @param jobId
     */
    public void recommendReviewDialog(String title, String leftText, String rightText, final String jobId) {

        // All three texts must be non-empty; if any is null or empty, no dialog appears and no
        // event is logged.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(leftText) &&  !TextUtils.isEmpty(rightText)) {

            // This dialog has no caller-supplied defaults, so the texts shown are exactly the
            // arguments.
            ZCMTrace.trace(pageInfo, "resumeinvite_edit");
            IMAlert.Builder builder = new IMAlert.Builder(activity);
            builder.setTitle(title);
            builder.setEditable(false);
            builder.setPositiveButton(leftText, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                    JobJobManagerListVo jobManagerInfoVo = new JobJobManagerListVo();
                    jobManagerInfoVo.setJobId(jobId);
                    // JobPublishService is looked up from the Docker module registry at tap time;
                    // if none is registered the lookup gives null and the tap opens nothing.
                    JobPublishService service = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                    if (service != null) {
                        service.openJobModifyActById(activity, jobId);
                    }
                }
            });
            builder.setNegativeButton(rightText, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                    // The negative tap only logs its click.
                    ZCMTrace.trace(pageInfo, "bjob_dgyy_failed_qx_click");
                }
            });
            IMAlert dlg = builder.create();
            dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });
            dlg.show();
        }

    }

    /**
     * i picks the presentation: 1 shows message as a failure toast, 2 shows an alert, and any
     * other value does nothing. whetherSend is passed on only as the extra trace value for the
     * alert events.
     */
    public void recommendCommonAlert(int i, String title, String message, String leftBtn, String rightBtn, String leftUrl, String rightUrl, String whetherSend) {
        if (1 == i) {
            // With i == 1 and an empty message, nothing is shown at all.
            if (TextUtils.isEmpty(message)) {
                return;
            } else {
                IMCustomToast.makeText(activity, message, IMCustomToast.TYPE_FAIL).show();
            }
        } else if (2 == i) {
            if (TextUtils.isEmpty(rightBtn)) {
                // With no rightBtn, a one-button alert needs leftBtn plus a title or a message. &&
                // binds tighter than ||, so leftBtn "OK", title "" and message "Hi" goes on, while
                // leftBtn "OK" with both title and message empty returns.
                if (TextUtils.isEmpty(leftBtn) || TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
                    return;
                }
                initializeOneBtnAlert(title, message, leftBtn, leftUrl, whetherSend);
            } else {
                // A two-button alert needs both button texts and at least one of title or message.
                if (TextUtils.isEmpty(leftBtn) || TextUtils.isEmpty(rightBtn)) {
                    return;
                } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
                    return;
                }
                initializeTwoBtnAlert(title, message, leftBtn, rightBtn, leftUrl, rightUrl, whetherSend);
            }
        }
    }

    /**
     * Builds a single-button alert whose only button is placed in the negative slot and logs the
     * same left-click event as the two-button variant.
     */
    public void initializeOneBtnAlert(String title, String message, String text, final String url, final String whetherSend) {
        ZCMTrace.trace(pageInfo, "zcm_invite_commen_alert_show", whetherSend);
        IMAlert.Builder builder = new IMAlert.Builder(activity);
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        // The bold title style is applied only when a title exists, so a message-only alert keeps
        // the default styling.
        if (!StringUtils.isNullOrEmpty(title)) {
            builder.setTitleStyle(R.style.alert_title_bold_style);
        }
        builder.setContentView(null);
        builder.setNegativeButton(text, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "zcm_invite_commen_left_alert_click", whetherSend);
                // An empty url means the tap only logs its click and does not navigate.
                if (TextUtils.isEmpty(url)) {
                    return;
                } else {
                    ZPRouter.jump(activity, url);
                }
            }
        });
        IMAlert dlg = builder.create();
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dlg.show();
    }

    /**
     * The left button is the negative one and the right button the positive one. Each has its own
     * URL and its own click event name, while both share whetherSend as the trace value.
     */
    public void initializeTwoBtnAlert(String title, String message, String leftText, String rightText, final String leftUrl, final String rightUrl, final String whetherSend) {
        ZCMTrace.trace(pageInfo, "zcm_invite_commen_alert_show", whetherSend);
        IMAlert.Builder builder = new IMAlert.Builder(activity);
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        if (!StringUtils.isNullOrEmpty(title)) {
            builder.setTitleStyle(R.style.alert_title_bold_style);
        }
        builder.setContentView(null);
        builder.setNegativeButton(leftText, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "zcm_invite_commen_left_alert_click", whetherSend);
                // Each button checks its own URL, so one side can navigate while the other only
                // logs.
                if (TextUtils.isEmpty(leftUrl)) {
                    return;
                } else {
                    ZPRouter.jump(activity, leftUrl);
                }

            }
        });
        builder.setPositiveButton(rightText, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "zcm_invite_commen_right_alert_click", whetherSend);
                if (TextUtils.isEmpty(rightUrl)) {
                    return;
                } else {
                    ZPRouter.jump(activity, rightUrl);
                }
            }
        });
        // Same back-key handling as the other alerts: the first press dismisses, and the event is
        // passed on.
        IMAlert dlg = builder.create();
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dlg.show();
    }

    /**
     * Builds a PromoteAlert from three vo fields and shows it through PromoteInterDialog; any
     * other vo field is not used here.
     */
    public void initPromoteDialog(JobInviteBeforeCheckVo vo) {

        // Returns silently when either the check result or the host activity is null, so no dialog
        // is attempted.
        if (vo == null || activity == null) {
            return;
        }

        PromoteAlert promoteAlert = new PromoteAlert();
        // Mapping: leftbtntext becomes leftBtn, content becomes title, and lefturl becomes
        // rightBtnUrl.
        promoteAlert.leftBtn = vo.leftbtntext;
        promoteAlert.title = vo.content;
        promoteAlert.rightBtnUrl = vo.lefturl;

        PromoteInterDialog.show(activity, promoteAlert);

    }

    /**
     * 处理 邀约章 确认资源 相关弹窗
     *
     * @param inviteBeforeCheckVo
     */
    public void selectConfirmResourceDialog(JobInviteBeforeCheckVo inviteBeforeCheckVo, InviteCheckNextListener inviteCheckNextListener) {
        // The pre-check data and listener go straight to JobGuideConfirmResourceDialog; this
        // method adds no checks or tracing of its own.
        JobGuideConfirmResourceDialog.show(activity, inviteBeforeCheckVo, inviteCheckNextListener);
    }

}
