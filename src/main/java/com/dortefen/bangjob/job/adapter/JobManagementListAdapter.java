/*
 * Binds job-management cards in a RecyclerView adapter with header and footer support, one card
 * per JobJobManagerListVo. For each item onBind first derives the display currentState, then fills
 * title, area and salary, browse and resume counts, an optional guide tip, the whole-network or
 * wuba section with the start or pause button, and finally a row of per-item buttons. Taps are
 * forwarded to the IJobManagerListener with an int code as the first argument: 0 for the card, 22
 * or 0 for the resume count, 23 for the tip, 24 for the whole-network icon, 25 for start or pause,
 * and the button's own type for dynamic buttons. The static updateCurrentState applies a separate,
 * differently ordered state mapping.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.interfaces.IJobManagerListener;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobManagementListAdapter extends HeaderAndFooterRecyclerAdapter<JobJobManagerListVo> {
    /**
     * Used to build PageInfo for the trace events logged while binding the status sections.
     */
    private Context mContext;
    /**
     * Each click handler reads this field when it fires, not when it is bound. The handlers in
     * onBind and addBtns skip the call when it is null.
     */
    private IJobManagerListener jobManagerListener;

    public JobManagementListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        mContext = context;
    }

    public void setJobManagerListener(IJobManagerListener jobManagerListener) {
        this.jobManagerListener = jobManagerListener;
    }

    @Override
    public BaseViewHolder<JobJobManagerListVo> doCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout and viewType is not read; mInflater comes from the base
        // adapter.
        View view = mInflater.inflate(R.layout.job_job_manager_list_item, parent, false);
        return new JobViewHolder(view);
    }

    /**
     * Non-static inner class, so its click handlers can reach the adapter's jobManagerListener and
     * mContext.
     */
    private class JobViewHolder extends BaseViewHolder<JobJobManagerListVo> {

        public TextView mTitle;
        public TextView startOrStopJobBtn;
        public TextView mBrowse;
        TextView jobManagerSalary;
        public TextView resumeCount;
        public ImageView arrow;

        public LinearLayout wubaBsListLayout;
        public SimpleDraweeView wubaIcon;
        public TextView wubaStatus;
        View wubaLayout;

        //全网招Icon
        public SimpleDraweeView qwzIcon;
        public TextView qwzStatus;
        public LinearLayout qwzLayout;
        public LinearLayout qwzStatusIcon;

        public LinearLayout qwzBsListLayout;

        View layoutTip;
        LinearLayout layoutBtn;
        TextView jobManangerTip;
        TextView jobManangerTipBtn;
        View layoutTipClick;

        public JobViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.jobTitle);
            jobManagerSalary = view.findViewById(R.id.jobManagerSalary);
            wubaIcon = view.findViewById(R.id.wubaIcon);
            wubaStatus = view.findViewById(R.id.wuba_item_state_txt);
            wubaLayout = view.findViewById(R.id.wuba_layout);

            qwzIcon = view.findViewById(R.id.qwz_icon);
            qwzStatus = view.findViewById(R.id.qwz_status_text);
            qwzLayout = view.findViewById(R.id.qwz_layout);
            qwzStatusIcon = view.findViewById(R.id.qwz_status_icon_pic);
            qwzBsListLayout = view.findViewById(R.id.qwz_item_bs_list);

            startOrStopJobBtn = view.findViewById(R.id.is_start_job_btn);
            mBrowse = view.findViewById(R.id.jobBrowse);
            resumeCount = view.findViewById(R.id.resumeCount);
            arrow = view.findViewById(R.id.arrow);
            wubaBsListLayout = view.findViewById(R.id.wuba_item_bs_list);
            layoutTip = view.findViewById(R.id.layoutTip);
            layoutBtn = view.findViewById(R.id.layoutBtn);
            jobManangerTip = view.findViewById(R.id.jobManangerTip);
            jobManangerTipBtn = view.findViewById(R.id.jobManangerTipBtn);
            layoutTipClick = view.findViewById(R.id.layoutTipClick);
        }

        @Override
        public void onBind(final JobJobManagerListVo vo, int position) {
            // Code 0 with a null button marks a plain card tap; the listener tells actions apart
            // by this first argument.
            itemView.setOnClickListener(v -> {
                if (jobManagerListener != null) {
                    jobManagerListener.onItemClick(0, vo, null, v);
                }
            });
            mTitle.setText(vo.getTitle());
            // Joins area and salary with a middle dot, e.g. area "A" and salary "5000" give
            // "A·5000"; a null part is written as "null" by String.format.
            jobManagerSalary.setText(String.format("%s·%s", vo.getJobArea(), vo.getSal()));
            // Must run before the currentState check further down, because that check reads the
            // value this call writes.
            updateBottomViewWithVo(vo);
            mBrowse.setText(String.format("浏览量·%s", vo.getLookNum()));

            String jobResume = String.format("简历量 %s", vo.getJobResume());
            resumeCount.setText(jobResume);
            // The default is dark text with the plain arrow. Unread resumes switch both to the
            // highlight, and the grey case below can override either.
            int color = Color.parseColor("#1C110E");
            int arrowRes = R.drawable.ic_arrow_right;
            if (vo.getUnreadNum() > 0) {
                color = Color.parseColor("#FF5D43");
                arrowRes = R.drawable.ic_arrow_right_yellow;
            }
            // A state style of PASS, CHECKING_CLOESED or STOP_AUTH makes a tap on the resume count
            // send code 22. Any other case, including a missing infoShelfState or jobStateInfo,
            // sends 0 just like a card tap.
            if (null != vo.infoShelfState && null != vo.infoShelfState.jobStateInfo && (vo.infoShelfState.jobStateInfo.style == JobJobManagerListVo.JobStateType.PASS.value() || vo.infoShelfState.jobStateInfo.style == JobJobManagerListVo.JobStateType.CHECKING_CLOESED.value() || vo.infoShelfState.jobStateInfo.style == JobJobManagerListVo.JobStateType.STOP_AUTH.value())) {
                resumeCount.setOnClickListener(view -> {
                    if (jobManagerListener != null) {
                        jobManagerListener.onItemClick(22, vo, null, resumeCount);
                    }
                });
            } else {
                resumeCount.setOnClickListener(view -> {
                    if (jobManagerListener != null) {
                        jobManagerListener.onItemClick(0, vo, null, resumeCount);
                    }
                });
            }
            // This check runs after the unread check, so grey wins. For example, unreadNum 3 with
            // jobResume 0 ends grey with auth_right_arrow. currentState 9 comes from jobState 7 in
            // updateBottomViewWithVo.
            if (vo.getCurrentState() == 9 || vo.getJobResume() == 0) {
                color = Color.parseColor("#FF8A8782");
                arrowRes = R.drawable.auth_right_arrow;
            }
            resumeCount.setTextColor(color);
            arrow.setImageResource(arrowRes);
            // The show event is traced on every bind of an item that has a guide, including when
            // the same item is bound again.
            if (vo.cardBottomGuide != null) {
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_aihrtip_show", String.valueOf(vo.cardBottomGuide.guideType), String.valueOf(vo.cardBottomGuide.pointType));
                layoutTip.setVisibility(View.VISIBLE);
                jobManangerTip.setText(vo.cardBottomGuide.leftGuideContent);
                jobManangerTipBtn.setText(vo.cardBottomGuide.buttonContent);

                layoutTipClick.setOnClickListener(view -> {
                    ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_aihrtip_click", String.valueOf(vo.cardBottomGuide.guideType), String.valueOf(vo.cardBottomGuide.pointType));
                    if (jobManagerListener != null)
                        jobManagerListener.onItemClick(23, vo, null, null);
                });
            } else {
                layoutTip.setVisibility(View.GONE);
                // Clearing the listener keeps a recycled card from holding a tip handler bound to
                // an earlier item.
                layoutTipClick.setOnClickListener(null);
            }

            // isWhole picks the whole-network section, otherwise the wuba section, and each method
            // hides the other layout. Without infoShelfState both are hidden, and so is the start
            // or stop button.
            if (vo.infoShelfState != null) {
                if (vo.infoShelfState.isWhole) {
                    setQWZStatusAndLabel(vo);
                } else {
                    setWUbaStatusAndLabel(vo);
                }
            } else {
                wubaLayout.setVisibility(View.GONE);
                qwzLayout.setVisibility(View.GONE);
            }
            // Visibility depends on jobState 1 and a present infoShelfState. The button's text and
            // click action come from the status methods above.
            if (vo.getJobState() == 1 && vo.infoShelfState != null) {
                startOrStopJobBtn.setVisibility(View.VISIBLE);
            } else {
                startOrStopJobBtn.setVisibility(View.GONE);
            }
            // Runs last and rebuilds the whole button row on every bind.
            addBtns(vo);
        }

        // Maps job class, job state, info state and shelves state to the display state
        private void updateBottomViewWithVo(final JobJobManagerListVo vo) {
            // The checks run in order and the first match wins, so jobClass 11 gives 7 whatever
            // jobState is. jobState 3 gives 3 when infoState is 4 or 5 and 2 otherwise; jobState 0
            // gives 1, 7 gives 9 and 6 gives 8. Otherwise shelvesstate 1, 0 and -1 map to 5, 4 and
            // 6, and any other shelvesstate leaves currentState as it was.
            if (vo.getJobClass() == 11) {
                vo.setCurrentState(7);
            } else if (vo.getJobState() == 3) {
                if (vo.getInfoState() == 4 || vo.getInfoState() == 5) {
                    vo.setCurrentState(3);
                } else {
                    vo.setCurrentState(2);
                }
            } else if (vo.getJobState() == 0) {
                vo.setCurrentState(1);
            } else if (vo.getJobState() == 7) {
                vo.setCurrentState(9);
            } else if (vo.getJobState() == 6) {
                vo.setCurrentState(8);
            } else {
                switch (vo.getShelvesstate()) {
                    case 1:
                        vo.setCurrentState(5);
                        break;
                    case 0:
                        vo.setCurrentState(4);
                        break;
                    case -1:
                        vo.setCurrentState(6);
                        break;
                }
            }
        }

        private void addBtns(final JobJobManagerListVo vo) {
            // The holder is reused across items, so buttons added for an earlier item are removed
            // before the new ones go in.
            layoutBtn.removeAllViews();
            if (vo.button != null && vo.button.size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                int index = 0;
                for (JobJobManagerListVo.OptButton button : vo.button) {

                    // Type 7 becomes a grey, right-aligned text with no click handler. Every other
                    // type uses the inflated button layout at 30dp high and forwards taps with its
                    // own type as the code.
                    if (7 == button.type) {
                        TextView btn = new TextView(itemView.getContext());
                        btn.setText(button.name);
                        btn.setTag(button);

                        btn.setTextColor(Color.parseColor("#FF8A8782"));
                        btn.setTextSize(12);
                        btn.setGravity(Gravity.RIGHT);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutBtn.addView(btn, lp);
                        lp.gravity = Gravity.RIGHT;
                    } else {
                        TextView btn = (TextView) inflater.inflate(R.layout.job_manager_list_item_btn, layoutBtn, false);
                        btn.setText(button.name);
                        btn.setTag(button);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(ServiceProvider.getApplication(), 30));
                        // index counts every entry, type 7 included, so only the first entry in
                        // the list gets no 12dp left gap. For example, types [7, 2] still give the
                        // type-2 button the gap.
                        if (index > 0) {
                            lp.leftMargin = DensityUtil.dip2px(ServiceProvider.getApplication(), 12);
                        }
                        layoutBtn.addView(btn, lp);

                        // Type 1 buttons also get a leading icon.
                        if (1 == button.type) {
                            btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ganji_job_position, 0, 0, 0);
                        }

                        btn.setOnClickListener(v -> {
                            if (jobManagerListener != null) {
                                jobManagerListener.onItemClick(button.type, vo, button, btn);
                            }
                        });
                    }
                    index++;
                }
            }
        }

        /**
         * Builds one label TextView; the pixel sizes are computed once by addLabelString and
         * passed in for each label.
         */
        private void addLabelItem(LinearLayout layout, int horSpace, int itemHeight, int rightSpace, String titleText) {
            TextView labelItem = new TextView(layout.getContext());
            labelItem.setBackgroundResource(R.drawable.bg_gradient_fff4f4_fff9f9_4_radius);
            labelItem.setPadding(horSpace, 0, horSpace, 0);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            rowParams.setMargins(0, 0, rightSpace, 0);
            labelItem.setLayoutParams(rowParams);
            labelItem.setGravity(Gravity.CENTER_VERTICAL);
            labelItem.setTextColor(Color.parseColor("#FFFF5D43"));
            labelItem.setTextSize(11);
            labelItem.setText(titleText);
            layout.addView(labelItem);
        }

        private void setQWZStatusAndLabel(JobJobManagerListVo vo) {
            // Hides the wuba section first, so at most the whole-network section is visible for
            // this card.
            wubaLayout.setVisibility(View.GONE);
            if (vo.infoShelfState == null) {
                return;
            }
            // An empty icon URL skips setImageURI, so the view keeps whatever image it already
            // shows.
            if (!TextUtils.isEmpty(vo.infoShelfState.qwzIcon)) {
                qwzIcon.setImageURI(vo.infoShelfState.qwzIcon);
            }
            // isOpen alone decides the open or not-open text and its color.
            if (vo.infoShelfState.isOpen) {
                qwzStatus.setText("已开启");
                qwzStatus.setTextColor(Color.parseColor("#FF5D43"));
            } else {
                qwzStatus.setText("未开启");
                qwzStatus.setTextColor(Color.parseColor("#8A8782"));
            }
            qwzStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    jobManagerListener.onItemClick(24, vo, null, null);
                }
            });
            // When isShelf equals QWZ_SHELF_UP, the section shows with the pause label and two
            // show events. Any other value hides the section, shows the start label and logs the
            // start event.
            if (vo.isShelf == JobJobManagerListVo.QWZ_SHELF_UP) {
                //此时为招聘中
                ZCMTrace.trace("b_position_management_list_quanwangzhaoicon_show").setPageInfo(PageInfo.get(mContext)).setPageType("zp_b_position_management_list").traceForNew(false);
                ZCMTrace.trace("b_position_management_list_stop_recruitment_show").setPageInfo(PageInfo.get(mContext)).setPageType("zp_b_position_management_list").traceForNew(false);
                qwzLayout.setVisibility(View.VISIBLE);
                startOrStopJobBtn.setText("暂停招聘");
                startOrStopJobBtn.setTextColor(Color.parseColor("#666666"));
                startOrStopJobBtn.setBackgroundResource(R.drawable.bg_stroke_999999_6_radius);
            } else {
                qwzLayout.setVisibility(View.GONE);
                startOrStopJobBtn.setText("开始招聘");
                startOrStopJobBtn.setTextColor(Color.parseColor("#FF704F"));
                startOrStopJobBtn.setBackgroundResource(R.drawable.bg_gradient_f7f4f5_fff4f4_6_radius);
                ZCMTrace.trace("b_position_management_list_start_recruitment_show").setPageInfo(PageInfo.get(mContext)).setPageType("zp_b_position_management_list").traceForNew(false);
            }
            // Both the start and the pause label send the same code 25 with the item; no separate
            // code marks the direction.
            startOrStopJobBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    jobManagerListener.onItemClick(25, vo, null, null);
                }
            });
            // A null or empty bizLabel hides the label row; otherwise addLabelString fills it
            // afresh.
            if (vo.infoShelfState.bizLabel != null && vo.infoShelfState.bizLabel.size() > 0) {
                qwzBsListLayout.setVisibility(View.VISIBLE);
                addLabelString(qwzBsListLayout, vo.infoShelfState.bizLabel);
            } else {
                qwzBsListLayout.setVisibility(View.GONE);
            }
        }

        private void setWUbaStatusAndLabel(JobJobManagerListVo vo) {
            // Mirrors setQWZStatusAndLabel: the whole-network section is hidden first, so at most
            // the wuba section is visible.
            qwzLayout.setVisibility(View.GONE);
            if (vo.infoShelfState == null) {
                return;
            }
            if (!TextUtils.isEmpty(vo.infoShelfState.wubaIcon)) {
                wubaIcon.setImageURI(vo.infoShelfState.wubaIcon);
            }
            // When called from onBind, isWhole is false here, so the status text comes from
            // wubaShelfup.
            if (!vo.infoShelfState.isWhole) {
                if (vo.infoShelfState.wubaShelfup) {
                    wubaStatus.setText("招聘中");
                } else {
                    wubaStatus.setText("暂停招聘");
                }
            }
            // The same QWZ_SHELF_UP comparison controls the wuba section's visibility and the
            // start or pause label.
            if (vo.isShelf == JobJobManagerListVo.QWZ_SHELF_UP) {
                //此时为招聘中
                ZCMTrace.trace("b_position_management_list_wubaicon_show").setPageInfo(PageInfo.get(mContext)).setPageType("zp_b_position_management_list").traceForNew(false);
                ZCMTrace.trace("b_position_management_list_stop_recruitment_show").setPageInfo(PageInfo.get(mContext)).setPageType("zp_b_position_management_list").traceForNew(false);
                wubaLayout.setVisibility(View.VISIBLE);
                startOrStopJobBtn.setText("暂停招聘");
                startOrStopJobBtn.setTextColor(Color.parseColor("#666666"));
                startOrStopJobBtn.setBackgroundResource(R.drawable.bg_stroke_999999_6_radius);
            } else {
                wubaLayout.setVisibility(View.GONE);
                startOrStopJobBtn.setText("开始招聘");
                startOrStopJobBtn.setTextColor(Color.parseColor("#FF704F"));
                startOrStopJobBtn.setBackgroundResource(R.drawable.bg_gradient_f7f4f5_fff4f4_6_radius);
                ZCMTrace.trace("b_position_management_list_start_recruitment_show").setPageInfo(PageInfo.get(mContext)).setPageType("zp_b_position_management_list").traceForNew(false);
            }
            startOrStopJobBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    jobManagerListener.onItemClick(25, vo, null, null);
                }
            });
            if (vo.infoShelfState.bizLabel != null && vo.infoShelfState.bizLabel.size() > 0) {
                wubaBsListLayout.setVisibility(View.VISIBLE);
                addLabelString(wubaBsListLayout, vo.infoShelfState.bizLabel);
            } else {
                wubaBsListLayout.setVisibility(View.GONE);
            }
        }

        private void addLabelString(LinearLayout labelLayout, List<String> labelStringList) {
            // Clears old labels so a rebind does not append to the previous item's labels. It then
            // converts 2dp padding, 18dp height and an 8dp gap to pixels once for the whole list.
            labelLayout.removeAllViews();
            int horSpace = DensityUtil.dip2px(labelLayout.getContext(), 2);
            int itemHeight = DensityUtil.dip2px(labelLayout.getContext(), 18);
            int rightSpace = DensityUtil.dip2px(labelLayout.getContext(), 8);
            for (String labelString : labelStringList) {
                addLabelItem(labelLayout, horSpace, itemHeight, rightSpace, labelString);
            }
        }
    }

    /**
     * Public static mapping that differs from the holder's. Here jobState 3 always gives 2.
     * infoState 4 or 5 gives 3 only when jobState is neither 3 nor 0. jobStates 6 and 7 get no
     * mapping of their own and fall through to the shelvesstate switch. For example, jobState 3
     * with infoState 4 gives 2 here but 3 in updateBottomViewWithVo.
     */
    public static void updateCurrentState(JobJobManagerListVo vo) {
        if (vo.getJobClass() == 11) {
            vo.setCurrentState(7);
        } else if (vo.getJobState() == 3) {
            vo.setCurrentState(2);
        } else if (vo.getJobState() == 0) {
            vo.setCurrentState(1);
        } else if (vo.getInfoState() == 4 || vo.getInfoState() == 5) {
            vo.setCurrentState(3);
        } else {
            switch (vo.getShelvesstate()) {
                case 1:
                    vo.setCurrentState(5);
                    break;
                case 0:
                    vo.setCurrentState(4);
                    break;
                case -1:
                    vo.setCurrentState(6);
                    break;
            }
        }
    }
}
