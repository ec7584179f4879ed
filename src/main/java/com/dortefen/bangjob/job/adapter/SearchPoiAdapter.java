/*
 * Lists searched places, each row showing a name, an address, and a mark when the item is
 * selected. setHightlight stores a search string and rebinds all rows, and onBind colors the first
 * occurrence of that string in each name. Row taps go to the OnItemClickListener the adapter held
 * when each holder was created.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.SearchPoiItem;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索地图
 */

public class SearchPoiAdapter extends BaseRecyclerAdapter<SearchPoiItem> {

    private OnItemClickListener<SearchPoiItem> onItemClickListener;

    public SearchPoiAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo,context);
    }
    public SearchPoiAdapter(PageInfo pageInfo, Context context, List<SearchPoiItem> data) {
        super(pageInfo, context, data);
    }

    public final void setOnItemClickListener(OnItemClickListener<SearchPoiItem> listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Empty means no highlighting, and the title then stays as plain text.
     */
    private String hightlight = "";
    public void setHightlight(String hightlight) {
        this.hightlight = hightlight;
        notifyDataSetChanged();
    }
    public String getHightLight() {
        return this.hightlight;
    }
    @Override
    public BaseViewHolder<SearchPoiItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_poi_search, parent, false);
        return new SearchJobViewHolder(convertView);
    }

    private class SearchJobViewHolder extends BaseViewHolder<SearchPoiItem> {
        private final TextView mTitle;
        private final TextView mAddress;
        private final IMImageView mAddressSel;

        public SearchJobViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles row clicks and forwards them through the listener set just
            // below.
            itemView.setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.selector_item_title);
            mAddress = itemView.findViewById(R.id.selector_item_address);
            mAddressSel = itemView.findViewById(R.id.selector_item_sel);
            // Copies the adapter's listener at construction, so holders created before
            // setOnItemClickListener is called keep the earlier value.
            setOnItemClickListener(SearchPoiAdapter.this.onItemClickListener);
        }

        @Override
        public void onBind(SearchPoiItem item, int pos) {
            mTitle.setText(item.name);
            // The base text color is set on every bind; the highlight color comes only from a
            // span.
            mTitle.setTextColor(itemView.getContext().getColor(R.color.ui_listview_item_text_color));
            try {
                if (!TextUtils.isEmpty(hightlight)) {
                    // The name is parsed as HTML, so the match runs on the rendered text; with a
                    // highlight set, the title shows that rendered text even when nothing matches.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(item.name));
                    // The highlight string is quoted, so it matches as literal text. If anything
                    // throws, the catch swallows it, and the plain name
                    // set above stays.
                    Matcher matcher = Pattern.compile(Pattern.quote(hightlight)).matcher(spannableStringBuilder);
                    // find runs once, so only the first match is colored: for the name Central
                    // Park Gate and the highlight Park, characters 8 to 12 are colored.
                    if (matcher.find()) {
                        setClickableSpan(spannableStringBuilder, matcher);
                    }
                    mTitle.setText(spannableStringBuilder);
                }
            } catch (Exception e) {
            }
            mAddress.setText(item.address);
            // Set on every bind so a reused row does not keep another item's selection mark.
            if (item.isSelected) {
                mAddressSel.setVisibility(View.VISIBLE);
            } else {
                mAddressSel.setVisibility(View.GONE);
            }
        }
        /**
         * Adds only a color span over the match, with no click handling; INCLUSIVE_INCLUSIVE means
         * text inserted at either edge of the span would take the color too.
         */
        private void setClickableSpan(SpannableStringBuilder spannableStringBuilder, Matcher matcher) {
            int start = matcher.start();
            int end = matcher.end();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#09D57E")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
