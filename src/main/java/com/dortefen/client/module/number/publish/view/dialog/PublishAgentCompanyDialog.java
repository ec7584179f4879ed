/*
 * Shows a bottom sheet with a single wheel of agent companies, preselects the one matching the
 * current id, and reports page-show, cancel and confirm events through ZpTrace. On confirm, an
 * unchanged selection is written back to the given PublishAgentCompanyVo and passed straight to
 * the callback. A different company is first checked remotely through ZpCheckComHelper, using the
 * category id from PublishModuleSingle. A supported or skipped check finishes the same way, while
 * an unsupported one requests a category template with the company as a form parameter.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishExParam;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.agentCompany.AgentCompanyItemVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.PublishAgentCompanyItemVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.PublishAgentCompanyVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.task.ZpCheckComHelper;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.adapter.PublishAgentCompanyAdapter;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代表公司弹框
 */
public class PublishAgentCompanyDialog extends RxBottomSheetDialog implements ITracePage {

    private Context mContext;
    private PublishModuleCallback mModuleCallback;
    private PublishAgentCompanyVo mPickVo;
    private DialogTitleView titleView;
    private PublishWheelView leftWheel;

    /**
     * Starts at 0 and is changed only by the wheel's changing listener.
     */
    private int mSelectedFirstPosition;//左侧滚轮选中的位置

