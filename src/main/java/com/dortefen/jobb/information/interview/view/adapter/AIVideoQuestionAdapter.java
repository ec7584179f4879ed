/*
 * Lists question strings, one row each. Each holder keeps the adapter's data list so it can tell
 * whether it is binding the final row: the last row shows the bottom hint and hides the title
 * hint, and every other row does the reverse.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AIVideoQuestionAdapter extends HeaderAndFooterRecyclerAdapter<String> {

    private Context mContext;

    public AIVideoQuestionAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        mContext = context;
    }

    @Override
    public BaseViewHolder<String> doCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_information_video_ai_item_question_layout, parent, false);
        // Each holder receives the list returned by getData() at creation and uses its size to
        // find the final row.
        return new QuestionViewHolder(view, getData());
    }

    class QuestionViewHolder extends BaseViewHolder<String> {
        List<String> list = new ArrayList<>();
        TextView mTextView;
        View mView;
        View mTitleHintView;

        QuestionViewHolder(View itemView, List<String> list) {
            super(itemView);
            this.list = list;
            mTextView = itemView.findViewById(R.id.video_ai_question_item_title);
            mView = itemView.findViewById(R.id.video_ai_question_item_bottom_hint);
            mTitleHintView = itemView.findViewById(R.id.video_ai_question_item_hint_view);
        }

        @Override
        public void onBind(String data, int position) {
            super.onBind(data, position);
            // A null string returns before any view is touched, so a recycled row keeps its
            // previous text and hint visibility.
            if (data == null) {
                return;
            }
            // An empty string hides the title but still goes on to set the hint views below.
            if (!StringUtils.isEmpty(data)) {
                mTextView.setText(data);
                mTextView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setVisibility(View.GONE);
            }

            if (list.isEmpty()) {
                return;
            }
            // With three questions, position 2 shows the bottom hint, and positions 0 and 1 show
            // the title hint.
            if (list.size() - 1 == position) {
                mView.setVisibility(View.VISIBLE);
                mTitleHintView.setVisibility(View.GONE);
            } else {
                mView.setVisibility(View.GONE);
                mTitleHintView.setVisibility(View.VISIBLE);
            }
        }
    }

}
