/*
 * Lists job title suggestions and tints the first part of each title that matches the current
 * search term. Each holder copies the adapter's click listener when it is created, so
 * setOnItemClickListener has to be called before rows are built for the listener to reach them.
 * setHighLight stores the term and rebinds all rows. onBind escapes the term for regex use and
 * applies a color span, falling back without notice to the plain title on any exception.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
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

public class SearchTitleAdapter extends BaseRecyclerAdapter<PublishTitleItemVo> {

    private Context mContext;

    /**
     * Read only in holder constructors; holders created before a later call keep the listener they
     * copied.
     */
    private OnItemClickListener<PublishTitleItemVo> onItemClickListener;

    public final void setOnItemClickListener(OnItemClickListener<PublishTitleItemVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private String mHighlight = "";

    public void setHighLight(String highlight) {
        this.mHighlight = highlight;
        notifyDataSetChanged();
    }

    public SearchTitleAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public SearchTitleAdapter(Context mContext, List<PublishTitleItemVo> datas) {
        super(mContext, datas);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder<PublishTitleItemVo> onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.cm_number_publish_search_title_item, parent, false);
        return new SearchTitleHolder(view);
    }

    private class SearchTitleHolder extends BaseViewHolder<PublishTitleItemVo> {

        private final TextView mTitle;

        public SearchTitleHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            mTitle = view.findViewById(R.id.cm_number_title_name_tv);
            setOnItemClickListener(onItemClickListener);
        }

        @Override
        public void onBind(PublishTitleItemVo data, int position) {
            if (data == null) {
                return;
            }
            // Rows with an empty title are hidden. A recycled row that was hidden is made visible
            // again below.
            if (!TextUtils.isEmpty(data.titleName)) {
                try {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(data.titleName);
                    if (!TextUtils.isEmpty(mHighlight)) {
                        try {
                            // While a term is set, the whole title gets this base color, and the
                            // matched part is then tinted with the primary color.
                            mTitle.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                        } catch (Exception ignored) {
                            // no-op
                        }
                        SpannableStringBuilder style = new SpannableStringBuilder(data.titleName);
                        // The term is escaped rather than quoted. For example, the term "C++"
                        // becomes C\+\+ and matches that literal text.
                        Pattern p = Pattern.compile(escapeExprSpecialWord(mHighlight));
                        Matcher m = p.matcher(style);
                        if (m.find()) {
                            setClickableSpan(style, m);
                        }
                        mTitle.setText(style);
                    }
                } catch (Exception ignored) {
                    // no-op
                }
            } else {
                mTitle.setVisibility(View.GONE);
            }
        }

        private void setClickableSpan(SpannableStringBuilder style, Matcher m){
            int start = m.start();
            int end = m.end();
            try {
                // Only the first match found in onBind gets this span.
                ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                style.setSpan(span1, start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } catch (Exception ignored) {
                // no-op
            }
        }

        private String escapeExprSpecialWord(String keyword) {
            // A term that StringUtils reports as blank is returned unchanged.
            if (StringUtils.isNotBlank(keyword)) {
                // The backslash comes first so the escapes added for later characters are not
                // escaped again; for example, "a.b" becomes a\.b.
                String[] fbsArr = { "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|" };
                for (String key : fbsArr) {
                    if (keyword.contains(key)) {
                        keyword = keyword.replace(key, "\\" + key);
                    }
                }
            }
            return keyword;
        }
    }
}
