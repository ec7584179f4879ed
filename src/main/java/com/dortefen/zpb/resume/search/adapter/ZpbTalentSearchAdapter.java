/*
 * Binds resume search results to cards in a RecyclerView. Each bind fills a FindTalentHolder from
 * one SearchResumeBean, stamps trace data on the holder and may trigger a preload of more results.
 * A scroll listener, registered while the adapter is attached, records the scroll state, so
 * preloading fires only while the list is moving. When a card leaves the window, its stamped data
 * and time on screen go to the job collect manager. Taps on a card, its chat button, the cancel
 * icon or a long press go back through OnTalentItemClickListener.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.activity.base.page.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.common.view.widgets.JobFlowLayout;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTagItem;
import com.dortefen.zpb.resume.search.bean.ZpbSearchBean;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.search.utils.ZpbResumeTraceMapJsonUtil;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZpbTalentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final static String TAG = ZpbTalentSearchAdapter.class.getSimpleName();

    public Context mContext;
    /**
     * Set by reference through setItems with no change notification, so the caller must notify the
     * adapter after replacing the list.
     */
    private List<ZpbSearchBean.SearchResumeBean> mResumeList;
    public OnPreLoadListener mOnPreLoadListener;
    /**
     * Distance from the end of the list at which preloading fires: with 20 items and the default
     * of 5, binding position 14 fires it.
     */
    public int preloadItemCount = 5;
    /**
     * Preloading is skipped unless the list has more items than this, so short result lists never
     * request more.
     */
    public int minPreloadItemCount = 10;
    public Lifecycle mLifecycle;
    protected ZpbTraceLogListener mTraceListener;
    /**
     * Mirrors the RecyclerView scroll state; it starts at 0, which equals SCROLL_STATE_IDLE, so
     * nothing preloads before the first scroll.
     */
    private int scrollState = 0;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }
    };
    /**
     * Final and shared by every holder; it also receives feedback requests from setFeedbackUI.
     */
    private final OnTalentItemClickListener mOnTalentItemClickListener;

    public interface OnTalentItemClickListener {


        void onItemClick(ZpbSearchBean.SearchResumeBean bean);

        void onContentClick(ZpbSearchBean.SearchResumeBean bean);

        /**
         * position is the adapter position at the moment of the tap, not the one used when the
         * card was bound.
         */
        void onFeedbackItemClick(ZpbSearchBean.SearchResumeBean bean, int position);

    }

    public ZpbTalentSearchAdapter(Context context, OnTalentItemClickListener listener,
                                  OnPreLoadListener onPreLoadListener, ZpbTraceLogListener traceListener) {
        mContext = context;
        mOnTalentItemClickListener = listener;
        mOnPreLoadListener = onPreLoadListener;
        mTraceListener = traceListener;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in getItemCount and
     * in binding.
     */
    public void setItems(List<ZpbSearchBean.SearchResumeBean> items) {
        this.mResumeList = items;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_job_item_talent_search_card, parent, false);
        // Every holder created here is a FindTalentHolder, which is what makes the casts in
        // onBindViewHolder and the ZpbInfoViewHolder checks hold.
        return new FindTalentHolder(view, mOnTalentItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bounds check skips binding if the list is null or shorter than the position the
        // RecyclerView asks for.
        if (mResumeList != null && position < mResumeList.size()) {
            ZpbSearchBean.SearchResumeBean bean = mResumeList.get(position);
            ((FindTalentHolder) holder).onBindViewHolder(bean);

            // Trace stamping follows the bind and reads the same list entry, then the preload
            // check runs for this position.
            dealWithTraceLog(position, holder);
            checkPreload(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The scroll listener only lives while the adapter is attached, so scrollState follows the
        // RecyclerView that currently shows the cards.
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ZpbInfoViewHolder) {
            ZpbInfoViewHolder vh = (ZpbInfoViewHolder) holder;
            // Holders with no resume id are skipped, so only stamped cards are reported.
            if (StringUtils.isEmpty(vh.resumeid)) {
                return;
            }
            ZpbInfoCollectionBean collectionBean = new ZpbInfoCollectionBean();
            collectionBean.resumeid = vh.resumeid;
            collectionBean.seriesid = vh.seriesid;
            collectionBean.targetUrl = vh.targetUrl;
            collectionBean.pagetype = vh.pagetype;
            collectionBean.pid = vh.pid;
            collectionBean.tabIndex = vh.tabIndex;
            collectionBean.position = vh.position;
            // Time on screen is the uptime since dealWithTraceLog stamped the holder, for example
            // 13500 - 10000 = 3500 ms.
            collectionBean.time = SystemClock.uptimeMillis() - vh.startTime;
            // The bean is filed under the target URL that was captured when the holder was bound.
            ResumeApiFactory.getResumeApi().getJobCollectManager().put(vh.targetUrl, collectionBean, false);
            Logger.d(TAG, "pos = " + vh.position + ",time = " + (SystemClock.uptimeMillis() - vh.startTime));
        }
    }

    /**
     * Copies the page context from the trace listener and the resume ids from the bean into the
     * holder. onViewDetachedFromWindow later reads these values when the card leaves the screen.
     */
    protected void dealWithTraceLog(int position, RecyclerView.ViewHolder holder) {
        if (mTraceListener != null && mTraceListener.isOpen() && holder instanceof ZpbInfoViewHolder) {
            Logger.d(TAG, "dealWithTraceLog...." + position);
            // A second bounds check, since this method is protected and may be called apart from
            // onBindViewHolder.
            if (mResumeList == null || mResumeList.isEmpty() || position >= mResumeList.size()) {
                return;
            }
            ZpbSearchBean.SearchResumeBean bean = mResumeList.get(position);
            if (bean == null) {
                return;
            }
            ZpbInfoViewHolder vh = (ZpbInfoViewHolder) holder;
            if (isTraceOpen()) {
                // Uptime is used, so the measured duration is not affected by changes to the wall
                // clock.
                vh.startTime = SystemClock.uptimeMillis();
                vh.position = position;
                vh.pagetype = mTraceListener.pageType();
                vh.pid = mTraceListener.pid();
                vh.tabIndex = mTraceListener.tabIndex();
                vh.targetUrl = mTraceListener.targetUrl();
                vh.resumeid = bean.resumeId;
                vh.seriesid = bean.seriesId;
            }
        }
    }


    private boolean isTraceOpen() {
        return mTraceListener != null && mTraceListener.isOpen();
    }

    /**
     * Fires preLoad only when binding the single position that sits preloadItemCount items before
     * the end. With 8 items the target is max(8-1-5, 0) = 2, but 8 is not above 10, so nothing
     * happens; with 3 items the target is clamped to 0.
     */
    private void checkPreload(int position) {
        if (mOnPreLoadListener != null) {
            int preLoadPosition = Math.max(getItemCount() - 1 - preloadItemCount, 0);
            int targetPosition = preLoadPosition;
            if (position != targetPosition) {
                return;
            }

            if (getItemCount() > minPreloadItemCount) {
                // Binds caused by data changes while the list is idle do not preload; only binds
                // that happen while the list is being dragged or is settling do.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    mOnPreLoadListener.preLoad();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mResumeList == null ? 0 : mResumeList.size();
    }


    /**
     * The card view for one search result. Its own onBindViewHolder is called by the adapter with
     * the bean for its position.
     */
    class FindTalentHolder extends ZpbInfoViewHolder {

        private final ImageView mCancel;
        private final TextView tvName;
        private final JobDraweeView simHeart;
        private final TextView tvPersonalBrief;
        private final LinearLayout jobFlowContent;
        private final TextView tvResumeFind;
        private final TextView tvResumeBrief;
        private final TextView tvResumeSalary;
        private final TextView tvDesire;
        private final ShapeTextView wbBtnChat;
        private final ConstraintLayout mCardLayout;
        private final JobFlowLayout resumeTagContent;
        private final OnTalentItemClickListener onViewItemClickListener;

        /**
         * All child views are looked up once here and reused on every bind.
         */
        FindTalentHolder(View view, OnTalentItemClickListener listener) {
            super(view);
            this.onViewItemClickListener = listener;
            mCardLayout = view.findViewById(R.id.cl_search_talent_item_card_layout);
            mCancel = view.findViewById(R.id.iv_search_talent_item_cancel);
            simHeart = view.findViewById(R.id.sim_heart);
            tvName = view.findViewById(R.id.tv_name);
            tvPersonalBrief = view.findViewById(R.id.tv_personal_brief);
            jobFlowContent = view.findViewById(R.id.job_flow_content);
            tvDesire = view.findViewById(R.id.tv_desire);
            tvResumeFind = view.findViewById(R.id.tv_resume_find);
            tvResumeBrief = view.findViewById(R.id.tv_resume_brief);
            tvResumeSalary = view.findViewById(R.id.tv_resume_salary);
            wbBtnChat = view.findViewById(R.id.wb_btn_chat);
            resumeTagContent = view.findViewById(R.id.resume_tag_layout);
        }


        public void onBindViewHolder(ZpbSearchBean.SearchResumeBean bean) {
            if (bean == null) {
                // A null bean hides the card and returns before any trace event is sent or any
                // listener is set.
                itemView.setVisibility(View.GONE);
                return;
            }
            // A view event is sent on every bind, so scrolling a card back into view sends it
            // again. It carries the user id, resumeId and logParam as a JSON extra.
            ZpTrace.build(new ITracePage() {
                @Override
                public String getTracePageName() {
                    return PageInfo.get(this).getPageName();
                }
            }, "b_search_videojd_page_view", "zp_b_search_result")
                    .withEx1(ZpbResumeTraceMapJsonUtil
                    .createJsonString("uid", ResumeApiFactory.getResumeApi().getUserId(),
                            "resumeId", bean.resumeId, "logParam", bean.logParam)).trace();
            itemView.setVisibility(View.VISIBLE);

            simHeart.setupViewAutoScale(bean.image);

            ResumeApiFactory.getResumeApi().setCustomFontText(bean.fontKey, tvName, bean.name);
            // Parts are joined with " | " only between non-empty parts: age "28", sex -1,
            // experience "3y" and no education give "28 | 3y".
            StringBuilder personalBriefs = new StringBuilder();
            if (!TextUtils.isEmpty(bean.age)) personalBriefs.append(bean.age);
            if (bean.sex != -1) {
                if (!TextUtils.isEmpty(personalBriefs)) personalBriefs.append(" | ");
                // Sex -1 is left out; 0 maps to the first label and any other value to the second.
                personalBriefs.append(bean.sex == 0 ? "男" : "女");
            }
            if (!TextUtils.isEmpty(bean.experience)) {
                if (!TextUtils.isEmpty(personalBriefs)) personalBriefs.append(" | ");
                personalBriefs.append(bean.experience);
            }
            if (!TextUtils.isEmpty(bean.educational)) {
                if (!TextUtils.isEmpty(personalBriefs)) personalBriefs.append(" | ");
                personalBriefs.append(bean.educational);
            }
            ResumeApiFactory.getResumeApi().setCustomFontText(bean.fontKey, tvPersonalBrief, personalBriefs.toString());
            // Old chips are removed first because the holder is reused for other results.
            jobFlowContent.removeAllViews();
            if (!TextUtils.isEmpty(bean.professionalAdvantage)) {
                //手动创建tag
                int dp8 = ScreenUtils.dp2px(8);

                // Splitting on commas means "a,b" gives two chips. A value made only of commas,
                // such as ",,", splits to an empty list and takes the GONE branch.
                List<String> tagList = Arrays.asList(bean.professionalAdvantage.split(","));
                if (ArrayUtils.getSize(tagList) > 0) {
                    jobFlowContent.setVisibility(View.VISIBLE);
                    for (String item : tagList) {
                        TextView textView = new TextView(itemView.getContext());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(item);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zpb_resume_color_ff666666));
                        textView.setBackground(jobFlowContent.getContext().getResources().getDrawable(R.drawable.zpb_resume_job_rc_bg_f1f1f1));
                        textView.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(2), ScreenUtils.dp2px(4), ScreenUtils.dp2px(2));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.rightMargin = dp8;
                        jobFlowContent.addView(textView, layoutParams);
                    }
                } else {
                    jobFlowContent.setVisibility(View.GONE);
                }
            } else {
                jobFlowContent.setVisibility(View.GONE);
            }
            //自定义标签
            resumeTagContent.removeAllViews();
            // Custom tags are also cleared before rebuilding, for the same reason as the chips
            // above.
            if (ArrayUtils.isEmpty(bean.showTagList)) {
                resumeTagContent.setVisibility(View.GONE);
            } else {
                resumeTagContent.setVisibility(View.VISIBLE);
                for (ZpbResumeTagItem item : bean.showTagList) {
                    // Items without a type are skipped. Type "1" needs an image URL, type "2"
                    // needs all five style and text fields, and other types add nothing.
                    if (item == null || TextUtils.isEmpty(item.getType())) {
                        continue;
                    }
                    if ("1".equals(item.getType()) && !TextUtils.isEmpty(item.getImgUrl())) {
                        JobDraweeView jzTagImage = new JobDraweeView(itemView.getContext());
                        jzTagImage.setupViewAutoScale(item.getImgUrl());
                        // Both kinds of tag are 17dp high with a 6dp right margin, so they line up
                        // when mixed.
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ScreenUtils.dp2px(17));
                        layoutParams.rightMargin = ScreenUtils.dp2px(6);
                        resumeTagContent.addView(jzTagImage, layoutParams);
                    } else if ("2".equals(item.getType())) {
                        // A text tag that lacks any of its colours or its text is skipped, not
                        // drawn with defaults.
                        if (TextUtils.isEmpty(item.getBgStartColor()) || TextUtils.isEmpty(item.getBgEndColor())
                                || TextUtils.isEmpty(item.getBorderColor()) || TextUtils.isEmpty(item.getTextColor())
                                || TextUtils.isEmpty(item.getText())) {
                            continue;
                        }
                        TextView textView = new TextView(itemView.getContext());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        textView.setText(item.getText());
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(SafeOperateUtil.parseColor(item.getTextColor()));
                        int startColor = SafeOperateUtil.parseColor(item.getBgStartColor());
                        int endColor = SafeOperateUtil.parseColor(item.getBgEndColor());
                        int borderColor = SafeOperateUtil.parseColor(item.getBorderColor());
                        // The background uses the start and end colours from left to right, with a
                        // border in the border colour; its shape is left to DrawableGetUtil.
                        textView.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                ScreenUtils.dp2px(1),
                                new int[]{startColor, endColor}, ScreenUtils.dp2px(0.5f), borderColor));
                        textView.setPadding(ScreenUtils.dp2px(3), ScreenUtils.dp2px(1), ScreenUtils.dp2px(3), ScreenUtils.dp2px(1));
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ScreenUtils.dp2px(17));
                        layoutParams.rightMargin = ScreenUtils.dp2px(6);
                        resumeTagContent.addView(textView, layoutParams);
                    }
                }
            }


            // The letter line is hidden when empty, so a recycled card does not keep an earlier
            // result's letter.
            if (TextUtils.isEmpty(bean.letter)) {
                tvDesire.setVisibility(View.GONE);
            } else {
                tvDesire.setVisibility(View.VISIBLE);
                tvDesire.setText(bean.letter);
            }


            // Area and category are joined the same way as the brief above: "A" and "B" give "A |
            // B", and either one alone stands without a separator.
            StringBuilder briefInfo = new StringBuilder();
            if (!TextUtils.isEmpty(bean.targetArea)) briefInfo.append(bean.targetArea);

            if (!TextUtils.isEmpty(bean.targetCate)) {
                if (!TextUtils.isEmpty(briefInfo)) briefInfo.append(" | ");
                briefInfo.append(bean.targetCate);
            }
            // The label and the summary are shown or hidden together, so the label never appears
            // without text after it.
            if (!TextUtils.isEmpty(briefInfo)) {
                tvResumeFind.setVisibility(View.VISIBLE);
                tvResumeBrief.setVisibility(View.VISIBLE);

                ResumeApiFactory.getResumeApi().setCustomFontText(bean.fontKey, tvResumeFind, "想找 ");
                ResumeApiFactory.getResumeApi().setCustomFontText(bean.fontKey, tvResumeBrief, briefInfo.toString().trim());
                tvResumeBrief.getPaint().setFakeBoldText(true);
            } else {
                tvResumeFind.setVisibility(View.GONE);
                tvResumeBrief.setVisibility(View.GONE);
            }

            // 薪资
            StringBuilder salary = new StringBuilder();
            if (!TextUtils.isEmpty(bean.targetSalary)) {
                // The separator is added only when the summary line has text, so the salary reads
                // as its continuation; with no summary it shows the salary alone.
                if (!TextUtils.isEmpty(briefInfo)) salary.append(" | ");
                salary.append(bean.targetSalary);
                ResumeApiFactory.getResumeApi().setCustomFontText(bean.fontKey, tvResumeSalary, salary.toString());
            } else {
                // Clearing the text stops a recycled card from showing an earlier result's salary;
                // the view's visibility is not changed.
                tvResumeSalary.setText("");
            }

            // Listeners are set again on every bind and capture this bind's bean, so a recycled
            // card reports its current result.
            itemView.setOnClickListener(v -> {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener.onItemClick(bean);
                }
            });

            wbBtnChat.setOnClickListener(v -> {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener.onContentClick(bean);
                }
            });


            mCancel.setOnClickListener(v -> {
                // The position is read at tap time, so it follows the list if items were inserted
                // or removed after the bind.
                setFeedbackUI(getAdapterPosition());
            });
            itemView.setOnLongClickListener(v -> {
                setFeedbackUI(getAdapterPosition());
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            });
        }
    }

    /**
     * Looks the bean up again by the current position and does nothing when the lookup gives null,
     * then forwards both to the feedback callback.
     */
    private void setFeedbackUI(int position) {
        ZpbSearchBean.SearchResumeBean bean = ArrayUtils.getItem(mResumeList, position);
        if (bean == null) {
            return;
        }
        if (mOnTalentItemClickListener != null) {
            mOnTalentItemClickListener.onFeedbackItemClick(bean, position);
        }
    }
}
