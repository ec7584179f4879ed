package com.dortefen.jobb.information.view.widgets.industry;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.vo.IndustryItem;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.settle.in.userguide.industry.view.JobBIndustrySelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 公司行业选择弹窗（行业列表用入驻引导的行业选择视图）：保存时提交 industryInfo，
 * 成功后回调 onSave 并通知主页刷新
 */
public class SelectIndustryDialog extends BaseDialog {

    private final Activity mActivity;
    private final IIndustrySelect mListener;
    private List<IndustryItem> mSelectedItems = new ArrayList<>();
    private JobBIndustrySelectView mSelectView;

    public SelectIndustryDialog(Activity activity, List<IndustryItem> selectedItems, IIndustrySelect listener) {
        super(activity);
        mActivity = activity;
        mListener = listener;
        setSelectedItemsParam(selectedItems);
    }

    public void setSelectedItemsParam(List<IndustryItem> selectedItems) {
        mSelectedItems = selectedItems == null ? new ArrayList<>() : new ArrayList<>(selectedItems);
        if (mSelectView != null) {
            mSelectView.setSelectedIndustryItemParam(toViewItems(mSelectedItems));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_industry_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.83f));
            window.setGravity(Gravity.BOTTOM);
        }
        FrameLayout content = findViewById(R.id.comp_industry_dialog_content);
        mSelectView = new JobBIndustrySelectView(mActivity);
        content.addView(mSelectView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSelectView.setSelectedIndustryItemParam(toViewItems(mSelectedItems));
        mSelectView.setIndustrySelectListener(item -> {
            if (mListener != null) {
                mListener.onSelectItem(fromViewItem(item));
            }
        });
        findViewById(R.id.comp_industry_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.comp_industry_dialog_save).setOnClickListener(v -> save());
    }

    private void save() {
        List<IndustryItem> selected = new ArrayList<>();
        for (com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem item : mSelectView.getSelectedIndustryItemParam()) {
            selected.add(fromViewItem(item));
        }
        if (selected.isEmpty()) {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(mActivity, "请至少选择一个行业");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("industryInfo", JsonUtils.toJson(selected));
        addDisposable(new CompanySaveMainInfoTask(params).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mSelectedItems = selected;
                    if (mListener != null) {
                        mListener.onSave(selected);
                    }
                    RxBus.getInstance().postEmptyEvent("company_main_update");
                    dismiss();
                }, ErrorResultHelper::showErrorMsg));
    }

    private static List<com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem> toViewItems(List<IndustryItem> items) {
        List<com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem> list = new ArrayList<>();
        for (IndustryItem item : items) {
            com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem viewItem =
                    new com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem();
            viewItem.setId(item.getId());
            viewItem.setName(item.getName());
            list.add(viewItem);
        }
        return list;
    }

    private static IndustryItem fromViewItem(com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem viewItem) {
        IndustryItem item = new IndustryItem();
        item.setId(viewItem.getId());
        item.setName(viewItem.getName());
        return item;
    }
}
