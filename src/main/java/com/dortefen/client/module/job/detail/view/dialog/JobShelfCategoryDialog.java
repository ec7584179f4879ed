/*
 * Drives a bottom sheet for one job id that holds two panels in a single layout: a check panel and
 * a verify panel, with one visible at a time. The constructor sets the layout and starts loading
 * the check panel's text from JobQWZGetCategoryDialogInfoTask, showing busy until it answers. If
 * that load fails, the error message shows and the sheet dismisses. The left button sends
 * JobQWZSendVerifyTask; on a non-null reply it switches to the verify panel and sets modified. The
 * right button jumps to the job edit route. Every dismiss posts "notify_job_modify_success" on
 * RxBus once modified is true.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.task.JobQWZGetCategoryDialogInfoTask;
import com.dortefen.client.module.job.detail.task.JobQWZSendVerifyTask;
import com.dortefen.client.module.job.detail.vo.JobQWZCategoryDialogInfoVo;

/**
 * 下架类目
 */
public class JobShelfCategoryDialog extends RxBottomSheetDialog {
    private String mInfoId;
    private LinearLayout categoryCheckLayout;
    private TextView checkTitleTextView;
    private TextView checkContentTextView;
    private TextView checkhintContentTextView;
    private TextView selectRightBtn;
    private TextView selectLeftBtn;
    private TextView checkCloseBtn;
    private SimpleDraweeView categoryImageView;

    private LinearLayout categoryVerifyLayout;
    private TextView verifyTitleTextView;
    private TextView verifyContentTextView;
    private TextView verifyHintContentTextView;
    private TextView iKnowBtn;
    private TextView verifyCloseBtn;
    private SimpleDraweeView verifyImageView;

    /**
     * Set only after a non-null verify reply and never cleared; dismiss reads it to decide whether
     * to post the event.
     */
    private boolean modified;

    public static void showDialog(Context mContext, String mInfoId) {
        JobShelfCategoryDialog jobShelfCategoryDialog = new JobShelfCategoryDialog(mContext, mInfoId);
        // Outside touches don't cancel, so the sheet closes only through its buttons, a load
        // error, or Back.
        jobShelfCategoryDialog.setCanceledOnTouchOutside(false);
        jobShelfCategoryDialog.show();
    }

    /**
     * Views and data are set up in the constructor instead of onCreate, so the network load starts
     * before show(). setContentView must come before initView, and initView before initData,
     * because the load callbacks write into those views.
     */
    public JobShelfCategoryDialog(Context context, String mInfoId) {
        super(context);
        this.mInfoId = mInfoId;
        setContentView(R.layout.cm_jobdetail_shelf_category_dialog);
        initView();
        initData();
        initListener();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView() {
        setRadiusBg();
        // The view trace fires here, at construction, even if show() is never called.
        ZCMTrace.trace(pageInfo(), "zp_b_position_detail_crossjob_view", mInfoId);
        categoryCheckLayout = findViewById(R.id.category_check_layout);
        checkTitleTextView = findViewById(R.id.txt_select_cate_title);
        checkContentTextView = findViewById(R.id.txt_select_cate_content);
        checkhintContentTextView = findViewById(R.id.txt_select_cate_hint_content);
        selectRightBtn = findViewById(R.id.txt_select_cate_right);
        selectLeftBtn = findViewById(R.id.txt_select_cate_left);
        checkCloseBtn = findViewById(R.id.select_close_btn);
        categoryImageView = findViewById(R.id.cm_jobdetail_img_select_cate);


        categoryVerifyLayout = findViewById(R.id.category_verify_layout);
        verifyTitleTextView = findViewById(R.id.txt_verify_title);
        verifyContentTextView = findViewById(R.id.txt_verify_content);
        iKnowBtn = findViewById(R.id.i_know_btn);
        verifyCloseBtn = findViewById(R.id.verify_close_btn);
        verifyImageView = findViewById(R.id.cm_jobdetail_img_verify);

        // Every sheet starts on the check panel; only a successful verify reply switches it.
        setIsVerifyLayout(false);
    }

    public void setRadiusBg() {
        // Looks up the material bottom-sheet container. Making it transparent lets the layout's
        // own background show through, and setHideable(false) stops it being swiped away. If the
        // container isn't found, nothing changes.
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.setHideable(false);
        }
    }

