/*
 * Shows a bottom sheet built from a JobManageGuideWxContent: a top image, a guide text, an action
 * button with its own icon and text, and a cancel text. The sheet's container is made transparent
 * and cannot be hidden by dragging. Each call to show logs an exposure trace with the content's
 * action id. Every tap on close, cancel or the action button logs one shared click event tagged
 * with which control was hit, then dismisses; the action button also routes to buttonroute first.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobManagerGuideWxDialog extends RxBottomSheetDialog implements View.OnClickListener {

    private ImageView ivClose;
    private View bottomActionBtn;
    private SimpleDraweeView simTop;
    private TextView tvBottomContent;
    private TextView tvBottomCancel;
    private SimpleDraweeView simBtnIcon;
    private TextView tvGuideDesc;

    /**
     * Tag values that tell the three controls apart inside the single "b_job_list_puw_click"
     * event.
     */
    private static final String TAG_CLOSE = "close";
    private static final String TAG_LATER = "later";
    private static final String TAG_AGREE = "agree";

    private NewOperationVo.Result.JobManageGuideWx.JobManageGuideWxContent mJobManageGuideWxContent;

    public JobManagerGuideWxDialog(Activity context, NewOperationVo.Result.JobManageGuideWx.JobManageGuideWxContent jobManageGuideWxContent) {
        super(context);
        mJobManageGuideWxContent = jobManageGuideWxContent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_manager_guide_wx);
        setRadiusBg();
        initView();
    }

    public void setRadiusBg() {
        // The container id comes from the material bottom sheet layout; if it is not found, the
        // sheet keeps its default background and behavior.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Transparent, so only the content layout's own background is drawn.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<?> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Dragging down can no longer hide the sheet, leaving the three buttons as the way to
            // close it.
            sheetBehavior.setHideable(false);
        }
    }

    private void initView() {
        simTop = findViewById(R.id.sim_top);
        ivClose = findViewById(R.id.iv_close);
        bottomActionBtn = findViewById(R.id.bottom_action_btn);
        tvBottomContent = findViewById(R.id.tv_bottom_content);
        tvBottomCancel = findViewById(R.id.tv_bottom_cancel);
        simBtnIcon = findViewById(R.id.sim_btn_icon);
        tvGuideDesc = findViewById(R.id.tv_guide_desc);

        ivClose.setOnClickListener(this);
        bottomActionBtn.setOnClickListener(this);
        tvBottomCancel.setOnClickListener(this);

        setData();
    }

    private void setData() {
        // With null content the texts stay as the layout defines them, but the listeners set above
        // still work.
        if (mJobManageGuideWxContent == null) {
            return;
        }
        FrescoUtils.displayImage(
                mJobManageGuideWxContent.backgroundimage,
                simTop, new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        int availableWidth = simTop.getWidth();
                        int imageWidth = imageInfo.getWidth();
                        int imageHeight = imageInfo.getHeight();
                        ViewGroup.LayoutParams params = simTop.getLayoutParams();
                        // Height follows the image's aspect ratio at the view's current width. For
                        // example, a 750×300 image in a 1080-wide view gives 1080 × 0.4 = 432.
                        params.height = (int) (availableWidth * ((float) imageHeight / imageWidth));
                        simTop.setLayoutParams(params);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // On failure the view keeps its layout height and no further action is
                        // taken.
                        super.onFailure(id, throwable);
                    }
                }
        );
        tvBottomCancel.setText(mJobManageGuideWxContent.canceltext);
        tvBottomContent.setText(mJobManageGuideWxContent.buttontext);
        simBtnIcon.setImageURI(mJobManageGuideWxContent.buttonimage);
        tvGuideDesc.setText(mJobManageGuideWxContent.guidetext);
    }

    private String getActionId() {
        // An empty id keeps the trace calls from receiving null when there is no content.
        return mJobManageGuideWxContent != null ? mJobManageGuideWxContent.actionid : "";
    }

    @Override
    public void show() {
        super.show();
        // The trace fires on every show call, whether made through the static helper or directly.
        ZCMTrace.trace(pageInfo(), "b_job_list_puw_show", getActionId());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            ZCMTrace.trace(pageInfo(), "b_job_list_puw_click", TAG_CLOSE, getActionId());
        } else if (id == R.id.tv_bottom_cancel) {
            ZCMTrace.trace(pageInfo(), "b_job_list_puw_click", TAG_LATER, getActionId());
        } else if (id == R.id.bottom_action_btn) {
            if (mJobManageGuideWxContent != null) {
                ZPRouter.jump(context, mJobManageGuideWxContent.buttonroute);
                ZCMTrace.trace(pageInfo(), "b_job_list_puw_click", TAG_AGREE, getActionId());
            }
        }
        // Runs for every tap; with null content the action button only closes the sheet, with no
        // route and no trace.
        dismiss();
    }

    public static void show(Activity activity, NewOperationVo.Result.JobManageGuideWx.JobManageGuideWxContent mJobManageGuideWxContent) {
        // Null content shows no sheet and logs nothing.
        if (mJobManageGuideWxContent == null) {
            return;
        }
        JobManagerGuideWxDialog jobManagerGuideWxDialog = new JobManagerGuideWxDialog(activity, mJobManageGuideWxContent);
        jobManagerGuideWxDialog.setCurrentBottomState(jobManagerGuideWxDialog);
        jobManagerGuideWxDialog.show();
    }
}
