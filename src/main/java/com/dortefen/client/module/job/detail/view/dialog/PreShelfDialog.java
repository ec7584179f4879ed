/*
 * Shows a dialog pinned to the bottom of the screen that lists JobShelfPreItemVo entries in a
 * RecyclerView. The constructor binds the list and sets the window's gravity; onCreate then
 * stretches the window to full width. Tapping a row reports the item and its position to
 * IActionSheetListener.onItemClick and dismisses. The close button traces and dismisses. Both show
 * and dismiss act only when DialogUtils.checkDialogCanShow accepts the context.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.bangbang.uicomponents.v2.divider.ColorItemDecoration;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.vo.JobShelfPreItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class PreShelfDialog extends RxDialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private List<JobShelfPreItemVo> preItemVoList;
    private IActionSheetListener<JobShelfPreItemVo> actionSheetListener;

    /**
     * createView runs here, so the list is bound before show(). Bottom gravity with x and y at 0
     * places the window flush against the bottom edge.
     */
    public PreShelfDialog(Context context, List<JobShelfPreItemVo> preItemVoList,
                          IActionSheetListener<JobShelfPreItemVo> listener) {
        super(context, R.style.client_framework_NoAnimationDialog);
        this.preItemVoList = preItemVoList;
        this.actionSheetListener = listener;
        createView();
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
    }

    private void createView() {
        setContentView(R.layout.cm_jobdetail_pre_shelf_dialog);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.img_btn_close).setOnClickListener(this);

        // Rows are separated by dividers in the jobb_line_color resource color.
        ColorItemDecoration divider = new ColorItemDecoration(context);
        divider.setColor(context.getResources().getColor(R.color.jobb_line_color));
        recyclerView.addItemDecoration(divider);
        addItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the constructor: width becomes match-parent and height wraps the list.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setOnCancelListener(dialog -> {
        });
    }

    private void addItems() {
        // For a null or empty list, no adapter or layout manager is set, so the list area stays
        // empty.
        if (preItemVoList == null || preItemVoList.size() == 0) return;
        BaseRecyclerAdapter<JobShelfPreItemVo> adapter = new BaseRecyclerAdapter<JobShelfPreItemVo>(pageInfo(), getContext()) {

            @Override
            public BaseViewHolder<JobShelfPreItemVo> onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = mInflater.inflate(R.layout.cm_jobdetail_pre_shelf_dialog_item, parent, false);
                // Each row inflates the item layout without attaching it, and the RecyclerView
                // attaches it.
                return new PreShelfDialog.ItemViewHolder(itemView);
            }
        };
        adapter.setData(preItemVoList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {
        // The same check guards show and dismiss, so both calls are skipped when the context
        // doesn't pass it.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // The close image is the only view this dialog registers for clicks; rows use their own
        // listeners.
        if (R.id.img_btn_close == id) {
            ZCMTrace.trace(pageInfo(), "zcm_position_pre_shelf_close_click");
            dismiss();
        }
    }

    public interface IActionSheetListener<T> {
        /**
         * 点击Item
         *
         * @param data Item 数据
         * @param pos  索引
         */
        void onItemClick(T data, int pos);

        /**
         * 消失时的回调
         *
         * @param isUserClick 是否为用户点击消失
         */
        void onDismiss(boolean isUserClick);
    }

    /**
     * Declared as an inner class so rows can reach the dialog's actionSheetListener and dismiss.
     */
    private class ItemViewHolder extends BaseViewHolder<JobShelfPreItemVo> {
        private TextView txt_title;
        private SimpleDraweeView icon;


        public ItemViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            icon = itemView.findViewById(R.id.icon);
        }

        @Override
        public void onBind(JobShelfPreItemVo data, int pos) {
            txt_title.setText(data.title);
            // The icon is set only when data.icon is non-empty; otherwise it is cleared.
            if(!TextUtils.isEmpty(data.icon)){
                icon.setImageURI(data.icon);
            } else {
                // Holders are recycled, so clearing the image stops a previous row's icon from
                // showing on this one.
                icon.setImageURI((String) null);
            }
            // pos is the position captured at bind time. The dialog dismisses even when no
            // listener is set.
            itemView.setOnClickListener(v -> {
                if (null != actionSheetListener) {
                    actionSheetListener.onItemClick(data, pos);
                }
                dismiss();
            });
        }
    }
}
