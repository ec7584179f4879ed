/*
 * Feeds a recycler list of resume-delivery rows: it picks a row type for each item, inflates the
 * matching layout and builds its holder, and also serves items by position for exposure tracking.
 * Listeners and the search condition are set on the adapter and handed to each holder when
 * doCreateViewHolder creates it. They must therefore be set before the list creates its holders,
 * because holders built earlier keep what they were given. The inner promote and shelving holders
 * read the adapter's page source and up-shelf listener at bind or click time instead.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.GuideShelving;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobResumeDeliverListAdapterNew extends HeaderAndFooterRecyclerAdapter<JobResumeListItemVo> implements ItemsProvider {

    /**
     * View type codes returned by doGetItemViewType and switched on in doCreateViewHolder; each
     * code must stay distinct or two row kinds would share one holder.
     */
    public static final int TYPE_RESUME = 0;
    public static final int TYPE_SEARCH_GUIDE = 2;
    public static final int TYPE_VIDEO_GUIDE = 3;
    public static final int TYPE_BUSINESS_PROMOTE = 4;
    public static final int TYPE_RESUME_NEW = 5;
    public static final int TYPE_RESUME_CLOSE_NEW = 6;
    public static final int TYPE_GUIDE_SHELVING = 7;

    /**
     * Row origin taken from the constructor's type argument and passed to the resume and
     * search-guide holders at creation.
     */
    private int callFrom = 0;
    /**
     * Source label sent with the promote row's traces; the show trace reads it at bind time and
     * the click trace at click time, so a later setPageSource affects only what happens
     * afterwards.
     */
    private String mPageSource = "";
    private Context context;

    /**
     * These listeners are copied into holders in doCreateViewHolder, while mOnUpShelfClickListener
     * is read by the shelving holder only when a row is clicked.
     */
    private OnResumeClickListener onResumeClickListener;
    private OnCloseResumeClickListener onCloseResumeClickListener;
    private OnResumeLongClickListener onResumeLongClickListener;
    private OnCloseResumeLongClickListener onCloseResumeLongClickListener;
    /**
     * Search condition handed to search-guide holders when they are created; it is still null if
     * setJobSearchResumeConditionVo has not been called by then.
     */
    private JobSearchResumeConditionVo jobSearchResumeConditionVo;
    private OnResumeMsgClickListener onResumeMsgClickListener;

    private OnUpShelfClickListener mOnUpShelfClickListener;

    public void setOnCloseResumeLongClickListener(OnCloseResumeLongClickListener onCloseResumeLongClickListener) {
        this.onCloseResumeLongClickListener = onCloseResumeLongClickListener;
    }

    public void setOnResumeClickListener(OnResumeClickListener onResumeClickListener) {
        this.onResumeClickListener = onResumeClickListener;
    }

    public void setOnResumeLongClickListener(OnResumeLongClickListener onResumeLongClickListener) {
        this.onResumeLongClickListener = onResumeLongClickListener;
    }

    public void setOnCloseResumeClickListener(OnCloseResumeClickListener onCloseResumeClickListener) {
        this.onCloseResumeClickListener = onCloseResumeClickListener;
    }

    public void setOnUpShelfClickListener(OnUpShelfClickListener onUpShelfClickListener) {
        this.mOnUpShelfClickListener = onUpShelfClickListener;
    }

    public void setOnResumeMsgClickListener(OnResumeMsgClickListener onResumeMsgClickListener) {
        this.onResumeMsgClickListener = onResumeMsgClickListener;
    }

    public void setPageSource(String source) {
        this.mPageSource = source;
    }

    /**
     * pageInfo and context go to the base adapter, which supplies the inherited mInflater and
     * pageInfo() used below; context is also kept for the holders and the router jump.
     */
    public JobResumeDeliverListAdapterNew(Context context, int type, PageInfo pageInfo) {
        super(pageInfo, context);
        this.context = context;
        this.callFrom = type;
    }

    @Override
    public BaseViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates its layout without attaching it to parent, because the RecyclerView
        // adds the row itself, and then builds the holder for that type.
        switch (viewType) {

            case TYPE_RESUME_NEW:
                View resumeView = mInflater.inflate(R.layout.job_resume_deliver_list_item_new, parent, false);
                final JobResumeDeliverResumeViewHolderNew jobResumeViewHolder = new JobResumeDeliverResumeViewHolderNew(context, resumeView, callFrom);

                // Listeners are attached only when set, and only here at creation; a holder reused
                // for another item keeps the listeners it gets now.
                if (onResumeClickListener != null) {
                    jobResumeViewHolder.setOnResumeClickListener(onResumeClickListener);
                }

                if (onResumeMsgClickListener != null) {
                    jobResumeViewHolder.setOnResumeMsgClickListener(onResumeMsgClickListener);
                }

                if (onResumeLongClickListener != null) {
                    jobResumeViewHolder.setOnResumeLongClickListener(onResumeLongClickListener);
                }
                return jobResumeViewHolder;

            case TYPE_RESUME_CLOSE_NEW:
                View resumeCloseView = mInflater.inflate(R.layout.job_resume_deliver_list_close_item_new, parent, false);
                // Closed rows get only the click and long-click listeners, not the message
                // listener.
                final JobResumeDeliverResumeCloseViewHolderNew closeViewHolder = new JobResumeDeliverResumeCloseViewHolderNew(context, resumeCloseView);
                if (onCloseResumeLongClickListener != null) {
                    closeViewHolder.setOnCloseResumeLongClickListener(onCloseResumeLongClickListener);
                }
                if (onCloseResumeClickListener != null) {
                    closeViewHolder.setOnCloseResumeClickListener(onCloseResumeClickListener);
                }

                return closeViewHolder;

            case TYPE_VIDEO_GUIDE:
                View videoGuidView = mInflater.inflate(R.layout.job_item_resume_deliver_video_guide,
                        parent, false);
                // The video guide holder receives the adapter's page info rather than the context.
                return new JobResumeDeliverVideoGuideViewHolder(videoGuidView, pageInfo());

            case TYPE_SEARCH_GUIDE:
                View searchGuidView = mInflater.inflate(R.layout.job_resume_list_search_guide_item,
                        parent, false);
                // The search condition is captured now, so a later setJobSearchResumeConditionVo
                // does not reach search-guide holders that already exist.
                return new JobResumeDeliverSearchGuideViewHolder(context, searchGuidView, jobSearchResumeConditionVo, callFrom);
            case TYPE_BUSINESS_PROMOTE:
                View view = mInflater.inflate(R.layout.job_workbench_list_promote_item, parent, false);
                return new PromoteHolder(view);
            case TYPE_GUIDE_SHELVING:
                View guideShelvingView = mInflater.inflate(R.layout.item_guide_shelving, parent,
                        false);
                return new GuideShelvingViewHolder(guideShelvingView);
            default:
                return null;
        }
    }

    @Override
    public int doGetItemViewType(int position) {
        // Checks run in a fixed order and the first match wins: promote subclass, search-guide
        // flag, video-guide flag, shelving subclass, closed flag, and otherwise an open resume.
        // For example, an item with jlssguide and isClose both true becomes TYPE_SEARCH_GUIDE, and
        // a GuideShelving with videoGuide true becomes TYPE_VIDEO_GUIDE.
        Object obj = getData().get(position);
        if (obj instanceof JobResumeListItemVo) {
            JobResumeListItemVo vo = (JobResumeListItemVo) obj;
            if (vo instanceof BusinessPromoteIntentDeliverVo) {
                return TYPE_BUSINESS_PROMOTE;
            }
            if (vo.jlssguide)
                return TYPE_SEARCH_GUIDE;
            else if (vo.videoGuide)
                return TYPE_VIDEO_GUIDE;
            else if (vo instanceof GuideShelving) {
                return TYPE_GUIDE_SHELVING;
            } else if (vo.isClose) {
                return TYPE_RESUME_CLOSE_NEW;
            } else {
                return TYPE_RESUME_NEW;
            }
        }
        // Entries that are not JobResumeListItemVo fall back to the base adapter's type.
        return super.doGetItemViewType(position);
    }

    public void setJobSearchResumeConditionVo(JobSearchResumeConditionVo jobSearchResumeConditionVo) {
        this.jobSearchResumeConditionVo = jobSearchResumeConditionVo;
    }

    @Override
    public InfoIdExposureItem getListItem(int position) {
        // A null list or an out-of-range position gives null instead of throwing, so exposure
        // callers can probe any position.
        if (null != mData && position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public int listItemSize() {
        // Counts only the data items, matching the positions getListItem accepts.
        return mData.size();
    }

    /**
     * Binds a promote row from vo.listBottomItem.guideStrategyTemplate.
     */
    private class PromoteHolder extends BaseViewHolder<BusinessPromoteIntentDeliverVo> {
        public SimpleDraweeView mIcon;
        public IMTextView mTitle;
        public IMTextView mContent;
        public IMTextView mButton;

        public PromoteHolder(View view) {
            super(view);
            mIcon = (SimpleDraweeView) view.findViewById(R.id.job_promote_icon);
            mTitle = (IMTextView) view.findViewById(R.id.job_promote_title);
            mContent = (IMTextView) view.findViewById(R.id.job_promote_content);
            mButton = (IMTextView) view.findViewById(R.id.job_promote_btn);
        }

        @Override
        public void onBind(final BusinessPromoteIntentDeliverVo vo, int position) {
            super.onBind(vo, position);
            // If any link in that chain is null, the holder returns before tracing or touching its
            // views.
            if (vo == null || vo.listBottomItem == null || vo.listBottomItem.guideStrategyTemplate == null) {
                return;
            }
            // A show trace goes out on every bind that passes the null check, tagged with the
            // item's bsType.
            ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_show", mPageSource,
                    vo.listBottomItem.bsType + "");
            final BusinessPromoteIntentDeliverVo.ListBottomItem.GuideStrategyTemplateX bindData = vo.listBottomItem.guideStrategyTemplate;
            // Each empty field clears the view, so a reused holder never shows what it showed last.
            if (!TextUtils.isEmpty(bindData.iconUrl)) {
                mIcon.setImageURI(bindData.iconUrl);
            } else {
                mIcon.setImageURI((Uri) null);
            }
            if (!TextUtils.isEmpty(bindData.title)) {
                mTitle.setText(bindData.title);
            } else {
                mTitle.setText("");
            }
            if (!TextUtils.isEmpty(bindData.subtitle)) {
                mContent.setText(bindData.subtitle);
            } else {
                mContent.setText("");
            }
            // The button is wired only when both the name and the jump URL are present; otherwise
            // its text and listener are cleared, so a recycled holder cannot jump to an earlier
            // row's URL.
            if (!TextUtils.isEmpty(bindData.buttonName) && !TextUtils.isEmpty(bindData.buttonJumpUrl)) {
                mButton.setText(bindData.buttonName);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // Jumps with the adapter's context and the CHAT source type, then sends
                        // the click trace with the same bsType as the show trace.
                        ZPRouter.jump(context, bindData.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_click", mPageSource,
                                vo.listBottomItem.bsType + "");
                    }
                });
            } else {
                mButton.setText("");
                mButton.setOnClickListener(null);
            }
        }
    }

    public interface OnCloseResumeClickListener {
        public void onClick(View v, JobResumeListItemVo vo, int position);
    }

    /**
     * Return true to consume the long press.
     */
    public interface OnCloseResumeLongClickListener {
        public boolean onLongClick(View v, JobResumeListItemVo vo, int position);
    }


    public interface OnResumeClickListener {
        public void onClick(View v, JobResumeListItemVo vo, int position);
    }

    public interface OnResumeLongClickListener {
        public boolean onLongClick(View v, JobResumeListItemVo vo, int position);
    }

    public interface OnResumeMsgClickListener {
        public void onFlagClick(View v, JobResumeListItemVo vo, int position);

        public void onMsgClick(View v, JobResumeListItemVo vo, int position);
    }


    /**
     * Receives the shelving item whose row was clicked; the listener is read at click time, so
     * setting it after binding still takes effect.
     */
    public interface OnUpShelfClickListener {
        public void onUpShelfClick(GuideShelving vo);
    }

    class GuideShelvingViewHolder extends BaseViewHolder<GuideShelving> {

        private TextView tvContent;
        private FrameLayout flParent;

        public GuideShelvingViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            flParent = (FrameLayout) itemView.findViewById(R.id.fl_parent);
        }

        @Override
        public void onBind(GuideShelving data, int position) {
            super.onBind(data, position);
            // Only code 0 sets the text, the click handler and the show trace; with null data or
            // any other code, nothing is changed.
            if (data != null && data.code == 0) {
                ZCMTrace.trace(mPageInfo, "zcm_guide_upper_frame_show", "3");
                tvContent.setText(data.title);
                flParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // With no listener set, the click is still reported to WmdaAgent but is
                        // neither traced nor forwarded.
                        if (mOnUpShelfClickListener != null) {
                            ZCMTrace.trace(mPageInfo, "zcm_guide_upper_frame_click", "3");
                            mOnUpShelfClickListener.onUpShelfClick(data);
                        }
                    }
                });
            }
        }
    }
}