    public PublishAgentCompanyDialog(Context context, PublishAgentCompanyVo pickVo, PublishModuleCallback moduleCallback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mPickVo = pickVo;
        mModuleCallback = moduleCallback;
        setContentView(R.layout.cm_number_dialog_singlewheel_selection);
        setRadiusBg();
        initView();
        // The show event is traced after initView, so it is sent even when initView returned
        // early.
        ZpTrace.build(this, "zp_publish_representation_range_page_show", "zp_b_publish").trace();
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        leftWheel = findViewById(R.id.left_wheel);

        // Without the view object or its agentCompany the layout stays bare: no title, listeners
        // or adapter are attached.
        if (mPickVo == null) {
            return;
        }
        if (mPickVo.agentCompany == null) {
            return;
        }
        if (titleView != null && !TextUtils.isEmpty(mPickVo.actionTitle)) {
            titleView.setTitleTv(mPickVo.actionTitle);
        }
        //点击取消
        titleView.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZpTrace.build(PublishAgentCompanyDialog.this, "zp_publish_representation_range_page_left_item_click", "zp_b_publish").trace();
                PublishAgentCompanyDialog.this.dismiss();
            }
        });
        //点击确定提交
        titleView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZpTrace.build(PublishAgentCompanyDialog.this, "zp_publish_representation_range_page_right_item_click", "zp_b_publish").trace();//点击确定
                if (mPickVo == null) {
                    return;
                }
                if (mPickVo.agentCompany == null) {
                    return;
                }
                PublishAgentCompanyItemVo comItemVo = mPickVo.agentCompany;
                // If the position yields no item, id and name stay empty; setDismissResult then
                // refuses them, so the dialog stays open.
                AgentCompanyItemVo agentCompanyItemVo = ArrayUtils.getItem(comItemVo.unitDataList, mSelectedFirstPosition);
                String companyId = "";
                String companyName = "";
                if (agentCompanyItemVo != null) {
                    companyId = agentCompanyItemVo.id;
                    companyName = agentCompanyItemVo.name;
                }
                // Both id and name must match the stored values to skip the check; for example,
                // the same id with a different name still goes through checkCompanyId.
                if (TextUtils.equals(comItemVo.currValue, companyId) && TextUtils.equals(comItemVo.currValueName, companyName)) {
                    setDismissResult(companyId, companyName);
                } else {
                    //说明选中的公司和之前的值不同 则校验公司
                    checkCompanyId(PublishModuleSingle.getInstance().getCateId(), companyId, companyName);
                }
            }
        });

        PublishAgentCompanyAdapter leftAdapter = new PublishAgentCompanyAdapter(mContext, mPickVo.agentCompany.unitDataList, leftWheel);
        leftWheel.setViewAdapter(leftAdapter);
        leftWheel.setVisibleItems(5);
        // Clears every item's highlight and marks only the new position, while storing that
        // position for confirm.
        leftWheel.addChangingListener((view, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(view, newValue);
        });
        leftWheel.setCurrentItem(getDefIndex());
    }

    public void setRadiusBg() {
        // Makes the Material bottom-sheet container transparent so the inflated layout's
        // background shows, and disables hiding so the sheet cannot be dragged away.
        View contentView = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (contentView != null) {
            contentView.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(contentView);
            bottomSheetBehavior.setHideable(false);
        }
    }

    private void refreshSelectItemColor(PublishWheelView wheel, int newSelectPosition) {
        PublishAgentCompanyAdapter adapter = (PublishAgentCompanyAdapter) wheel.getViewAdapter();
        adapter.initAllToUnSelect();
        adapter.selectText(newSelectPosition, true);
    }

    public void checkCompanyId(String cateId, String companyId, String companyName) {
        ZpCheckComHelper checkComHelper = new ZpCheckComHelper();
        checkComHelper.checkCompanyTask(context, cateId, companyId, new ZpCheckComHelper.CheckCompanyCallback() {
            @Override
            public void onCheckCompanySuccess(JobCheckCompanyVo checkCompanyVo) {
                // A null result leaves the dialog open and changes nothing.
                if (checkCompanyVo == null)
                    return;
                if (checkCompanyVo.isSupport) setDismissResult(companyId, companyName);
                else {
                    // For an unsupported company the dialog is not dismissed and the stored values
                    // stay unchanged; the new id is sent under the key given by submitParam.
                    Map<String, Object> formParams = new HashMap<>();
                    if (mPickVo != null) {
                        if (mPickVo.agentCompany != null) {
                            formParams.put(mPickVo.agentCompany.submitParam, companyId);
                        }
                        // The template request needs a FragmentActivity; with any other context
                        // nothing further happens.
                        if (context instanceof FragmentActivity) {
                            PublishExParam publishExParam = null;
                            String infoId = mPickVo.infoId;
                            // The check result travels in PublishExParam only when the item has a
                            // non-empty infoId; otherwise null is passed.
                            if (!TextUtils.isEmpty(infoId)) {
                                publishExParam = new PublishExParam();
                                publishExParam.jobCheckCompanyVo = checkCompanyVo;
                            }
                            JobCateManager.getCateTemplateInfo("0", infoId, true, ((FragmentActivity) mContext), formParams, publishExParam, null);
                        }
                    }
                }
            }

            @Override
            public void onCheckCompanyFailed(Throwable e) {
            }

            @Override
            public void onSkipCheckCompany() {
                setDismissResult(companyId, companyName);//跳过校验公司
            }
        });
    }

    /**
     * Empty ids or names are refused. Otherwise the values are written into the caller's
     * PublishAgentCompanyVo, that same object is passed to the callback, and the dialog is
     * dismissed.
     */
    public void setDismissResult(String companyId, String companyName) {
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            return;
        }
        if (mPickVo == null) {
            return;
        }
        if (mPickVo.agentCompany == null) {
            return;
        }
        mPickVo.agentCompany.currValue = companyId;
        mPickVo.agentCompany.currValueName = companyName;
        if (mModuleCallback != null) {
            mModuleCallback.moduleCallback(mPickVo);
        }
        dismiss();
    }

    /**
     * Assumes mPickVo and its agentCompany are non-null, which initView checks before calling. For
     * example, ids 10, 20, 30 with currValue 20 give 1; no match or an empty list give 0,
     * preselecting the first company.
     */
    public int getDefIndex() {
        String defId = mPickVo.agentCompany.currValue;
        List<AgentCompanyItemVo> dataList = mPickVo.agentCompany.unitDataList;
        if (dataList == null || dataList.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).id, defId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getTracePageName() {
        // Builds the page name attached to the ZpTrace events from the dialog's context and the
        // dialog.
        return new PageInfo(mContext, this).toPageInfoName();
    }
}
