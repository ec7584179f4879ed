/*
 * Binds PublishTitleItemVo entries into single-TextView rows and colors the first occurrence of
 * the current query inside each title. setHighLight stores the query and rebinds all rows. Each
 * holder's onBind escapes regex metacharacters in the query, compiles it, finds the first match in
 * the title and lays a ForegroundColorSpan over that range. Row taps go to whatever listener the
 * adapter held when the holder was built.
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

public class AISearchDialogTitleAdapter extends BaseRecyclerAdapter<PublishTitleItemVo> {

    private OnItemClickListener<PublishTitleItemVo> onItemClickListener;
    /**
     * Empty means no highlighting, so rows show the title in the layout's own colors.
     */
    private String mHighlight = "";
    private Context mContext;

    public AISearchDialogTitleAdapter(Context context) {
        super(context);
        // onBind's color lookups depend on mContext.
        this.mContext = context;
    }

    public AISearchDialogTitleAdapter(Context context, List<PublishTitleItemVo> datas) {
        super(context, datas);
        this.mContext = context;
    }

    public final void setOnItemClickListener(OnItemClickListener<PublishTitleItemVo> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Forces a full rebind; null behaves like empty because onBind tests it with
     * TextUtils.isEmpty.
     */
    public void setHighLight(String highLight) {
        this.mHighlight = highLight;

        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<PublishTitleItemVo> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_ai_search_dialog_title_item, parent, false);
        return new SearchTitleHolder(view);
    }

    private class SearchTitleHolder extends BaseViewHolder<PublishTitleItemVo> {

        private final TextView mTitle;
        /**
         * Captured from the freshly inflated layout so a recycled row that was shown in highlight
         * mode can be reset to its original colors.
         */
        private final ColorStateList mDefaultColors;

        public SearchTitleHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            mTitle = (TextView) itemView.findViewById(R.id.cm_number_title_name_tv);
            mDefaultColors = mTitle.getTextColors();
            // The adapter's listener is copied only here, so setOnItemClickListener must be called
            // before rows are created; holders built earlier keep the old value.
            setOnItemClickListener(AISearchDialogTitleAdapter.this.onItemClickListener);
        }


        @Override
        public void onBind(PublishTitleItemVo item, int position) {
            // A null item leaves the recycled row showing its previous content.
            if (item == null) {
                return;
            }
            if (!TextUtils.isEmpty(item.titleName)) {
                try {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(item.titleName);
                    // Reset first, because a recycled holder may still carry the highlight-mode
                    // color.
                    mTitle.setTextColor(mDefaultColors);
                    if (!TextUtils.isEmpty(mHighlight)) {
                        try {
                            // With a query, the whole title switches to a separate base color and
                            // the match gets the primary color on top; if the lookup throws, the
                            // default colors stay.
                            mTitle.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                        } catch (Exception exception) {
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.titleName);
                        // Example: query "C++" becomes "C\+\+", so the pattern matches the literal
                        // text instead of rejecting a dangling quantifier.
                        String str = escapeExprSpecialWord(mHighlight);
                        Pattern pattern = Pattern.compile(str);
                        Matcher matcher = pattern.matcher(spannableStringBuilder);
                        // Only the first match is colored; title "JavaJava" with query "Java"
                        // colors characters 0 to 3 only.
                        if (matcher.find()) {
                            setClickableSpan(spannableStringBuilder, matcher);
                        }
                        // Any exception thrown before this line leaves the plain title set earlier
                        // on screen.
                        mTitle.setText(spannableStringBuilder);
                    }
                } catch (Exception exception) {
                }
            } else {
                // An empty or null title hides the text view entirely.
                mTitle.setVisibility(View.GONE);
            }
        }

        private void setClickableSpan(SpannableStringBuilder spannableStringBuilder, Matcher matcher) {
            final int start = matcher.start();
            final int end = matcher.end();
            try {
                // SPAN_EXCLUSIVE_INCLUSIVE would let text inserted at the span's end inherit the
                // color; the builder is not edited afterwards, so only the matched range is
                // affected.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
            }
        }

        private String escapeExprSpecialWord(String key) {
            // Blank keys come back unchanged; whitespace is not special in a pattern.
            if (StringUtils.isNotBlank(key)) {
                // Backslash must stay first: escaping it after the others would double the
                // backslashes just added, turning "a.b" into "a\\.b", where the dot is unescaped
                // again.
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
