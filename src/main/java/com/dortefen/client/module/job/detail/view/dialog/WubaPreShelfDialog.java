/*
 * Shows a full-width list of shelving options, taken from a JobWubaShelfPreVo, under a title and
 * content text, and hands the tapped option to a DialogItemListener. The content view is built in
 * the constructor, not in onCreate, so the views are already filled before show() runs. show() and
 * dismiss() are both gated by DialogUtils.checkDialogCanShow. Showing, closing and tapping each
 * log a ZCMTrace event.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.v2.divider.SpacesItemDecoration;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.vo.JobWubaShelfPreItemVo;
import com.dortefen.client.module.job.detail.vo.JobWubaShelfPreVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class WubaPreShelfDialog extends RxDialog implements View.OnClickListener {
    private TextView title;
    private TextView content;
    private RecyclerView recyclerView;
    private JobWubaShelfPreVo wubaShelfPreVo;
    private List<JobWubaShelfPreItemVo> preItemVoList;
    private DialogItemListener<JobWubaShelfPreItemVo> itemListener;

    /**
     * Private so the static show() can reject a null value object first; the list field keeps the
     * value's own list reference.
     */
    private WubaPreShelfDialog(Context context, JobWubaShelfPreVo wubaShelfPreVo,
                               DialogItemListener<JobWubaShelfPreItemVo> itemListener) {
        super(context, R.style.client_framework_NoAnimationDialog);
        setCanceledOnTouchOutside(false);
        this.wubaShelfPreVo = wubaShelfPreVo;
        this.preItemVoList = wubaShelfPreVo.shelfupTypeList;
        this.itemListener = itemListener;
        createView();
    }

    private void createView() {
        setContentView(R.layout.cm_jobdetail_wubapre_shelf_dialog);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        // The button row in the layout is never used here, so it is hidden.
        findViewById(R.id.layout_btn).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.btn_close).setOnClickListener(this);

        title.setText(wubaShelfPreVo.popWindowTitle);
        content.setText(wubaShelfPreVo.popWindowContent);

        // Adds 6 dp of spacing between list items in the vertical direction.
        SpacesItemDecoration decoration = new SpacesItemDecoration(ScreenUtils.dp2px(6.0F), RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(decoration);

        // When the list is null or empty, no adapter is attached and the visibility set by the
        // layout is left as it is.
        if (preItemVoList != null && preItemVoList.size() > 0) {
            addItems();
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Widens the window to the screen width, which the dialog style would otherwise not do.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fires on cancel, such as back press; the close button path calls dismiss(), which does
        // not trigger this listener, so it logs its own close event instead.
        setOnCancelListener(dialog -> ZCMTrace.trace(pageInfo(), "zcm_position_wuba_preshelf_dialog_close"));
    }

    private void addItems() {
        // Repeats the caller's check so the method stays safe if it is called from elsewhere.
        if (preItemVoList == null || preItemVoList.size() == 0) {
            return;
        }

        BaseRecyclerAdapter<JobWubaShelfPreItemVo> adapter = new BaseRecyclerAdapter<JobWubaShelfPreItemVo>(pageInfo(), getContext()) {

            @Override
            public BaseViewHolder<JobWubaShelfPreItemVo> onCreateViewHolder(ViewGroup parent, int viewType) {
                View rootView = mInflater.inflate(R.layout.cm_jobdetail_wubapre_shelf_dialog_item, parent, false);
                return new ItemViewHolder(rootView);
            }
        };

        adapter.setData(preItemVoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private class ItemViewHolder extends BaseViewHolder<JobWubaShelfPreItemVo> {
        private TextView txt_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
        }

        @Override
        public void onBind(JobWubaShelfPreItemVo itemVo, int position) {
            txt_title.setText(itemVo.typeContent);
            // Type codes 1 and 2 get the highlight color and background, and every other code gets
            // the muted style.
            if (1 == itemVo.typeCode || 2 == itemVo.typeCode) {
                txt_title.setTextColor(Color.parseColor("#09D57E"));
                txt_title.setBackgroundResource(R.drawable.bg_fffff3f3_radius_10dp);
            } else {
                txt_title.setTextColor(Color.parseColor("#96A4B5"));
                txt_title.setBackgroundResource(R.drawable.bg_fff7f8f9_radius_10dp);
            }
            // The dialog is dismissed before the event is logged and the listener is called, so
            // the listener runs after the popup is gone.
            itemView.setOnClickListener(v -> {
                WubaPreShelfDialog.this.dismiss();
                ZCMTrace.trace(pageInfo(), "zcm_position_wuba_preshelf_dialog_click", String.valueOf(itemVo.typeCode));
                if (itemListener != null) {
                    itemListener.onItemClick(itemVo, position);
                }
            });
        }
    }

    @Override
    public void show() {
        // The show event is logged before the check, so it is recorded even when the dialog is not
        // actually shown.
        ZCMTrace.trace(pageInfo(), "zcm_position_wuba_preshelf_dialog_show");
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Uses the same context check as show(), so dismiss() does nothing while the check fails.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (R.id.btn_close == id) {
            ZCMTrace.trace(pageInfo(), "zcm_position_wuba_preshelf_dialog_close");
            dismiss();
        }
    }

    public static void show(Context context, JobWubaShelfPreVo wubaShelfPreVo,
                            DialogItemListener<JobWubaShelfPreItemVo> itemListener) {
        // A null value object means no dialog is shown and no show event is logged.
        if (wubaShelfPreVo == null) {
            return;
        }

        WubaPreShelfDialog dialog = new WubaPreShelfDialog(context, wubaShelfPreVo, itemListener);
        dialog.show();
    }

}
