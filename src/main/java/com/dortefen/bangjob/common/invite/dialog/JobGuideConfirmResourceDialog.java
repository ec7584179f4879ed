/*
 * A bottom sheet that shows the recommended resource for a resume invite, lets the user open a
 * list of alternatives, toggle auto-use, and confirm. The constructor runs setRadiusBg, initView,
 * initData and initListener in that order, because the later steps use the views found in
 * initView. Picking an item in JobGuideSelectResourceDialog calls setContentData, which writes
 * that item into mJobInviteBeforeCheckVo.recResource. goBuy later reads recResource and passes its
 * fields to InviteCheckNextListener. Shows and clicks are reported through ZCMTrace under page
 * type zp_b_select_resource.
 */
package com.dortefen.bangjob.common.invite.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.utils.DrawableGetUtil;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;
import com.dortefen.bangjob.common.invite.modle.JobInviteSelectTopInfoVo;
import com.dortefen.bangjob.common.invite.widgets.JobBCanConsumeView;
import com.dortefen.bangjob.common.invite.widgets.JobBNoConsumeView;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.bangjob.job.model.vo.JobInviteAutoConsumeVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.utils.TextViewUtil;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class JobGuideConfirmResourceDialog   extends RxBottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private JobBCanConsumeView mJobBCanConsumeView;
    private JobBNoConsumeView mJobBNoConsumeView;
    private TextView closeImg, titleTv, descriptionTv, buyButton;
    private View contentView, autoView;
    private JobInviteBeforeCheckVo mJobInviteBeforeCheckVo;
    private TextView autoTitleTv;
    private ImageView autoSelectImg;
    private ImageView autoMarkImg;
    private InviteCheckNextListener inviteCheckNextListener;
    /**
     * Auto-use checkbox state. It starts unchecked, is flipped by autoSelectImg clicks, and is
     * read in goBuy only when autoConsume is present.
     */
    private boolean isSelect = false;
    public final static String AUTOUSE_KEY = "autouse";
    /**
     * Holds "source" from the constructor. initView also writes "autouse" into this same map, so
     * the chat-button trace in goBuy carries both keys.
     */
    HashMap<String, Object> inviteSourceMap = new HashMap<>();

    public JobGuideConfirmResourceDialog(Context context, JobInviteBeforeCheckVo mJobInviteBeforeCheckVo, InviteCheckNextListener
            inviteCheckNextListener) {
        super(context);
        this.mContext = context;
        this.mJobInviteBeforeCheckVo = mJobInviteBeforeCheckVo;
        this.inviteCheckNextListener = inviteCheckNextListener;
        setContentView(R.layout.job_b_dialog_resource_confirm_alert);
        // Must be filled before initView, which adds the autouse key to this map and sends it in
        // the view trace.
        inviteSourceMap.put("source", mJobInviteBeforeCheckVo.sourcetype);
        setRadiusBg();
        initView();
        initData();
        initListener();
    }

    /**
     * 弹框背景设为透明，并禁止拖动隐藏
     */
    public void setRadiusBg() {
        // design_bottom_sheet is the Material bottom-sheet container. Making it transparent lets
        // the layout's own rounded background show, and setHideable(false) stops drag-to-dismiss.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
            mBehavior.setHideable(false);
        }
    }

    public void initView() {
        closeImg = findViewById(R.id.job_dialog_resource_confirm_close_tv);
        titleTv = findViewById(R.id.job_dialog_desc_tv);
        descriptionTv = findViewById(R.id.job_dialog_resource_desc_tv);


        contentView = findViewById(R.id.job_dialog_content_container);
        mJobBCanConsumeView = findViewById(R.id.job_b_can_consume_container);
        mJobBNoConsumeView = findViewById(R.id.job_b_no_consume_container);
        buyButton = findViewById(R.id.job_dialog_resource_confirm_btn);

        autoView = findViewById(R.id.job_dialog_resource_auto_container);
        autoTitleTv = (TextView) findViewById(R.id.job_dialog_auto_title_tv);
        autoSelectImg = (ImageView) findViewById(R.id.job_dialog_auto_select_icon);
        autoMarkImg = (ImageView) findViewById(R.id.job_dialog_auto_mark_icon);

        autoSelectImg.setSelected(isSelect);
        // Gives the auto-use block a 12dp rounded background in jobb_bg_color.
        autoView.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(12), 0, mContext.getResources().getColor(R.color.jobb_bg_color)));
        if (mContext == null) {
            return;
        }
        // Reported as autouse: "1" when the response carries an autoConsume config, otherwise "0".
        String isUse = "0";
        if (mJobInviteBeforeCheckVo != null && mJobInviteBeforeCheckVo.autoConsume != null) {
            isUse = "1";
        }
        // params refers to inviteSourceMap itself, not a copy, so the put below changes the shared
        // map.
        Map<String, Object> params = inviteSourceMap;
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(AUTOUSE_KEY, isUse);
        ZCMTrace.trace("b_select_resource_view").setPageType("zp_b_select_resource")
                .setEx1(JsonUtils.toJson(params)).trace();
    }

    public void initData() {
        // The dialog dismisses itself when there is no header info. show() already filters this
        // case, so it only matters when the constructor is called directly.
        if (mJobInviteBeforeCheckVo == null || mJobInviteBeforeCheckVo.topInfo == null) {
            dismiss();
            return;
        }
        JobInviteSelectTopInfoVo topInfo = mJobInviteBeforeCheckVo.topInfo;
        // Each header text view is hidden when its text is empty, so no blank gap is left.
        if (TextUtils.isEmpty(topInfo.content)) {
            descriptionTv.setVisibility(View.GONE);
        } else {
            descriptionTv.setVisibility(View.VISIBLE);
            descriptionTv.setText(topInfo.content);
        }

        if (TextUtils.isEmpty(topInfo.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(topInfo.title);
        }

        if(TextUtils.isEmpty(mJobInviteBeforeCheckVo.btnContent)) {
            buyButton.setVisibility(View.GONE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setText(mJobInviteBeforeCheckVo.btnContent);
        }

        // consumeMode 0 enables the confirm button and 1 disables it. Any other mode, or a null
        // recResource, leaves the button in its layout default state.
        if (mJobInviteBeforeCheckVo.recResource != null) {
            if (mJobInviteBeforeCheckVo.recResource.consumeMode == 0) {
                buyButton.setEnabled(true);
            } else if (1 == mJobInviteBeforeCheckVo.recResource.consumeMode) {
                buyButton.setEnabled(false);
            }

        }


        // setContentData hides the whole content block when recResource is null. setAutoData does
        // the same for the auto-use block when autoConsume is null.
        setContentData(mJobInviteBeforeCheckVo.recResource);
        setAutoData(mJobInviteBeforeCheckVo.autoConsume);
    }

    public void setContentData(JobInviteResumeResourceVo resourceVo) {
        if (resourceVo == null) {
            contentView.setVisibility(View.GONE);
            return;
        }
        // Stores the shown resource back into the check result. After a pick from the list, goBuy
        // then sends the picked resource instead of the initial one.
        mJobInviteBeforeCheckVo.recResource = resourceVo;
        contentView.setVisibility(View.VISIBLE);
        // Mode 0 shows the selectable card and mode 1 shows the unavailable card. Other modes
        // leave both views as they were.
        if (resourceVo.consumeMode == 0) {
            mJobBCanConsumeView.setVisibility(View.VISIBLE);
            mJobBNoConsumeView.setVisibility(View.GONE);
            // The second argument tells the card whether resourceList is empty, which is the same
            // condition that blocks goSelectResourceDialog from opening the list.
            mJobBCanConsumeView.setCanConsumeData(resourceVo, ArrayUtils.isEmpty(mJobInviteBeforeCheckVo.resourceList), JobBCanConsumeView
                    .UseType.SELECT_CONFIRM_TYPE);
        } else if (1 == resourceVo.consumeMode) {
            mJobBCanConsumeView.setVisibility(View.GONE);
            mJobBNoConsumeView.setVisibility(View.VISIBLE);
            mJobBNoConsumeView.setNoConsumeData(resourceVo);
        }
    }

    public void setAutoData(JobInviteAutoConsumeVo autoVo) {
        if (autoVo == null) {
            autoView.setVisibility(View.GONE);
            return;
        }
        autoView.setVisibility(View.VISIBLE);
        TextViewUtil.setTextVisible(autoTitleTv, autoVo.content);
    }

    public void initListener() {
        closeImg.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        // Tapping the selectable card opens the list dialog. Tapping the unavailable card
        // dismisses this dialog and follows its link.
        mJobBCanConsumeView.setOnClickListener(view -> goSelectResourceDialog());
        mJobBNoConsumeView.setOnResourceClickListener(vo -> goGuideConsumeClick());
        autoMarkImg.setOnClickListener(v -> {
            if (mContext == null || mJobInviteBeforeCheckVo == null) {
                return;
            }
            ZCMTrace.trace("b_select_resource_autouse_explain_click").setPageType("zp_b_select_resource").trace();
            // Opens the explanation for the auto-use option, built from the same autoConsume
            // config.
            JobBAutoDescDialog.show(mContext, mJobInviteBeforeCheckVo.autoConsume);
        });
        autoSelectImg.setOnClickListener(view -> {
            // Only the local flag and icon change here. Nothing is sent until the confirm button
            // is pressed.
            isSelect = !isSelect;
            autoSelectImg.setSelected(isSelect);
            ZCMTrace.trace("b_select_resource_autouse_click").setPageType("zp_b_select_resource").trace();
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // Close dismisses first, then traces. Any other id routed here other than the confirm
        // button just dismisses.
        if (id == R.id.job_dialog_resource_confirm_close_tv) {
            dismiss();
            if (mContext == null) {
                return;
            }
            ZCMTrace.trace("b_select_resource_close_click").setPageType("zp_b_select_resource").trace();
        } else if (id == R.id.job_dialog_resource_confirm_btn) {
            goBuy();
        } else {
            dismiss();
        }
    }

    private void goSelectResourceDialog() {
        if (mContext == null) {
            return;
        }
        // The list dialog opens only when there is a current resource and at least one
        // alternative.
        if (mJobInviteBeforeCheckVo == null || mJobInviteBeforeCheckVo.recResource == null || ArrayUtils.isEmpty(mJobInviteBeforeCheckVo.resourceList)) {
            return;
        }
        HashMap<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("resources_type", mJobInviteBeforeCheckVo.recResource.consumeType);
        ZCMTrace.trace("b_select_resource_card_click").setPageType("zp_b_select_resource")
                .setEx1(JsonUtils.toJson(resourceMap)).trace();

        // Flags the entry whose consumeType matches the shown resource so the list opens with it
        // highlighted. The list objects are mutated in place and shared with the list dialog.
        for (JobInviteResumeResourceVo vo : mJobInviteBeforeCheckVo.resourceList) {
            if (vo == null) {
                continue;
            }
            if (TextUtils.equals(vo.consumeType, mJobInviteBeforeCheckVo.recResource.consumeType)) {
                vo.isSelect = true;
            } else {
                vo.isSelect = false;
            }
        }

        JobGuideSelectResourceDialog.show(mContext, mJobInviteBeforeCheckVo.resourceList, new JobGuideSelectResourceDialog
                .SelectAlertClickListener() {
            @Override
            public void clickCloseListener() {
                // Closing the list, or tapping an unavailable item in it, also dismisses this
                // dialog.
                dismiss();
            }

            @Override
            public void clickOnItemListener(JobInviteResumeResourceVo resourceVo) {
                // A selectable pick replaces the shown card and the resource that goBuy will send.
                setContentData(resourceVo);
            }
        });
    }

    private void goGuideConsumeClick() {
        if (mContext == null) {
            return;
        }
        if (mJobInviteBeforeCheckVo == null || mJobInviteBeforeCheckVo.recResource == null) {
            return;
        }
        HashMap<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("resources_type", mJobInviteBeforeCheckVo.recResource.disableResType);
        ZCMTrace.trace("b_select_resource_disable_click").setPageType("zp_b_select_resource")
                .setEx1(JsonUtils.toJson(resourceMap)).trace();
        // The dialog is dismissed even when there is no link to follow.
        dismiss();
        if (TextUtils.isEmpty(mJobInviteBeforeCheckVo.recResource.linkUrl)) {
            return;
        }
        RouterPacketHelper.jump(mJobInviteBeforeCheckVo.recResource.linkUrl, mContext);
    }

    private void goBuy() {
        // Without a recResource or a listener nothing happens, and the dialog stays open.
        if (mJobInviteBeforeCheckVo == null || mJobInviteBeforeCheckVo.recResource == null || inviteCheckNextListener == null) {
            return;
        }
        dismiss();
        JobInviteResumeResourceVo resourceVo = mJobInviteBeforeCheckVo.recResource;
        // 有自动使用配置时按勾选状态取值，否则沿用接口下发的 autoDeduct
        int autoUse = mJobInviteBeforeCheckVo.autoConsume == null ? mJobInviteBeforeCheckVo.autoDeduct : (isSelect ? 2 : 0);
        // Every value except infoId and autoUse comes from the currently shown resource.
        inviteCheckNextListener.inviteCheckOnNext(mJobInviteBeforeCheckVo.infoId, resourceVo.rootCities, resourceVo.inviteSign, resourceVo
                .timeStamp, resourceVo.consumeType, resourceVo.consumeNum, autoUse);

        if (mContext == null) {
            return;
        }
        ZCMTrace.trace("b_select_resource_chat_button_click").setPageType("zp_b_select_resource")
                .setEx1(JsonUtils.toJson(inviteSourceMap)).trace();
    }

    public static void show(Context context, JobInviteBeforeCheckVo vo, InviteCheckNextListener
            inviteCheckNextListener) {
        // Both topInfo and recResource are required before the dialog is built. A null context
        // also shows nothing.
        if (vo == null || vo.topInfo == null || vo.recResource == null) {
            return;
        }
        if (context == null) {
            return;
        }
        JobGuideConfirmResourceDialog dialog = new JobGuideConfirmResourceDialog(context, vo, inviteCheckNextListener);
        dialog.setCancelable(true);
        dialog.show();
    }
}
