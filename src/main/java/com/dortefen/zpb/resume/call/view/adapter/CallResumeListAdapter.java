/*
 * Shows call-interview resume cards in a RecyclerView and reports tracking events for them.
 * Binding a position does four things in order: it sends a card exposure event, fills the
 * CallResumeVH, stamps tracking fields on the holder when the trace listener is open, and may ask
 * the preload listener for more data. When a holder leaves the window, those stamped fields and
 * the time since binding are handed to the job collect manager. A scroll listener registered on
 * attach records the latest scroll state, which checkPreload reads so that preloading fires only
 * while the list is moving.
 */
package com.dortefen.zpb.resume.call.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.call.bean.CallResumeItem;
import com.dortefen.zpb.resume.call.view.adapter.interfaces.CallResumeListListener;
import com.dortefen.zpb.resume.call.view.adapter.viewholder.CallResumeVH;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.search.adapter.ZpbInfoViewHolder;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 电话面试简历列表 Adapter
 */
public class CallResumeListAdapter extends RecyclerView.Adapter implements ITracePage {
    private static final String TAG = "CallResumeListAdapter";

    public static final int ITEM_NORMAL = 1;

    /**
     * The list passed to the constructor is stored as is, so later changes the caller makes to it
     * are what getItemCount and binding read.
     */
    List<Object> mResumeListDTOS;
    private Context mContext;
    private CallResumeListListener mOnItemClickListener;
    private ZpbTraceLogListener mTraceListener;

    /**
     * How far before the last item the single preload trigger position sits; checkPreload uses it.
     */
    public int preloadItemCount = 5 ; /// 预加载资源条数
    public int minPreloadItemCount = 10; /// 最小预加载条数 数据大于这个才触发预加载
    public OnPreLoadListener mOnPreLoadListener ; ///预加载器

    /// 是否上下滑动
    private int scrollState = 0 ;
    /**
     * Created on first attach and kept, so onDetachedFromRecyclerView can remove the same instance
     * that was added.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    public CallResumeListAdapter(Context context, List<Object> mCallResumeItems,
                                 CallResumeListListener onItemClickListener,
                                 OnPreLoadListener preLoadListener,
                                 ZpbTraceLogListener traceLogListener) {
        this.mResumeListDTOS = mCallResumeItems;
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.mOnPreLoadListener = preLoadListener ;
        this.mTraceListener = traceLogListener;
        Logger.d(TAG, "CallResumeListAdapter: created with " + (mCallResumeItems == null ? 0 : mCallResumeItems.size()) + " items");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Logger.d(TAG, "onCreateViewHolder: viewType=" + viewType);
        switch (viewType) {
            case ITEM_NORMAL:
                // The card layout is inflated with attachToRoot false because RecyclerView adds
                // the item view itself.
                View nearByCompanyView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.zpb_resume_job_item_call_resume, viewGroup, false);
                return new CallResumeVH(nearByCompanyView, mOnItemClickListener);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.d(TAG, "onBindViewHolder: position=" + position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_NORMAL:
                // A position with no item or a non-CallResumeItem entry leaves the holder unbound
                // and skips exposure, trace stamping and the preload check.
                if (ArrayUtils.getItem(mResumeListDTOS, position) == null ||
                        !(ArrayUtils.getItem(mResumeListDTOS, position) instanceof CallResumeItem)) {
                    Logger.d(TAG, "onBindViewHolder: item is null or not CallResumeItem at position " + position);
                    return;
                }
                CallResumeItem item = (CallResumeItem) mResumeListDTOS.get(position);
                // Runs on each bind, so a card that is bound again is reported again.
                onShowEventTrace(item);
                ((CallResumeVH) holder).onBindViewHolder(item, position);

                /// 这里加个监听 因为里面用了索引
                dealWithTraceLog(position, holder);
                checkPreload(position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position yields ITEM_NORMAL, because the default and the CallResumeItem branch set
        // the same value. Entries of other types therefore still get a CallResumeVH, and
        // onBindViewHolder then skips them.
        int type = ITEM_NORMAL;
        Object obj = ArrayUtils.getItem(mResumeListDTOS, position);
        if (obj instanceof CallResumeItem) {
            type = ITEM_NORMAL;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return mResumeListDTOS.size();
    }

    /**
     * 简历卡片曝光事件埋点上报
     * @param item
     */
    private void onShowEventTrace(CallResumeItem item) {
        if (item == null) {
            return;
        }
        // The resume ID is wrapped in a one-key map and sent as JSON in the event's ex1 field.
        Map<String, String> params = new HashMap<>();
        params.put("resumeId", item.getResumeId()); // 简历ID
        ZpTrace.build(this,
                "b_applicantlist_card_show",
                "zp_b_applicantlist").withEx1(JsonUtils.toJson(params)).trace();
    }

