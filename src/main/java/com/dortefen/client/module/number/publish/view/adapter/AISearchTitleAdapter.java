/*
 * Shows PublishTitleItemVo titles in rows and colors the first place where the current search
 * query appears in each one. setHighLight saves the query and rebinds every row. On bind, each
 * holder escapes regex metacharacters in the query, compiles it, finds the first match in the
 * title and applies a ForegroundColorSpan over it. Taps reach the listener the adapter held when
 * the holder was constructed.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.title.PublishTitleItemVo;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AISearchTitleAdapter extends BaseRecyclerAdapter<PublishTitleItemVo> {

    private OnItemClickListener<PublishTitleItemVo> onItemClickListener;
    /**
     * Empty disables highlighting, leaving titles in the layout's default colors.
     */
    private String mHighlight = "";
    private Context mContext;

    public AISearchTitleAdapter(Context context) {
        super(context);
        // onBind's color lookups depend on mContext.
        this.mContext = context;
    }

    public AISearchTitleAdapter(Context context, List<PublishTitleItemVo> datas) {
        super(context, datas);
        this.mContext = context;
    }

    public final void setOnItemClickListener(OnItemClickListener<PublishTitleItemVo> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Triggers a rebind of every row; null acts like empty since onBind checks it with
     * TextUtils.isEmpty.
     */
    public void setHighLight(String highLight) {
        this.mHighlight = highLight;

        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<PublishTitleItemVo> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_ai_search_title_item, parent, false);
        return new SearchTitleHolder(view);
    }

    private class SearchTitleHolder extends BaseViewHolder<PublishTitleItemVo> {

        private final TextView mTitle;
        /**
         * Saved from the fresh layout so onBind can undo the highlight color on a recycled row.
         */
        private final ColorStateList mDefaultColors;

        public SearchTitleHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            mTitle = (TextView) itemView.findViewById(R.id.cm_number_title_name_tv);
            mDefaultColors = mTitle.getTextColors();
            // The listener is read only at holder construction, so it must be set on the adapter
            // before rows exist; earlier holders keep whatever was there then.
            setOnItemClickListener(AISearchTitleAdapter.this.onItemClickListener);
        }


        @Override
        public void onBind(PublishTitleItemVo item, int position) {
            // For a null item the recycled row keeps its old text and visibility.
            if (item == null) {
                return;
            }
            if (!TextUtils.isEmpty(item.titleName)) {
                try {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(item.titleName);
                    // Restores the default colors first, since a reused holder may still show the
                    // highlight-mode color.
                    mTitle.setTextColor(mDefaultColors);
                    if (!TextUtils.isEmpty(mHighlight)) {
                        try {
                            // When a query is active, the full title takes a separate base color
                            // and the matched part gets the primary color; a failed lookup leaves
                            // the defaults.
                            mTitle.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                        } catch (Exception exception) {
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.titleName);
                        // Example: "a.b" is escaped to "a\.b", so only a literal dot matches
                        // rather than any character.
                        String str = escapeExprSpecialWord(mHighlight);
                        Pattern pattern = Pattern.compile(str);
                        Matcher matcher = pattern.matcher(spannableStringBuilder);
                        // Only the first match is colored; title "销售销售" with query "销售" colors
                        // characters 0 and 1 only.
                        if (matcher.find()) {
                            setClickableSpan(spannableStringBuilder, matcher);
                        }
                        // Any exception before this point leaves the unstyled title already set
                        // above.
                        mTitle.setText(spannableStringBuilder);
                    }
                } catch (Exception exception) {
                }
            } else {
                // An empty or null title hides the text view.
                mTitle.setVisibility(View.GONE);
            }
        }

        private void setClickableSpan(SpannableStringBuilder spannableStringBuilder, Matcher matcher) {
            final int start = matcher.start();
            final int end = matcher.end();
            try {
                // The span covers exactly start to end of the match; its inclusive end flag
                // matters only if text were appended later, which does not happen here.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
            }
        }

        private String escapeExprSpecialWord(String key) {
            // Blank keys are returned as given; spaces need no escaping.
            if (StringUtils.isNotBlank(key)) {
                // Backslash is handled first; handling it later would double the escapes added for
                // the other characters and re-expose them, for example "a.b" ending as "a\\.b".
                String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
                for (String fbs : fbsArr) {
                    if (key.contains(fbs)) {
                        key = key.replace(fbs, "\\" + fbs);
                    }
                }
            }
            return key;
        }
    }
}
