/*
 * Turns a mixed list of find-talent page items into cards in a RecyclerView: resume cards, a top
 * operation banner, a top notice strip, a guide card with tag chips, and a "no more data" footer.
 * getItemViewType maps each item's runtime class to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder binds a holder only when both holder and item have the
 * expected classes. Clicks are passed to one shared OnTalentItemClickListener. Each bind also
 * checks whether the list is near its end while scrolling and, if so, asks the preload listener
 * for more data. Resume cards record a start time on bind, and the time each card stayed on screen
 * is reported when its view detaches.
 */
package com.dortefen.zpb.resume.talent.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.view.viewpager.BannerViewPager;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.common.view.widgets.JobFlowLayout;
import com.dortefen.zpb.resume.search.adapter.ZpbInfoViewHolder;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTagItem;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;
import com.dortefen.zpb.resume.talent.bean.ZpbTalentNoMoreBean;
import com.dortefen.zpb.resume.talent.holder.ZpbTalentNoMoreHolder;
import com.dortefen.zpb.resume.talent.interfaces.IFindDataBean;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DpUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 找人页  人才列表适配器
 */
public class ZpbFindTalentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ITracePage {

    /**
     * Log tag. It is built from the simple class name, so renaming the class changes the tag.
     */
    private static final String TAG = ZpbFindTalentListAdapter.class.getSimpleName();

    /**
     * View-type constants. Both getItemViewType and onCreateViewHolder use them, so a new card
     * type needs a constant, a branch in both methods and a branch in onBindViewHolder.
     */
    public static final int TYPE_RESUME_CARD = 0;//普通简历卡片
    public static final int TYPE_OPERATION_CARD = 1;//顶部运营位置卡片
    public static final int TYPE_GUIDE_TOP_DATA_CARD = 2;//顶部公告卡片
    public static final int TYPE_GUIDE_PUBLISH_DATA_CARD = 3;//顶部导流位置卡片
    /**
     * This large value keeps the footer type apart from the small consecutive card types.
     */
    public static final int TYPE_NO_MORE = 9999;//无更多数据类型卡片

    /**
     * Items shown by the adapter, held by reference. It is read by every size and position check,
     * and may be null until setItems is called.
     */
    private List<IFindDataBean> mResumeListDTOS;//数据
    protected ZpbTraceLogListener mTraceListener;

    /**
     * Receives preLoad() calls from checkPreload. It may be null, and preloading is then skipped.
     */
    public OnPreLoadListener mOnPreLoadListener;
    //recyclerview预加载
    public int preloadItemCount = 5;
    /**
     * Together with preloadItemCount (5): with N items, preload fires at position N - 1 -
     * preloadItemCount, and only when N is greater than this minimum. Both fields are public and
     * can be changed from outside.
     */
    public int minPreloadItemCount = 10;
    public Context mContext;
    public Lifecycle mLifecycle;
    /**
     * Last scroll state reported by the listener added in onAttachedToRecyclerView. checkPreload
     * uses it so that binds made while idle, such as the first layout, do not start a preload.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private final OnTalentItemClickListener mOnTalentItemClickListener;

    /**
     * 找人 item点击监听接口
     */
    public interface OnTalentItemClickListener {
        //简历卡片item点击
        void onItemClick(ZpbFindTalentBean.ResumeListDTO resumeListDTO);

        //简历卡片聊一聊按钮点击
        void onContentClick(ZpbFindTalentBean.ResumeListDTO resumeListDTO);

        //简历卡片反馈点击
        void onFeedbackItemClick(ZpbFindTalentBean.ResumeListDTO resumeListDTO, int position);

        //简历卡片显示
        void onResumeCardShow(ZpbFindTalentBean.ResumeListDTO resumeListDTO);

        //顶部活动位点击
        void onOperationItemClick(ZpbFindTalentBean.OperationDTO operationDTO, ZpbFindTalentBean.OperationListDTO operationListDTO);

        //顶部活动位关闭点击
        void onOperationCloseClick(ZpbFindTalentBean.OperationListDTO operationListDTO);

        //顶部关闭点击
        void onGuidePublishCloseClick(ZpbFindTalentBean.GuidePublishDataListDTO guidePublishDataListDTO);

        //顶部导流位点击
        void onGuidePublishItemClick(ZpbFindTalentBean.GuidePublishDataListDTO guidePublishDataListDTO, ZpbFindTalentBean.GuidePublishItem findPublishItem);

        //顶部引导项目点击
        void onGuideTopDataItemClick(ZpbFindTalentBean.GuideTopDataListDTO guideTopDataListDTO);
    }

    /**
     * The click, preload and trace listeners are all stored as given. Each use checks for null
     * first, so any of them can be null without failing.
     */
    public ZpbFindTalentListAdapter(Context context, OnTalentItemClickListener onItemClickListener, OnPreLoadListener preLoadListener, ZpbTraceLogListener traceListener) {
        this.mContext = context;
        this.mOnTalentItemClickListener = onItemClickListener;
        this.mOnPreLoadListener = preLoadListener;
        this.mTraceListener = traceListener;
    }

