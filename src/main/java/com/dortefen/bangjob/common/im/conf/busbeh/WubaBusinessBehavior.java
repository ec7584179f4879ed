/*
 * Implements the chat page's business actions. These open the job picker and send a post, bind
 * push and upload the device id, and read invite cards and open the resume behind them. They also
 * handle a tap on the user's own head icon, supply the head icon URL, and build the notification
 * intent and the invitation screen. Most methods start an activity or a background task directly
 * and keep no state. Screens opened with startActivityForResult report back to the caller's
 * onActivityResult under the request code: the caller's code for the picker and 3 for invitations.
 */
package com.dortefen.bangjob.common.im.conf.busbeh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.interfaces.BusinessBehavior;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.invite.modle.GetJobInfoForSendReqVo;
import com.dortefen.bangjob.common.invite.task.GetJobInfoForSendTask;
import com.dortefen.bangjob.common.push.task.WpushDevidUploadTask;
import com.dortefen.bangjob.common.push.wpush.WPush;
import com.dortefen.bangjob.common.view.activity.ChatPostListActivity;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobPersonalCreateActivity;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wbpush.Push;

public class WubaBusinessBehavior implements BusinessBehavior {
    private static String TAG = "WubaBusinessBehavior";
    @Override
    public void doOnSendJobInfoClickListener(PageInfo pageInfo, Context context, int requestCode, View view, FriendInfo friendInfo) {
        ZCMTrace.trace(pageInfo, "bjob_chat_tool_info_btn_click");
        Intent intent = new Intent(context, ChatPostListActivity.class);
        intent.putExtra("title", "职位信息");
        intent.putExtra("param_friend_info", friendInfo);
        ((Activity) context).startActivityForResult(intent, requestCode);
        view.setVisibility(View.GONE);
    }

    /**
     * Requests job info for postId within the chat session; the subscriber overrides only onError,
     * showing a failure toast when the error is an ErrorResult with a non-empty message.
     */
    public static void sendPostInfo(final ChatPage chatPage, FriendInfo friendInfo, String postId, PageInfo pageInfo) {

        GetJobInfoForSendReqVo reqVo = new GetJobInfoForSendReqVo()
                .setTomb(friendInfo.getFriendMB())
                .setToname(friendInfo.getFriendName())
                .setPostId(postId)
                .setSource(friendInfo.getSource());

        // The session comes from the chat page's own friend info rather than the friendInfo
        // argument.
        GetJobInfoForSendTask sendJobCntTask = new GetJobInfoForSendTask(postId, chatPage.getFriendInfo().sessionInfo);
        sendJobCntTask
                .exeForObservable()
                .subscribe(new SimpleSubscriber<Wrapper02>(){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ErrorResult){
                            String msg = ((ErrorResult) e).getMsg();
                            if (!TextUtils.isEmpty(msg)){
                                IMCustomToast.showFail(ServiceProvider.getApplication(),msg);
                            }
                        }
                    }
                });
    }

    @Override
    public void bindPush() {
        // Binds push to the current user id and aliases it with the device id.
        Push.getInstance().bindUser(UserHelper.getUid(), "20001");
        Push.getInstance().bindAlias(AndroidUtil.getDeviceId(App.getApp()));
        // Handler() binds to the calling thread's Looper, so bindPush must run on a thread that
        // has one; the device id upload runs 4000 ms (4 s) later and reads the push device id at
        // that moment.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WpushDevidUploadTask wpushDevidUploadTask = new WpushDevidUploadTask(1, WPush.getInstance().getDeviceId());
                wpushDevidUploadTask.exeForObservable()
                        .subscribe(new SimpleSubscriber());
            }
        }, 4000);
    }

    @Override
    public IMInviteVo getIMIviteVo(String text) {
        // Invite text is parsed as a JobInviteOrderVo, which the click handler below relies on
        // when it casts.
        return JsonUtils.getDataFromJson(text, JobInviteOrderVo.class);
    }

    @Override
    public void setContentResuinviViewLayoutClick(ChatPage chatPage, IMInviteVo imInviteVo) {
        // Opens the resume detail only for an invite with a non-empty URL; the cast requires the
        // JobInviteOrderVo produced by getIMIviteVo, otherwise a "resume does not exist" toast is
        // shown.
        if (imInviteVo != null && !StringUtils.isNullOrEmpty(imInviteVo.getUrl())) {
            startJobResumeDetail(chatPage, JobInviteOrderVo.changto((JobInviteOrderVo) imInviteVo));
        } else {
            IMCustomToast.show(Docker.getApplication(), "简历不存在");
        }
    }

    @Override
    public void executeFriendHeadClickEvent(boolean isAi, ChatPage chatPage, JobResumeListItemVo jobResumeListItemVo, int source) {
    }

    @Override
    public void executeMyHeadClickEvent(PageInfo pageInfo, Context context) {
        IMTrace.trace(pageInfo, "bjob_chat_b_headPortrait_img_click");
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        // A user whose createqy flag is "1" goes to the company home page; a missing user or any
        // other value opens the personal create screen with code 17.
        if (jobUserInfo != null && "1".equals(jobUserInfo.getCreateqy())) {
            ZCMTrace.trace(pageInfo, "bjob_infooptimization_me_companyhome_click", "1");
            DynamicUpdateRouter.startJobCompanyHomeActivity(context);
        } else {
            JobPersonalCreateActivity.startActivity(context, 17);
        }
    }

    @Override
    public Intent getIMNotifyIntent() {
        Intent intent = new Intent(App.getApp(), JobMainInterfaceActivity.class);
        // CLEAR_TOP reuses an existing main screen above which activities are cleared, and the
        // extra asks it to switch to the message tab.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "message");
        return intent;
    }

    @Override
    public String getMyHeadIcon() {
        // A lookup that throws, or an empty icon, ends at the fixed resource URI below; a
        // non-empty icon is rewritten by getNewIconUrl with argument 3.
        String headIcon = null;
        try {
            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
            if (jobUserInfo != null) {
                headIcon = jobUserInfo.getIcon();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotEmpty(headIcon)) {
            headIcon = JobHeadUtils.getNewIconUrl(headIcon, 3);
        } else {
            headIcon = "res://com.dortefen.bangjob/2131231284";
        }
        return headIcon;
    }

    @Override
    public void openSendInvitationActivity(Activity activity, FriendInfo friendInfo) {
        Intent intent = new Intent(activity, JobSendInvitationActivity.class);
        intent.putExtra("friendInfo", friendInfo);
        // Result comes back to the activity under request code 3.
        activity.startActivityForResult(intent, 3);
    }


    private void startJobResumeDetail(ChatPage chatPage, JobResumeListItemVo itemVo) {
        // A null item or empty URL opens nothing; otherwise the URL loads in a web view titled
        // "talent details".
        if (itemVo == null || TextUtils.isEmpty(itemVo.url)) {
            return;
        }
        Context context = chatPage.context();
        CommonWebViewActivity.startActivity(context, "人才详情", itemVo.url);
    }
}
