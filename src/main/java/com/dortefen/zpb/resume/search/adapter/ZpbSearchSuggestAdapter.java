/*
 * Lists search suggestions. Each ZpbResumeSearchSuggestVo becomes a row whose keyword text comes
 * from fromHtml and is then colored wherever its highlight terms match. A single delegate renders
 * every row. The base adapter's item clicks are forwarded to OnSuggestClickListener through its
 * onCityItemClick method, and that listener may be set after construction.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.widgets.recycler.AbsItemDelegationAdapter;
import com.dortefen.zpb.resume.common.view.widgets.recycler.DefaultAdapterItemDelegate;
import com.dortefen.zpb.resume.search.bean.ZpbResumeSearchSuggestVo;
import com.dortefen.zpb.resume.util.ZpbResumeJobStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 搜索联想词列表适配器
 */
public class ZpbSearchSuggestAdapter extends AbsItemDelegationAdapter<List<ZpbResumeSearchSuggestVo>, ZpbResumeSearchSuggestVo> {

    private OnSuggestClickListener mListener;
    private String mKeyword;

    public ZpbSearchSuggestAdapter() {
        // Starts with an empty, mutable list so suggestions can be supplied later.
        this(new ArrayList());
    }

    public void setKeyWord(String keyword) {
        this.mKeyword = keyword;
    }

    public void setOnSuggestClickListener(OnSuggestClickListener listener) {
        this.mListener = listener;
    }


    public ZpbSearchSuggestAdapter(List<ZpbResumeSearchSuggestVo> items) {
        // mListener is read on each click, so a listener set later still takes effect; with none
        // set, clicks are ignored.
        setOnItemClickListener((view, bean, position) -> {
            if (mListener != null) {
                mListener.onCityItemClick(view, bean, position);
            }
        });
        // This is the only delegate, so every suggestion uses this row layout.
        getAdapterDelegatesManager()
                .addDelegate(new DefaultAdapterItemDelegate<List<ZpbResumeSearchSuggestVo>, ZpbResumeSearchSuggestVo>() {

                    @Override
                    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        final View rootView = inflater.inflate(R.layout.zpb_resume_job_b_suggest_list_item, parent, false);
                        return new ViewHolder(rootView);
                    }

                    @Override
                    protected void onBindItemViewHolder(ZpbResumeSearchSuggestVo vo, List<ZpbResumeSearchSuggestVo> items, int position, RecyclerView.ViewHolder holder, List<Object> payload) {
                        // Holders from other delegates and null items are skipped, which leaves
                        // those rows unchanged.
                        if (holder instanceof ViewHolder && vo != null) {
                            // An empty keyword clears the row's text.
                            if (TextUtils.isEmpty(vo.keyword)) {
                                ((ViewHolder) holder).suggestName.setText("");
                            } else {
                                // Highlight matching runs on the text returned by fromHtml, not on
                                // the raw keyword string.
                                SpannableStringBuilder span = new SpannableStringBuilder(ZpbResumeJobStringUtils.fromHtml(vo.keyword));
                                // Any exception, such as an invalid pattern or a null highlight
                                // list, stops further highlighting. Spans already applied are
                                // kept, and the text is still set below.
                                try {
                                    // Each highlight entry is compiled as a regular expression, so
                                    // characters like "." or "(" act as regex syntax. Because find
                                    // is called once, only the first match of each entry is
                                    // colored. For example, keyword "java developer java" with
                                    // highlight ["java"] colors only characters 0 to 4.
                                    for (String keyword : vo.highlight) {
                                        Pattern pattern = Pattern.compile(keyword);
                                        Matcher matcher = pattern.matcher(span);
                                        if (matcher.find()) {
                                            setPrivacyClickableSpan(span, matcher);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                ((ViewHolder) holder).suggestName.setText(span);
                            }

                        }
                    }

                    private void setPrivacyClickableSpan(SpannableStringBuilder span, Matcher matcher) {
                        // Colors the matched range with a fixed foreground color.
                        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end of the range
                        // would take the color, while text inserted at its start would not.
                        int start = matcher.start();
                        int end = matcher.end();
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff552e")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                });
        setItems(items);
    }

    /**
     * Keeps the row root and the suggestion TextView, found once at creation.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView suggestName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.suggestName = itemView.findViewById(R.id.suggest);
        }
    }

    /**
     * Receives the clicked view, the suggestion and its adapter position.
     */
    public interface OnSuggestClickListener {
        void onCityItemClick(View view, ZpbResumeSearchSuggestVo item, int position);
    }
}
