/*
 * Fills a container supplied by the caller with a two-column grid of JobInfoVo entries, rendered
 * by LiveReceiveResumeAdapter, which also receives the page info. Usage is create, then bind with
 * the parent; a null parent or a null or empty list makes bind do nothing.
 */
package com.dortefen.client.module.video.live.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.adapter.LiveReceiveResumeAdapter;
import com.dortefen.client.module.video.live.vo.JobInfoVo;

import java.util.List;

public class LiveReceiveResumeDetailHolder {
    private Context mContext;
    private List<JobInfoVo> mList;
    private PageInfo pageInfo;

    private LiveReceiveResumeDetailHolder(PageInfo pageInfo, Context mContext, List<JobInfoVo> list) {
        this.mContext = mContext;
        this.mList = list;
        this.pageInfo = pageInfo;
    }

    public static LiveReceiveResumeDetailHolder create(PageInfo pageInfo, Context mContext, List<JobInfoVo> mList) {
        return new LiveReceiveResumeDetailHolder(pageInfo, mContext, mList);
    }

    public void bind(ViewGroup parent) {
        // Returning early keeps an empty grid from being added to the parent.
        if (parent == null || mList == null || mList.size() == 0) return;
        //加载
        View layout = View.inflate(mContext, R.layout.layout_live_data, parent);
        //数据填充
        bindData(layout);
    }

    private void bindData(View layout) {
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        // The layout inflated by bind is the same one LiveMyTotalDataHolder uses, so only the span
        // count and the adapter differ.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        LiveReceiveResumeAdapter adapter = new LiveReceiveResumeAdapter(pageInfo, mContext);
        adapter.setData(mList);
        recyclerView.setAdapter(adapter);
    }
}
