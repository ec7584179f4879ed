/*
 * Feeds a RecyclerView from one mixed list of objects, showing each element as a visitor card, a
 * swiping operation banner or a text-and-icon banner, chosen by the element's runtime class.
 * getItemViewType picks the view type from that class, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the element to that holder's own bind method. Visitor cards
 * also stamp trace fields onto their holder when bound; onViewDetachedFromWindow turns these into
 * a dwell-time record. Binding a card near the end of the list while it is scrolling may also fire
 * a preload callback. Taps and closes from every holder go to one shared ListItemClickListener.
 */
package com.dortefen.zpb.resume.visitor.adapter;

import android.content.Context;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wand.spi.android.ServiceContext;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.view.viewpager.BannerViewPager;
import com.dortefen.zpb.resume.common.view.viewpager.BaseBannerAdapter;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.common.view.widgets.JobFlowLayout;
import com.dortefen.zpb.resume.deliver.bean.JobBIntentionOperationBean;
import com.dortefen.zpb.resume.deliver.view.adapter.JobBIntentionOperationAdapter;
import com.dortefen.zpb.resume.deliver.view.adapter.interfaces.ListItemClickListener;
import com.dortefen.zpb.resume.search.adapter.ZpbInfoViewHolder;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.JobStringUtils;
import com.dortefen.zpb.resume.util.SafeOperateUtil;
import com.dortefen.zpb.resume.util.TimeUtils;
import com.dortefen.zpb.resume.util.ViewUtil;
import com.dortefen.zpb.resume.visitor.bean.VisitMeBean;
import com.dortefen.zpb.resume.visitor.task.Activity;
import com.dortefen.zpb.resume.visitor.task.BannerResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The adapter is itself the ITracePage handed to ZpTrace, so the exposure events sent from the
 * banner holders carry the page name from getTracePageName.
 */
public class VisitorResumeAdapter extends RecyclerView.Adapter implements ITracePage {
    /**
     * Distance from the last item at which checkPreload fires; with 20 items the trigger position
     * is 20 - 1 - 5 = 14.
     */
    public int preloadItemCount = 5;
    /**
     * Preloading is only enabled when the item count is strictly greater than this, so a list of
     * exactly 10 items never preloads.
     */
    public int minPreloadItemCount = 10;
    public static final int ITEM_NORMAL = 2;
    public static final int ITEM_OPERATION = 3;
    public static final int ITEM_TEXT_ICON_BANNER = 4;
    public OnPreLoadListener mOnPreLoadListener;
    /**
     * Held by reference, not copied, so the caller's later edits show up here once it notifies the
     * adapter. It must not be null, because getItemCount reads its size directly.
     */
    List<Object> mVisitMeDTOS;
    private Context mContext;
    private Fragment mFragment;
    private ListItemClickListener mOnVisitMeItemClickListener;
    /**
     * Kept current by the scroll listener added in onAttachedToRecyclerView; checkPreload reads it
     * to skip preloading when a bind happens while the list is idle, such as on the first layout.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * 移动端trace上报
     */
    protected ZpbTraceLogListener mTraceListener;

