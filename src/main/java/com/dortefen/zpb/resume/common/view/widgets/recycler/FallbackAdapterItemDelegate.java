package com.dortefen.zpb.resume.common.view.widgets.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 放在最后的兜底 delegate：其他 delegate 都不认领的条目显示为空白。
 */
public class FallbackAdapterItemDelegate<T extends List<I>, I> extends DefaultAdapterItemDelegate<T, I> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindItemViewHolder(I item, T items, int position, RecyclerView.ViewHolder holder, List<Object> payload) {
    }
}
