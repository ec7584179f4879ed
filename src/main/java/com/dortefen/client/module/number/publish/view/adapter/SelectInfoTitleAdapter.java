/*
 * Shows a list of strings as title rows, handing each string to TextViewUtil.setTextVisible for
 * display. Clicks on a row go to the OnItemClickListener that each holder copies from the adapter
 * when the holder is created.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.adapter.base.OnItemClickListener;

import java.util.List;

public class SelectInfoTitleAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;

    /**
     * Read only in holder constructors, so set it before the list creates rows. Holders built
     * earlier keep the listener they copied.
     */
    private OnItemClickListener<String> onItemClickListener;

    public final void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectInfoTitleAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public SelectInfoTitleAdapter(Context mContext, List<String> datas) {
        super(mContext, datas);
    }

    @Override
    public BaseViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.cm_number_select_info_title_item, parent, false);
        return new SearchTitleHolder(view);
    }

    private class SearchTitleHolder extends BaseViewHolder<String> {

        private final TextView mTitle;

        public SearchTitleHolder(View view) {
            super(view);
            // The holder itself is registered to receive clicks on its row.
            view.setOnClickListener(this);
            mTitle = view.findViewById(R.id.cm_number_select_title_name_tv);
            setOnItemClickListener(onItemClickListener);
        }

        @Override
        public void onBind(String data, int position) {
            // A null string leaves whatever the recycled row showed before.
            if (data == null) {
                return;
            }
            TextViewUtil.setTextVisible(mTitle,data);
        }

    }
}
