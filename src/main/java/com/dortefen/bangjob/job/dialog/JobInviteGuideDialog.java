/*
 * Shows a non-cancelable invite guide dialog filled from a JobGuideInviteVo. The VO's code picks
 * the middle body: code 1 inflates a title-and-text layout, code 2 inflates a list plus text, and
 * any other code hides the body. onCreate finds the views and builds the body, then wires clicks,
 * fills texts and sends a show trace. Close, confirm and the underlined bottom text each notify
 * the InviteGuideNextListener, dismiss, and may send an InviteNoShowAlertTask. The "more" text
 * opens the VO's click URL in a web view instead.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.callback.InviteGuideNextListener;
import com.dortefen.bangjob.common.invite.task.InviteNoShowAlertTask;
import com.dortefen.bangjob.job.adapter.JobInviteGuideAdapter;
import com.dortefen.bangjob.job.model.vo.JobGuideInviteVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Subscription;

public class JobInviteGuideDialog extends RxDialog implements View.OnClickListener {

    private Activity activity;
    private JobGuideInviteVo jobGuideInviteVo;
    /**
     * Set to null in dismiss, so the dialog stops holding the caller's callback once it is closed.
     */
    private InviteGuideNextListener inviteGuideNextListener;

    private IMImageView closeIcon;
    private IMTextView titleTv;
    private IMLinearLayout subTitleContainer;
    private IMTextView subTitleTv;

    /**
     * Receives the code-specific inflated layout; it is hidden when the VO is null or the code is
     * neither 1 nor 2.
     */
    private IMLinearLayout contentView;
    //code为1时的文案样式
    private IMTextView content;
    private IMTextView subContent;
    //code为2时的文案样式
    private IMListView changeListView;
    private IMTextView changeSubContent;

    private IMTextView btnTv;
    private IMTextView bottomTv;

    private IMTextView moreTv;

    /**
     * The VO and listener are kept as given; the activity is used later for inflating the body and
     * for starting the web view.
     */
    public JobInviteGuideDialog(Activity context, int theme
            , JobGuideInviteVo jobGuideInviteVo
            , InviteGuideNextListener inviteGuideNextListener) {
        super(context, theme);
        this.activity = context;
        this.jobGuideInviteVo = jobGuideInviteVo;
        this.inviteGuideNextListener = inviteGuideNextListener;
    }

    /**
     * The order matters: initView must run first because initListener and initViewData use the
     * views it finds, and it also builds the code-specific body.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_guide_alert);
        initView();
        initListener();
        initViewData();
        addShowTrace();
    }

    private void addShowTrace(){
        if (jobGuideInviteVo!= null){
            // The code is sent as text, e.g. code 2 is traced as "2".
            ZCMTrace.trace(null, "zcm_invite_guide_alert_show", jobGuideInviteVo.code+"");
        }
    }

    private void initView() {
        closeIcon = findViewById(R.id.close);
        titleTv = findViewById(R.id.job_invite_guide_title);
        subTitleContainer = findViewById(R.id.job_invite_guide_subtitle_container);
        subTitleTv = findViewById(R.id.job_invite_guide_subtitle);

        contentView = findViewById(R.id.job_invite_guide_content_view);
        btnTv = findViewById(R.id.job_invite_guide_confirm_btn);
        bottomTv = findViewById(R.id.job_invite_guide_bottom_tv);
        moreTv = findViewById(R.id.job_invite_guide_more_tv);
        // setFlags replaces the paint's whole flag set with underline only, which is why
        // anti-aliasing has to be switched back on right after.
        bottomTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bottomTv.getPaint().setAntiAlias(true);

        setContentView();
    }

    private void initListener() {
        closeIcon.setOnClickListener(this);
        btnTv.setOnClickListener(this);
        bottomTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
    }

    /**
     * Private no-argument overload, separate from the framework setContentView(int) called in
     * onCreate; it inflates the body for the VO's code and adds it to contentView.
     */
    private void setContentView(){
        if(jobGuideInviteVo==null){
            contentView.setVisibility(View.GONE);
        }else{
            contentView.setVisibility(View.VISIBLE);

            View inflate = null;
            if(1 == jobGuideInviteVo.code){
                // Inflated with attachToRoot false so the full-width, wrap-height params can be
                // set before the view is added below.
                ViewGroup.LayoutParams paramsss = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inflate = activity.getLayoutInflater().inflate(R.layout.dialog_invite_guide_alert_upload, contentView, false);
                inflate.setLayoutParams(paramsss);

                content = inflate.findViewById(R.id.job_invite_upload_title);
                subContent = inflate.findViewById(R.id.job_invite_upload_content);

                if(!StringUtils.isEmpty(jobGuideInviteVo.content )){
                    content.setText(jobGuideInviteVo.content);
                    content.setVisibility(View.VISIBLE);
                }else{
                    content.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(jobGuideInviteVo.subcontent)){
                    subContent.setText(jobGuideInviteVo.subcontent);
                    subContent.setVisibility(View.VISIBLE);
                }else{
                    subContent.setVisibility(View.GONE);
                }

            }else if(2 == jobGuideInviteVo.code){
                ViewGroup.LayoutParams paramsss = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inflate = activity.getLayoutInflater().inflate(R.layout.dialog_invite_guide_alert_change, contentView, false);
                inflate.setLayoutParams(paramsss);

                changeListView = inflate.findViewById(R.id.job_invite_change_listview);
                changeSubContent = inflate.findViewById(R.id.job_invite_change_content);

                // A null or empty list hides the list view rather than showing an empty adapter.
                if(jobGuideInviteVo.listcontent== null || jobGuideInviteVo.listcontent.isEmpty()){
                    changeListView.setVisibility(View.GONE);
                }else{
                    changeListView.setVisibility(View.VISIBLE);
                    // listcontent is cast to the raw ArrayList the adapter takes, so at runtime it
                    // must actually be an ArrayList or this throws ClassCastException.
                    JobInviteGuideAdapter jobInviteGuideAdapter = new JobInviteGuideAdapter(activity, (ArrayList)jobGuideInviteVo.listcontent);
                    changeListView.setAdapter(jobInviteGuideAdapter);
                    jobInviteGuideAdapter.notifyDataSetChanged();
                }

                if(!StringUtils.isEmpty(jobGuideInviteVo.subcontent)){
                    changeSubContent.setText(jobGuideInviteVo.subcontent);
                    changeSubContent.setVisibility(View.VISIBLE);
                }else{
                    changeSubContent.setVisibility(View.GONE);
                }

            }

            // inflate is still null for any code other than 1 or 2, e.g. code 3, so the container
            // is hidden instead of added to.
            if(inflate==null){
                contentView.setVisibility(View.GONE);
            }else{
                contentView.addView(inflate);
            }

        }

    }

    /**
     * Each optional text hides its view when empty. The left button text goes to the confirm
     * button and the right button text goes to the underlined bottom text.
     */
    private void initViewData() {
        if (jobGuideInviteVo != null) {
            if (StringUtils.isEmpty(jobGuideInviteVo.title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(jobGuideInviteVo.title);
            }

            if (StringUtils.isEmpty(jobGuideInviteVo.subtitle)) {
                subTitleContainer.setVisibility(View.GONE);
            } else {
                subTitleContainer.setVisibility(View.VISIBLE);
                subTitleTv.setText(jobGuideInviteVo.subtitle);
            }

            if (StringUtils.isEmpty(jobGuideInviteVo.clickcontent)) {
                moreTv.setVisibility(View.GONE);
            } else {
                moreTv.setVisibility(View.VISIBLE);
                moreTv.setText(jobGuideInviteVo.clickcontent);
            }

            if (StringUtils.isEmpty(jobGuideInviteVo.leftbuttoncontent)) {
                btnTv.setVisibility(View.GONE);
            } else {
                btnTv.setVisibility(View.VISIBLE);
                btnTv.setText(jobGuideInviteVo.leftbuttoncontent);
            }

            if (StringUtils.isEmpty(jobGuideInviteVo.rightbuttoncontent)) {
                bottomTv.setVisibility(View.GONE);
            } else {
                bottomTv.setVisibility(View.VISIBLE);
                bottomTv.setText(jobGuideInviteVo.rightbuttoncontent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.close:
            case R.id.job_invite_guide_confirm_btn:
                // The listener runs before dismiss because dismiss clears it; in the other order
                // the callback would never fire.
                if (inviteGuideNextListener != null) {
                    inviteGuideNextListener.inviteGuideOnNext();
                }
                dismiss();
                //code为1时上报3
                if(1 == jobGuideInviteVo.code){
                    // Codes other than 1 or 2 send no task from this branch.
                    noShowAlertTask(3);
                }else if(2 == jobGuideInviteVo.code){
                    noShowAlertTask(jobGuideInviteVo.code);
                }
                break;
            // Unlike close and confirm, this sends the code unchanged and for any code, e.g. code
            // 1 reports 1 here but 3 there.
            case R.id.job_invite_guide_bottom_tv:
                if (inviteGuideNextListener != null) {
                    inviteGuideNextListener.inviteGuideOnNext();
                }
                dismiss();
                noShowAlertTask(jobGuideInviteVo.code);
                break;

            // This does not dismiss, so the dialog is still showing when the web view closes.
            case R.id.job_invite_guide_more_tv:
                startWebView();
                break;

        }
    }

    /**
     * Runs the task as an observable with a SimpleSubscriber and registers the subscription with
     * the dialog through addSubscription.
     */
    private void noShowAlertTask(int code){
        Subscription s = new InviteNoShowAlertTask(code)
                .exeForObservable()
                .subscribe(new SimpleSubscriber());
        addSubscription(s);
    }

    private void startWebView(){
        // Does nothing when the URL is empty.
        if(jobGuideInviteVo!=null && !StringUtils.isEmpty(jobGuideInviteVo.clickurl)){
            CommonWebViewActivity.startActivity(activity, jobGuideInviteVo.clickurl);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        inviteGuideNextListener = null;
    }


    /**
     * Creates nothing for a null VO. setCancelable(false) means back or an outside touch cannot
     * close it, so only the buttons can.
     */
    public static void show(Activity activity
            , JobGuideInviteVo jobGuideInviteVo
            , InviteGuideNextListener inviteGuideNextListener) {
        if (jobGuideInviteVo != null) {
            JobInviteGuideDialog jobInviteGuideAlertDialog = new JobInviteGuideDialog(activity,
                    R.style.dialog_goku, jobGuideInviteVo, inviteGuideNextListener);
            jobInviteGuideAlertDialog.setCancelable(false);
            jobInviteGuideAlertDialog.show();
        }
    }

}
