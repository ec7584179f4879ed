/*
 * Shows a ranking popup built from a VideoInterviewDialogTask.Result. The static show drops a null
 * result or one whose activityActveFlag is false. Otherwise it builds the dialog, hands its roll
 * holder to RollManager so the dialog is queued for display, and stores the current time in shared
 * preferences under a key suffixed with the user id. onCreate inflates the layout, binds the views
 * and fills them from the result. The OK button opens a share dialog built from the result's share
 * fields, and the close button dismisses. Trace events fire at construction, on each show, on each
 * click and on share completion or failure.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.task.VideoInterviewDialogTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.boss.community.view.dialog.ShareDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobVideoInterviewRankingDialog extends RollRxDialog implements View.OnClickListener {

    private View btn_ok;
    private View img_close;
    private TextView rankingPeriod;
    private TextView ownerTitle;
    private SimpleDraweeView avatar;
    private TextView nickname;
    private TextView entName;
    private TextView lastWeekReadNum;
    /**
     * Payload from the caller. When it is null, initData and share both return early, so the views
     * keep what the layout sets and the OK button does nothing.
     */
    private VideoInterviewDialogTask.Result result;
    private Activity activity ;

    public JobVideoInterviewRankingDialog(Activity context, int themeResId, VideoInterviewDialogTask.Result result) {
        super(context, themeResId);
        // Traced in the constructor, so it fires when show(...) builds the dialog, before
        // RollManager has displayed it.
        ZCMTrace.trace(pageInfo(), "aiinterview_activity_page_create");
        this.activity = context;
        this.result = result;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_job_video_interview_ranking);
        btn_ok = findViewById(R.id.btn_ok);
        img_close = findViewById(R.id.img_close);
        rankingPeriod = findViewById(R.id.ranking_period);
        ownerTitle = findViewById(R.id.owner_title);
        avatar = findViewById(R.id.avatar);
        nickname = findViewById(R.id.nickname);
        entName = findViewById(R.id.entname);
        lastWeekReadNum = findViewById(R.id.txt_num);
        btn_ok.setOnClickListener(this);
        img_close.setOnClickListener(this);
        // initData runs last because it writes into the views looked up just above; calling it
        // earlier would hit null fields.
        initData();
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics agent first, so it is recorded whatever branch
        // follows, including ids not handled by the switch.
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.btn_ok:
                share();
                break;
            case R.id.img_close:
                ZCMTrace.trace(pageInfo(), "zcm_jiliclick_click");
                dismiss();
                break;
        }

    }

    private void share() {
        if (result == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setImageUrl(result.shareImgUrl);
        shareInfo.setTitle(result.shareTitle);
        shareInfo.setUrl(result.shareUrl);
        shareInfo.setText(result.shareContext);
        ZCMTrace.trace(pageInfo(), "zcm_jilishare_click");
        // The share listener only traces. Completion and failure both go through logShareClick,
        // while the sharing and cancel callbacks do nothing.
        new ShareDialog.Creator(activity).setOptions(0, 1)
                .setShareInfo(shareInfo)
                .setOptions(getOptions())
                .setOnShareListener(new OnShareListener() {

                    @Override
                    public void onSharing(int index) {

                    }

                    @Override
                    public void onCompleted(int index) {
                        logShareClick(index);
                    }

                    @Override
                    public void onCanceled(int index) {

                    }

                    @Override
                    public void onFailed(int index, String message) {
                        logShareClick(index);
                    }
                })
                .create()
                .show();
    }


    /**
     * Builds a new list on each call, with the entry carrying 0 first and the entry carrying 1
     * second.
     */
    public static List<ShareOption> getOptions() {
        List<ShareOption> options = new ArrayList<>();
        options.add(new ShareOption("微信", R.drawable.share_weixin_bg, 0));
        options.add(new ShareOption("朋友圈", R.drawable.share_weixin_zone_bg, 1));
        return options;
    }

    private void logShareClick(int index) {
        // Only index 0 gets the first event; any other index, 1 or beyond, gets the second.
        if (index == 0) {
            ZCMTrace.trace(pageInfo(), "zcm_jiliwechat1_click");
        } else {
            ZCMTrace.trace(pageInfo(), "zcm_jiliwechat2_click");
        }
    }

    private void initData() {
        if (result == null) {
            return;
        }
        rankingPeriod.setText(result.rankingPeriod);
        ownerTitle.setText(result.ownerTitle);
        lastWeekReadNum.setText(result.showContext);
        nickname.setText(result.nickname);
        entName.setText(result.entName);
        // The avatar is loaded only for a non-empty URL; otherwise the view keeps whatever the
        // layout sets.
        if(!TextUtils.isEmpty(result.userAvatar)){
            avatar.setImageURI(result.userAvatar);
        }

    }

    @Override
    public void show() {
        super.show();
        ZCMTrace.trace(pageInfo(), "zcm_jilitc_show");
    }

    public static void show(Activity activity,VideoInterviewDialogTask.Result result){
        Logger.d("show:"+result);
        // A null result or an inactive flag produces no dialog and no preference write.
        if(result == null || !result.activityActveFlag){
              return;
        }
        JobVideoInterviewRankingDialog dialog = new JobVideoInterviewRankingDialog(activity,R.style.dialog_goku,result);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is queued through its roll holder instead of being shown directly, so
        // RollManager decides when it appears.
        RollManager.enqueueApply(activity,dialog.getRollHolder());
        // remember when the dialog was queued for this user
        SpManager.getSP().setLong("tab_management_aiinterview_dialog" + UserHelper.getUid(),System.currentTimeMillis());
    }

    private void test(){
    }
}