    public void initData() {
        setOnBusy(true);
        // A null infoVo leaves the layout's default text in place, and the image loads only when
        // imageUrl is non-empty.
        addSubscription(new JobQWZGetCategoryDialogInfoTask(mInfoId).exeForObservable().subscribe(new SimpleSubscriber<JobQWZCategoryDialogInfoVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                ErrorResultHelper.showErrorMsg(e);
                // A failed load closes the whole sheet, because the check panel would have no
                // content.
                dismiss();
            }

            @Override
            public void onNext(JobQWZCategoryDialogInfoVo infoVo) {
                super.onNext(infoVo);
                setOnBusy(false);
                if (infoVo != null) {
                    checkTitleTextView.setText(infoVo.title);
                    checkContentTextView.setText(infoVo.content);
                    checkhintContentTextView.setText(infoVo.adviseContent);
                    if (!StringUtils.isEmpty(infoVo.imageUrl)) {
                        categoryImageView.setImageURI(Uri.parse(infoVo.imageUrl));
                    }
                }
            }
        }));
    }

    public void initListener() {
        selectLeftBtn.setOnClickListener(view -> sendVerify());
        selectRightBtn.setOnClickListener(view -> gotoEdit());
        // Both close buttons trace without the "iknow" tag; only the verify panel's button is
        // traced as "iknow".
        checkCloseBtn.setOnClickListener(view -> close(false));
        iKnowBtn.setOnClickListener(view -> close(true));
        verifyCloseBtn.setOnClickListener(view -> close(false));
    }

    private void close(boolean isKnow) {
        if (isKnow) {
            ZCMTrace.trace(pageInfo(), "zp_b_position_detail_crossjob_button_click", mInfoId, "iknow");
        } else {
            ZCMTrace.trace(pageInfo(), "zp_b_position_detail_crossjob_close_button_click", mInfoId);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Runs on every dismiss call, from any path, and posts again on each call once modified is
        // set.
        super.dismiss();
        if (modified)
            RxBus.getInstance().postEmptyEvent("notify_job_modify_success");
    }

    /**
     * On error the sheet stays on the check panel with busy cleared, so the user can tap again.
     */
    private void sendVerify() {
        setOnBusy(true);
        ZCMTrace.trace(pageInfo(), "zp_b_position_detail_crossjob_button_click", mInfoId, "nochange");
        addSubscription(new JobQWZSendVerifyTask(mInfoId).exeForObservable().subscribe(new SimpleSubscriber<JobQWZCategoryDialogInfoVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                ErrorResultHelper.showErrorMsg(e);
            }

            @Override
            public void onNext(JobQWZCategoryDialogInfoVo infoVo) {
                super.onNext(infoVo);
                setOnBusy(false);
                if (infoVo != null) {
                    setVerifyView(infoVo);
                    modified = true;
                }
            }
        }));
    }

    private void setVerifyView(JobQWZCategoryDialogInfoVo infoVo) {
        // Guard for direct calls; sendVerify already checks for null before calling this.
        if (infoVo == null) return;
        verifyTitleTextView.setText(infoVo.title);
        verifyContentTextView.setText(infoVo.content);
        if (!StringUtils.isEmpty(infoVo.imageUrl)) {
            verifyImageView.setImageURI(Uri.parse(infoVo.imageUrl));
        }
        ZCMTrace.trace(pageInfo(), "crossjob_human_review_popup_view", mInfoId);
        setIsVerifyLayout(true);
    }

    private void gotoEdit() {
        ZCMTrace.trace(pageInfo(), "zp_b_position_detail_crossjob_button_click", mInfoId, "change");
        if (context != null) {
            // mInfoId goes into the JSON unquoted, so "123" becomes data={"jobId":123,"type":-1}.
            RouterPacketHelper.jump(String.format("bangjob://zcmclient/bjob:modifyJobView?data={\"jobId\":%s,\"type\":-1}", mInfoId), context);
        }
        // Dismisses even when context is null and no jump happened.
        dismiss();
    }

    /**
     * Exactly one panel stays visible: the other is set to GONE, so it takes no space in the
     * sheet.
     */
    private void setIsVerifyLayout(boolean isVerifyLayout) {
        if (isVerifyLayout) {
            categoryVerifyLayout.setVisibility(View.VISIBLE);
            categoryCheckLayout.setVisibility(View.GONE);
        } else {
            categoryCheckLayout.setVisibility(View.VISIBLE);
            categoryVerifyLayout.setVisibility(View.GONE);
        }
    }
}