    /**
     * Only the reference is stored and no notify call is made here. The caller must notify the
     * adapter after replacing or changing the list; otherwise getItemCount and the bound views can
     * disagree.
     */
    public void setItems(List<IFindDataBean> list) {
        this.mResumeListDTOS = list;
    }

    /**
     * The banner in OperationHolder takes this lifecycle when bound. Call it before the operation
     * card is bound, or the banner gets no lifecycle.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
    }

    /**
     * Inflates the layout for the view type. Every click-handling holder gets the same shared
     * listener.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_RESUME_CARD) {//普通简历卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_item_find_talent_card, parent, false);
            return new FindTalentHolder(view, mOnTalentItemClickListener);
        } else if (TYPE_OPERATION_CARD == viewType) {//顶部运营位置卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_item_find_operation_card, parent, false);
            return new OperationHolder(view, mOnTalentItemClickListener);
        } else if (TYPE_GUIDE_TOP_DATA_CARD == viewType) {//顶部公告位置卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_item_find_guide_publish_card, parent, false);
            return new GuideTopDataHolder(view, mOnTalentItemClickListener);
        } else if (TYPE_GUIDE_PUBLISH_DATA_CARD == viewType) {//顶部导流位置卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_rc_find_publish_card, parent, false);
            return new GuidePublishDataHolder(view, mOnTalentItemClickListener);
        } else if (TYPE_NO_MORE == viewType) {//无更多数据卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_item_find_talent_no_more, parent, false);
            return new ZpbTalentNoMoreHolder(view);
        } else {
            // Any unknown view type falls back to a resume card. This matches the default returned
            // by getItemViewType.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_item_find_talent_card, parent, false);
            return new FindTalentHolder(view, mOnTalentItemClickListener);
        }
    }

    /**
     * Picks the view type from the item's runtime class, checked in order. A null item, an item of
     * an unlisted class, or a position past the end of the list all give TYPE_RESUME_CARD.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != mResumeListDTOS && position < mResumeListDTOS.size()) {
            Object object = mResumeListDTOS.get(position);
            if (object instanceof ZpbFindTalentBean.ResumeListDTO) {//普通简历卡片
                return TYPE_RESUME_CARD;
            } else if (object instanceof ZpbFindTalentBean.OperationListDTO) {//顶部运营位置卡片
                return TYPE_OPERATION_CARD;
            } else if (object instanceof ZpbFindTalentBean.GuideTopDataListDTO) {//顶部公告位置卡片
                return TYPE_GUIDE_TOP_DATA_CARD;
            } else if (object instanceof ZpbFindTalentBean.GuidePublishDataListDTO) {//顶部导流位置卡片
                return TYPE_GUIDE_PUBLISH_DATA_CARD;
            } else if (object instanceof ZpbTalentNoMoreBean) {//无更多数据卡片
                return TYPE_NO_MORE;
            }
        }
        // Fallback type. For an item that is not a ResumeListDTO, the resume-card holder is
        // created but onBindViewHolder finds no matching branch, so it stays unbound.
        return TYPE_RESUME_CARD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bounds check guards against a null list or a position past the end, for example when
        // the list shrank without a notify.
        if (null != mResumeListDTOS && position < mResumeListDTOS.size()) {
            Object object = mResumeListDTOS.get(position);
            // Each branch needs both a matching holder class and a matching item class. A
            // mismatched pair binds nothing, and the holder keeps whatever it showed before.
            if (holder instanceof FindTalentHolder && object instanceof ZpbFindTalentBean.ResumeListDTO) {
                ((FindTalentHolder) holder).onBindViewHolder((ZpbFindTalentBean.ResumeListDTO) object);
                // Stamps the trace fields on the holder right after its views are bound.
                // onViewDetachedFromWindow later reads them to work out how long the card was on
                // screen.
                dealWithTraceLog(position, holder);
                // This runs on every bind, so a card that scrolls away and back reports the show
                // event again.
                if (null != mOnTalentItemClickListener) {
                    mOnTalentItemClickListener.onResumeCardShow((ZpbFindTalentBean.ResumeListDTO) object);
                }
            } else if (holder instanceof OperationHolder && object instanceof ZpbFindTalentBean.OperationListDTO) {
                ((OperationHolder) holder).onBindViewHolder((ZpbFindTalentBean.OperationListDTO) object);
            } else if (holder instanceof GuideTopDataHolder && object instanceof ZpbFindTalentBean.GuideTopDataListDTO) {
                ((GuideTopDataHolder) holder).onBindViewHolder((ZpbFindTalentBean.GuideTopDataListDTO) object);
            } else if (holder instanceof GuidePublishDataHolder && object instanceof ZpbFindTalentBean.GuidePublishDataListDTO) {
                ((GuidePublishDataHolder) holder).onBindViewHolder((ZpbFindTalentBean.GuidePublishDataListDTO) object);
            } else if (holder instanceof ZpbTalentNoMoreHolder && object instanceof ZpbTalentNoMoreBean) {
                ((ZpbTalentNoMoreHolder) holder).onBindViewHolder((ZpbTalentNoMoreBean) object);
            }
            // Runs for every in-range position, whether or not a branch above matched, so
            // preloading depends only on position and count.
            checkPreload(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stores each new scroll state so checkPreload can tell whether the user is scrolling. A
        // listener is added on each attach, and none is removed in this adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    /**
     * When a traced resume card leaves the window, reports how long it was visible. Example:
     * startTime stamped at 10,000 ms and detach at 13,500 ms gives time = 3,500.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // FindTalentHolder extends ZpbInfoViewHolder, so only resume cards pass this check. The
        // report is also skipped while tracing is switched off.
        if (holder instanceof ZpbInfoViewHolder && isTraceOpen()) {
            ZpbInfoViewHolder infoViewHolder = (ZpbInfoViewHolder) holder;
            // An empty resumeid means dealWithTraceLog never stamped this holder, for example
            // because tracing was off at bind time. Without this check, a card with no start time
            // would be reported.
            if (StringUtils.isEmpty(infoViewHolder.resumeid)) {
                return;
            }
            ZpbInfoCollectionBean traceBean = new ZpbInfoCollectionBean();
            traceBean.resumeid = infoViewHolder.resumeid;
            traceBean.seriesid = infoViewHolder.seriesid;
            traceBean.targetUrl = infoViewHolder.targetUrl;
            traceBean.pagetype = infoViewHolder.pagetype;
            traceBean.pid = infoViewHolder.pid;
            traceBean.tabIndex = infoViewHolder.tabIndex;
            traceBean.position = infoViewHolder.position;
            // uptimeMillis is used here because dealWithTraceLog stamped startTime with the same
            // clock, so the difference is the time on screen.
            traceBean.time = SystemClock.uptimeMillis() - infoViewHolder.startTime;
            // The record goes to the shared collect manager, keyed by the page's target URL.
            ResumeApiFactory.getResumeApi().getJobCollectManager().put(infoViewHolder.targetUrl, traceBean, false);
            Logger.d(TAG, "pos = " + infoViewHolder.position + ",time = " + (SystemClock.uptimeMillis() - infoViewHolder.startTime));
        }
    }

    /**
     * Copies page details from the trace listener and resume ids from the item into the holder's
     * fields, for use when the view detaches.
     */
    protected void dealWithTraceLog(int position, RecyclerView.ViewHolder holder) {
        if (mTraceListener != null && mTraceListener.isOpen() && holder instanceof ZpbInfoViewHolder) {
            Logger.d(TAG, "dealWithTraceLog...." + position);
            // Protects against a list that changed size since the bind started, and against a null
            // or empty list.
            if (null == mResumeListDTOS || mResumeListDTOS.isEmpty() || position >= mResumeListDTOS.size()) {
                return;
            }
            // The cast holds because this is called only from the resume-card branch of
            // onBindViewHolder. Calling it for another item type would throw ClassCastException.
            ZpbFindTalentBean.ResumeListDTO detailBean = (ZpbFindTalentBean.ResumeListDTO) mResumeListDTOS.get(position);
            if (detailBean == null) {
                return;
            }
            ZpbInfoViewHolder innerHolder = (ZpbInfoViewHolder) holder;
            if (isTraceOpen()) {
                // Stamped at bind time, so the measured time runs from the last bind to detach,
                // not from the first time the card appeared.
                innerHolder.startTime = SystemClock.uptimeMillis();
                innerHolder.position = position;
                innerHolder.pagetype = mTraceListener.pageType();
                innerHolder.pid = mTraceListener.pid();
                innerHolder.tabIndex = mTraceListener.tabIndex();
                innerHolder.targetUrl = mTraceListener.targetUrl();
                innerHolder.resumeid = detailBean.resumeId;
                innerHolder.seriesid = detailBean.seriesId;
            }
        }
    }

