/*
 * Shows a bottom-anchored dialog, 83% of the screen tall, that hosts a JobBIndustrySelectView for
 * picking industries and reports back through an IIndustrySelect listener. onCreate sizes the
 * window, then initView builds the title bar and selector, pre-filled with any industries passed
 * to the constructor, and initListener wires cancel and save on the title bar; that order matters
 * because initListener uses the views initView looks up. Each item tap is forwarded to
 * onSelectItem and traced, while save passes the whole current selection to onSave only when it
 * holds at least one item, then closes the dialog.
 */
package com.dortefen.zpb.settle.in.userguide.industry.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.dialog.BaseDialog;
import com.dortefen.zpb.settle.in.common.view.widgets.AlertTitleView;
import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;
import com.dortefen.zpb.settle.in.userguide.industry.inter.IIndustrySelect;
import com.dortefen.zpb.settle.in.userguide.industry.inter.ISelectListener;
import com.dortefen.zpb.settle.in.util.ArrayUtils;
import com.dortefen.zpb.settle.in.util.GsonUtils;
import com.dortefen.zpb.settle.in.util.ScreenUtils;
import com.dortefen.zpb.settle.in.util.ShowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行业选择对话框，通过监听将选择结果返回出去
 */
public class SelectIndustryDialog extends BaseDialog implements ITracePage {

    public static final String TAG = "SelectIndustryDialog";

    private FragmentActivity context;
    private RelativeLayout content;
    private JobBIndustrySelectView industrySelectView;

    /**
     * May be null; every call site checks before using it, and setIndustrySelectionListener can
     * replace it after construction.
     */
    private IIndustrySelect industrySelectionListener;//行业选择监听
    /**
     * Stays null when the two-argument constructor is used.
     */
    private List<IndustryItem> selectedItemsParam;//默认选择的行业，用于回显
    private AlertTitleView alertTitleView;

    public void setIndustrySelectionListener(IIndustrySelect industrySelectionListener) {
        this.industrySelectionListener = industrySelectionListener;
    }

    public SelectIndustryDialog(FragmentActivity activity, IIndustrySelect listener) {
        super(activity, R.style.zpb_settle_in_job_dialog_common);
        this.context = activity;
        industrySelectionListener = listener;
    }

    public SelectIndustryDialog(FragmentActivity activity, List<IndustryItem> selectedItems, IIndustrySelect listener) {
        super(activity, R.style.zpb_settle_in_job_dialog_common);
        this.context = activity;
        industrySelectionListener = listener;
        selectedItemsParam = selectedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_settle_in_common_select_industry_dialog);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Full width, with the height from getDialogHeight; bottom gravity plus zero x and y
            // offsets pin the window flush to the bottom edge.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        }
        initView();
        initListener();
        // Traces the view event once per onCreate, that is, when the dialog's content is built.
        ZpTrace.build(this, "b_enter_information_industry_choose_view", "zp_b_enter_information").trace();
    }

    @Override
    public void show() {
        super.show();
    }

    private int getDialogHeight() {
        // Example: a screen height of 1920 px gives 1920 × 0.83 = 1593.6, which the int cast
        // truncates to 1593 px.
        float dialogHeightScale = 0.83F;
        int activityHeight = ScreenUtils.getScreenHeight(getContext());
        return (int) (activityHeight * dialogHeightScale);
    }

    private void initView() {
        alertTitleView = (AlertTitleView) findViewById(R.id.zpb_settle_in_title_view);
        alertTitleView.setSuperTitleTv(context.getResources().getString(R.string.zpb_settle_in_industry_hint));
        content = findViewById(R.id.content);
        industrySelectView = new JobBIndustrySelectView(context);
        content.addView(industrySelectView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The selector is handed a new list holding the same items, not the list object the caller
        // passed in.
        List<IndustryItem> items = new ArrayList<>();
        if (!ArrayUtils.isEmpty(selectedItemsParam)) {
            items.addAll(selectedItemsParam);
        }
        industrySelectView.setSelectedIndustryItemParam(items);
        industrySelectView.setIndustrySelectListener(new ISelectListener() {
            @Override
            public void onSelectItem(IndustryItem selectItem) {
                if (industrySelectionListener != null) {
                    industrySelectionListener.onSelectItem(selectItem);
                }
                // The listener is notified first, then the event's extra payload is built as JSON
                // from the tapped item's id and name.
                Map jsonMap = new HashMap<String, String>();
                jsonMap.put("industry_id", selectItem.getId());
                jsonMap.put("industry_name", selectItem.getName());
                ZpTrace.build(SelectIndustryDialog.this, "b_enter_information_industry_choose_icon_click", "zp_b_enter_information").withEx1(GsonUtils.toJson(jsonMap)).trace();
            }
        });
    }

    public void initListener() {
        alertTitleView.setTitleCancelClickListener(v -> {
            ZpTrace.build(SelectIndustryDialog.this, "b_enter_information_industry_choose_close_click", "zp_b_enter_information").trace();
            dismiss();
        });
        alertTitleView.setTitleSaveClickListener(v -> {
            // An empty selection shows a toast and keeps the dialog open, without calling onSave
            // or tracing the save.
            if (ArrayUtils.getSize(industrySelectView.getSelectedIndustryItemParam()) <= 0) {
                ZPToast.showToast("请至少选择一个行业");
                return;
            }
            if (industrySelectionListener != null) {
                industrySelectionListener.onSave(industrySelectView.getSelectedIndustryItemParam());
            }
            ZpTrace.build(SelectIndustryDialog.this, "b_enter_information_industry_save_click", "zp_b_enter_information").trace();
            // Closing goes through ShowUtil.dismissDialogContext with the dialog and its context,
            // unlike the cancel path, which calls dismiss() directly.
            ShowUtil.dismissDialogContext(SelectIndustryDialog.this, getContext());
        });
    }

    @Override
    public String getTracePageName() {
        // Derives the page name from a PageInfo built on the dialog's context and this instance.
        PageInfo pageInfo = new PageInfo(getContext(), this);
        return pageInfo.toPageInfoName();
    }
}
