/*
 * Lists place search results with a title, an address and a selected marker, and colours the first
 * occurrence of the current search text in each title. The adapter remembers one selected item in
 * lastSelected. onSelect swaps it, redraws the old and new rows and reports the choice to the
 * OnPoiItemSelectCallback. setData clears it, so a new list starts with nothing selected. A row
 * click goes through the item-click listener set in the holder's constructor, which calls onSelect
 * with isAutoSelect set to true.
 */
package com.dortefen.jobb.audit.publishmap.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.publishmap.bean.SearchPoiItem;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPoiAdapter extends BaseRecyclerAdapter<SearchPoiItem> {

    public SearchPoiAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public SearchPoiAdapter(Context context, List<SearchPoiItem> data) {
        super(context, data);
        mContext = context;
    }

    /**
     * Compared with Objects.equals when binding; null means no selection.
     */
    private SearchPoiItem lastSelected;
    private OnPoiItemSelectCallback itemSelectCallback;

    public void setItemSelectCallback(OnPoiItemSelectCallback itemSelectCallback) {
        this.itemSelectCallback = itemSelectCallback;
    }

    /**
     * Empty means no highlighting; setting it triggers a full rebind.
     */
    private String hightlight = "";

    public void setHightlight(String hightlight) {
        this.hightlight = hightlight;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<SearchPoiItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_audit_number_item_poi_search, parent, false);
        return new SearchJobViewHolder(view);
    }

    @Override
    public void setData(List<SearchPoiItem> data) {
        // Cleared before the new list arrives so a selection from the old results is not marked in
        // the new ones.
        lastSelected = null;
        super.setData(data);
    }

    @Override
    public void addData(List<SearchPoiItem> data) {
        super.addData(data);
    }

    public void onSelect(int index, boolean isAutoSelect) {
        // The old position is found before lastSelected is replaced; the code treats -1 as no
        // earlier selection, and then only the new row is redrawn.
        int lastSelectedIndex = dataIndex(lastSelected);
        lastSelected = getItemData(index);
        notifyItemChanged(index);
        if (lastSelectedIndex != -1) {
            notifyItemChanged(lastSelectedIndex);
        }
        if (itemSelectCallback != null) {
            itemSelectCallback.onPoiItemSelected(lastSelected, isAutoSelect);
        }
    }

    public SearchPoiItem getLastSelected() {
        return lastSelected;
    }

    public interface OnPoiItemSelectCallback {
        void onPoiItemSelected(SearchPoiItem searchPoiItem, boolean isAutoSelect);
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
            setOnItemClickListener(new OnItemClickListener<SearchPoiItem>() {
                @Override
                public void onItemClick(View view, int position, SearchPoiItem data) {
                    onSelect(position, true);
                }
            });
        }

        @Override
        public void onBind(SearchPoiItem item, int position) {
            if (item == null) {
                return;
            }

            mTitle.setText(item.name);


            //替换高亮字符
            try{
                if (!TextUtils.isEmpty(hightlight)) {
                    // Here the name is parsed as HTML, while the plain path above shows it raw;
                    // Pattern.quote makes the search text match literally, so characters like '.'
                    // or '(' are not regex syntax.
                    SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml(item.name));
                    Pattern pattern = Pattern.compile(Pattern.quote(hightlight));
                    Matcher matcher = pattern.matcher(spannable);
                    // Only the first match is coloured: for the search text 'cafe' in 'Blue cafe
                    // cafe', characters 5 to 9 get the span and the second 'cafe' stays plain.
                    if (matcher.find()) {
                        setClickableSpan(spannable, matcher);
                    }
                    mTitle.setText(spannable);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            mAddress.setText(item.address);

            // Only the matching item shows the enabled marker and the visible flag; every other
            // row is reset, which matters for recycled rows.
            if (Objects.equals(item, lastSelected)) {
                mSelectView.setEnabled(true);
                mSelectFlag.setVisibility(View.VISIBLE);
            } else {
                mSelectView.setEnabled(false);
                mSelectFlag.setVisibility(View.GONE);
            }
        }

        private void setClickableSpan(SpannableStringBuilder spannable, Matcher matcher) {
            int start = matcher.start();
            int end = matcher.end();
            try{
                // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the match join the coloured
                // span, but not text inserted at its start.
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Set by both constructors and read by setClickableSpan for the highlight colour.
     */
    private Context mContext;
}
