/*
 * Shows the first-level category names as a RecyclerView list and colors the row whose position
 * equals currentPT with a highlight color. Highlighting changes only when the caller sets
 * currentPT and the rows are bound again, because the color is chosen in onBind. A tap is passed
 * to the OnItemClickListener with the position and item, and the adapter does not change currentPT
 * itself.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobFilterNewCategoryFirstAdapter extends BaseRecyclerAdapter<TreeMetaData> {

    /**
     * A static field, so its value is shared by every instance of this adapter.
     */
    public static int isSelectPosition = -1;

    private Context mContext;
    private OnItemClickListener<TreeMetaData> onItemClickListener;
    /**
     * -1 matches no row, because positions start at 0, so nothing is highlighted until the caller
     * sets a position.
     */
    private int currentPT = -1;

    public JobFilterNewCategoryFirstAdapter(PageInfo mPageInfo,
            Context context,
            List<TreeMetaData> datas,
            OnItemClickListener<TreeMetaData> onItemClickListener) {
        super(mPageInfo, context, datas);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = this.getInflater().inflate(R.layout.new_category_recycler_first_view, parent, false);
        // Each holder gets the listener, and the click handler reads it back through
        // getOnItemClickListener.
        return new NewCategoryViewHolder(content, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public int getCurrentPT() {
        return currentPT;
    }

    public void setCurrentPT(int currentPT) {
        this.currentPT = currentPT;
    }

    public class NewCategoryViewHolder extends BaseViewHolder<TreeMetaData> {
        private TextView jobTextView;

        public NewCategoryViewHolder(View itemView, OnItemClickListener<TreeMetaData> itemClickListener) {
            super(itemView, itemClickListener);
            jobTextView = (TextView) itemView.findViewById(R.id.new_category_job_textView);
        }

        @Override
        public void onBind(TreeMetaData data, final int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            jobTextView.setText(data.name);
            // Compared on each bind, so after setCurrentPT the affected rows must be rebound for
            // the colors to change.
            if (currentPT == position) {
                jobTextView.setTextColor(Color.parseColor("#09D57E"));
            } else {
                jobTextView.setTextColor(Color.parseColor("#1C110E"));
            }
            // A new handler is made on each bind, capturing this bind's position and item, so a
            // recycled view reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    OnItemClickListener<TreeMetaData> itemClickListener = getOnItemClickListener();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position, data);
                    }
                }
            });
        }
    }
}
