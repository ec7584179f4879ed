/*
 * Shows a list of downloaded resumes in a RecyclerView, one card per DataDTO, and reports card
 * clicks and button taps to an OnDownItemClickListener. Binding fills the card from the shared
 * list, stamps trace fields on the holder and may ask the OnPreLoadListener for the next page. A
 * scroll listener records the scroll state that the preload check reads, so preloading only
 * happens while the list is moving. When a card leaves the window, its time on screen since the
 * last bind is logged through the job collect manager, keyed by the trace target URL.
 */
package com.dortefen.zpb.resume.download.adapter;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wand.spi.android.ServiceContext;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.search.adapter.ZpbInfoViewHolder;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.TimeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DownloadResumeAdapter extends RecyclerView.Adapter<DownloadResumeAdapter.DownResumeHolder> {
    /**
     * Preload trigger distance from the last item; public so callers can tune it.
     */
    public int preloadItemCount = 5;
    /**
     * Lists of this size or smaller never trigger a preload, whatever the position.
     */
    public int minPreloadItemCount = 10;
    /**
     * Written only by the scroll listener added in onAttachedToRecyclerView; it starts idle, so
     * the first layout pass never preloads.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Held by reference, not copied: getItemCount reads its size directly, so callers change this
     * list and then notify the adapter.
     */
    List<DeliverDownBean.DataDTO> mResumeListDTOS;
    protected ZpbTraceLogListener mTraceListener;
    private OnDownItemClickListener mOnDownItemClickListener;
    public OnPreLoadListener mOnPreLoadListener;

    /**
     * Callbacks for a whole card and for its two action buttons.
     */
    public interface OnDownItemClickListener {
        void onItemClick(DeliverDownBean.DataDTO itemBean, int position);

        /**
         * id is the id of the tapped view (chat or phone button), which lets one callback tell the
         * buttons apart.
         */
        void onContentClick(int id, DeliverDownBean.DataDTO dtoData);
    }

    public DownloadResumeAdapter(List<DeliverDownBean.DataDTO> resumeListDTOS, OnDownItemClickListener mOnDownItemClickListener, OnPreLoadListener loadListener, ZpbTraceLogListener traceListener) {
        mResumeListDTOS = resumeListDTOS;
        this.mOnDownItemClickListener = mOnDownItemClickListener;
        this.mOnPreLoadListener = loadListener;
        this.mTraceListener = traceListener;
    }

    @NonNull
    @Override
    public DownResumeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder shares the one click listener given to the adapter.
        return new DownResumeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_job_item_download_resume, parent, false), mOnDownItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DownResumeHolder holder, int position) {
        // A null entry is not bound at all: no text, no trace stamp and no preload check for that
        // position.
        if (mResumeListDTOS.get(position) != null) {
            holder.onBindViewHolder(mResumeListDTOS.get(position), position);
            dealWithTraceLog(position, holder);
            checkPreload(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener only stores the latest state; checkPreload compares it with
        // SCROLL_STATE_IDLE.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DownResumeHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ZpbInfoViewHolder) {
            // Without an open trace listener nothing is logged, even if the holder still has
            // fields from an earlier bind.
            if (!isTraceOpen()) return;
            // An empty resumeid means the holder was never stamped by dealWithTraceLog, so there
            // is no impression to report.
            if (StringUtils.isEmpty(holder.resumeid)) {
                return;
            }
            ZpbInfoCollectionBean collectionLogBean = new ZpbInfoCollectionBean();
            collectionLogBean.resumeid = holder.resumeid;
            collectionLogBean.seriesid = holder.seriesid;
            collectionLogBean.targetUrl = holder.targetUrl;
            collectionLogBean.pagetype = holder.pagetype;
            collectionLogBean.pid = holder.pid;
            collectionLogBean.tabIndex = holder.tabIndex;
            collectionLogBean.position = holder.position;
            collectionLogBean.infoId = holder.infoID;
            // Time on screen is the uptime now minus the startTime set in dealWithTraceLog; for
            // example, bound at 10 000 ms and detached at 12 500 ms gives 2500.
            collectionLogBean.time = SystemClock.uptimeMillis() - holder.startTime;
            // The entry is filed under the trace target URL read at bind time.
            ResumeApiFactory.getResumeApi().getJobCollectManager().put(holder.targetUrl, collectionLogBean, false);
        }
    }

    /**
     * Copies page-level trace values from mTraceListener and item identifiers from the list onto
     * the holder, so that onViewDetachedFromWindow can build its log entry without the list.
     */
    protected void dealWithTraceLog(int position, RecyclerView.ViewHolder holder) {
        if (mTraceListener == null || !mTraceListener.isOpen()) return;
        if (holder instanceof ZpbInfoViewHolder) {
            // Guards against a position past the end, which would otherwise throw on get().
            if (mResumeListDTOS == null || mResumeListDTOS.isEmpty() || position >= mResumeListDTOS.size())
                return;
            DeliverDownBean.DataDTO data = mResumeListDTOS.get(position);
            ZpbInfoViewHolder resumeViewHolder = (ZpbInfoViewHolder) holder;
            if (isTraceOpen()) {
                // Restarted on every bind, so a recycled holder measures only its current item.
                resumeViewHolder.startTime = SystemClock.uptimeMillis();
                resumeViewHolder.position = position;
                resumeViewHolder.pagetype = mTraceListener.pageType();
                resumeViewHolder.pid = mTraceListener.pid();
                resumeViewHolder.tabIndex = mTraceListener.tabIndex();
                resumeViewHolder.targetUrl = mTraceListener.targetUrl();
                resumeViewHolder.resumeid = data.resumeid;
                resumeViewHolder.seriesid = data.seriesid;
                // infoId is stored as text, so a numeric id of 42 becomes "42".
                resumeViewHolder.infoID = String.valueOf(data.infoId);
            }
        }
    }

    private boolean isTraceOpen() {
        return mTraceListener != null && mTraceListener.isOpen();
    }

    // Ask for the next page when the item preloadItemCount before the end is bound while scrolling
    private void checkPreload(int position) {
        // With 20 items and preloadItemCount 5 the trigger position is max(20 - 1 - 5, 0) = 14,
        // and 20 > 10 lets it fire if the list is scrolling; with 8 items nothing fires, since 8
        // is not more than 10.
        if (mOnPreLoadListener != null &&
                position == Math.max(getItemCount() - 1 - preloadItemCount, 0) &&
                getItemCount() > minPreloadItemCount && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            mOnPreLoadListener.preLoad();
        }
    }

    @Override
    public int getItemCount() {
        return mResumeListDTOS.size();
    }

    /**
     * Holds the card's views and binds one DataDTO into them; the trace fields it sets and reads
     * belong to ZpbInfoViewHolder.
     */
    public static class DownResumeHolder extends ZpbInfoViewHolder {
        private OnDownItemClickListener mDownItemClickListener;
        private TextView tvDownTime;
        private TextView tvName;
        private JobDraweeView simHeart;
        private TextView wbPhone;
        private TextView wbtChat;
        private TextView tvPersonalBrief;
        private TextView tvUnread;
        private LinearLayout jobFlowContent;
        private TextView tvDesire;
        private TextView tvResumeBrief;
        private TextView tvClose;

        DownResumeHolder(@NonNull View itemView, OnDownItemClickListener onItemClickListener) {
            super(itemView);
            mDownItemClickListener = onItemClickListener;
            tvDownTime = itemView.findViewById(R.id.tv_down_time);
            tvName = itemView.findViewById(R.id.tv_name);
            simHeart = itemView.findViewById(R.id.sim_heart);
            wbPhone = itemView.findViewById(R.id.wb_btn_phone);
            wbtChat = itemView.findViewById(R.id.wb_btn_chat);
            tvPersonalBrief = itemView.findViewById(R.id.tv_personal_brief);
            tvUnread = itemView.findViewById(R.id.tv_unread);
            jobFlowContent = itemView.findViewById(R.id.job_flow_content);
            tvDesire = itemView.findViewById(R.id.tv_desire);
            tvResumeBrief = itemView.findViewById(R.id.tv_resume_brief);
            tvClose = itemView.findViewById(R.id.tv_close);
            // Both buttons start with an 8 dp rounded background in the primary color; a
            // phone-only bind may later swap the phone button's background and text color.
            wbPhone.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8.0F), 0, ServiceContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
            wbtChat.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8.0F), 0, ServiceContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
        }

        /**
         * Each branch sets visibility explicitly because holders are recycled and a view hidden
         * for one item must be shown again for the next.
         */
        public void onBindViewHolder(DeliverDownBean.DataDTO dataDTO, int position) {
            // If linkType is 0 with empty defaultTxt, or any value other than 1 or 3, tvDownTime
            // is cleared so it does not keep the text from the holder's previous item.
            if (dataDTO.linkType == 0 && !TextUtils.isEmpty(dataDTO.defaultTxt)) {
                tvDownTime.setText(dataDTO.defaultTxt);
            } else if (1 == dataDTO.linkType) {
                // linkType 1 shows a fixed label, a tab and the descriptive form of addtime, all
                // in the item's custom font.
                ResumeApiFactory.getResumeApi().setCustomFontText(dataDTO.fontKey, tvDownTime, "下载时间" + "\t" + TimeUtils.descriptiveData(dataDTO.addtime));
            } else if (3 == dataDTO.linkType) {
                StringBuilder timeSb = new StringBuilder();
                // linkType 3 puts the time first, then a tab, then consumeTxt when present;
                // without consumeTxt the text ends in the tab.
                timeSb.append(TimeUtils.descriptiveData(dataDTO.addtime) + "\t");
                if (!TextUtils.isEmpty(dataDTO.consumeTxt)) {
                    timeSb.append(dataDTO.consumeTxt);
                }
                ResumeApiFactory.getResumeApi().setCustomFontText(dataDTO.fontKey, tvDownTime, timeSb.toString());
            } else {
                tvDownTime.setText("");
            }
            ResumeApiFactory.getResumeApi().setCustomFontText(dataDTO.fontKey, tvName, dataDTO.name);
            if (TextUtils.isEmpty(dataDTO.headImg)) {
                simHeart.setVisibility(View.GONE);
            } else {
                // The prefixed value is written back into the bean, so later binds of the same
                // item see it already prefixed and add nothing more.
                if (!dataDTO.headImg.startsWith("http") && !dataDTO.headImg.startsWith("https")) {
                    dataDTO.headImg = "https:" + dataDTO.headImg;
                }
                simHeart.setVisibility(View.VISIBLE);
                simHeart.setupViewAutoScale(dataDTO.headImg);
            }

            // A deleted item shows only the closed label and name; the button listeners are
            // removed and the row click stays. The early return skips the tags, briefs and unread
            // mark, which are hidden here anyway.
            if (dataDTO.isDel()) {
                tvUnread.setVisibility(View.GONE);
                tvPersonalBrief.setVisibility(View.GONE);
                tvResumeBrief.setVisibility(View.GONE);
                jobFlowContent.setVisibility(View.GONE);
                tvDesire.setVisibility(View.GONE);
                wbtChat.setVisibility(View.GONE);
                wbPhone.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                wbtChat.setOnClickListener(null);
                wbPhone.setOnClickListener(null);
                itemView.setOnClickListener(v -> mDownItemClickListener.onItemClick(dataDTO, position));
                return;
            }
            tvClose.setVisibility(View.GONE);
            // Only the first button config counts; a missing config hides both buttons.
            DeliverDownBean.DataDTO.BtnConfigItem btnConfig = ArrayUtils.getItem(dataDTO.btnConfig, 0);
            if(null == btnConfig){
                wbtChat.setVisibility(View.GONE);
                wbPhone.setVisibility(View.GONE);
            }else if ("2".equals(btnConfig.btnType)) {
                wbtChat.setVisibility(View.GONE);
                wbPhone.setVisibility(View.VISIBLE);
                if(dataDTO.unableCall == 1){
                    wbPhone.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8.0F), 0, ServiceContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color)));
                    wbPhone.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color));
                }else {
                    wbPhone.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8.0F), 0, ServiceContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
                    wbPhone.setTextColor(Color.WHITE);
                }
            } else if ("1".equals(btnConfig.btnType)) {
                wbtChat.setVisibility(View.VISIBLE);
                wbPhone.setVisibility(View.GONE);
            } else {
                wbtChat.setVisibility(View.GONE);
                wbPhone.setVisibility(View.GONE);
            }
            // The unread mark shows for any readflag other than 1.
            tvUnread.setVisibility(dataDTO.readflag == 1 ? View.GONE : View.VISIBLE);
            // Tags from the holder's previous item are removed first; otherwise they would add up
            // with each bind.
            jobFlowContent.removeAllViews();
            if (ArrayUtils.isEmpty(dataDTO.advantages)) {
                jobFlowContent.setVisibility(View.GONE);
            } else {
                jobFlowContent.setVisibility(View.VISIBLE);
                if (dataDTO.advantages.size() > 0) {
                    jobFlowContent.setVisibility(View.VISIBLE);
                    int margin = ScreenUtils.dp2px(8.0F);
                    // Each tag is a new 12 sp single-line TextView, ellipsized at the end, with 4
                    // dp by 2 dp padding and an 8 dp right margin.
                    for (String txt : dataDTO.advantages) {
                        TextView textView = new TextView(itemView.getContext());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(txt);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
                        textView.setBackground(jobFlowContent.getContext().getResources().getDrawable(R.drawable.zpb_resume_rc_bg_f1f1f1));
                        textView.setPadding(ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(2.0F), ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(2.0F));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = margin;
                        jobFlowContent.addView(textView, params);
                    }
                } else {
                    jobFlowContent.setVisibility(View.GONE);
                }
            }

            StringBuilder scoreDto = new StringBuilder();
            // sex -1 leaves the sex label out, 0 picks the first label and any other value the
            // second.
            if(dataDTO.sex != -1) {
                scoreDto.append(dataDTO.sex == 0 ? "男" : "女");
            }
            if (!TextUtils.isEmpty(dataDTO.age)) {
                // Parts are joined with " | " only once something is already there; sex 0, age
                // "25" and experience "3y" give "男 | 25 | 3y".
                if (!TextUtils.isEmpty(scoreDto)) scoreDto.append(" | ");
                scoreDto.append(dataDTO.age);
            }
            if (!TextUtils.isEmpty(dataDTO.educational)) {
                if (!TextUtils.isEmpty(scoreDto)) scoreDto.append(" | ");
                scoreDto.append(dataDTO.educational);
            }
            if (!TextUtils.isEmpty(dataDTO.experience)) {
                if (!TextUtils.isEmpty(scoreDto)) scoreDto.append(" | ");
                scoreDto.append(dataDTO.experience);
            }
            if (TextUtils.isEmpty(scoreDto)) {
                tvPersonalBrief.setVisibility(View.GONE);
            } else {
                tvPersonalBrief.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi().setCustomFontText(dataDTO.fontKey, tvPersonalBrief, scoreDto.toString());
            }
            if (TextUtils.isEmpty(dataDTO.letter)) {
                tvDesire.setVisibility(View.GONE);
            } else {
                tvDesire.setVisibility(View.VISIBLE);
                tvDesire.setText(dataDTO.letter);
            }

            StringBuilder resumeBrief = new StringBuilder();
            if (!TextUtils.isEmpty(dataDTO.targetLocal)) {
                resumeBrief.append(dataDTO.targetLocal);
            }
            if (!TextUtils.isEmpty(dataDTO.resumePosition)) {
                if (!TextUtils.isEmpty(resumeBrief)) resumeBrief.append(" | ");
                resumeBrief.append(dataDTO.resumePosition);
            }
            if (!TextUtils.isEmpty(dataDTO.targetSalary)) {
                if (!TextUtils.isEmpty(resumeBrief)) resumeBrief.append(" | ");
                resumeBrief.append(dataDTO.targetSalary);
            }
            if (!TextUtils.isEmpty(resumeBrief)) {
                // The prefix is added only when some part exists, so with just targetSalary "8k"
                // the text is "想找 8k"; trim strips outer spaces from the whole string.
                resumeBrief.insert(0, "想找 ");
                tvResumeBrief.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi().setCustomFontText(dataDTO.fontKey, tvResumeBrief, resumeBrief.toString().trim());
            } else {
                tvResumeBrief.setVisibility(View.GONE);
            }
            // The chat and phone listeners are set even when their buttons are hidden; each
            // captures this bind's item, so a later bind replaces them.
            wbtChat.setOnClickListener(v -> mDownItemClickListener.onContentClick(v.getId(), dataDTO));
            wbPhone.setOnClickListener(v -> mDownItemClickListener.onContentClick(v.getId(), dataDTO));
            // position is the adapter position at bind time and goes to onItemClick unchanged.
            itemView.setOnClickListener(v -> mDownItemClickListener.onItemClick(dataDTO, position));
        }
    }
}
