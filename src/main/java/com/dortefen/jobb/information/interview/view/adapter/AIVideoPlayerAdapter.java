/*
 * Feeds a RecyclerView of interview videos from a flat mData list that mixes Integer marker
 * entries (top refresh, bottom loading, bottom end tip), String delivery ids still waiting for
 * their details, and AIVideoPlayerVo objects once loaded. doGetItemViewType turns each entry into
 * a view type, with markers using their own value, and doCreateViewHolder maps that type to a
 * loading holder or a video holder. Callers add pages of ids through addResumeDeliverIdList, which
 * also records each id with its page index in the shared resumeDeliverIdList that getNextPageIndex
 * and canScrollNextVideo read. setVideodata then swaps each id for its loaded object, and
 * removewBottomLoadView replaces the loading marker with the end tip when paging stops.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interview.view.holder.AIVideoPlayerLoadingVideoHolder;
import com.dortefen.jobb.information.interview.view.holder.AIVideoPlayerNormalVideoHolder;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIVideoPlayerAdapter extends HeaderAndFooterRecyclerAdapter<Object> {
    private static final String TAG = "AIVideoPlayerAdapter";

    //分页默认大小
    private int pageSize = 60;

    /**
     * 普通视图
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    /**
     * 出错状态
     */
    private static final int ERROR_TYPE_NORMAL = 4;
    /**
     * 下拉刷新
     */
    private static final int VIEW_REFRESH_TYPE_UP = 1;
    /**
     * 上拉加载
     */
    private static final int VIEW_REFRESH_TYPE_DOWN = 2;
    /**
     * 底部提示
     */
    private static final int VIEW_REFRESH_TYPE_DOWN_TIP = 3;

    /**
     * Set from the hasPageIndex argument of the last non-empty addResumeDeliverIdList call and
     * cleared by removewBottomLoadView. It decides whether a new page ends with the loading marker
     * or the end tip, and whether setVideodata marks the last video as having no next one.
     */
    private boolean hasPageIndex = false;
    /**
     * When false, no marker entries are added, so mData holds only ids and videos, and
     * canScrollNextVideo always answers false.
     */
    private boolean canScroll = true;

    private RxActivity mContext;

    //投递视频列表的所有id
    private List<Pair<Integer, String>> resumeDeliverIdList;

    //监听回调
    private AIVideoPlayerNormalVideoHolder.ViewOnClickListener viewOnClickListener;

    //动画
    private Map<String, Animation> anims;

    /**
     * The data passed to super is cleared at once, so the adapter starts with at most the top
     * refresh marker; videos arrive later as pages of ids.
     */
    public AIVideoPlayerAdapter(RxActivity context, List<Object> resumeJobAnswerVos,
                                AIVideoPlayerNormalVideoHolder.ViewOnClickListener viewOnClickListener,
                                List<Pair<Integer, String>> resumeDeliverIdList, boolean canScroll) {
        super(context.pageInfo(), context, resumeJobAnswerVos);
        mContext = context;
        this.viewOnClickListener = viewOnClickListener;
        this.resumeDeliverIdList = resumeDeliverIdList;
        this.canScroll = canScroll;

        // 重新赋值数据
        mData.clear();
        if (canScroll) {
            // 头部代表了刷新控件
            mData.add(VIEW_REFRESH_TYPE_UP);
        }
        // One map of Animation objects is built here and handed to every normal video holder, so
        // all holders share the same two instances under "anim_in" and "anim_out".
        anims = new HashMap<>();
        Animation in = AnimationUtils.loadAnimation(context, R.anim.zpb_information_video_suitable_pannel_in_anim);
        // Only the entering animation gets an accelerating interpolator; the leaving one keeps
        // what its resource defines.
        in.setInterpolator(new AccelerateInterpolator());
        anims.put("anim_in", in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.zpb_information_video_suitable_pannel_out_anim);
        anims.put("anim_out", out);
    }

    @Override
    public BaseViewHolder<Object> doCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both bottom markers share one layout; the holder's second argument is true for the
        // loading marker and false for the end tip.
        if (viewType == VIEW_REFRESH_TYPE_DOWN || viewType == VIEW_REFRESH_TYPE_DOWN_TIP) {
            view = mInflater
                    .inflate(R.layout.zpb_information_video_ai_video_player_item_loading_layout, parent, false);
            return new AIVideoPlayerLoadingVideoHolder(view, viewType != VIEW_REFRESH_TYPE_DOWN_TIP);
        } else if (viewType == VIEW_REFRESH_TYPE_UP) {
            view = mInflater
                    .inflate(R.layout.zpb_information_video_ai_video_player_item_loading_top_layout, parent, false);
            return new AIVideoPlayerLoadingVideoHolder(view, true);
        } else if (viewType == VIEW_TYPE_NORMAL) {
            view = mInflater
                    .inflate(R.layout.zpb_information_video_ai_video_player_item_normal_layout, parent, false);
            AIVideoPlayerNormalVideoHolder holder = new AIVideoPlayerNormalVideoHolder(view, viewOnClickListener, anims);
            Logger.dn("lzq", "add viewHolder code" + holder.hashCode());
            return holder;
        } else {
            // 未知类型用一个高度为0的空视图占位
            View space = new View(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            space.setLayoutParams(layoutParams);
            return new BaseViewHolder<Object>(space);
        }
    }

    @Override
    public int doGetItemViewType(int position) {
        // 通过判断item的类型来区分视图资源
        Object data = getItemData(position);

        if (data instanceof Integer) {
            //上拉，下拉加载
            return ((Integer) data);
        } else if (data instanceof String) {
            // An id not yet replaced by its video still gets a normal video holder, so the row
            // exists before its details load.
            return VIEW_TYPE_NORMAL;
        } else if (data instanceof AIVideoPlayerVo) {
            return VIEW_TYPE_NORMAL;
        } else {
            return ERROR_TYPE_NORMAL;
        }
    }

    public AIVideoPlayerVo getVideoItemData(int position) {
        // Reads mData directly and returns null for marker entries, ids still awaiting their
        // video, and positions past the end.
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return null;
        }
        Object data = mData.get(position);

        if (data != null && data instanceof AIVideoPlayerVo) {
            return (AIVideoPlayerVo) mData.get(position);
        } else {
            return null;
        }
    }

    /**
     * 移除作为分页状态的view
     */
    public void removewBottomLoadView() {
        // The refresh targets the last position, where the end tip is appended after the loading
        // marker is removed.
        if (mData.contains(VIEW_REFRESH_TYPE_DOWN)) {
            // The Integer.valueOf form makes remove treat 2 as an element; remove(2) with an int
            // would drop whatever sits at index 2.
            mData.remove(Integer.valueOf(VIEW_REFRESH_TYPE_DOWN));
            mData.add(VIEW_REFRESH_TYPE_DOWN_TIP);
            notifyItemChanged(mData.size() - 1);
        }
        // Cleared even when no loading marker was found, so later pages and setVideodata treat the
        // list as having no next page.
        hasPageIndex = false;
    }

    /**
     * 添加视频投递列表中的id
     */
    public void addResumeDeliverIdList(int pageIndex, List<String> resumeDeliverIds, boolean hasPageIndex) {
        LogProxy.d(TAG, "addResumeDeliverIdList: pageIndex = " + pageIndex);
        if (resumeDeliverIds != null && !resumeDeliverIds.isEmpty()) {

            for (String s : resumeDeliverIds) {
                LogProxy.d(TAG, "addResumeDeliverIdList: s = " + s);
            }


            // This is set before the trailing marker below is chosen, so this page's flag decides
            // between the loading marker and the end tip.
            this.hasPageIndex = hasPageIndex;

            List<Pair<Integer, String>> pairs = new ArrayList<>();

            for (String responseItem : resumeDeliverIds) {
                // Each id is paired with the page it came from, and getNextPageIndex reads the
                // page of the last pair.
                Pair<Integer, String> idItem = Pair.create(pageIndex, responseItem);
                pairs.add(idItem);
            }

            resumeDeliverIdList.addAll(pairs);


            //头部代表了刷新控件
            if (canScroll && !(mData.size() == 1) && (mData.get(mData.size() - 1) instanceof Integer)) {
                int positionStart = mData.size() - 1;
                //最后面已经有一个加载布局了，就往前面加
                mData.addAll(positionStart, resumeDeliverIds);
                notifyItemRangeInserted(positionStart, resumeDeliverIds.size());
                LogProxy.d(TAG, "addResumeDeliverIdList: 在尾部loading之前添加数据~！");
            } else {
                //直接添加到对尾
                mData.addAll(resumeDeliverIds);
                notifyItemRangeInserted(mData.size() - resumeDeliverIds.size(), resumeDeliverIds.size());
                LogProxy.d(TAG, "addResumeDeliverIdList: 在尾部添加数据~！");
            }

            // A marker is appended only when the list doesn't already end in one. For example, [1,
            // "a", "b"] becomes [1, "a", "b", 2] while more pages exist, or [1, "a", "b", 3]
            // otherwise.
            if (canScroll && !(mData.get(mData.size() - 1) instanceof Integer)) {
                //添加底部视图
                if (hasNextPageIndex()) {
                    LogProxy.d(TAG, "addResumeDeliverIdList: VIEW_REFRESH_TYPE_DOWN");
                    mData.add(VIEW_REFRESH_TYPE_DOWN);
                } else {
                    LogProxy.d(TAG, "addResumeDeliverIdList: VIEW_REFRESH_TYPE_DOWN_TIP");
                    mData.add(VIEW_REFRESH_TYPE_DOWN_TIP);
                }
                notifyItemRangeInserted(mData.size() - 1, 1);
            }
        }
    }

    /**
     * 初始化数据
     */
    public void addResumeDeliverIdListWithInit(List<String> resumeDeliverIds, int pageIndex) {
        if (resumeDeliverIds != null && !resumeDeliverIds.isEmpty()) {
            // The init path always records that a next page exists, so with canScroll the first
            // page ends with the loading marker.
            addResumeDeliverIdList(pageIndex, resumeDeliverIds, true);
        }
    }

    /**
     * 是否能够滚动切换下一个视频数据
     */
    public boolean canScrollNextVideo(int position) {
        if (!canScroll) {
            return false;
        }

        if (resumeDeliverIdList == null || resumeDeliverIdList.isEmpty()) {
            return false;
        } else {
            // Compares against the number of ids received, not against mData, which also holds
            // markers; with 5 ids, positions 0 to 4 answer true.
            return resumeDeliverIdList.size() > position;
        }
    }

    /**
     * 设置单个视频数据调用
     */
    public void setVideodata(AIVideoPlayerVo aiVideoPlayerVo) {
        // The argument must not be null, since its deliverid is read before the overload's null
        // check.
        setVideodata(aiVideoPlayerVo.deliverid, aiVideoPlayerVo);
    }

    public void setVideodata(String deliverid, Object aiVideoPlayerVo) {
        String log = "视频id添加到列表，没加入 deliverid = " + deliverid;

        if (aiVideoPlayerVo == null) {
            return;
        }


        // Only the first id string equal to deliverid is replaced, and replaced entries no longer
        // match, so a repeat call for the same id changes nothing.
        for (int i = 0; i < mData.size(); i++) {
            Object itemVo = mData.get(i);
            if (itemVo instanceof String && ((String) itemVo).equals(deliverid)) {
                mData.set(i, aiVideoPlayerVo);
                // Only the very last mData entry qualifies, so when a marker entry is last this
                // mark isn't applied.
                if (aiVideoPlayerVo instanceof AIVideoPlayerVo && !hasNextPageIndex() && (i + 1 == mData.size())) {
                    ((AIVideoPlayerVo) aiVideoPlayerVo).hasNext = false; //最后一条且没有下一页，标记为没有下一个
                }
                notifyItemChanged(i);
                log = "视频id添加到列表成功 deliverid = " + deliverid + " object = " + aiVideoPlayerVo.hashCode();
                break;
            } else {
                log = "视频id添加到列表，没加入 deliverid = " + deliverid;
            }
        }
        LogProxy.d(TAG, log);
    }

    public int getFirstPageIndex() {
        return 1;
    }

    /**
     * 拿到第一个切换视频数据
     */
    public Pair<Integer, String> getFirstResumeVideoData() {
        // Needs at least one recorded id; on an empty list, get(0) throws
        // IndexOutOfBoundsException.
        return resumeDeliverIdList.get(0);
    }

    /**
     * 加载下一页数据调用
     */
    public int getNextPageIndex() {
        if (resumeDeliverIdList == null || resumeDeliverIdList.isEmpty()) {
            LogProxy.d(TAG, "getNextPageIndex: 视频播放页没有初始数据~！");
            return 1;
        }

        int size = resumeDeliverIdList.size();

        // Pairs are appended in arrival order, so the last one carries the newest page; for
        // example, a last pair (3, "x") gives 4.
        int pageIndex = resumeDeliverIdList.get(size - 1).first; //pageIndex

        return ++pageIndex;
    }


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 是否还有下一页
     */
    public boolean hasNextPageIndex() {
        return hasPageIndex;
    }
}
