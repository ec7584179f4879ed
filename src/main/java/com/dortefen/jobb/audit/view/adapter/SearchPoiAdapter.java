/*
 * Lists POI search results. Each row shows the name, the address and a check mark when the item is
 * selected. When a highlight keyword is set, its first literal occurrence in the name is drawn in
 * the primary color. setHightlight rebinds every row, and the click listener must be set before
 * rows are created because each holder copies it once, when it is built.
 */
package com.dortefen.jobb.audit.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;
import com.dortefen.jobb.audit.vo.SearchPoiItem;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPoiAdapter extends BaseRecyclerAdapter<SearchPoiItem> {
    /**
     * An empty string turns highlighting off.
     */
    private String hightlight = "";
    private OnItemClickListener<SearchPoiItem> onItemClickListener;

    public SearchPoiAdapter(PageInfo pageInfo, Context context, List<SearchPoiItem> data) {
        super(pageInfo, context, data);
    }

    public SearchPoiAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    public final void setOnItemClickListener(OnItemClickListener<SearchPoiItem> onItemClickListener) {
        // Holders read this value at construction, so holders built before this call keep the old
        // listener.
        this.onItemClickListener = onItemClickListener;
    }

    public void setHightlight(String hightlight) {
        this.hightlight = hightlight;
        // Full refresh so rows already on screen rebind with the new keyword.
        notifyDataSetChanged();
    }

    public String getHightLight() {
        return this.hightlight;
    }

    @Override
    public BaseViewHolder<SearchPoiItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_audit_item_poi_search, parent, false);
        return new SearchJobViewHolder(view);
    }

    private class SearchJobViewHolder extends BaseViewHolder<SearchPoiItem> {
        private final TextView mTitle;
        private final TextView mAddress;
        private final ImageView mAddressSel;

        public SearchJobViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTitle = (TextView) itemView.findViewById(R.id.selector_item_title);
            mAddress = (TextView) itemView.findViewById(R.id.selector_item_address);
            mAddressSel = (ImageView) itemView.findViewById(R.id.selector_item_sel);

            // Copies the adapter's listener at this moment and does not track later changes.
            setOnItemClickListener(SearchPoiAdapter.this.onItemClickListener);
        }

        @Override
        public void onBind(SearchPoiItem bean, int position) {
            mTitle.setText(bean.name);
            // The color is set again on every bind because holders are reused across items.
            mTitle.setTextColor(ColorTools.parseColor("#1b1b1b"));
            try {
                // The plain name was already set above; it is replaced by the styled text only
                // when a keyword is set.
                if (!TextUtils.isEmpty(hightlight)) {
                    // The name is parsed as HTML before matching, so the keyword is found in the
                    // displayed text, not in markup. For example, "A&amp;B" is matched as "A&B".
                    SpannableStringBuilder style = new SpannableStringBuilder(Html.fromHtml(bean.name));
                    // the keyword is matched literally, not as a regular expression
                    Pattern pattern = Pattern.compile(Pattern.quote(hightlight));
                    Matcher matcher = pattern.matcher(style);
                    // Only the first match is colored, and matching is case sensitive: "Park" in
                    // "Park Road Park" colors only the leading word, and "park" matches nothing.
                    if (matcher.find()) {
                        setClickableSpan(style, matcher);
                    }
                    mTitle.setText(style);
                }
            } catch (Exception e) {
            }


            mAddress.setText(bean.address);

            // Both branches set visibility because a recycled row may still show the previous
            // item's check mark.
            if (bean.isSelected) {
                mAddressSel.setVisibility(View.VISIBLE);
            } else {
                mAddressSel.setVisibility(View.GONE);
            }

        }

        /**
         * Applies a color span only and adds no click handling. For keyword "Road" in "Park Road",
         * start is 5 and end is 9, which colors "Road".
         */
        private void setClickableSpan(SpannableStringBuilder style, Matcher matcher) {
            int start = matcher.start();
            int end = matcher.end();

            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            style.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
