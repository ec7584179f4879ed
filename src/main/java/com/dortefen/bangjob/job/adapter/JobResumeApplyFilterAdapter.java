/*
 * Shows a row of filter tabs for the applied-resume list and reports the chosen filter through
 * ResumeRadioOnItemClick with the filter type and tab position. When a "more" list has been set,
 * the last tab acts as a dropdown that opens a popup of extra options instead of reporting
 * directly. onCreateViewHolder copies the listener, the more list and the current item count into
 * each holder, so setOnResumeRadioOnItemClick and setMoreData must be called before holders are
 * created. All holders share the adapter's curSelectMoreType, which remembers the option chosen
 * from the popup.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.component.JobResumeApplyFilterPopWindow;
import com.dortefen.bangjob.job.model.vo.ResumeApplyFilterVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

/**
 * 筛选简历列表Adapter
 */
public class JobResumeApplyFilterAdapter extends BaseRecyclerAdapter<ResumeApplyFilterVo> {
    private Context context;
    private ResumeRadioOnItemClick resumeRadioOnItemClick;

    private List<ResumeApplyFilterVo> resumeApplyFilterMoreList;

    /**
     * -1 means no popup option is selected; tapping any ordinary tab resets it to -1.
     */
    int curSelectMoreType = -1;

    public interface ResumeRadioOnItemClick {
        void onItemClick(int type, int index);//index list索引
    }

    public JobResumeApplyFilterAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        this.context = context;
    }

    public void setOnResumeRadioOnItemClick(ResumeRadioOnItemClick resumeRadioOnItemClick) {
        this.resumeRadioOnItemClick = resumeRadioOnItemClick;
    }

    public void setMoreData(List<ResumeApplyFilterVo> resumeApplyFilterMoreList) {
        this.resumeApplyFilterMoreList = resumeApplyFilterMoreList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.resume_radio_tab_item, parent, false);
        JobResumeApplyFilterViewHolder viewHolder = new JobResumeApplyFilterViewHolder(context, rootView);
        viewHolder.setOnResumeRadioOnItemClickListener(resumeRadioOnItemClick);
        viewHolder.setMoreData(resumeApplyFilterMoreList);
        // The count is read once per holder, so the last-tab check compares against the count at
        // creation time.
        viewHolder.setItemCount(getItemCount());
        return viewHolder;
    }

    /**
     * Declared as an inner class so its click handlers read and write the adapter's
     * curSelectMoreType.
     */
    class JobResumeApplyFilterViewHolder extends BaseViewHolder<ResumeApplyFilterVo> {
        private IMTextView titleView;
        private Context context;
        private ResumeRadioOnItemClick resumeRadioOnItemClick;
        private List<ResumeApplyFilterVo> resumeApplyFilterMoreList;
        private JobResumeApplyFilterPopWindow applyFilter; //更多筛选
        private int itemCount;

        public JobResumeApplyFilterViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.context = mContext;
            titleView = itemView.findViewById(R.id.resume_radio_item_name);
        }

        public void setOnResumeRadioOnItemClickListener(ResumeRadioOnItemClick resumeRadioOnItemClick) {
            this.resumeRadioOnItemClick = resumeRadioOnItemClick;
        }

        public void setMoreData(List<ResumeApplyFilterVo> resumeApplyFilterMoreList) {
            this.resumeApplyFilterMoreList = resumeApplyFilterMoreList;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        @Override
        public void onBind(ResumeApplyFilterVo info, final int position) {
            super.onBind(info, position);

            if (info == null) {
                return;
            }

            if (!StringUtils.isEmpty(info.desc)) {
                titleView.setText(info.desc);
                titleView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tab's space in the row.
                titleView.setVisibility(View.INVISIBLE);
            }

            // The last tab gets a down arrow only when a more list exists; for example, with
            // itemCount 4, position 3 shows the arrow.
            if (position == itemCount - 1 && resumeApplyFilterMoreList != null) {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_filter_arrow_down, 0);
            } else {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            itemView.setOnClickListener(v -> {
                if (resumeRadioOnItemClick != null) {
                    // The same rule as the arrow decides whether the tap opens the popup or
                    // reports the tab directly.
                    if (position == itemCount - 1 && resumeApplyFilterMoreList != null) {
                        showMoreApplyFilter(info, position);
                    } else {
                        curSelectMoreType = -1;
                        resumeRadioOnItemClick.onItemClick(info.type, position);
                    }
                }
            });

            // Without a context the text colour is left as it was.
            if (context == null) {
                return;
            }

            // Checked tabs use the green colour, all others the dark text colour.
            if (info.isCheck) {
                titleView.setTextColor(Color.parseColor("#09D57E"));
            } else {
                titleView.setTextColor(Color.parseColor("#1C110E"));
            }
        }

        /**
         * The popup and its listeners are built on the first open and reused afterwards, so the
         * listeners keep the item and position from that first call.
         */
        private void showMoreApplyFilter(ResumeApplyFilterVo info, int position) {
            if (applyFilter == null) {
                applyFilter = new JobResumeApplyFilterPopWindow(context, resumeApplyFilterMoreList);
                applyFilter.setOnMenuItemListener(moreFilterItem -> {
                    if (moreFilterItem == null) {
                        return;
                    }
                    // Picking the option that is already selected does nothing, so the callback
                    // does not fire twice for one choice.
                    if (curSelectMoreType == moreFilterItem.type) {
                        return;
                    }
                    //记录所选项并回调
                    curSelectMoreType = moreFilterItem.type;
                    // The tab label is not changed here; the new desc appears when the tab is
                    // bound again.
                    info.desc = moreFilterItem.desc;
                    resumeRadioOnItemClick.onItemClick(moreFilterItem.type, position);
                });
                applyFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the down arrow however the popup is closed.
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_filter_arrow_down, 0);
                    }
                });
            }
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_filter_arrow_up, 0);
            // Passes the current selection so the popup can mark it before showing.
            applyFilter.updateState(curSelectMoreType);
            applyFilter.showOnAnchor(itemView, 2, 0);
        }
    }

}