    /**
     * Only stores the collaborators; the listeners may be null, and the click, preload and trace
     * paths each check for that before use.
     */
    public VisitorResumeAdapter(Context context, Fragment fragment,
                                List<Object> visitMeDTOS,
                                ListItemClickListener onVisitMeItemClickListener,
                                OnPreLoadListener onPreLoadListener,
                                ZpbTraceLogListener traceListener) {
        this.mVisitMeDTOS = visitMeDTOS;
        this.mContext = context;
        this.mFragment = fragment;
        this.mOnVisitMeItemClickListener = onVisitMeItemClickListener;
        this.mOnPreLoadListener = onPreLoadListener;
        this.mTraceListener = traceListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type comes from getItemViewType, which only ever returns these three constants,
        // so the null default is not reached through it.
        switch (i) {
            case ITEM_NORMAL: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.zpb_resume_job_item_visit_me, viewGroup, false);
                return new VisitMeHolder(view, mOnVisitMeItemClickListener);
            }
            case ITEM_OPERATION:
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.zpb_resume_intention_operation_layout, viewGroup, false);
                return new JobBVisitOperationVH(view, mOnVisitMeItemClickListener);
            case ITEM_TEXT_ICON_BANNER:
                View textBannerView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.zpb_resume_visitor_txt_operation, viewGroup, false);
                return new TextIconBannerVH(textBannerView, mOnVisitMeItemClickListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch checks the element's class again before casting, so an element that maps to
        // a type but is the wrong class, for example a null or an unknown object that falls into
        // ITEM_NORMAL, is left unbound instead of throwing.
        switch (getItemViewType(position)) {
            case ITEM_NORMAL:
                if (null != ArrayUtils.getItem(mVisitMeDTOS, position) && ArrayUtils.getItem(mVisitMeDTOS, position) instanceof VisitMeBean.ListDTO) {
                    ((VisitMeHolder) holder).onBindViewHolder((VisitMeBean.ListDTO) mVisitMeDTOS.get(position), position);
                    // trace日志
                    dealWithTraceLog(position, holder);
                    // Runs after the trace fields are stamped and only for visitor cards, so
                    // banner rows never count toward the preload trigger.
                    checkPreload(position);
                }
                break;
            case ITEM_OPERATION:
                if (null != ArrayUtils.getItem(mVisitMeDTOS, position) && ArrayUtils.getItem(mVisitMeDTOS, position) instanceof VisitMeBean.OperationListData) {
                    ((JobBVisitOperationVH) holder).onBindViewHolder((VisitMeBean.OperationListData) mVisitMeDTOS.get(position), position);
                }
                break;
            case ITEM_TEXT_ICON_BANNER:
                if (null != ArrayUtils.getItem(mVisitMeDTOS, position) && ArrayUtils.getItem(mVisitMeDTOS, position) instanceof BannerResult) {
                    ((TextIconBannerVH) holder).onBindViewHolder((BannerResult) mVisitMeDTOS.get(position), position);
                }
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither an OperationListData nor a BannerResult, including null, falls
        // through to ITEM_NORMAL; onBindViewHolder then binds it only if it is really a ListDTO.
        if (ArrayUtils.getItem(mVisitMeDTOS, position) instanceof VisitMeBean.OperationListData) {
            return ITEM_OPERATION;
        } else if (ArrayUtils.getItem(mVisitMeDTOS, position) instanceof BannerResult) {
            return ITEM_TEXT_ICON_BANNER;
        } else {
            return ITEM_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Listens only so that scrollState reflects the current scroll state; a listener is added
        // on each attach.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // trace日志
        if (holder instanceof ZpbInfoViewHolder && isTraceOpen()) {
            ZpbInfoViewHolder viewHolder = (ZpbInfoViewHolder) holder;
            if (StringUtils.isEmpty(viewHolder.resumeid)) {
                return;
            }
            ZpbInfoCollectionBean object = new ZpbInfoCollectionBean();
            object.resumeid = viewHolder.resumeid;
            object.seriesid = viewHolder.seriesid;
            object.targetUrl = viewHolder.targetUrl;
            object.pagetype = viewHolder.pagetype;
            object.pid = viewHolder.pid;
            object.tabIndex = viewHolder.tabIndex;
            object.cuid = viewHolder.cuid;
            object.position = viewHolder.position;
            // Dwell time is uptime now minus the startTime set at bind, for example a card bound
            // at 10000 ms and detached at 13500 ms reports 3500.
            object.time = SystemClock.uptimeMillis() - viewHolder.startTime;
            object.infoId = viewHolder.infoID;
            // The record is keyed by the listener's target URL; the trailing false is passed
            // through as given.
            ResumeApiFactory.getResumeApi().getJobCollectManager().put(viewHolder.targetUrl, object, false);
        }
    }

    /**
     * trace日志处理
     *
     * @param position
     * @param holder
     */
    protected void dealWithTraceLog(int position, RecyclerView.ViewHolder holder) {
        // Does nothing unless a trace listener exists and is open and the holder can carry trace
        // fields, which only VisitMeHolder does in this adapter.
        if (mTraceListener != null && mTraceListener.isOpen()) {
            if (holder instanceof ZpbInfoViewHolder) {
                // Guards the direct get below against an empty list or a position past its end.
                if (mVisitMeDTOS == null || mVisitMeDTOS.isEmpty() || position >= mVisitMeDTOS.size()) {
                    return;
                }
                Object viewBean = mVisitMeDTOS.get(position);
                if (!(viewBean instanceof VisitMeBean.ListDTO)) {
                    return;
                }
                VisitMeBean.ListDTO bean = (VisitMeBean.ListDTO) viewBean;
                ZpbInfoViewHolder viewHolder = (ZpbInfoViewHolder) holder;
                if (isTraceOpen()) {
                    // Each rebind overwrites every field, so a recycled holder reports only the
                    // item it last showed, with startTime restarted at this bind.
                    viewHolder.startTime = SystemClock.uptimeMillis();
                    viewHolder.position = position;
                    viewHolder.pagetype = mTraceListener.pageType();
                    viewHolder.pid = mTraceListener.pid();
                    viewHolder.tabIndex = mTraceListener.tabIndex();
                    viewHolder.targetUrl = mTraceListener.targetUrl();
                    viewHolder.resumeid = bean.confusedResumeId;
                    viewHolder.seriesid = bean.seriesId;
                    viewHolder.cuid = bean.encryptUserId;
                    // infoId is stored as text, so a numeric id is turned into its decimal string.
                    viewHolder.infoID = String.valueOf(bean.infoId);
                }
            }
        }
    }

    private boolean isTraceOpen() {
        return mTraceListener != null && mTraceListener.isOpen();
    }

    /**
     * Fires only when the bound position is exactly the trigger index. A fast fling that skips
     * binding that index sends no preload for that pass.
     */
    private void checkPreload(int position) {
        if (mOnPreLoadListener == null) {
            return;
        }
        // Clamped at 0 so short lists give a valid index; for 3 items 3 - 1 - 5 = -3 becomes 0,
        // though enablePreload is false there anyway.
        int item = Math.max(getItemCount() - 1 - preloadItemCount, 0);
        boolean enablePreload = getItemCount() > minPreloadItemCount;
        if (position == item && enablePreload && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            mOnPreLoadListener.preLoad();
        }
    }

    @Override
    public int getItemCount() {
        return mVisitMeDTOS.size();
    }

    @Override
    public String getTracePageName() {
        // The page name is built from the context and this adapter's class name.
        return new PageInfo(mContext, PageInfo.getClassName(this)).toPageInfoName();
    }

    /**
     * Sends one exposure event per activity in the banner, each with its own map, so a banner with
     * three activities sends three events. It runs on every bind, so rebinding the same row sends
     * them again.
     */
    private void expoOperationTraceLog(VisitMeBean.OperationListData item) {
        if (item == null || item.config == null || ArrayUtils.isEmpty(item.activities)) {
            return;
        }
        for (int index = 0; index < item.activities.size(); index++) {
            Map<String, String> logMap = new HashMap<>();
            // Keys with empty values are left out instead of being sent as empty strings; a null
            // activity still sends an event, with only the location id.
            if (item.activities.get(index) != null && !StringUtils.isEmpty(item.activities.get(index).actionId)) {
                logMap.put("operational_activity_id", item.activities.get(index).actionId);
            }
            if (!StringUtils.isEmpty(item.config.adPlaceDiv)) {
                logMap.put("operational_location_id", item.config.adPlaceDiv);
            }
            ZpTrace.build(this, "b_intention_list_see_topbanner_expo", "zp_b_intention_list_see").withEx1(JsonUtils.toJson(logMap)).trace();
        }
    }


    /**
     * 操作位
     */
    class JobBVisitOperationVH extends RecyclerView.ViewHolder {
        BannerViewPager<JobBIntentionOperationBean> bannerViewPager;
        ImageView close;
        ListItemClickListener mOnItemClickListener;
        View itemView;

        public JobBVisitOperationVH(@NonNull View itemView, ListItemClickListener listener) {
            super(itemView);
            this.mOnItemClickListener = listener;
            this.itemView = itemView;
            bannerViewPager = (BannerViewPager<JobBIntentionOperationBean>) itemView.findViewById(R.id.intention_operation_container);
            close = (ImageView) itemView.findViewById(R.id.intention_operation_close);
        }

        /**
         * Rebuilds the banner from scratch on each bind with a new inner adapter and click
         * listener, so nothing from a previously bound item carries over.
         */
        public void onBindViewHolder(final VisitMeBean.OperationListData item, int position) {
            expoOperationTraceLog(item);
            bannerViewPager.setAutoPlay(true);
            bannerViewPager.setCanLoop(true);
            bannerViewPager.setInterval(3);
            bannerViewPager.setCanShowIndicator(true);
            bannerViewPager.setAdapter(new JobBIntentionOperationAdapter());
            bannerViewPager.setOnPageClickListener(new BaseBannerAdapter.OnPageClickListener() {
                @Override
                public void onPageClick(int pos) {
                    // The item is captured at bind time, so a tap reports the activity at that
                    // page index of the list the row was bound with. Nothing is sent when no
                    // listener is set or the index yields no activity.
                    if (mOnItemClickListener == null || ArrayUtils.getItem(item.activities, pos) == null) {
                        return;
                    }
                    mOnItemClickListener.onOperationClick(item, item.activities.get(pos));
                }
            });
            // With a null activity list the pager is configured but create is never called.
            if (item.activities != null) {
                bannerViewPager.create(item.activities);
            }
            // Reset to hidden first because holders are recycled; the close button becomes visible
            // only when the config flag is exactly 1.
            close.setVisibility(View.GONE);
            if (item.config != null && item.config.isShowClose == 1) {
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click to the analytics agent before forwarding the close to
                        // the listener.
                        WmdaAgent.onViewClick(v);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onOperationClose(item);
                        }
                    }
                });
            }

        }
    }

    /**
     * Static and a ZpbInfoViewHolder subclass, so each instance carries the trace fields the
     * adapter stamps in dealWithTraceLog and reads back on detach.
     */
    public static class VisitMeHolder extends ZpbInfoViewHolder {
        private Context context;
        private TextView tvJobName;
        private TextView tvUnread;
        private TextView tvPersonalBrief;
        private TextView tvName;
        private TextView tvOnlineStatus;
        private TextView tvDownTime;
        private JobFlowLayout resumeTagContent;
        private JobDraweeView simHeart;
        private TextView wbtChat;
        private TextView tvDesire;
        private JobDraweeView vPartTimeLabel;
        private TextView tvResumeBrief;
        private LinearLayout jobFlowContent;
        private ListItemClickListener mDownItemClickListener;
        private TextView tvClose;
        private TextView tvChatTips;

        VisitMeHolder(@NonNull View itemView, ListItemClickListener listener) {
            super(itemView);
            context = itemView.getContext();
            mDownItemClickListener = listener;
            tvDownTime = itemView.findViewById(R.id.tv_down_time);
            tvJobName = itemView.findViewById(R.id.tv_job_name);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOnlineStatus = itemView.findViewById(R.id.visitor_online_status);
            resumeTagContent = itemView.findViewById(R.id.resume_tag_layout);
            simHeart = itemView.findViewById(R.id.sim_heart);
            wbtChat = itemView.findViewById(R.id.wb_btn_chat);
            tvPersonalBrief = itemView.findViewById(R.id.tv_personal_brief);
            tvUnread = itemView.findViewById(R.id.tv_unread);
            vPartTimeLabel = itemView.findViewById(R.id.tv_partTime_label);
            jobFlowContent = itemView.findViewById(R.id.job_flow_content);
            tvDesire = itemView.findViewById(R.id.tv_desire);
            tvResumeBrief = itemView.findViewById(R.id.tv_resume_brief);
            tvClose = itemView.findViewById(R.id.tv_close);
            tvChatTips = itemView.findViewById(R.id.tv_chat_tips);
        }

        /**
         * Sets every view's content and visibility on each bind, because the holder may be reused
         * for another visitor. Deleted entries take an early exit that shows a reduced card.
         */
        public void onBindViewHolder(VisitMeBean.ListDTO data, int position) {
            String jobName = data.jobName;
            // Text for job name, visit line, name, profile and resume brief goes through the
            // resume API's custom-font setter with the item's fontKey; the other texts are set
            // directly.
            ResumeApiFactory.getResumeApi().setCustomFontText(data.fontKey, tvJobName, "查看了 " + jobName);
            ResumeApiFactory.getResumeApi().setCustomFontText(data.fontKey, tvDownTime, " " + data.visitCount + " " + TimeUtils.descriptiveData(data.time));
            ResumeApiFactory.getResumeApi().setCustomFontText(data.fontKey, tvName, data.uname);
            // The online indicator shows only when onlineStatus is exactly the string 1.
            ViewUtil.setVisibility(tvOnlineStatus, "1".equals(data.onlineStatus));

            // 头像
            if (TextUtils.isEmpty(data.avatar)) {
                simHeart.setVisibility(View.GONE);
            } else {
                // Any avatar not beginning with http gets https: put in front, and the bean's
                // field is changed in place, so later binds see the prefixed value.
                if (!(data.avatar.startsWith("http") || data.avatar.startsWith("https"))) {
                    data.avatar = "https:" + data.avatar;
                }
                simHeart.setVisibility(View.VISIBLE);
                simHeart.setupViewAutoScale(data.avatar);
            }
            // 沟通按钮
            if (TextUtils.equals("1", data.isInvited)) {
                wbtChat.setText("继续沟通");
                wbtChat.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                wbtChat.setSelected(true);
            } else {
                wbtChat.setText("聊一聊");
                wbtChat.setTextColor(context.getResources().getColor(R.color.zpb_resume_white));
                wbtChat.setSelected(false);
            }
            // Both the button and the whole row forward the same data and position, but through
            // onContentClick here and onItemClick for the row.
            wbtChat.setOnClickListener(v -> {
                mDownItemClickListener.onContentClick(data, position);
            });
            //兼职标签
            String item = ArrayUtils.getItem(data.infoTagList, 0);
            if (TextUtils.isEmpty(item)) {
                ViewUtil.setVisibility(vPartTimeLabel, View.GONE);
            } else {
                ViewUtil.setVisibility(vPartTimeLabel, View.VISIBLE);
                vPartTimeLabel.setupViewAutoScale(item);
            }


            //简历标签
            resumeTagContent.removeAllViews();
            if (ArrayUtils.isEmpty(data.resumeTagList)) {
                resumeTagContent.setVisibility(View.GONE);
            } else {
                resumeTagContent.setVisibility(View.VISIBLE);
                for (String tag : data.resumeTagList) {
                    if (TextUtils.isEmpty(tag)) {
                        continue;
                    }
                    JobDraweeView tagIv = new JobDraweeView(itemView.getContext());
                    tagIv.setupViewAutoScale(tag);
                    // Each tag image is fixed at 16dp high, with its width left to the loaded
                    // image.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(16));
                    resumeTagContent.addView(tagIv, params);
                }
            }


            // A deleted entry shows only the close note and chat tips over the shared header. The
            // return skips the unread dot, advantages, profile, letter and resume brief, and each
            // of these is set back in the other path.
            if (data.isDel()) {
                tvClose.setVisibility(View.VISIBLE);
                tvChatTips.setVisibility(View.VISIBLE);
                tvUnread.setVisibility(View.GONE);
                tvPersonalBrief.setVisibility(View.GONE);
                tvResumeBrief.setVisibility(View.GONE);
                jobFlowContent.setVisibility(View.GONE);
                tvDesire.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    mDownItemClickListener.onItemClick(data, position);
                });
                return;
            } else {
                tvClose.setVisibility(View.GONE);
                tvChatTips.setVisibility(View.GONE);
            }

            // 未读红点
            tvUnread.setVisibility(data.isRead == 1 ? View.GONE : View.VISIBLE);
            //优势标签
            jobFlowContent.removeAllViews();
            if (ArrayUtils.isEmpty(data.advantages)) {
                jobFlowContent.setVisibility(View.GONE);
            } else {
                jobFlowContent.setVisibility(View.VISIBLE);
                if (data.advantages.size() > 0) {
                    jobFlowContent.setVisibility(View.VISIBLE);
                    int spaceWidth = ScreenUtils.dp2px(8);
                    for (String desc : data.advantages) {
                        TextView tvAdvantage = new TextView(itemView.getContext());
                        tvAdvantage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tvAdvantage.setText(desc);
                        tvAdvantage.setLines(1);
                        tvAdvantage.setEllipsize(TextUtils.TruncateAt.END);
                        tvAdvantage.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
                        tvAdvantage.setBackground(jobFlowContent.getContext().getResources().getDrawable(R.drawable.zpb_resume_rc_bg_f1f1f1));
                        tvAdvantage.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(2), ScreenUtils.dp2px(4), ScreenUtils.dp2px(2));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.rightMargin = spaceWidth;
                        jobFlowContent.addView(tvAdvantage, layoutParams);
                    }
                } else {
                    jobFlowContent.setVisibility(View.GONE);
                }
            }

            // 用户基本信息
            StringBuilder profile = new StringBuilder();
            // Builds a profile line joined with " | " only between parts that are present. For
            // example sex 1, age 25岁, no education and experience 3年 give 女 | 25岁 | 3年. A sex of
            // -1 is skipped, 0 gives 男 and any other value 女.
            if (data.sex != -1) {
                profile.append((data.sex == 0 ? "男" : "女"));
            }
            if (!TextUtils.isEmpty(data.age)) {
                if (!TextUtils.isEmpty(profile)) {
                    profile.append(" | ");
                }
                profile.append(data.age);
            }
            if (!TextUtils.isEmpty(data.educational)) {
                if (!TextUtils.isEmpty(profile)) {
                    profile.append(" | ");
                }
                profile.append(data.educational);
            }
            if (!TextUtils.isEmpty(data.experience)) {
                if (!TextUtils.isEmpty(profile)) {
                    profile.append(" | ");
                }
                profile.append(data.experience);
            }

            // Hidden when no part was present, so an empty line never takes up space.
            if (TextUtils.isEmpty(profile)) {
                tvPersonalBrief.setVisibility(View.GONE);
            } else {
                tvPersonalBrief.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi().setCustomFontText(data.fontKey, tvPersonalBrief, profile.toString());
            }

            // 用户沟通置顶语
            if (TextUtils.isEmpty(data.letter)) {
                tvDesire.setVisibility(View.GONE);
            } else {
                tvDesire.setVisibility(View.VISIBLE);
                tvDesire.setText(data.letter);
            }

            // 用户简历简报
            StringBuilder resumeBrief = new StringBuilder();
            if (!TextUtils.isEmpty(data.targetLocal)) {
                resumeBrief.append(data.targetLocal);
            }
            if (!TextUtils.isEmpty(data.targetCate)) {
                if (!TextUtils.isEmpty(resumeBrief)) {
                    resumeBrief.append(" | ");
                }
                resumeBrief.append(data.targetCate);
            }
            if (!TextUtils.isEmpty(data.targetSalary)) {
                if (!TextUtils.isEmpty(resumeBrief)) {
                    resumeBrief.append(" | ");
                }
                resumeBrief.append(data.targetSalary);
            }
            if (TextUtils.isEmpty(resumeBrief)) {
                tvResumeBrief.setVisibility(View.GONE);
            } else {
                StringBuilder brief = resumeBrief.insert(0, "想找 ");
                tvResumeBrief.setVisibility(View.VISIBLE);
                // Trimming only trims the ends of the whole text; the space after the prefix and
                // inside the separators stays.
                String text = brief.toString().trim();
                ResumeApiFactory.getResumeApi().setCustomFontText(data.fontKey, tvResumeBrief, text);
            }

            // Set after all other content on the normal path; deleted entries set the same handler
            // before their early return.
            itemView.setOnClickListener(v -> {
                mDownItemClickListener.onItemClick(data, position);
            });

        }
    }

    /**
     * 文字图标运营位item
     */
    class TextIconBannerVH extends RecyclerView.ViewHolder {
        ListItemClickListener mOnItemClickListener;
        View rootView;
        JobDraweeView icon;
        TextView titleTxt;
        TextView contentTxt;
        TextView rightBtn;
        ImageView close;

        public TextIconBannerVH(@NonNull View itemView, ListItemClickListener listener) {
            super(itemView);
            this.mOnItemClickListener = listener;
            rootView = itemView.findViewById(R.id.text_banner_ly);
            icon = (JobDraweeView) itemView.findViewById(R.id.text_banner_icon);
            titleTxt = (TextView) itemView.findViewById(R.id.text_banner_title);
            contentTxt = (TextView) itemView.findViewById(R.id.text_banner_content);
            rightBtn = (TextView) itemView.findViewById(R.id.text_banner_btn);
            close = (ImageView) itemView.findViewById(R.id.text_banner_close);
        }

        /**
         * Everything on this row comes from the first activity of the result. When there is none
         * the method returns before binding or tracing anything.
         */
        public void onBindViewHolder(BannerResult resultBean, int position) {
            Activity activity = resultBean.getFirstAct();
            if (activity == null) {
                return;
            }
            rootView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onIconTextBannerClick(resultBean, activity);
                }
            });
            if (!TextUtils.isEmpty(activity.getBgColor())) {
                // Both branches draw a shape with a 12dp corner radius, using the parsed activity
                // color when one is given and the white resource color otherwise.
                rootView.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(12), 0, SafeOperateUtil.parseColor(activity.getBgColor())));
            } else {
                rootView.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(12), 0, ServiceContext.getResources().getColor(R.color.zpb_resume_white)));
            }
            // icon
            icon.setupViewAutoScale(activity.getIcon());
            // 标题
            if (TextUtils.isEmpty(activity.getTitle())) {
                ViewUtil.setVisibility(titleTxt, View.GONE);
            } else {
                ViewUtil.setVisibility(titleTxt, View.VISIBLE);
                // Title, content and button text are parsed as HTML, so markup in them shows as
                // styled text; each is hidden when empty.
                titleTxt.setText(JobStringUtils.fromHtml(activity.getTitle()));
            }
            // 描述
            if (TextUtils.isEmpty(activity.getContent())) {
                ViewUtil.setVisibility(contentTxt, View.GONE);
            } else {
                ViewUtil.setVisibility(contentTxt, View.VISIBLE);
                contentTxt.setText(JobStringUtils.fromHtml(activity.getContent()));
            }
            // 右侧按钮
            if (TextUtils.isEmpty(activity.getBtnText())) {
                ViewUtil.setVisibility(rightBtn, View.GONE);
            } else {
                ViewUtil.setVisibility(rightBtn, View.VISIBLE);
                rightBtn.setText(JobStringUtils.fromHtml(activity.getBtnText()));
            }
            // 关闭按钮
            if (resultBean.getConfig() != null && resultBean.getConfig().showClose()) {
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onIconTextBannerClose(resultBean, activity);
                    }
                });
            } else {
                close.setVisibility(View.GONE);
            }
            // Taps on the close button go to onIconTextBannerClose with the same result and
            // activity as the row tap.
            close.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onIconTextBannerClose(resultBean, activity);
                }
            });

            // Builds the same two optional keys as the operation banner exposure, but sends a
            // single show event for this row's first activity on each bind.
            Map<String, String> logMap = new HashMap<>();
            if (!StringUtils.isEmpty(activity.getActionid())) {
                logMap.put("operational_activity_id", activity.getActionid());
            }
            if (resultBean.getConfig() != null && !StringUtils.isEmpty(resultBean.getConfig().getAdPlaceDiv())) {
                logMap.put("operational_location_id", resultBean.getConfig().getAdPlaceDiv());
            }
            ZpTrace.build(VisitorResumeAdapter.this, "visitor_list_dynamic_text_operation_show", "zp_b_intention_list_see").withEx1(JsonUtils.toJson(logMap)).trace();
        }
    }
}