    /**
     * Tracing is on only when a listener exists and it reports itself open.
     */
    private boolean isTraceOpen() {
        return mTraceListener != null && mTraceListener.isOpen();
    }

    /**
     * Fires at most one preload per bind: only when the bound position equals the trigger
     * position. Example: 20 items with preloadItemCount 5 gives trigger position 14. Binding
     * position 14 while scrolling, with 20 > 10, calls preLoad().
     */
    private void checkPreload(int position) {
        if (mOnPreLoadListener == null) return;

        int preloadPosition = getItemCount() - 1 - preloadItemCount;
        // The clamp keeps the trigger position at 0 or more for short lists. With
        // minPreloadItemCount at 10, such short lists are rejected by the count check anyway.
        preloadPosition = Math.max(preloadPosition, 0);
        // Binds made while the list is idle never trigger. The count must be strictly greater than
        // the minimum, so exactly 10 items do not preload.
        if (position == preloadPosition
                && getItemCount() > minPreloadItemCount
                && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            mOnPreLoadListener.preLoad();
        }
    }

    /**
     * A null list counts as empty, so nothing is bound before setItems is called.
     */
    @Override
    public int getItemCount() {
        return mResumeListDTOS == null ? 0 : mResumeListDTOS.size();
    }

    /**
     * 设置item 正在反馈中的ui
     *
     * @param position 列表位置
     */
    private void setFeedbackUI(int position) {
        // Rejects positions outside the list. This also covers -1 (RecyclerView.NO_POSITION),
        // which getAdapterPosition returns when the holder is no longer tied to an adapter
        // position.
        if (null == mResumeListDTOS || mResumeListDTOS.isEmpty() || position < 0 || position >= mResumeListDTOS.size()) {
            return;
        }
        IFindDataBean findDataBean = mResumeListDTOS.get(position);
        // Feedback applies only to resume items. Other card types at that position are ignored.
        if (!(findDataBean instanceof ZpbFindTalentBean.ResumeListDTO)) {
            return;
        }
        // Changes no view itself. It only passes the item and its position to the listener, which
        // handles the feedback.
        if (null != mOnTalentItemClickListener) {
            mOnTalentItemClickListener.onFeedbackItemClick((ZpbFindTalentBean.ResumeListDTO) findDataBean, position);
        }
    }

