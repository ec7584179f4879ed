/*
 * Lists place search results with their name and address, tints the first occurrence of a search
 * term in each name, and tracks one selected place. A row click calls onSelect, which stores that
 * row's item as lastSelected. It then redraws both the new and the previous row, so only the new
 * one shows the selected flag, and reports the choice to an optional callback. setData starts each
 * new result list with no selection, while addData appends rows and keeps the selection.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.SearchPoiItem;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPoiAdapter extends BaseRecyclerAdapter<SearchPoiItem> {

    private Context mContext;
    /**
     * The item currently marked as selected. onBind compares each row to it with Objects.equals,
     * so matching depends on SearchPoiItem's equality, and null never matches a non-null row.
     */
    private SearchPoiItem lastSelected;
    private OnPoiItemSelectCallback itemSelectCallback;

    public interface OnPoiItemSelectCallback {
        /**
         * fromUser is true for row clicks; other callers of onSelect pass their own value.
         */
        void onPoiItemSelected(SearchPoiItem itemVo, boolean fromUser);
    }

    public void setItemSelectCallback(OnPoiItemSelectCallback itemSelectCallback) {
        this.itemSelectCallback = itemSelectCallback;
    }

    /**
     * The highlight is quoted, so it matches as literal text. Anything that throws is caught in
     * onBind, and the title keeps the plain name.
     */
    private String hightlight = "";

    public void setHightlight(String hightlight) {
        this.hightlight = hightlight;
        // Every row is rebound so the new term shows at once.
        notifyDataSetChanged();
    }

    public SearchPoiAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public SearchPoiAdapter(Context mContext, List<SearchPoiItem> datas) {
        super(mContext, datas);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder<SearchPoiItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.cm_number_item_poi_search, parent, false);
        return new SearchJobViewHolder(view);
    }

    @Override
    public void setData(List<SearchPoiItem> datas) {
        // Cleared before the new list arrives, so no row of that list starts flagged because of a
        // stale item.
        lastSelected = null;
        super.setData(datas);
    }

    @Override
    public void addData(List<SearchPoiItem> datas) {
        super.addData(datas);
    }


    private class SearchJobViewHolder extends BaseViewHolder<SearchPoiItem> {

        private final TextView mTitle;
        private final TextView mAddress;
        private final View mSelectView;
        private final View mSelectFlag;

        public SearchJobViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.selector_item_title);
            mAddress = itemView.findViewById(R.id.selector_item_address);
            mSelectView = itemView.findViewById(R.id.selector_item_selected);
            mSelectFlag = itemView.findViewById(R.id.selector_item_selected_flag);
            // Row clicks go through onSelect with fromUser set to true.
            setOnItemClickListener(new OnItemClickListener<SearchPoiItem>() {
                @Override
                public void onItemClick(View itemView, int position, SearchPoiItem item) {
                    onSelect(position, true);
                }
            });
        }

        @Override
        public void onBind(SearchPoiItem data, int position) {
            if (data == null) {
                return;
            }
            // The plain name is set first, so it is what remains when the term is empty.
            mTitle.setText(data.name);
            try {
                if (!TextUtils.isEmpty(hightlight)) {
                    // The name is parsed as HTML, so the match offsets refer to the rendered text.
                    // Example: for the name "City Mall" and the term "Mall", the match spans 5 to
                    // 9, and only that part is tinted. Only the first match is used.
                    SpannableStringBuilder style = new SpannableStringBuilder(Html.fromHtml(data.name));
                    Pattern p = Pattern.compile(Pattern.quote(hightlight));
                    Matcher m = p.matcher(style);
                    if (m.find()) {
                        setClickableSpan(style, m);
                    }
                    mTitle.setText(style);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAddress.setText(data.address);
            // Both branches set the flag state because holders are recycled and may still show
            // another row's selection.
            if (Objects.equals(data, lastSelected)) {
                mSelectView.setEnabled(true);
                mSelectFlag.setVisibility(View.VISIBLE);
            } else {
                mSelectView.setEnabled(false);
                mSelectFlag.setVisibility(View.GONE);
            }
        }

        private void setClickableSpan(SpannableStringBuilder style, Matcher m){
            int start = m.start();
            int end = m.end();
            try {
                ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the match takes the tint,
                // but text inserted at its start does not.
                style.setSpan(span1, start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onSelect(int position, boolean fromUser) {
        // The old index is read before lastSelected is overwritten. A value of -1 means the old
        // item is not in the list, so only the new row is redrawn.
        int lastSelectedIndex = dataIndex(lastSelected);
        lastSelected = getItemData(position);
        notifyItemChanged(position);
        if (lastSelectedIndex != -1) {
            notifyItemChanged(lastSelectedIndex);
        }
        if (itemSelectCallback != null) {
            itemSelectCallback.onPoiItemSelected(lastSelected, fromUser);
        }
    }

    /**
     * Null until a row is selected, and null again after setData.
     */
    public SearchPoiItem getLastSelected() {
        return lastSelected;
    }
}
