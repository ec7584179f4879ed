package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人面试选项下的文字列表，每行一个 JobCreateItemStrViewHolder
 */
public class JobCreateItemStrAdapter extends BaseRecyclerAdapter<String> {

    /**
     * 行持有同一个列表判断末行，因此 setData 只替换内容
     */
    private final List<String> items = new ArrayList<String>();

    public JobCreateItemStrAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        mData = items;
    }

    @Override
    public void setData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        mData = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobCreateItemStrViewHolder(mContext,
                mInflater.inflate(R.layout.job_create_multi_str_item, parent, false), items);
    }
}
