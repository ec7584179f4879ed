/*
 * Builds the rows of a multi-group filter. Each group from IMutliFilterListData becomes a titled
 * row holding a grid of selectable labels fed by an inner CardAdapter. Label taps flow from
 * CardAdapter.onClick back into this adapter's check-change callbacks, which update each label's
 * isSelect flag, the group's select count and the visible label views together. In multi-select
 * groups label 0 acts as a catch-all: picking it clears the others, picking another clears it, and
 * clearing the last other label picks it again. Single-select groups leave only the tapped label
 * picked.
 */
package com.dortefen.bangjob.common.view.component.filter;

import com.dortefen.bangbang.uicomponents.v2.adapter.MutliFilterData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseMutliFilterAdapter extends ListItemView.ViewAdapter implements OnFilterCheckChangeListener {
    Context mContext;
    private IMutliFilterListData<MutliFilterData> mData;

    public BaseMutliFilterAdapter(Context context) {
        mContext = context;
    }

    public void setData(IMutliFilterListData data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // With no data set, the list has zero rows.
        return mData != null ? mData.getSize() : 0;
    }

    @Override
    public MutliFilterData getItem(int position) {
        return mData != null ? mData.getData(position) : null;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        MutliFilterData data = getItem(position), tmpData = data;
        View v = LayoutInflater.from(mContext).inflate(R.layout.comp_mutli_filter_item, parent, false);

        List<MutliFilterData.LabelInfo> labelData = tmpData.getTList();

        TextView title = (TextView) v.findViewById(R.id.mutli_filter_title);
        SelectCellView labels = (SelectCellView) v.findViewById(R.id.mutli_filter_labels);
        labels.setCol_space(11);
        labels.setRow_space(11);
        // The group position is passed to CardAdapter so its taps report which group they belong
        // to. setParams sets four cells per row with 11-unit gaps and 30 units of other space.
        CardAdapter adapter = new CardAdapter(mContext, position, labelData, tmpData.isSingleSelect());
        adapter.setParams(4, 11, 30);
        adapter.setOnCheckChangeListener(this);
        labels.setAdapter(adapter);
        title.setText(tmpData.name);

        // The extra 5 dp of bottom margin below the label grid applies only when there is a single
        // group.
        if (getCount() == 1) {
            LinearLayout.LayoutParams labelsParams = (LinearLayout.LayoutParams) labels.getLayoutParams();
            labelsParams.bottomMargin += DensityUtil.dip2px(mContext, 5);
            labels.requestLayout();
        }

        return v;
    }

    @Override
    public void updateView(int position) {

    }

    List<MutliFilterData> getAllData() {
        // Returns an empty list, not null, when no data is set.
        return mData != null ? mData.getAllData() : new ArrayList<>();
    }

    @Override
    public void onSingleCheckChange(int groupPosition, int position, View buttonView, boolean isChecked) {
        // The count is fixed at 1 because a single-select group holds one pick. The other labels
        // are cleared in both the data and the group's row view.
        MutliFilterData data = getItem(groupPosition);
        data.setSelectNum(1);
        data.getTList().get(position).isSelect = isChecked;
        if (isChecked) {
            View contentView = getUpdateView(groupPosition);
            SelectCellView viewById = (SelectCellView) contentView.findViewById(R.id.mutli_filter_labels);
            for (int i = 0; i < data.getTList().size(); i++) {
                if (i != position) {
                    viewById.setChildSelected(i, false);
                    data.getTList().get(i).isSelect = false;
                }
            }
        }
    }

    /**
     * Example: labels [All, A, B] with All picked and count 1. Tapping A clears All and leaves
     * count 1-1+1 = 1. Tapping B makes it 2. Unticking A makes it 1, and unticking B makes it 0,
     * so All is picked again with count 1.
     */
    @Override
    public void onCheckChange(int groupPosition, int position, View buttonView, boolean isChecked) {
        MutliFilterData data = getItem(groupPosition), tmpData = data;
        tmpData.getTList().get(position).isSelect = isChecked;
        // Label 0 only arrives checked, because CardAdapter ignores taps on an already selected
        // label 0.
        if (position == 0 && isChecked) {
            View contentView = getUpdateView(groupPosition);
            SelectCellView viewById = (SelectCellView) contentView.findViewById(R.id.mutli_filter_labels);
            for (int i = 1; i < tmpData.getTList().size(); i++) {
                viewById.setChildSelected(i, false);
                tmpData.getTList().get(i).isSelect = false;
            }
            tmpData.setSelectNum(1);
        } else if (position != 0 && isChecked) {
            View contentView = getUpdateView(groupPosition);
            SelectCellView viewById = (SelectCellView) contentView.findViewById(R.id.mutli_filter_labels);
            if (tmpData.getTList().get(0).isSelect) {
                viewById.setChildSelected(0, false);
                tmpData.getTList().get(0).isSelect = false;
                tmpData.setSelectNum(tmpData.getSelectNum() - 1);
            }
            tmpData.setSelectNum(tmpData.getSelectNum() + 1);
        } else if (position != 0 && !isChecked) {
            tmpData.setSelectNum(tmpData.getSelectNum() - 1);
            if (tmpData.getSelectNum() == 0) {
                View contentView = getUpdateView(groupPosition);
                SelectCellView viewById = (SelectCellView) contentView.findViewById(R.id.mutli_filter_labels);
                viewById.setChildSelected(0, true);
                tmpData.getTList().get(0).isSelect = true;
                tmpData.setSelectNum(1);
            }
        }
    }

    /**
     * Feeds one group's labels to a SelectCellView and turns taps into check-change calls. Each
     * call carries the group position (ppsi) and the label index, which is kept as the view's tag.
     */
    public class CardAdapter extends SelectCellView.ViewAdapter implements View.OnClickListener {
        Context mContext;
        OnFilterCheckChangeListener mOnCheckChangeListener;
        private List<MutliFilterData.LabelInfo> infos;
        private int width = 0;
        private int ppsi;
        private int rawNum;
        private int rawGap;
        private int otherGap;
        private boolean isSingleSelect;

        public CardAdapter(Context context, int p, List<MutliFilterData.LabelInfo> info, boolean singleSelect) {
            infos = info;
            ppsi = p;
            mContext = context;
            isSingleSelect = singleSelect;
        }

        /**
         * The width is computed once and cached: (display width − dip2px(rawGap × (rawNum − 1) +
         * otherGap)) / rawNum. With setParams(4, 11, 30), 63 dp is converted; if that gives 189 px
         * on a 1080 px display, each cell is (1080 − 189) / 4 = 222 px. setParams must run before
         * the first getView, since rawNum starts at 0 and is the divisor.
         */
        private int getWidth() {
            if (width <= 0) {
                width = (DensityUtil.gettDisplayWidth(mContext) - DensityUtil.dip2px(mContext, rawGap * (rawNum - 1) + otherGap)) / rawNum;
            }

            return width;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public View getView(int position, ViewGroup parent) {
            MutliFilterData.LabelInfo item = (MutliFilterData.LabelInfo) getItem(position);
            SelectItemView v = new SelectItemView(mContext);
            v.setWidth(getWidth());
            v.setName(item.name);
            // A new view starts unselected, so only selected labels need the call.
            if (item.isSelect)
                v.setSelected(item.isSelect);
            v.setTag(position);
            v.setOnClickListener(this);

            return v;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mOnCheckChangeListener == null)
                return;

            // In single-select mode a tap on the picked label is ignored, so a pick can only be
            // moved, not removed.
            if (isSingleSelect) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    mOnCheckChangeListener.onSingleCheckChange(ppsi, (Integer) v.getTag(), v, v.isSelected());
                }
            } else {
                int position = (Integer) v.getTag();
                // A tap on a selected label 0 is ignored, so the catch-all is turned off only by
                // picking another label.
                if (position == 0 && v.isSelected())
                    return;

                v.setSelected(!v.isSelected());
                mOnCheckChangeListener.onCheckChange(ppsi, position, v, v.isSelected());
            }
        }

        public void setOnCheckChangeListener(OnFilterCheckChangeListener listener) {
            mOnCheckChangeListener = listener;
        }

        void setParams(int rn, int rg, int ogap) {
            rawNum = rn;
            rawGap = rg;
            otherGap = ogap;
        }
    }
}
