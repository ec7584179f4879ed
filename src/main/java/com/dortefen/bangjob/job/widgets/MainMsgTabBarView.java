package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.mainmsg.vo.MsgTopTitleBeen;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip backed by mSource, which holds only the visible entries given to bindData,
 * so currtentSelect and every position here index that filtered list, not the caller's list.
 */
public class MainMsgTabBarView extends FrameLayout {

    private Context mContext;
    private BaseRecyclerAdapter mAdapter;
    private RecyclerView mContainer;
    private List<MsgTopTitleBeen> mSource = new ArrayList<>();
    private OnItemClickListener mSelectListener;
    private OnItemClickListener mItemClickListener;
    private int currtentSelect = 0;

    public MainMsgTabBarView(@NonNull Context context) {
        this(context, null);
    }

    public MainMsgTabBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MainMsgTabBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // mContainer and mAdapter are only assigned in onFinishInflate, so they stay null until
        // that has run.
        inflate(mContext, R.layout.layout_msg_tab_bar_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContainer = findViewById(R.id.rv_tag_container);
        // A tap on a different tab moves the selection only when both indices are inside mSource.
        // mSelectListener is told about every tap, including a tap on the tab that is already
        // selected.
        mItemClickListener = (view, position, data) -> {
            if (position != currtentSelect) {
                //处理顶部tab下面的指示响应问题
                if (position < mSource.size() &&
                        currtentSelect < mSource.size())
                    changeSelect(position);
            }

            if (mSelectListener != null) mSelectListener.onItemClick(view, position, data);
        };

        mAdapter = new BaseRecyclerAdapter(PageInfo.get(this), mContext) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                MsgTabItemView itemView;
                // View types must match getItemViewType and the instanceof checks in onBind: type
                // 0 is the count view, type 3 the AI video view, anything else the plain item
                // view.
                if (viewType == 0) {
                    itemView = new MsgTabCountView(mContext);
                } else if (viewType == 3) {
                    itemView = new MsgTabAiVideoView(mContext);
                } else {
                    itemView = new MsgTabItemView(mContext);
                }

                TabItemViewHolder viewHolder = new TabItemViewHolder(itemView);
                viewHolder.setOnItemClickListener(mItemClickListener);
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                // Positions past the end of mSource fall back to type 1, the plain item view.
                if (mSource == null || position >= mSource.size()) {
                    return 1;
                }

                int code = mSource.get(position).getCode();
                if (code == 320) {
                    return 0;
                }

                if (code == 330) {
                    return 3;
                }
                return 1;
            }
        };

        mAdapter.setData(mSource);

        if (mContainer != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            mContainer.setLayoutManager(linearLayoutManager);
            mContainer.setAdapter(mAdapter);
        }
    }

    static class TabItemViewHolder extends BaseViewHolder<MsgTopTitleBeen> {

        private MsgTabItemView mTabItemView;

        public TabItemViewHolder(MsgTabItemView view) {
            super(view);
            // With a null view, mTabItemView stays null and onBind does nothing.
            if (view == null) return;
            mTabItemView = view;
            mTabItemView.setOnClickListener(this);
        }

        @Override
        public void onBind(MsgTopTitleBeen data, int position) {
            super.onBind(data, position);
            if (mTabItemView != null) {
                // The count view reads its red count from MainMsgUpdateManger by item code. The AI
                // video view gets only the tip and never the text value.
                if (mTabItemView instanceof MsgTabCountView) {
                    int redCountByKey = MainMsgUpdateManger.getInstance().getRedCountByKey(data.getCode());
                    ((MsgTabCountView) mTabItemView).setValue(data.getValue(), redCountByKey);
                } else if (mTabItemView instanceof MsgTabAiVideoView) {
                    mTabItemView.showTip(data.showTip());
                } else {
                    mTabItemView.setValue(data.getValue());
                    mTabItemView.showTip(data.showTip());
                }
                // Selection, red-count key and visibility are applied to every view type after its
                // type-specific values.
                mTabItemView.changeSelect(data.isSelect());
                mTabItemView.setRedCountUpdateEventKey(data.getCode());
                mTabItemView.setVisibility(data.isVisibility() ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Returns the position and item of the first visible entry with this code, skipping null
     * entries, or null when no entry matches.
     */
    public Pair<Integer, MsgTopTitleBeen> findByCode(int code) {
        for (int i = 0; i < mSource.size(); i++) {
            MsgTopTitleBeen item = mSource.get(i);
            if (item != null && item.getCode() == code) {
                return Pair.create(i, item);
            }
        }

        return null;
    }

    /**
     * 主要是跟新界面
     *
     * @param index
     */
    public void updateItem(int index) {
        mAdapter.notifyItemChanged(index);
    }

    public void updateItemTextByCode(int code, String val) {
        updateItemText(getIndexByCode(code), val);
    }

    /**
     * 主要是更新数据和界面
     *
     * @param index
     * @param text
     */
    @Deprecated
    public void updateItemText(int index, String text) {
        // Negative or out-of-range indices are ignored. This includes -1, which getIndexByCode
        // returns for an unknown code.
        if (mSource != null && index >= 0 && index < mSource.size()) {
            MsgTopTitleBeen been = mSource.get(index);
            been.setValue(text);
            mAdapter.notifyItemChanged(index);
        }
    }

    public void bindData(List<MsgTopTitleBeen> source, int currtentSelect) {
        // source must be non-null. An empty list, or an index at or past its size, leaves data and
        // selection unchanged. The index is checked against the unfiltered size; bindData(List)
        // resets it to 0 if it falls outside the visible entries.
        if (mSource != null && !source.isEmpty() && currtentSelect < source.size()) {
            this.currtentSelect = currtentSelect;
            bindData(source);
        }
    }

    /**
     * Only entries with isVisibility() true are kept. For example, with four entries and the
     * second hidden, strip position 1 is source entry 2.
     */
    public void bindData(List<MsgTopTitleBeen> source) {
        if (mSource == null) {
            mSource = new ArrayList<>();
        } else {
            mSource.clear();
        }

        if (source != null) {
            List<MsgTopTitleBeen> visibilityData = new ArrayList<>();
            for (MsgTopTitleBeen top : source) {
                if (top.isVisibility()) {
                    visibilityData.add(top);
                }
            }

            mSource.addAll(visibilityData);
            // The selection is reapplied, which also notifies mSelectListener, only when something
            // is visible. A null or fully hidden source empties the strip without any
            // notification.
            if (!mSource.isEmpty()) {
                if (currtentSelect >= visibilityData.size()) {
                    currtentSelect = 0;
                }
                changeSelect(currtentSelect);
            }
        }

        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void setSelectListener(OnItemClickListener selectListener) {
        mSelectListener = selectListener;
    }

    public void scroll2Last() {
        if (mContainer != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mContainer.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void changeSelectByCode(int code) {
        changeSelect(getIndexByCode(code));
    }

    @Deprecated
    public void changeSelect(int position) {
        // Negative or out-of-range positions, such as -1 from changeSelectByCode, are ignored. All
        // flags are cleared first, so exactly one entry is selected afterwards.
        if (mSource != null && mAdapter != null && !mSource.isEmpty() && position >= 0 && position < mSource.size()) {
            for (MsgTopTitleBeen source : mSource) {
                source.setSelect(false);
            }

            mSource.get(position).setSelect(true);
            currtentSelect = position;

            mAdapter.notifyDataSetChanged();
            if (mSelectListener != null) {
                mSelectListener.onItemClick(this, position, mSource.get(position));
            }
        }
    }

    public int getIndexByCode(int code) {
        if (mSource != null && !mSource.isEmpty()) {
            for (int i = 0; i < mSource.size(); i++) {
                MsgTopTitleBeen topBeen = mSource.get(i);
                if (topBeen.getCode() == code)
                    return i;
            }
        }
        // -1 when the list is empty or no visible entry has the code.
        return -1;
    }

    public MsgTopTitleBeen getSelectSource() {
        return ArrayUtils.getItem(mSource,currtentSelect);
    }
}