    @Override
    public String getTracePageName() {
        // The page name is built from the context and this adapter's class name. ZpTrace calls in
        // the holders pass the adapter as the page.
        PageInfo pageInfo = new PageInfo(mContext, PageInfo.getClassName(this));
        return pageInfo.toPageInfoName();
    }

    /**
     * 找人-顶部运营位
     */
    class OperationHolder extends RecyclerView.ViewHolder {

        /**
         * This holder is an inner class because it reads mLifecycle and uses the outer adapter as
         * the trace page.
         */
        private final OnTalentItemClickListener onViewItemClickListener;
        private final BannerViewPager bannerViewPager;
        private final ImageView closeImg;

        /**
         * Finds the banner and close button once. Bind then reuses them for every recycled
         * operation item.
         */
        OperationHolder(@NonNull View itemView, OnTalentItemClickListener onViewItemClickListener) {
            super(itemView);
            this.onViewItemClickListener = onViewItemClickListener;
            bannerViewPager = itemView.findViewById(R.id.find_operation_container);
            closeImg = itemView.findViewById(R.id.find_operation_close);
        }

        /**
         * A null item hides the whole card and returns early, so no banner is built and no
         * exposure event is logged for it.
         */
        public void onBindViewHolder(ZpbFindTalentBean.OperationListDTO operationListDTO) {
            if (null == operationListDTO) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // A value of 0 hides the close button. Any other value shows it.
            if (operationListDTO.isShowClose == 0) {
                closeImg.setVisibility(View.GONE);
            } else {
                closeImg.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind, so it always points to the item bound most
            // recently.
            closeImg.setOnClickListener(v -> {
                if (null != onViewItemClickListener) {
                    onViewItemClickListener.onOperationCloseClick(operationListDTO);
                }
            });
            // Banner setup runs on every bind, so a recycled holder gets a new
            // OperationItemAdapter each time before create() is called.
            initBannerViewPager(bannerViewPager);
            // The page index is checked against operationActionList before get(), because a null
            // list or an index out of range would otherwise throw.
            bannerViewPager.setOnPageClickListener(position -> {
                if (null != onViewItemClickListener && null != operationListDTO.operationActionList
                        && position >= 0 && position < operationListDTO.operationActionList.size()) {
                    onViewItemClickListener.onOperationItemClick(operationListDTO.operationActionList.get(position), operationListDTO);
                }
            });
            // create() runs after the adapter and click listener are in place, so the pages are
            // built with both.
            bannerViewPager.create(operationListDTO.operationActionList);
            // Exposure is logged on every bind, so scrolling the banner card back into view logs
            // it again.
            expoTraceLog(operationListDTO);
        }

        /**
         * The lifecycle is applied only when setLifecycle was called earlier. The banner is set to
         * auto-play, loop, show its indicator, and use an interval value of 3.
         */
        private void initBannerViewPager(BannerViewPager bannerViewPager) {
            if (null == bannerViewPager) {
                return;
            }
            if (null != mLifecycle) {
                bannerViewPager.setLifecycleRegistry(mLifecycle);
            }
            bannerViewPager.setAutoPlay(true);
            bannerViewPager.setCanLoop(true);
            bannerViewPager.setInterval(3);
            bannerViewPager.setCanShowIndicator(true);
            bannerViewPager.setAdapter(new OperationItemAdapter());
        }

        /**
         * 运营位 曝光埋点
         * @param operationListDTO 运营位信息
         */
        private void expoTraceLog(ZpbFindTalentBean.OperationListDTO operationListDTO) {
            // Sends one exposure event per operation entry. An empty or null list sends none.
            if (null != operationListDTO.operationActionList && operationListDTO.operationActionList.size() > 0) {
                for (ZpbFindTalentBean.OperationDTO operationDTO : operationListDTO.operationActionList) {
                    // A new map per entry, so the ids from one entry do not carry over into the
                    // next event.
                    Map<String, String> params = new HashMap<>();
                    if (!StringUtils.isEmpty(operationDTO.actionId)) {
                        //运营活动id
                        params.put("operational_activity_id", operationDTO.actionId);
                    }
                    if (!StringUtils.isEmpty(operationListDTO.adPlaceDiv)) {
                        //运营位id
                        params.put("operational_location_id", operationListDTO.adPlaceDiv);
                    }
                    // Index is always sent, converted to a string. The two id keys are added only
                    // when they are not empty.
                    params.put("index", operationListDTO.index + "");
                    // The params are sent as JSON in the event's ex1 field, with this adapter as
                    // the page.
                    ZpTrace.build(ZpbFindTalentListAdapter.this, "b_find_talents_top_operation_position_expo", "zp_b_find_talents").withEx1(JsonUtils.toJson(params)).trace();
                }
            }
        }
    }

