/*
 * Shows a weekly honour dialog from a JobHonorWeekVo and lets the user share it. The static show
 * rejects a null activity or payload and calls show() directly, not through RollManager. onCreate
 * traces the show and inflates the layout. It then runs initView to bind views, initData to record
 * the payload timestamp per user and fill or hide each text view, and initListener to wire close
 * and share. The share button opens a share dialog. Tapping a platform submits JobHonourWeekTask
 * through addSubscription, and a completed share shows a success toast.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobHonorWeekVo;
import com.dortefen.bangjob.job.task.JobHonourWeekTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.boss.community.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class JobWeekListDialog extends RollRxDialog {
    public static final String TAG = "JobWeekListDialog";
    private Activity activity ;
    private JobHonorWeekVo jobHonorWeekVo;
    private IMImageView closeImg;
    private View shareBtnView ;
    private IMTextView shareBtnTitleTv;
    private IMTextView shareBtnPrizeTv;
    private IMTextView evaluateTv;
    private IMTextView userCompanyTv;
    private IMTextView userNameTv;
    private SimpleDraweeView userIcon;
    private IMTextView badgeSubTitleTv;
    private IMTextView badgeTitleTv;
    private SimpleDraweeView badgeIcon;
    private IMTextView weekTv;
    private IMTextView yesterdayTv;
    private View dataView;
    /**
     * Created at the end of initData, so it stays null if initData returns early. commitShareTask
     * submits this same instance on every platform tap.
     */
    private JobHonourWeekTask jobHonourWeekTask;
    public JobWeekListDialog(Activity activity, int themeResId , JobHonorWeekVo jobHonorWeekVo) {
        super(activity, themeResId);
        this.activity = activity;
        // Sets the inherited priority field to 5 for every instance.
        this.priority = 5;
        this.jobHonorWeekVo = jobHonorWeekVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZCMTrace.trace(pageInfo() , "zcm_ryzbtc_show");
        setContentView(R.layout.dialog_week_list_layout);
        getWindow().setBackgroundDrawableResource(R.color.color_d9000000);
        initView();
        // initData must follow initView because it writes into the bound views, and it must
        // precede any click because it creates jobHonourWeekTask.
        initData();
        initListener();
    }
    private void initView(){
        closeImg = findViewById(R.id.job_week_list_close_img);
        shareBtnView = findViewById(R.id.job_week_list_btn_container);
        dataView=findViewById(R.id.job_week_list_data_container);
        yesterdayTv = findViewById(R.id.job_week_list_yesterday_tv);
        weekTv=findViewById(R.id.job_week_list_week_tv);
        badgeIcon = findViewById(R.id.job_week_list_icon);
        badgeTitleTv = findViewById(R.id.job_week_list_title_tv);
        badgeSubTitleTv = findViewById(R.id.job_week_list_subtitle_tv);
        userIcon = findViewById(R.id.user_icon);
        userNameTv = findViewById(R.id.job_week_list_name_tv);
        userCompanyTv = findViewById(R.id.job_week_list_company_tv);
        evaluateTv = findViewById(R.id.job_week_list_evaluate_tv);
        shareBtnTitleTv = findViewById(R.id.job_week_list_btn_title_tv);
        shareBtnPrizeTv = findViewById(R.id.job_week_list_btn_prize_tv);
    }
    private void initListener(){
        closeImg.setOnClickListener(view->{
            ZCMTrace.trace(pageInfo() , "zcm_ryzbtcclose_click");
            this.dismiss();
        });
        shareBtnView.setOnClickListener(view->{
            ZCMTrace.trace(pageInfo() , "zcm_ryzbtcshare_click");
            showShareView(jobHonorWeekVo);
        });
    }
    private void initData(){
        // A missing activity or payload dismisses the dialog and stops. The views stay unfilled
        // and jobHonourWeekTask stays null, while initListener still runs afterwards.
        if (activity == null || jobHonorWeekVo == null){
            dismiss();
           return;
        }
        // A zero timestamp leaves the stored value untouched. Otherwise it is saved under
        // JOB_MESSAGE_WEEK_LIST_SHOW with the user id appended; for uid 42, for example, the key
        // is that constant followed by 42.
        if (0!=jobHonorWeekVo.timeStamp) SpManager.getSP().setLong(JobSharedKey.JOB_MESSAGE_WEEK_LIST_SHOW+ UserHelper.getUid(),jobHonorWeekVo.timeStamp);
        // Both strings are required: if either is empty, the whole data container is hidden.
        // yearStamp goes into yesterdayTv and weekStamp into weekTv.
        if ( TextUtils.isEmpty(jobHonorWeekVo.yearStamp) || TextUtils.isEmpty(jobHonorWeekVo.weekStamp)){
            dataView.setVisibility(View.GONE);
        }else{
            dataView.setVisibility(View.VISIBLE);
            yesterdayTv.setText(jobHonorWeekVo.yearStamp);
            weekTv.setText(jobHonorWeekVo.weekStamp);
        }
        if (!TextUtils.isEmpty(jobHonorWeekVo.iconAppUrl)){
            badgeIcon.setImageURI(Uri.parse(jobHonorWeekVo.iconAppUrl));
        }
        if (!TextUtils.isEmpty(jobHonorWeekVo.avatar)){
            userIcon.setImageURI(Uri.parse(jobHonorWeekVo.avatar));
        }
        userCompanyTv=findViewById(R.id.job_week_list_company_tv);
        // The following fields share one rule: an empty value sets the view to GONE, and a
        // non-empty one sets it to VISIBLE with the text. Visibility is set explicitly in both
        // branches.
        if (TextUtils.isEmpty(jobHonorWeekVo.title)){
            badgeTitleTv.setVisibility(View.GONE);
        }else{
            badgeTitleTv.setVisibility(View.VISIBLE);
            badgeTitleTv.setText(jobHonorWeekVo.title);
        }
        if (TextUtils.isEmpty(jobHonorWeekVo.subTitle)){
            badgeSubTitleTv.setVisibility(View.GONE);
        } else {
            badgeSubTitleTv.setVisibility(View.VISIBLE);
            badgeSubTitleTv.setText(jobHonorWeekVo.subTitle);
        }
        if (TextUtils.isEmpty(jobHonorWeekVo.name)){
            userNameTv.setVisibility(View.GONE);
        }else{
            userNameTv.setVisibility(View.VISIBLE);
            userNameTv.setText(jobHonorWeekVo.name);
        }
        if (TextUtils.isEmpty(jobHonorWeekVo.company)){
            userCompanyTv.setVisibility(View.GONE);
        }else{
            userCompanyTv.setVisibility(View.VISIBLE);
            userCompanyTv.setText(jobHonorWeekVo.company);
        }
        if (TextUtils.isEmpty(jobHonorWeekVo.buttonTitle)){
            shareBtnTitleTv.setVisibility(View.GONE);
        }else{
            shareBtnTitleTv.setVisibility(View.VISIBLE);
            shareBtnTitleTv.setText(jobHonorWeekVo.buttonTitle);
        }
        if (TextUtils.isEmpty(jobHonorWeekVo.evaluate)){
            evaluateTv.setVisibility(View.GONE);
        }else{
            evaluateTv.setVisibility(View.VISIBLE);
            evaluateTv.setText(jobHonorWeekVo.evaluate);
        }

        // The prize view is hidden only when shareState is true and prize is empty. With
        // shareState false it is shown even when prize is empty, and then holds that empty text.
        if (jobHonorWeekVo.shareState && TextUtils.isEmpty(jobHonorWeekVo.prize)){
            shareBtnPrizeTv.setVisibility(View.GONE);
        }else{
            shareBtnPrizeTv.setVisibility(View.VISIBLE);
            shareBtnPrizeTv.setText(jobHonorWeekVo.prize);
        }
        jobHonourWeekTask = new JobHonourWeekTask();
    }

    private void commitShareTask(){
        if(jobHonorWeekVo == null){
            return;
        }
        // onNext only defers to the base subscriber. Only an error gives visible feedback, through
        // showErrorMsg.
        addSubscription(submitForObservable(jobHonourWeekTask).subscribe(new SimpleSubscriber<Wrapper02>(){
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorMsg();
            }
        }));
    }
    private void showShareView(JobHonorWeekVo jobHonorWeekVo){
        // The parameter shadows the field of the same name, so the listeners below read this
        // argument.
        if (jobHonorWeekVo == null || activity == null)return;
        ShareInfo shareInfo = new ShareInfo();
        // An empty sharePic falls back to a fixed default image URL, so the share always carries
        // an image.
        if (!TextUtils.isEmpty(jobHonorWeekVo.sharePic)) {
            shareInfo.setImageUrl(jobHonorWeekVo.sharePic);
        } else {
            shareInfo.setImageUrl("https://images.example/share/default_share.png");
        }
        shareInfo.setTitle(jobHonorWeekVo.shareTitle);
        shareInfo.setUrl(jobHonorWeekVo.shareUrl);
        shareInfo.setText(jobHonorWeekVo.shareDesc);
        new ShareDialog.Creator(activity).setOptions(0,1)
                .setShareInfo(shareInfo)
                .setOptions(getOptions())
                .setOnClickPrefromListener(new OnPrefromClickListener() {
                    @Override
                    public void onPlatformClick(int type) {
                        // The task is submitted when a platform is tapped, before the share result
                        // is known, so a later cancel or failure does not undo it.
                        commitShareTask();
                        // Types 0 and 1 each get their own trace; any other type only submits the
                        // task.
                        if(type == 0){
                            ZCMTrace.trace(pageInfo() , "zcm_ryzbtcwx1_click");
                        }else if(1== type ){
                            ZCMTrace.trace(pageInfo() , "zcm_ryzbtcwx2_click");
                        }
                    }
                })
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onSharing(int i) {

                    }

                    @Override
                    public void onCompleted(int i) {
                        // The toast uses the payload's shareSuccessTips when present; otherwise it
                        // uses a fixed fallback text.
                        if (jobHonorWeekVo != null && !TextUtils.isEmpty(jobHonorWeekVo.shareSuccessTips)){
                            IMCustomToast.showSuccess(activity, jobHonorWeekVo.shareSuccessTips);
                        }else{
                            IMCustomToast.showSuccess(activity, "分享成功");
                        }
                    }

                    @Override
                    public void onCanceled(int i) {

                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Has the same two entries as the ranking dialog's list, in reverse order: the entry carrying
     * 1 comes first, then the one carrying 0.
     */
    public static  List<ShareOption> getOptions() {
        List<ShareOption> options = new ArrayList<>();
        options.add(new ShareOption("朋友圈", R.drawable.share_weixin_zone_bg, 1));
        options.add(new ShareOption("微信", R.drawable.share_weixin_bg, 0));
        return options;
    }

    /**
     * Shown immediately rather than queued through RollManager, and cancellable by back press or
     * outside touch.
     */
    public static void show(Activity activity,JobHonorWeekVo jobHonorWeekVo){
        if(activity == null || jobHonorWeekVo == null){
            return;
        }
        JobWeekListDialog dialog = new JobWeekListDialog(activity,R.style.dialog_goku,jobHonorWeekVo);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
