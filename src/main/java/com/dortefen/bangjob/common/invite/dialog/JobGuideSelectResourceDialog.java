/*
 * A bottom sheet that lists every resource option for an invite in a RecyclerView and reports the
 * user's choice through SelectAlertClickListener. Item clicks are dispatched by consumeMode. A
 * selectable item is flagged, the sheet dismissed and the item passed to clickOnItemListener. An
 * unavailable item calls clickCloseListener, dismisses and follows its link. A mode-2 item only
 * shows a toast. The back button re-reports whichever items carry isSelect, and the list objects
 * are shared with the caller, so their isSelect flags are changed in place.
 */
package com.dortefen.bangjob.common.invite.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.adapter.JobBSelectResourceAdapter;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;
import com.dortefen.bangjob.common.invite.utils.SpaceItemDecoration;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;

public class JobGuideSelectResourceDialog extends RxBottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private TextView closeImg;
    private TextView blackTv;
    private RecyclerView mRecyclerView;
    private List<JobInviteResumeResourceVo> mResourceList;
    private JobBSelectResourceAdapter mJobBSelectResourceAdapter;
    private SelectAlertClickListener mSelectAlertClickListener;

    public JobGuideSelectResourceDialog(Context context, List<JobInviteResumeResourceVo> resourceList,
                                        SelectAlertClickListener selectAlertClickListener) {
        super(context);
        this.mContext = context;
        this.mResourceList = resourceList;
        this.mSelectAlertClickListener = selectAlertClickListener;
        setContentView(R.layout.job_b_dialog_resource_select_alert);
        setRadiusBg();
        initView();
        initData();
        initListener();
    }

    /**
     * 弹框背景设为透明，并禁止拖动隐藏
     */
    public void setRadiusBg() {
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
            mBehavior.setHideable(false);
        }
    }

    public void initView() {
        closeImg = findViewById(R.id.job_dialog_select_close_tv);
        blackTv = findViewById(R.id.job_dialog_select_black_tv);
        mRecyclerView = findViewById(R.id.job_dialog_select_resource_recyclerview);

        mJobBSelectResourceAdapter = new JobBSelectResourceAdapter(mContext);
        // The decoration, layout manager and adapter are attached only with a non-null context.
        // Otherwise the adapter is built but never shown.
        if (mContext != null) {
            // Puts 12dp between items, with no extra space before the first one.
            SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtil.dip2px(mContext, 12), 0, 0, 0);
            decoration.setNeedFirstItemSpace(false);
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mJobBSelectResourceAdapter);
        }
        // Routes by consumeMode: 1 unavailable, 0 selectable, 2 toast only. Other modes and null
        // items are ignored.
        mJobBSelectResourceAdapter.setOnResourceClickListener((v, vo, position) -> {
            if (vo == null) {
                return;
            }
            if (1 == vo.consumeMode) {
                noConsumeItemClick(vo);
            } else if (vo.consumeMode == 0) {
                canConsumeItemClick(vo);
            } else if (2 == vo.consumeMode) {
                noUseItemClick(vo);
            }
        });

        if (mContext == null) {
            return;
        }
        ZCMTrace.trace("b_all_resource_view").setPageType("zp_b_all_resource").trace();
    }

    public void canConsumeItemClick(JobInviteResumeResourceVo resourceVo) {
        if (resourceVo == null || mSelectAlertClickListener == null) {
            return;
        }
        // Flags are updated before the callback, so the shared list already marks the chosen item
        // when the caller reopens it.
        refreshItem(resourceVo);
        dismiss();
        mSelectAlertClickListener.clickOnItemListener(resourceVo);
        if (mContext == null) {
            return;
        }
        HashMap<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("resources_type", resourceVo.consumeType);
        ZCMTrace.trace("b_all_resource_card_click").setPageType("zp_b_all_resource")
                .setEx1(JsonUtils.toJson(resourceMap)).trace();
    }

    /**
     * Handles an item that cannot be used but has a link.
     */
    public void noConsumeItemClick(JobInviteResumeResourceVo resourceVo) {
        if (resourceVo == null || mSelectAlertClickListener == null) {
            return;
        }
        if (mSelectAlertClickListener != null) {
            // In JobGuideConfirmResourceDialog this callback dismisses the confirm sheet too, so
            // both sheets close before the link is followed.
            mSelectAlertClickListener.clickCloseListener();
        }
        dismiss();
        if (!TextUtils.isEmpty(resourceVo.linkUrl)) {
            RouterPacketHelper.jump(resourceVo.linkUrl, mContext);
        }
        if (mContext == null) {
            return;
        }
        HashMap<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("resources_type", resourceVo.disableResType);
        ZCMTrace.trace("b_all_resource_disable_click").setPageType("zp_b_all_resource")
                .setEx1(JsonUtils.toJson(resourceMap)).trace();
    }

    /**
     * Mode 2 items show only their clickToast. The sheet stays open and no selection changes. A
     * null listener suppresses even the toast.
     */
    public void noUseItemClick(JobInviteResumeResourceVo resourceVo) {
        if (resourceVo == null || mSelectAlertClickListener == null) {
            return;
        }
        if (!TextUtils.isEmpty(resourceVo.clickToast)) {
            IMCustomToast.show(mContext, resourceVo.clickToast);
        }
        if (mContext == null) {
            return;
        }
        HashMap<String, Object> resourceMap = new HashMap<>();
        resourceMap.put("resources_type", resourceVo.disableResType);
        ZCMTrace.trace("b_all_resource_disable_click").setPageType("zp_b_all_resource")
                .setEx1(JsonUtils.toJson(resourceMap)).trace();
    }

    public void initData() {
        // An empty list dismisses the sheet. show() already returns early in this case, so it only
        // matters for direct construction.
        if (ArrayUtils.isEmpty(mResourceList)) {
            dismiss();
            return;
        }
        mJobBSelectResourceAdapter.setItems(mResourceList);
        mJobBSelectResourceAdapter.notifyDataSetChanged();
    }

    public void refreshItem(JobInviteResumeResourceVo resourceVo) {
        if (resourceVo == null || ArrayUtils.isEmpty(mResourceList)) {
            return;
        }
        for (JobInviteResumeResourceVo vo : mResourceList) {
            if (vo == null) {
                continue;
            }
            // Matching is by consumeType. TextUtils.equals treats two nulls as equal, so if the
            // chosen item has a null consumeType, every item with a null type gets flagged.
            if (TextUtils.equals(vo.consumeType, resourceVo.consumeType)) {
                vo.isSelect = true;
            } else {
                vo.isSelect = false;
            }
        }

        if (mJobBSelectResourceAdapter != null) {
            // The whole list is re-set and fully refreshed rather than only the changed rows.
            mJobBSelectResourceAdapter.setItems(mResourceList);
            mJobBSelectResourceAdapter.notifyDataSetChanged();
        }
    }

    public void initListener() {
        closeImg.setOnClickListener(this);
        blackTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // The caller is told first, then the sheet closes.
        if (id == R.id.job_dialog_select_close_tv) {
            if (mSelectAlertClickListener != null) {
                mSelectAlertClickListener.clickCloseListener();
            }
            dismiss();
            if (mContext == null) {
                return;
            }
            ZCMTrace.trace("b_all_resource_close_click").setPageType("zp_b_all_resource").trace();
        } else if (id == R.id.job_dialog_select_black_tv) {
            onBlack();
        } else {
            dismiss();
        }
    }

    private void onBlack() {
        // Returns to the confirm sheet by re-reporting the current selection.
        if (mSelectAlertClickListener == null || ArrayUtils.isEmpty(mResourceList)) {
            return;
        }
        dismiss();
        // Every flagged item is reported in list order. With JobGuideConfirmResourceDialog, the
        // last one reported becomes the shown resource. If none is flagged, the sheet just closes.
        for (JobInviteResumeResourceVo vo : mResourceList) {
            if (vo == null) {
                continue;
            }
            if (vo.isSelect) {
                mSelectAlertClickListener.clickOnItemListener(vo);
            }
        }
        if (mContext == null) {
            return;
        }
        ZCMTrace.trace("b_all_resource_return_click").setPageType("zp_b_all_resource").trace();
    }


    public static void show(Context context, List<JobInviteResumeResourceVo> resourceList, SelectAlertClickListener selectAlertClickListener) {
        // An empty list or null context shows nothing.
        if (ArrayUtils.isEmpty(resourceList)) {
            return;
        }
        if (context == null) {
            return;
        }
        JobGuideSelectResourceDialog dialog = new JobGuideSelectResourceDialog(context, resourceList, selectAlertClickListener);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Implemented by the confirm dialog to receive the close and item-pick events.
     */
    public interface SelectAlertClickListener {

        void clickCloseListener();

        void clickOnItemListener(JobInviteResumeResourceVo resourceVo);
    }
}
