/*
 * Shows a list of daily tasks as RecyclerView rows, each with a title, a description, a "+worth"
 * reward label, an optional tips badge, a progress count and an action button. The nested
 * ViewHolder binds one IntegralTaskData per row. When the button is clicked, it hands the view and
 * that row's data to the OnBtnClickListener set on the adapter. The row at position 0 whose status
 * is "2" gets a looping scale animation from setBreathInOut, and every other row clears its
 * button's animation. The tips badge's top margin depends on whether the progress count is shown.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobTaskDailyAdapter extends BaseRecyclerAdapter<IntegralTaskData> {

    private Context mContext;
    /**
     * Length in milliseconds of each step of the breathing loop, so one grow-and-shrink cycle
     * lasts 2000 ms.
     */
    private final int BREATH_INTERVAL_TIME = 1000;
    /**
     * These hold the latest pair; each pair's end listeners restart each other through local
     * references. Every call to setBreathInOut builds a new pair and replaces the old references.
     */
    private ScaleAnimation animationFadeOut, animationFadeIn;

    /**
     * Keeps the context for dp conversion and drawable lookup during binding; the list goes to the
     * base class.
     */
    public JobTaskDailyAdapter(PageInfo pageInfo,Context actvity, List<IntegralTaskData> dataList) {
        super(pageInfo,actvity, dataList);
        this.mContext = actvity;
    }

    private OnBtnClickListener onBtnClickListener;

    /**
     * May be set or replaced at any time: each button's click handler reads this field when it is
     * clicked, not when it is bound.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, whatever the view type.
        View convertView = mInflater.inflate(R.layout.job_task_daily_task_item,parent,false);
        return new ViewHolder(convertView);
    }

    class ViewHolder extends BaseViewHolder<IntegralTaskData> {
        private TextView txtTitle;
        private TextView txtDec;
        private TextView txtBtn;
        private TextView txtProgress;
        private ProgressBar progressBar;
        private LinearLayout layoutProgress;
        private IMTextView iconWorthTv;
        private RelativeLayout iconTimesView;
        private IMTextView iconTimesTv;

        public ViewHolder(View convertView) {
            super(convertView);
            txtTitle = findViewById(R.id.job_task_daily_task_item_txt_title);
            txtDec = findViewById(R.id.job_task_daily_task_item_txt_dec);
            txtBtn = findViewById(R.id.job_task_daily_task_item_txt_btn);
            txtProgress = findViewById(R.id.job_task_daily_task_item_txt_task_progress);
            layoutProgress = findViewById(R.id.job_task_daily_task_item_layout_progress);
            iconWorthTv = findViewById(R.id.job_task_daily_task_item_img_tv);
            iconTimesView = findViewById(R.id.job_task_daily_task_item_times_container);
            iconTimesTv = findViewById(R.id.job_task_daily_task_item_times_tv);
        }

        @Override
        public void onBind(final IntegralTaskData taskData, int pos) {
            super.onBind(taskData, pos);
            String name = taskData.getName();
            // An empty name clears whatever text the reused view last showed. The same applies to
            // des and worth below.
            if (!StringUtils.isEmpty(name)) {
                txtTitle.setText(name);
            } else {
                txtTitle.setText("");
            }

            String des = taskData.getDes();
            if (!StringUtils.isEmpty(des)) {
                txtDec.setText(des);
            } else {
                txtDec.setText("");
            }

            String worth = taskData.getWorth();
            if (!StringUtils.isEmpty(worth)) {
                iconWorthTv.setText("+" + worth);
            } else {
                iconWorthTv.setText("");
            }

            // Unlike the texts above, an empty tip hides the badge and its container instead of
            // clearing the text.
            if (!StringUtils.isEmpty(taskData.getTaskTips())){
                iconTimesTv.setText(taskData.getTaskTips());
                iconTimesTv.setVisibility(View.VISIBLE);
                iconTimesView.setVisibility(View.VISIBLE);
            }else {
                iconTimesTv.setVisibility(View.GONE);
                iconTimesView.setVisibility(View.GONE);
            }

            // When hidden, the button keeps whatever text it had; the status branch below may
            // still overwrite it.
            if (!StringUtils.isEmpty(taskData.getButtonTitle())) {
                txtBtn.setText(taskData.getButtonTitle());
                txtBtn.setVisibility(View.VISIBLE);
            } else {
                txtBtn.setVisibility(View.GONE);
            }
            // The cast needs the badge's parent in the row layout to be a RelativeLayout; the
            // params are edited in place and set back below.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iconTimesView.getLayoutParams();
            int totalNum = taskData.getTotalNum();
            int completedNum = taskData.getCompletedNum();
            // Progress shows only for multi-step tasks not yet done: total 5 with 3 completed
            // shows it, while total 0, total 1, or completed equal to total hides it.
            if (totalNum != 0 && totalNum != 1 && completedNum != totalNum) {
                layoutProgress.setVisibility(View.VISIBLE);

                // The total is appended to the format string before formatting. So completed 3 and
                // total 5 give <html><font ...>3</font>/</html>5, which renders as 3/5 with only
                // the 3 colored.
                txtProgress.setText(Html.fromHtml(String.format("<html><font color='#566373'>%s</font>/</html>"
                                + totalNum, completedNum)));
                // With the progress line visible the badge sits 18 dp down, otherwise 10 dp; the
                // -16 dp left margin is the same in both cases.
                lp.setMargins(ScreenUtils.dp2px(mContext, -16),
                        ScreenUtils.dp2px(mContext, 18),
                        0,
                        0);
            } else {
                layoutProgress.setVisibility(View.GONE);
                lp.setMargins(ScreenUtils.dp2px(mContext, -16),
                        ScreenUtils.dp2px(mContext, 10),
                        0, 0);
            }
            iconTimesView.setLayoutParams(lp);
            // A new listener is set on every bind and captures this row's taskData, so a recycled
            // button reports the item it now shows.
            txtBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onClick(v, taskData);
                    }
                }
            });
            // Only status "2" keeps the button's own title and the active background; any other
            // status, null included, gets the grey background and a fixed completion label.
            if ("2".equals(taskData.getStatus())) {
                txtBtn.setBackground(mContext.getResources().getDrawable(R.drawable.ff2d14_radius_6_bg));
                // Only the first row breathes; other rows clear any animation left on this reused
                // view from an earlier bind.
                if(pos == 0){
                    setBreathInOut(txtBtn);
                }else {
                    txtBtn.clearAnimation();
                }
            } else {
                txtBtn.clearAnimation();
                txtBtn.setText("已完成");
                txtBtn.setBackground(mContext.getResources().getDrawable(R.drawable.ff999999_radius_6_bg));
            }
        }
    }

    /**
     * Grows the button to 1.2 times its size about its center, then shrinks it back, each step
     * lasting BREATH_INTERVAL_TIME. The two steps keep alternating with no repeat count set, and
     * binding position 0 again calls this anew.
     */
    private void setBreathInOut(final TextView txtBtn) {
        final ScaleAnimation fadeOut = animationFadeOut = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationFadeOut.setDuration(BREATH_INTERVAL_TIME);
        final ScaleAnimation fadeIn = animationFadeIn = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationFadeIn.setDuration(BREATH_INTERVAL_TIME);

        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                txtBtn.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                txtBtn.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The loop begins with the grow step; nothing else starts it.
        txtBtn.startAnimation(animationFadeOut);
    }

    /**
     * Receives the clicked button and the task bound to its row.
     */
    public interface OnBtnClickListener {
        void onClick(View view, IntegralTaskData listData);
    }

}
