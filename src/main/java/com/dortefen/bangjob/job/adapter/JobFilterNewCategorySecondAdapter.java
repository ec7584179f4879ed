/*
 * Shows the second level of the category filter. Each normal row displays a second-level name
 * above a two-column grid of third-level items, built by a new JobFilterNewCategoryThirdAdapter
 * from listsData using the row's id. Rows marked with the "2-unLimited" level use a separate
 * single-option layout instead. The selection lives in selectSecondPt and selectThirdPt: a grid
 * receives selectThirdPt only when its row is the selected second row, and -1 otherwise. Both row
 * types report taps to one NewSecondFirstDataListener with the view, a second position, a third
 * position, a second item and a third item.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.component.filter.FilterDoubleListViewData;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobFilterNewCategorySecondAdapter extends BaseRecyclerAdapter<TreeMetaData> {
    private TreeMetaData firstData;

    private Context mContext;
    private PageInfo pageInfo;
    private NewSecondFirstDataListener<TreeMetaData> onItemClickListener;

    /**
     * -1 means no row is selected, because positions start at 0. Both values are read only in
     * onBind, so a change shows after rebinding.
     */
    private int selectSecondPt = -1;
    private int selectThirdPt = -1;

    private FilterDoubleListViewData<TreeMetaData> listsData;

    /**
     * The view-type values returned by getItemViewType and handled in onCreateViewHolder.
     */
    private final int NORMAL_ITEM = 0;
    private final int UNLIMITED_ITEM = 1;

    public JobFilterNewCategorySecondAdapter(PageInfo mPageInfo,
                                             Context context,
                                             List<TreeMetaData> secondData,
                                             NewSecondFirstDataListener<TreeMetaData> onItemClickListener,
                                             FilterDoubleListViewData<TreeMetaData> listsData) {
        super(mPageInfo, context, secondData);
        this.mContext = context;
        this.pageInfo = mPageInfo;
        this.onItemClickListener = onItemClickListener;
        this.listsData = listsData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == UNLIMITED_ITEM) {
            View content = this.getInflater().inflate(R.layout.new_category_recycler_unlimited_view, parent, false);
            return new UnLimitedSecondViewHolder(content, onItemClickListener, listsData, pageInfo, mContext);
        } else {
            View content = this.getInflater().inflate(R.layout.new_category_recycler_second_view, parent, false);
            return new NewCategorySecondViewHolder(content, onItemClickListener, listsData, pageInfo, mContext);
        }
    }

    @Override
    public int getItemViewType(int position) {
        TreeMetaData data = getItemData(position);
        // The layout is chosen from the item's level field against the "2-unLimited" literal; a
        // null item gets the normal layout.
        if (data != null && data.level == "2-unLimited") {
            return UNLIMITED_ITEM;
        }
        return NORMAL_ITEM;
    }

    public TreeMetaData getFirstData() {
        return firstData;
    }

    public void setFirstData(TreeMetaData firstData) {
        this.firstData = firstData;
    }

    public int getSelectSecondPt() {
        return selectSecondPt;
    }

    public void setSelectSecondPt(int selectSecondPt) {
        this.selectSecondPt = selectSecondPt;
    }

    public int getSelectThirdPt() {
        return selectThirdPt;
    }

    public void setSelectThirdPt(int selectThirdPt) {
        this.selectThirdPt = selectThirdPt;
    }

    public class NewCategorySecondViewHolder extends BaseViewHolder<TreeMetaData> {
        private IMTextView secondTextView;
        private RecyclerView thirdRV;

        private NewSecondFirstDataListener<TreeMetaData> VHListener;
        private PageInfo VHpageInfo;
        private Context VHcontext;
        private FilterDoubleListViewData<TreeMetaData> listsDataVH;

        public NewCategorySecondViewHolder(View itemView,
                                           NewSecondFirstDataListener<TreeMetaData> onItemClickListener,
                                           FilterDoubleListViewData<TreeMetaData> listsData,
                                           PageInfo mPageInfo,
                                           Context context) {
            super(itemView);
            secondTextView = (IMTextView) findViewById(R.id.new_category_second_text_name);
            thirdRV = (RecyclerView) findViewById(R.id.new_category_third_recycler);

            this.listsDataVH = listsData;
            this.VHcontext = context;
            this.VHpageInfo = mPageInfo;
            this.VHListener = onItemClickListener;
        }

        @Override
        public void onBind(TreeMetaData data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            secondTextView.setText(data.name);

            // May be null when any part of listsData or the row item is missing.
            List<TreeMetaData> thirdData = getThirdData(data);

            // A new grid adapter is made on each bind, so the grid's selection and second-row
            // position always come from this adapter's current fields, not from a recycled holder.
            JobFilterNewCategoryThirdAdapter thirdAdapter =
                    new JobFilterNewCategoryThirdAdapter(VHpageInfo, VHcontext, thirdData, VHListener);
            // setSecondData must run before setAdapter, because the third adapter captures
            // secondData when it creates its holders.
            thirdAdapter.setSecondData(data);
            thirdAdapter.setSecondPT(position);
            // Only the selected second row passes selectThirdPt to its grid. Every other grid gets
            // -1, so at most one third item is highlighted across all rows.
            if (selectSecondPt == position) {
                thirdAdapter.setSelectThirdPT(selectThirdPt);
            } else {
                thirdAdapter.setSelectThirdPT(-1);
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(VHcontext, 2);
            thirdRV.setLayoutManager(gridLayoutManager);
            thirdRV.setAdapter(thirdAdapter);
        }

        private List<TreeMetaData> getThirdData(TreeMetaData data) {
            // Each container is checked for null before the lookup, so missing data gives null
            // instead of an exception here.
            if (listsDataVH == null
                    || listsDataVH.getFirstListData() == null
                    || listsDataVH.getSecondDataList() == null
                    || listsDataVH.getThirdDataList() == null
                    || data == null) {
                return null;
            }
            // Third-level items are found by the second-level item's id.
            return listsDataVH.getThirdDataList().get(data.id);
        }
    }

    public class UnLimitedSecondViewHolder extends BaseViewHolder<TreeMetaData> {
        IMTextView thirdTextView;
        IMImageView thirdSelectView;

        NewSecondFirstDataListener<TreeMetaData> VHListener;

        public UnLimitedSecondViewHolder(View itemView,
                                         NewSecondFirstDataListener<TreeMetaData> onItemClickListener,
                                         FilterDoubleListViewData<TreeMetaData> listsData,
                                         PageInfo mPageInfo,
                                         Context context) {
            super(itemView);
            this.thirdTextView = findViewById(R.id.new_category_third_textView);
            this.thirdSelectView = findViewById(R.id.new_category_third_select_item);
            this.VHListener = onItemClickListener;
        }

        @Override
        public void onBind(TreeMetaData data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // The label is the fixed prefix alone when the name is empty, otherwise the prefix, a
            // space and the name.
            String textName = TextUtils.isEmpty(data.name) ? "全部" : "全部" + " " + data.name;
            thirdTextView.setText(textName);

            // Highlighted when selectSecondPt equals this row's position, using the same colors
            // and backgrounds as a selected third item.
            if (selectSecondPt == position) {
                thirdTextView.setTextColor(Color.parseColor("#09D57E"));
                thirdTextView.setBackgroundResource(R.drawable.fff3f3_radius_4_bg);
                thirdSelectView.setVisibility(View.VISIBLE);
            } else {
                thirdTextView.setTextColor(Color.parseColor("#7A7470"));
                thirdTextView.setBackgroundResource(R.drawable.f8f8f8_radius_4_bg);
                thirdSelectView.setVisibility(View.GONE);
            }

            thirdTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (VHListener != null) {
                        // A tap sets selectSecondPt to 0 and reports 0 as the second position and
                        // this row's position as the third. It passes the row item as both the
                        // second and the third item. Nothing is rebound here, so the highlight
                        // updates only after the caller refreshes the rows.
                        selectSecondPt = 0;
                        VHListener.onItemListener(v, selectSecondPt, position, data, data);
                    }
                }
            });
        }

    }
}
