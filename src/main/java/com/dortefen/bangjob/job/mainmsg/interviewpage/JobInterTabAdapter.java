/*
 * Shows interview feedback choices as selectable tiles in a RecyclerView, one checked at a time.
 * Item width is set when each holder is created, from the list size at that moment. Binding picks
 * the tile background and icon from the item's check state and feedBackId. A tap on an unchecked
 * tile marks it through refreshData, which rewrites isCheck across the whole list and redraws.
 * Every tap, checked or not, is then passed to the listener registered with setOnBtnClickListener.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterFeedBackVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class JobInterTabAdapter extends BaseRecyclerAdapter<JobInterFeedBackVo> {


    private android.content.Context mContext;

    private OnBtnClickListener onBtnClickListener;

    private boolean isRefreshData;

    private String reportKey;

    public JobInterTabAdapter(PageInfo pageInfo, android.content.Context context, List<JobInterFeedBackVo> list) {
        super(pageInfo,context, list);
        mContext = context;
    }

    public JobInterTabAdapter(PageInfo pageInfo, android.content.Context context) {
        super(pageInfo, context);
        mContext = context;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * item按钮点击的接口
     */
    public interface OnBtnClickListener {
        /**
         * Called after the adapter has updated the check state, so vo.isCheck is already true when
         * the listener runs.
         */
        void onClick(View v, JobInterFeedBackVo vo);
    }

    public void setRefreshData(boolean refreshData) {
        isRefreshData = refreshData;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    @Override
    public BaseViewHolder<JobInterFeedBackVo> onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.job_inter_tab_item, parent, false);
        final JobInterTabAdapter.ViewHolder viewHolder = new JobInterTabAdapter.ViewHolder(rootView);
        // With no data list the inflated layout width is kept as is.
        if (getData() == null) {
            return viewHolder;
        }
        // Three tiles share the screen width minus 30dp margins on each side and 40dp of gaps. For
        // example, at 1080px wide and 3px per dp: (1080 - 90*2 - 120) / 3 = 260px per tile.
        if (getData().size() == 3) {
            int dispalyWidth = ScreenUtils.getWidthPixels(mContext);
            int marginWidth = ScreenUtils.dp2px(mContext, 30);
            int space = ScreenUtils.dp2px(mContext, 40);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = (dispalyWidth - (marginWidth * 2) - space) / getData().size();
            rootView.setLayoutParams(params);
        } else if (getData().size() == 2){
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = ScreenUtils.dp2px(mContext, 80);
            rootView.setLayoutParams(params);
        }
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<JobInterFeedBackVo> {

        private LinearLayout container;
        private IMImageView icon;
        private IMTextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) findViewById(R.id.job_select_inter_tab_container);
            icon = (IMImageView) findViewById(R.id.job_select_inter_tab_img);
            nameTv = (IMTextView) findViewById(R.id.job_select_inter_tab_tv);
        }

        @Override
        public void onBind(final JobInterFeedBackVo vo, int position) {
            super.onBind(vo, position);
            Logger.e("JobInterTabAdapter", "JobInterTabAdapter");
            // A null item or one with empty text hides the tile, but the holder still takes its
            // place in the list.
            if (vo == null || TextUtils.isEmpty(vo.text)) {
                container.setVisibility(View.GONE);
                nameTv.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.VISIBLE);
                if (vo.isCheck) {
                    container.setBackground(mContext.getResources().getDrawable(R.drawable.ff7047_1a_radius_4_bg));
                } else {
                    container.setBackground(mContext.getResources().getDrawable(R.drawable.fafafa_radius_4_bg));
                }
                // Icons come in checked and unchecked pairs keyed by feedBackId "1" to "4". Any
                // other id sets no image, so a recycled view keeps the image it had before.
                if (vo.isCheck) {
                    if ("1".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_select_suitable_icon);
                    } else if ("2".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_select_no_suitable_icon);
                    } else if ("3".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_select_no_confirm_icon);
                    } else if ("4".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_select_self_icon);
                    }
                } else {
                    if ("1".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_suitable_icon);
                    } else if ("2".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_no_suitable_icon);
                    } else if ("3".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_no_confirm_icon);
                    } else if ("4".equals(vo.feedBackId)) {
                        icon.setImageResource(R.drawable.job_inter_self_icon);
                    }
                }
                nameTv.setText(vo.text);
                // Only an unchecked tile changes the selection. Tapping the tile that is already
                // checked leaves the state alone but still notifies the listener.
                container.setOnClickListener(v -> {
                    if (!vo.isCheck) {
                        vo.isCheck = !vo.isCheck;
                        refreshData(vo);
                    }

                    if (onBtnClickListener != null) {
                        onBtnClickListener.onClick(v, vo);
                    }
                });
            }
        }
    }


    /**
     * Makes the given item's feedBackId the only checked one: every entry is cleared, then entries
     * with a matching id are set. If several entries share that id, all of them end up checked.
     */
    public void refreshData(JobInterFeedBackVo feedBackVo) {
        if (feedBackVo == null) {
            return;
        }
        String id = feedBackVo.feedBackId;
        List<JobInterFeedBackVo> list = getData();
        for (JobInterFeedBackVo bean : list) {
            if (bean == null) {
                // The walk stops at the first null entry, so entries after it keep their old
                // isCheck.
                break;
            }
            String reportId = bean.feedBackId;
            bean.isCheck = false;
            if (id.equals(reportId)) {
                bean.isCheck = true;
            }
        }
        // Redraws every row, because any row's background and icon may have changed.
        notifyDataSetChanged();
    }

}
