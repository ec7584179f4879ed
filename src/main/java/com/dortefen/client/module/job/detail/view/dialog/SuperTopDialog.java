/*
 * Lists the guide options of a pre-shelf VO in a vertical RecyclerView and hands a tapped option
 * to the caller's listener. Everything is built in the constructor, which also sends the show
 * trace, and show then disables closing by an outside touch. A tap forwards the view, position and
 * data, then closes the dialog.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.adapter.SuperTopItemAdapter;
import com.dortefen.client.module.job.detail.vo.JobQWZPreShelfupVo;

/**
 * 超级/新三类置顶关联弹窗
 */
public class SuperTopDialog extends RxDialog {
    public static final int IS_SUPER_JOB = 2;
    private TextView titleTxt;
    private TextView secondTitleTxt;
    private ImageView closeBtn;
    private RecyclerView listView;

    private SuperTopItemAdapter adapter;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    private JobQWZPreShelfupVo mJobQWZPreShelfupVo;

    /**
     * The layout is set before initView because initView looks up views by id; the show trace is
     * sent even when initView has bailed out early.
     */
    public SuperTopDialog(Context context, JobQWZPreShelfupVo jobQWZPreShelfupVo, OnItemClickListener onItemClickListener) {
        super(context, R.style.client_framework_dialog_goku);
        setContentView(R.layout.cm_jobdetail_super_top_dialog);
        mContext = context;
        mJobQWZPreShelfupVo = jobQWZPreShelfupVo;
        this.onItemClickListener = onItemClickListener;
        initView();
        ZCMTrace.trace(pageInfo(), "b_position_management_list_xinsanleiandchaojizhiding_pop_show", "1");
    }

    private void initView(){
        titleTxt = findViewById(R.id.title_txt_view);
        secondTitleTxt = findViewById(R.id.second_title_txt_view);
        closeBtn = findViewById(R.id.close_btn);
        // Without a VO or popup it dismisses and returns before the list gets a layout manager or
        // adapter.
        if (mJobQWZPreShelfupVo == null || mJobQWZPreShelfupVo.popup == null) {
            dismiss();
            return;
        }
        titleTxt.setText(mJobQWZPreShelfupVo.popup.title);
        secondTitleTxt.setText(mJobQWZPreShelfupVo.popup.firstTitle);
        closeBtn.setOnClickListener(v -> {
            dismiss();
            ZCMTrace.trace(pageInfo(), "b_position_management_list_xinsanleiandchaojizhiding_pop_cancel_click", "1");
        });
        listView = (RecyclerView)findViewById(R.id.type_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        // Wraps the caller's listener: the dialog closes only after forwarding, so with a null
        // listener a tap does nothing and the dialog stays open.
        adapter = new SuperTopItemAdapter(mJobQWZPreShelfupVo.popup.guidePopList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, data);
                    dismiss();
                }
            }
        });
        listView.setAdapter(adapter);
    }

    public static void show(Activity activity, JobQWZPreShelfupVo jobQWZPreShelfupVo, OnItemClickListener onItemClickListener){
        SuperTopDialog dialog = new SuperTopDialog(activity, jobQWZPreShelfupVo, onItemClickListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
