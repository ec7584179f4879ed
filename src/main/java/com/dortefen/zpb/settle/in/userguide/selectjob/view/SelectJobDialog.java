/*
 * Shows a bottom-anchored dialog, full screen width and 83% of screen height, that embeds a
 * JobBPositionSelectView and turns its pick into a GuidePosVo.SubCate for a JobSelectionListener.
 * onCreate sizes the window, then initView wires the close button and the embedded view. A pick
 * flows from IPositionSelect.onSelectItem into selectJobVo, which dismisses the dialog before
 * calling the listener. The listener can be given in the constructor or replaced later through
 * setJobSelectionListener, and it may be null. Show and close events are reported through ZpTrace,
 * with this dialog as the trace page.
 */
package com.dortefen.zpb.settle.in.userguide.selectjob.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.dialog.BaseDialog;
import com.dortefen.zpb.settle.in.userguide.selectjob.bean.GuidePosVo;
import com.dortefen.zpb.settle.in.userguide.selectjob.bean.NewCateItem;
import com.dortefen.zpb.settle.in.userguide.selectjob.inter.IPositionSelect;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

/**
 * desc : 选择职位dialog
 */
public class SelectJobDialog extends BaseDialog implements View.OnClickListener, ITracePage {
    public static final String TAG = "SelectJobDialog";

    /**
     * Activity used to construct the embedded JobBPositionSelectView.
     */
    private FragmentActivity context;
    private JobSelectionListener jobSelectionListener;
    private View close;
    private RelativeLayout content;

    /**
     * Receives the job category picked in the embedded view, after the dialog has already been
     * dismissed.
     */
    public interface JobSelectionListener {
        void onSelected(GuidePosVo.SubCate jobClassVo);
    }

    public void setJobSelectionListener(JobSelectionListener jobSelectionListener) {
        this.jobSelectionListener = jobSelectionListener;
    }

    public SelectJobDialog(FragmentActivity context, JobSelectionListener jobSelectionListener) {
        super(context, R.style.zpb_settle_in_job_dialog_common);
        this.context = context;
        this.jobSelectionListener = jobSelectionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_settle_in_common_select_city_dialog);
        Window window = getWindow();
        if (window != null) {
            // Width fills the screen and height comes from getDialogHeight; bottom gravity with
            // zero x and y offsets keeps the panel flush against the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        initView();
        // The page-show trace fires from onCreate, after the views are in place.
        ZpTrace.build(this, "zp_b_job_cate_page_show", "zp_b_enter_position").trace();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Height is 83% of the screen height truncated to int, e.g. a 2000 px screen gives 1660 px.
     */
    private int getDialogHeight() {
        return (int) ((ScreenUtils.getScreenHeight(getContext())) * 0.83f);
    }

    private void initView() {
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        content = findViewById(R.id.content);
        TextView textView = findViewById(R.id.title);
        textView.setText("发布职位");
        JobBPositionSelectView jobPositionSelectView = new JobBPositionSelectView(context);
        content.addView(jobPositionSelectView);
        jobPositionSelectView.setPositionSelect(new IPositionSelect() {
            @Override
            public void onSelectItem(NewCateItem cate) {
                // Only the id and name of the picked item are copied into the SubCate handed to
                // the listener.
                GuidePosVo.SubCate vo = new GuidePosVo.SubCate();
                vo.cateId = cate.getCateId();
                vo.cateName = cate.getCateName();
                selectJobVo(vo);
            }

            @Override
            public void onFinishView() {
                // Lets the embedded view close the dialog without any selection reaching the
                // listener.
                SelectJobDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.close) {
            ZpTrace.build(this, "zp_b_job_cate_page_close", "zp_b_enter_position").trace();
            dismiss();
        }
    }


    /**
     * Dismisses first, then notifies the listener if one is set; with a null listener a pick
     * simply closes the dialog.
     */
    public void selectJobVo(GuidePosVo.SubCate jobClassVo) {
        dismiss();
        if (jobSelectionListener != null) {
            jobSelectionListener.onSelected(jobClassVo);
        }
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(getContext(), this).toPageInfoName();
    }
}