    @Override
    public String getTracePageName() {
        // Built from the context and this adapter's class name.
        return new PageInfo(mContext, PageInfo.getClassName(this)).toPageInfoName();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ZpbInfoViewHolder) {
            if (isTraceOpen()) {
                ZpbInfoViewHolder item = (ZpbInfoViewHolder) holder;
                // Holders with no resume ID, such as ones never stamped by dealWithTraceLog,
                // produce no record.
                if (StringUtils.isEmpty(item.resumeid)) {
                    return;
                }
                ZpbInfoCollectionBean collection = new ZpbInfoCollectionBean();
                collection.resumeid = item.resumeid;
                collection.seriesid = item.seriesid;
                collection.targetUrl = item.targetUrl;
                collection.pagetype = item.pagetype;
                collection.pid = item.pid;
                collection.tabIndex = item.tabIndex;
                collection.position = item.position;
                collection.infoId = item.infoID;
                // Dwell time is uptime now minus the startTime stamped at bind. For example, a
                // card bound at 10000 ms and detached at 13500 ms gives 3500 ms. Uptime is not
                // affected by wall-clock changes.
                collection.time = SystemClock.uptimeMillis() - item.startTime;
                ResumeApiFactory.getResumeApi().getJobCollectManager().put(item.targetUrl,
                        collection, false);
                Logger.d(TAG, "pos = " + item.position + ",time = " + (SystemClock.uptimeMillis() - item.startTime));

            }
        }
    }

    private boolean isTraceOpen() {
        return mTraceListener != null && mTraceListener.isOpen();
    }

    /**
     * Copies the trace listener's page context, the item's IDs and the bind time onto the holder,
     * so onViewDetachedFromWindow can build its record without looking up the item again. It does
     * nothing unless tracing is open, the holder is a ZpbInfoViewHolder and the position holds a
     * CallResumeItem.
     */
    protected void dealWithTraceLog(int position, RecyclerView.ViewHolder holder) {
        if (isTraceOpen() && holder instanceof ZpbInfoViewHolder) {
            if (mResumeListDTOS == null || mResumeListDTOS.isEmpty() || position >= mResumeListDTOS.size()) {
                return;
            }

            Object obj = ArrayUtils.getItem(mResumeListDTOS, position);
            if (!(obj instanceof CallResumeItem)) {
                return;
            }

            CallResumeItem item = (CallResumeItem) obj;
            ZpbInfoViewHolder infoViewHolder = (ZpbInfoViewHolder) holder;
            infoViewHolder.startTime = SystemClock.uptimeMillis();
            infoViewHolder.position = position;
            infoViewHolder.pagetype = mTraceListener.pageType();
            infoViewHolder.pid = mTraceListener.pid();
            infoViewHolder.tabIndex = mTraceListener.tabIndex();
            infoViewHolder.targetUrl = mTraceListener.targetUrl();
            infoViewHolder.resumeid = item.getResumeId();
            infoViewHolder.seriesid = item.getSeriesId();
            infoViewHolder.infoID = item.getInfoId();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Lets the holder release its own state before the base class recycles it.
        if (holder instanceof CallResumeVH) {
            ((CallResumeVH) holder).onViewRecycled();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (mScrollListener == null) mScrollListener = new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState =  newState ;
                Logger.d(TAG, "onScrollStateChanged: newState=" + newState);
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
    }

    private void checkPreload(int position) {
        if (mOnPreLoadListener != null) {
            // The trigger is one exact position. With 20 items and preloadItemCount 5 it is
            // max(20-1-5, 0) = 14, and with 3 items it clamps to 0. Lists of minPreloadItemCount
            // (10) items or fewer never preload. An idle scroll state also skips the call, so
            // binds from layout passes with no scrolling do not trigger it.
            if(position == Math.max(getItemCount() - 1 - this.preloadItemCount, 0)) {
                if(this.getItemCount() <= minPreloadItemCount) {
                    return ;
                }

                /// 是否正滚动
                if(scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                Logger.d(TAG, "checkPreload: trigger preload at position " + position);
                mOnPreLoadListener.preLoad();
            }
        }
    }
}