    /**
     * 找人-推荐简历卡片
     */
    class FindTalentHolder extends ZpbInfoViewHolder {

        /**
         * Extends ZpbInfoViewHolder so that the trace fields stamped in dealWithTraceLog are kept
         * on the same holder object.
         */
        private final OnTalentItemClickListener onViewItemClickListener;
        private final ImageView mCancel;
        private final ConstraintLayout mCardLayout;
        private final JobDraweeView simHeart;
        private final TextView tvName;
        private final JobFlowLayout resumeTagContent;
        private final TextView tvPersonalBrief;
        private final LinearLayout jobFlowContent;
        private final TextView tvDesire;
        private final TextView tvReasonMsg;
        private final JobDraweeView jdvReasonIcon;
        private final ImageView ivSex;
        private final TextView tvResumeFind;
        private final TextView tvResumeBrief;
        private final TextView tvResumeSalary;
        private final ShapeTextView wbBtnChat;

        /**
         * Looks up every child view once. These references are reused by each later bind.
         */
        public FindTalentHolder(@NonNull View itemView, OnTalentItemClickListener mOnItemClickLister) {
            super(itemView);
            this.onViewItemClickListener = mOnItemClickLister;
            mCardLayout = itemView.findViewById(R.id.cl_find_talent_item_card_layout);
            mCancel = itemView.findViewById(R.id.iv_find_talent_item_cancel);
            simHeart = itemView.findViewById(R.id.sim_heart);
            tvName = itemView.findViewById(R.id.tv_name);
            resumeTagContent = itemView.findViewById(R.id.resume_tag_layout);
            tvPersonalBrief = itemView.findViewById(R.id.tv_personal_brief);
            jobFlowContent = itemView.findViewById(R.id.job_flow_content);
            tvDesire = itemView.findViewById(R.id.tv_desire);
            tvReasonMsg = itemView.findViewById(R.id.tv_job_find_reason_msg);
            jdvReasonIcon = itemView.findViewById(R.id.jdv_job_find_reason_icon);
            ivSex = itemView.findViewById(R.id.talent_card_item_sex_icon);
            tvResumeFind = itemView.findViewById(R.id.tv_resume_find);
            tvResumeBrief = itemView.findViewById(R.id.tv_resume_brief);
            tvResumeSalary = itemView.findViewById(R.id.tv_resume_salary);
            wbBtnChat = itemView.findViewById(R.id.wb_btn_chat);
        }

