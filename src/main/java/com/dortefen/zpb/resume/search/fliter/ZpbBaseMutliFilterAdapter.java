/*
 * Builds one row per filter group, each holding a grid of selectable labels, and keeps each
 * group's FilterSelectInfo flags and selectNum count in step with the label views. The nested
 * LabelCardAdapter renders the labels, flips a tapped view's selected state and calls back into
 * the outer adapter through OnZpbFilterCheckChangeListener with the group and label indexes. The
 * outer adapter then applies the selection rules for that mode to the data and to sibling labels
 * in the same row. Selections live in the shared data objects, which getAllData hands to the
 * confirm listener.
 */
package com.dortefen.zpb.resume.search.fliter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.bean.ZpbTalentMutliFilterData;

import java.util.ArrayList;
import java.util.List;

public class ZpbBaseMutliFilterAdapter extends ZpbResumeListItemView.ViewAdapter implements OnZpbFilterCheckChangeListener {
    /**
     * Null until setData; while null the adapter reports zero rows and getAllData returns a new
     * empty list.
     */
    private ZpbIMutliFilterListData<ZpbTalentMutliFilterData> mData;
    /**
     * Read only while a row is built, so hideTitle affects rows built after it is called.
     */
    private boolean titleHide;
    private final Context mContext;

    /**
     * Fired only from onSingleCheckChange; multi-select changes update the data without notifying
     * it.
     */
    private OnItemClickListener onItemClickListener;

    public ZpbBaseMutliFilterAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ZpbIMutliFilterListData data) {
        this.mData = data;
    }

    @Override
    public void updateView(int position) {

    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.getSize();
        }
        return 0;
    }

    @Override
    public ZpbTalentMutliFilterData getItem(int position) {
        if (mData != null) {
            return mData.getData(position);
        }
        return null;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // Relies on a non-null item for each position below getCount.
        final ZpbTalentMutliFilterData item = getItem(position);

        // 加载xml
        View view = LayoutInflater.from(mContext).inflate(R.layout.zpb_resume_job_b_comp_mutli_filter_item, parent, false);
        final List<ZpbTalentMutliFilterData.FilterSelectInfo> selectInfoList = item.selectInfoList;
        TextView title = view.findViewById(R.id.mutli_filter_title);

        ZpbResumeSelectCellView labels = view.findViewById(R.id.mutli_filter_labels);
        labels.setCol_space(11f);
        labels.setRow_space(11f);

        // Each row gets its own label adapter bound to its group index, so clicks come back with
        // the right groupPosition; 4 labels per line, 11 dp gaps and 30 dp of other horizontal
        // space set the label width.
        LabelCardAdapter labelCardAdapter = new LabelCardAdapter(mContext, position, selectInfoList, item.isSingleSelect);
        labelCardAdapter.setParams(4, 11, 30);
        labelCardAdapter.setOnCheckChangeListener(this);
        labels.setAdapter(labelCardAdapter);

        // 设置控件显示
        if (titleHide) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.name);
        }

        // 只有1个 item 时增加底部间距
        if (getCount() == 1) {
            // The row is freshly inflated on every call, so the extra 5 dp is added once to the
            // layout's own margin and does not accumulate.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labels.getLayoutParams();
            layoutParams.bottomMargin = layoutParams.bottomMargin + ScreenUtils.dp2px(5f);
            labels.requestLayout();
        }


        return view;
    }

    /**
     * Returns the same data objects whose flags and counts this adapter changes in place.
     */
    public List<ZpbTalentMutliFilterData> getAllData() {
        if (this.mData != null) {
            return mData.getAllData();
        }
        return new ArrayList<>();
    }

    public void hideTitle() {
        titleHide = true;
    }

    @Override
    public void onSingleCheckChange(int groupPosition, int position, View view, boolean isSelect) {
        // selectNum is pinned to 1. On selection, every other label in the group is cleared in
        // both the grid views and the data, so at most one flag stays true.
        ZpbTalentMutliFilterData zpbTalentMutliFilterData = getItem(groupPosition);
        zpbTalentMutliFilterData.selectNum = 1;
        zpbTalentMutliFilterData.selectInfoList.get(position).isSelect = isSelect;
        if (isSelect) {
            int updateItem = groupPosition;
            View updateView = getUpdateView(updateItem);
            ZpbResumeSelectCellView labels_ck = (ZpbResumeSelectCellView) updateView.findViewById(R.id.mutli_filter_labels);
            for (int k = 0; k < zpbTalentMutliFilterData.selectInfoList.size(); k++) {
                if (k != position) {
                    labels_ck.setChildSelected(k, false);
                    zpbTalentMutliFilterData.selectInfoList.get(k).isSelect = false;
                }
            }
        }
        // Called after the data is updated, so a listener reading getAllData sees the new choice.
        if (onItemClickListener != null) {
            onItemClickListener.onClick();
        }
    }

    @Override
    public void onCheckChange(int groupPosition, int position, View view, boolean isSelect) {
        // Label 0 is the no-limit option and selectNum counts the selected labels. Example: with
        // label 0 selected and selectNum 1, selecting label 2 clears label 0 (1 to 0), then counts
        // label 2 (0 to 1). Selecting label 3 gives 2. Deselecting both gives 1 and then 0, which
        // reselects label 0 and sets the count back to 1.
        ZpbTalentMutliFilterData zpbTalentMutliFilterData = getItem(groupPosition);
        zpbTalentMutliFilterData.selectInfoList.get(position).isSelect = isSelect;
        if (position == 0 && isSelect) { // "不限"条件
            int updateItem = groupPosition;
            View updateView = getUpdateView(updateItem);
            ZpbResumeSelectCellView labels_ck = (ZpbResumeSelectCellView) updateView.findViewById(R.id.mutli_filter_labels);
            for (int k = 1; k < zpbTalentMutliFilterData.selectInfoList.size(); k++) {
                // Clears labels 1 onward in views and data; the count is then reset to 1 whatever
                // it was before.
                labels_ck.setChildSelected(k, false);
                zpbTalentMutliFilterData.selectInfoList.get(k).isSelect = false;
            }

            zpbTalentMutliFilterData.selectNum = 1;
        } else if (position != 0 && isSelect) { // 某个子条件

            int updateItem = groupPosition;
            View updateView = getUpdateView(updateItem);
            ZpbResumeSelectCellView labels_ck = (ZpbResumeSelectCellView) updateView.findViewById(R.id.mutli_filter_labels);
// 移除 "不限" 条件的选中状态
            if (zpbTalentMutliFilterData.selectInfoList.get(0).isSelect) {
                labels_ck.setChildSelected(0, false);
                zpbTalentMutliFilterData.selectInfoList.get(0).isSelect = false;
                zpbTalentMutliFilterData.selectNum--;
            }

            zpbTalentMutliFilterData.selectNum++;

        } else if (position != 0 && !isSelect) { // 取消某个子条件
            // The remaining case, label 0 becoming unselected, cannot come from LabelCardAdapter,
            // which ignores taps on a selected label 0.
            zpbTalentMutliFilterData.selectNum--;
// 默认显示"不限"
            if (zpbTalentMutliFilterData.selectNum == 0) {
                // A count of zero means nothing is chosen, so the no-limit label is selected again
                // in the view and the data.
                int updateItem = (Integer) groupPosition;
                View updateView = getUpdateView(updateItem);
                ZpbResumeSelectCellView labels_ck = (ZpbResumeSelectCellView) updateView.findViewById(R.id.mutli_filter_labels);
                labels_ck.setChildSelected(0, true);
                zpbTalentMutliFilterData.selectInfoList.get(0).isSelect = true;
                zpbTalentMutliFilterData.selectNum = 1;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Renders one group's labels as fixed-width single-line chips, tagging each with its index so
     * onClick can report which one was tapped.
     */
    public static class LabelCardAdapter extends ZpbResumeSelectCellView.ViewAdapter implements View.OnClickListener {
        Context mContext;
        private int width = 0;
        private List<ZpbTalentMutliFilterData.FilterSelectInfo> infos;
        private int groupPosition;
        private OnZpbFilterCheckChangeListener mOnCheckChangeListener;
        /**
         * rawNum, rawGap and otherGap are labels per line, the dp gap between labels and the
         * remaining horizontal dp, all set through setParams before getWidth first runs.
         */
        private int rawNum;
        private int rawGap;
        private int otherGap;
        private boolean isSingleSelect;

        public LabelCardAdapter(Context context, int groupPosition, List<ZpbTalentMutliFilterData.FilterSelectInfo> infos,boolean isSingleSelect) {
            this.infos = infos;
            this.groupPosition = groupPosition;
            this.mContext = context;
            this.isSingleSelect = isSingleSelect;
        }

        void setParams(int num, int rawGap, int otherGap) {
            rawNum = num;
            this.rawGap = rawGap;
            this.otherGap = otherGap;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int i) {
            return infos.get(i);
        }

        @Override
        public View getView(int position, ViewGroup parent) {
            ZpbTalentMutliFilterData.FilterSelectInfo recentFilter = (ZpbTalentMutliFilterData.FilterSelectInfo) getItem(position);
            ZpbResumeSelectItemView zpbResumeSelectItemView = new ZpbResumeSelectItemView(mContext);
            zpbResumeSelectItemView.setWidth(getWidth());
            zpbResumeSelectItemView.setName(recentFilter.name);
            zpbResumeSelectItemView.setLines(1);
            zpbResumeSelectItemView.setEllipsize(TextUtils.TruncateAt.END);
            // A new view starts unselected, so only a true flag needs to be applied.
            if (recentFilter.isSelect) {
                zpbResumeSelectItemView.setSelected(recentFilter.isSelect);
            }
            zpbResumeSelectItemView.setTag(position);
            zpbResumeSelectItemView.setOnClickListener(this);
            return zpbResumeSelectItemView;
        }

        /**
         * 获取每个item的宽度
         */
        private int getWidth() {
            // Computed on the first call and then cached. With the params (4, 11, 30), the dp term
            // is 30 + 11 × 3 = 63. On a 1080 px screen where 63 dp is 189 px, each label gets
            // (1080 − 189) / 4 = 222 px after integer division. rawNum must be nonzero, so
            // setParams has to run first.
            if (width <= 0) {
                width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(otherGap + rawGap * (rawNum - 1))) / rawNum;
            }
            return width;
        }

        public void setOnCheckChangeListener(OnZpbFilterCheckChangeListener onCheckChangeListener) {
            this.mOnCheckChangeListener = onCheckChangeListener;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mOnCheckChangeListener == null) {
                return;
            }
            // Tapping an already selected label does nothing, so onSingleCheckChange is only ever
            // called with isChecked true.
            if (isSingleSelect){
                if (!v.isSelected()) {
                    v.setSelected(true);
                    mOnCheckChangeListener.onSingleCheckChange(groupPosition, (int) v.getTag(), v, v.isSelected());
                }
            }else {
                // Any label toggles except a selected label 0, which stays on. Label 0 is cleared
                // only by onCheckChange when another label is picked.
                int position = (int) v.getTag();
                // "不限"
                if (position == 0 && v.isSelected()) {
                    //不再选中
                } else {
                    v.setSelected(!v.isSelected());
                    mOnCheckChangeListener.onCheckChange(groupPosition, (int) v.getTag(), v, v.isSelected());
                }
            }
        }
    }

    /**
     * Lets the hosting view act on single-select changes without waiting for a confirm tap.
     */
    public interface OnItemClickListener {

        void onClick();
    }

}
