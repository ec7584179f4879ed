package com.dortefen.zpb.resume.common.view.widgets.recycler;

import java.util.List;

/**
 * 认领所有条目的 delegate。
 */
public abstract class DefaultAdapterItemDelegate<T extends List<I>, I> extends AdapterItemDelegate<T, I> {

    @Override
    protected boolean isForItemViewType(I item, T items, int position) {
        return true;
    }
}