        public void onBindViewHolder(ZpbFindTalentBean.ResumeListDTO resumeListDTO) {

            // No null check is made on resumeListDTO. onBindViewHolder passes only items already
            // confirmed to be ResumeListDTO.
            simHeart.setupViewAutoScale(resumeListDTO.image);
            ResumeApiFactory.getResumeApi()
                    .setCustomFontText(resumeListDTO.fontKey, tvName, resumeListDTO.name);
            // Builds the brief line from age, sex, experience and education, putting " | " only
            // between non-empty parts. Example: age "28", sex 1, experience "5年", no education
            // gives "28 | 女 | 5年".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(resumeListDTO.age)) {
                builder.append(resumeListDTO.age);
            }
            // -1 means no sex is shown, and the icon is hidden. 0 picks the male text and icon,
            // and any other value picks the female ones.
            if (resumeListDTO.sex != -1) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" | ");
                }
                builder.append(resumeListDTO.sex == 0 ? "男" : "女");
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(resumeListDTO.sex == 0 ? R.drawable.zpb_resume_sex_male : R.drawable.zpb_resume_sex_female);
            } else {
                ivSex.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(resumeListDTO.experience)) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" | ");
                }
                builder.append(resumeListDTO.experience);
            }
            if (!TextUtils.isEmpty(resumeListDTO.educational)) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" | ");
                }
                builder.append(resumeListDTO.educational);
            }
            ResumeApiFactory.getResumeApi()
                    .setCustomFontText(resumeListDTO.fontKey, tvPersonalBrief, builder.toString());
            // 8dp right margin placed after each advantage label.
            int spacingInPixels = DpUtils.dp2Px(8);
            // Cleared first because holders are recycled. Without this, labels from earlier binds
            // would pile up.
            jobFlowContent.removeAllViews();
            if (TextUtils.isEmpty(resumeListDTO.professionalAdvantage)) {
                jobFlowContent.setVisibility(View.GONE);
            } else {
                jobFlowContent.setVisibility(View.VISIBLE);
                // Comma-separated advantages each become a one-line label. "A,B" gives two labels.
                // Java's split drops trailing empty strings, so "A,,B" gives an empty middle
                // label.
                List<String> professionalAdvantageList = Arrays.asList(resumeListDTO.professionalAdvantage.split(","));
                // The list can be empty only when the text is made of commas alone, such as ",".
                // split then returns no parts and the row is hidden.
                if (professionalAdvantageList.size() > 0) {
                    jobFlowContent.setVisibility(View.VISIBLE);
                    for (String str : professionalAdvantageList) {
                        TextView labelView = new TextView(itemView.getContext());
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        labelView.setText(str);
                        labelView.setLines(1);
                        labelView.setEllipsize(TextUtils.TruncateAt.END);
                        labelView.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
                        labelView.setBackground(jobFlowContent.getContext().getResources().getDrawable(R.drawable.zpb_resume_rc_token_bg_4));
                        labelView.setPadding(DpUtils.dp2Px(6), DpUtils.dp2Px(2), DpUtils.dp2Px(6), DpUtils.dp2Px(2));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = spacingInPixels;
                        jobFlowContent.addView(labelView, params);
                    }
                } else {
                    jobFlowContent.setVisibility(View.GONE);
                }
            }
            // Cleared for the same recycling reason as the advantage row above.
            resumeTagContent.removeAllViews();
            if (ArrayUtils.isEmpty(resumeListDTO.showTagList)) {
                resumeTagContent.setVisibility(View.GONE);
            } else {
                resumeTagContent.setVisibility(View.VISIBLE);
                for (ZpbResumeTagItem zpbResumeTagItem : resumeListDTO.showTagList) {
                    // Items that are null or have no type are skipped and leave no gap.
                    if (null == zpbResumeTagItem || TextUtils.isEmpty(zpbResumeTagItem.getType())) {
                        continue;
                    }
                    // Type "1" needs an image URL and becomes a 17dp-high image. Type "2" needs
                    // all five colour and text fields and becomes a gradient text label. Any other
                    // item is skipped.
                    if ("1".equals(zpbResumeTagItem.getType()) && !TextUtils.isEmpty(zpbResumeTagItem.getImgUrl())) {
                        JobDraweeView labelView = new JobDraweeView(itemView.getContext());
                        labelView.setupViewAutoScale(zpbResumeTagItem.getImgUrl());
                        resumeTagContent.addView(labelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpUtils.dp2Px(17)));
                    } else if ("2".equals(zpbResumeTagItem.getType()) && !TextUtils.isEmpty(zpbResumeTagItem.getBgStartColor())
                            && !TextUtils.isEmpty(zpbResumeTagItem.getBgEndColor()) && !TextUtils.isEmpty(zpbResumeTagItem.getBorderColor())
                            && !TextUtils.isEmpty(zpbResumeTagItem.getTextColor())
                            && !TextUtils.isEmpty(zpbResumeTagItem.getText())) {
                        TextView labelView = new TextView(itemView.getContext());
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        labelView.setText(zpbResumeTagItem.getText());
                        labelView.setLines(1);
                        labelView.setEllipsize(TextUtils.TruncateAt.END);
                        labelView.setTextColor(SafeOperateUtil.parseColor(zpbResumeTagItem.getTextColor()));
                        // The start and end colours fill the label's left-to-right gradient
                        // background.
                        int[] backgroundColors = new int[]{
                                SafeOperateUtil.parseColor(zpbResumeTagItem.getBgStartColor()),
                                SafeOperateUtil.parseColor(zpbResumeTagItem.getBgEndColor())
                        };
                        labelView.setBackground(DrawableGetUtil.getGradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                DpUtils.dp2Px(1), backgroundColors,
                                DpUtils.dp2Px(0.5f),
                                SafeOperateUtil.parseColor(zpbResumeTagItem.getBorderColor())));
                        labelView.setPadding(DpUtils.dp2Px(3), DpUtils.dp2Px(1), DpUtils.dp2Px(3), DpUtils.dp2Px(1));
                        resumeTagContent.addView(labelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpUtils.dp2Px(17)));
                    }
                }
            }
            // Each optional text sets its visibility on every bind, so a recycled card never shows
            // text left over from a previous item.
            if (TextUtils.isEmpty(resumeListDTO.letter)) {
                tvDesire.setVisibility(View.GONE);
            } else {
                tvDesire.setVisibility(View.VISIBLE);
                tvDesire.setText(resumeListDTO.letter);
            }
            // The reason icon is shown and hidden together with the reason text.
            if (TextUtils.isEmpty(resumeListDTO.reasonMsg)) {
                tvReasonMsg.setVisibility(View.GONE);
                jdvReasonIcon.setVisibility(View.GONE);
            } else {
                tvReasonMsg.setVisibility(View.VISIBLE);
                jdvReasonIcon.setVisibility(View.VISIBLE);
                tvReasonMsg.setText(resumeListDTO.reasonMsg);
                jdvReasonIcon.setupViewAutoScale(resumeListDTO.reasonIcon);
            }
            // Joins target area and category. Example: "A" and "B" give "A | B", shown after the
            // "想找 " prefix. With both empty, the prefix and text are hidden.
            StringBuilder strBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(resumeListDTO.targetArea)) {
                strBuilder.append(resumeListDTO.targetArea);
            }
            if (!TextUtils.isEmpty(resumeListDTO.targetCate)) {
                if (!TextUtils.isEmpty(strBuilder)) {
                    strBuilder.append(" | ");
                }
                strBuilder.append(resumeListDTO.targetCate);
            }
            if (!TextUtils.isEmpty(strBuilder)) {
                tvResumeFind.setVisibility(View.VISIBLE);
                tvResumeBrief.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi()
                        .setCustomFontText(resumeListDTO.fontKey, tvResumeFind, "想找 ");
                ResumeApiFactory.getResumeApi()
                        .setCustomFontText(resumeListDTO.fontKey, tvResumeBrief, strBuilder.toString().trim());
                // Makes the text look bold through the paint, not through a typeface.
                tvResumeBrief.getPaint().setFakeBoldText(true);
            } else {
                tvResumeFind.setVisibility(View.GONE);
                tvResumeBrief.setVisibility(View.GONE);
            }
            // 期望地区/职位存在时，薪资前加分隔符
            StringBuilder salaryBuilder = new StringBuilder();
            // The separator comes before the salary only when the area or category line is shown.
            // Example: no area or category and salary "8k" gives "8k".
            if (!TextUtils.isEmpty(resumeListDTO.targetSalary)) {
                if (!TextUtils.isEmpty(strBuilder)) {
                    salaryBuilder.append(" | ");
                }
                salaryBuilder.append(resumeListDTO.targetSalary);
                ResumeApiFactory.getResumeApi()
                        .setCustomFontText(resumeListDTO.fontKey, tvResumeSalary, salaryBuilder.toString());
            } else {
                // Cleared so a recycled card does not keep the last item's salary. The view's
                // visibility is not changed here.
                tvResumeSalary.setText("");
            }

            // Each click listener captures the item bound in this call, and rebinding replaces it.
            itemView.setOnClickListener(v -> {
                if (null != onViewItemClickListener) {
                    onViewItemClickListener.onItemClick(resumeListDTO);
                }
            });
            wbBtnChat.setOnClickListener(view -> {
                if (null != onViewItemClickListener) {
                    onViewItemClickListener.onContentClick(resumeListDTO);
                }
            });
            // The holder's adapter position is read when the click happens, not when the listener
            // is set.
            mCancel.setOnClickListener(v -> setFeedbackUI(getAdapterPosition()));
            // Returning true consumes the long press, so a normal click does not also fire. Long
            // press and the cancel icon both open the same feedback path.
            itemView.setOnLongClickListener(v -> {
                setFeedbackUI(getAdapterPosition());
                return true;
            });
        }
    }

    /**
     * 找人-顶部公告
     */
    public static class GuideTopDataHolder extends RecyclerView.ViewHolder {

        /**
         * Unlike the other holders, this one is static because it needs nothing from the adapter.
         */
        private final OnTalentItemClickListener onViewItemClickListener;
        private final TextView btnTv;
        private final TextView titleTv;
        private final JobDraweeView mIcon;

        public GuideTopDataHolder(@NonNull View itemView, OnTalentItemClickListener onViewItemClickListener) {
            super(itemView);
            this.onViewItemClickListener = onViewItemClickListener;
            titleTv = itemView.findViewById(R.id.find_guide_publish_title_tv);
            btnTv = itemView.findViewById(R.id.find_guide_publish_btn_tv);
            mIcon = itemView.findViewById(R.id.find_guide_publish_icon_jdv);
        }

        /**
         * Icon, title and button each show only when their value is present.
         */
        public void onBindViewHolder(ZpbFindTalentBean.GuideTopDataListDTO guideTopDataListDTO) {
            if (null == guideTopDataListDTO) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(guideTopDataListDTO.iconUrl)) {
                mIcon.setVisibility(View.GONE);
            } else {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setupViewAutoScale(guideTopDataListDTO.iconUrl);
            }
            if (TextUtils.isEmpty(guideTopDataListDTO.title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(guideTopDataListDTO.title);
            }
            if (TextUtils.isEmpty(guideTopDataListDTO.buttonTitle)) {
                btnTv.setVisibility(View.GONE);
            } else {
                btnTv.setVisibility(View.VISIBLE);
                btnTv.setText(guideTopDataListDTO.buttonTitle);
            }
            // Only the button handles clicks. Taps elsewhere on the card do nothing.
            btnTv.setOnClickListener(v -> {
                if (null != onViewItemClickListener) {
                    onViewItemClickListener.onGuideTopDataItemClick(guideTopDataListDTO);
                }
            });
        }
    }

    /**
     * 找人-顶部导流卡片
     */
    public class GuidePublishDataHolder extends RecyclerView.ViewHolder {

        /**
         * This holder is an inner class because it uses the outer adapter as the trace page.
         */
        private final OnTalentItemClickListener onViewItemClickListener;
        private final TextView titleTv;
        private final TextView moreTv;
        private TextView showTv;
        private RelativeLayout container;
        private JobFlowLayout jobFlowLayout;
        private ImageView closeImg;
        private View topBgView;

        public GuidePublishDataHolder(@NonNull View itemView, OnTalentItemClickListener onViewItemClickListener) {
            super(itemView);
            this.onViewItemClickListener = onViewItemClickListener;
            container = itemView.findViewById(R.id.find_guide_publish_container);
            topBgView = itemView.findViewById(R.id.find_guide_publish_bg_view);
            closeImg = itemView.findViewById(R.id.find_guide_publish_cancel_iv);
            titleTv = itemView.findViewById(R.id.find_guide_publish_title_tv);
            showTv = itemView.findViewById(R.id.find_guide_publish_show_tv);
            moreTv = itemView.findViewById(R.id.find_guide_publish_more_tv);
            jobFlowLayout = itemView.findViewById(R.id.find_guide_publish_flow_list);
        }

        public void onBindViewHolder(ZpbFindTalentBean.GuidePublishDataListDTO guidePublishDataListDTO) {
            // The view event is sent before the null check, so it fires even when a null item
            // hides the card.
            ZpTrace.build(ZpbFindTalentListAdapter.this, "zp_b_find_talents_tagarea_view", "zp_b_find_talents").trace();
            if (null == guidePublishDataListDTO) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // A fixed two-colour gradient, set top to bottom, painted on the top background view
            // on each bind.
            int[] topBgViewColors = new int[]{
                    0xFFFFF3F0,
                    0xFFFFFFFF
            };
            topBgView.setBackground(DrawableGetUtil.getGradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, 0f,
                    topBgViewColors, 0, 0));
            if (TextUtils.isEmpty(guidePublishDataListDTO.title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(guidePublishDataListDTO.title);
            }
            if (TextUtils.isEmpty(guidePublishDataListDTO.showText)) {
                showTv.setVisibility(View.GONE);
            } else {
                showTv.setVisibility(View.VISIBLE);
                showTv.setText(guidePublishDataListDTO.showText);
            }
            if (TextUtils.isEmpty(guidePublishDataListDTO.moreText)) {
                moreTv.setVisibility(View.GONE);
            } else {
                moreTv.setVisibility(View.VISIBLE);
                moreTv.setText(guidePublishDataListDTO.moreText);
            }
            // Same rule as the operation card: 0 hides the close button, and any other value shows
            // it.
            if (guidePublishDataListDTO.isShowClose == 0) {
                closeImg.setVisibility(View.GONE);
            } else {
                closeImg.setVisibility(View.VISIBLE);
            }
            closeImg.setOnClickListener(v -> {
                if (null != onViewItemClickListener) {
                    onViewItemClickListener.onGuidePublishCloseClick(guidePublishDataListDTO);
                }
            });
            // A tap on the container reports a null item, while tapping a chip reports that chip.
            // The listener can tell the two apart by that argument.
            container.setOnClickListener(v -> {
                if (null != onViewItemClickListener) {
                    onViewItemClickListener.onGuidePublishItemClick(guidePublishDataListDTO, null);
                }
            });
            // Cleared before the chips are rebuilt, so recycled cards do not collect duplicate
            // chips.
            jobFlowLayout.removeAllViews();
            if (ArrayUtils.isEmpty(guidePublishDataListDTO.labelList)) {
                jobFlowLayout.setVisibility(View.GONE);
            } else {
                jobFlowLayout.setVisibility(View.VISIBLE);
                List<ZpbFindTalentBean.GuidePublishItem> labelList = guidePublishDataListDTO.labelList;
                if (labelList.size() > 0) {
                    jobFlowLayout.setVisibility(View.VISIBLE);
                    // Each label becomes a one-line chip showing its tag name, with fixed grey
                    // colours and 6dp rounding.
                    for (ZpbFindTalentBean.GuidePublishItem item : labelList) {
                        TextView labelView = new TextView(itemView.getContext());
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        labelView.setText(item.tagName);
                        labelView.setLines(1);
                        labelView.setEllipsize(TextUtils.TruncateAt.END);
                        labelView.setTextColor(SafeOperateUtil.parseColor("#333333"));
                        labelView.setBackground(DrawableGetUtil.getGradientDrawable(DpUtils.dp2Px(6), 0, SafeOperateUtil.parseColor("#F5F5F5")));
                        labelView.setPadding(DpUtils.dp2Px(15), DpUtils.dp2Px(6), DpUtils.dp2Px(15), DpUtils.dp2Px(6));
                        // The chip's own listener handles chip taps and reports that chip's item
                        // along with the card.
                        labelView.setOnClickListener(v -> {
                            if (null != onViewItemClickListener) {
                                onViewItemClickListener.onGuidePublishItemClick(guidePublishDataListDTO, item);
                            }
                        });
                        jobFlowLayout.addView(labelView);
                    }
                } else {
                    jobFlowLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
