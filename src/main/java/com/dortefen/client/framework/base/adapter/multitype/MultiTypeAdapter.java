/*
 * A header and footer adapter that maps each item's view type to a registered ViewHolderFactory,
 * so one list can mix several kinds of row. Factories are added through addAdapterItem. An item
 * whose view type has no factory is reported as type 0 and is then built by the factory registered
 * for 0.
 */
package com.dortefen.client.framework.base.adapter.multitype;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.item.IType;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class MultiTypeAdapter<T extends IType> extends HeaderAndFooterRecyclerAdapter<T> {

    private final SparseArray<ViewHolderFactory> viewTypeMap = new SparseArray<>();

    public MultiTypeAdapter(PageInfo pageInfo, Context context) {
        this(pageInfo, context, null);
    }

    public MultiTypeAdapter(PageInfo pageInfo,Context context, List<T> list) {
        super(pageInfo, context, list);
    }

    public void addAdapterItem(int viewType, ViewHolderFactory factory) {
        ViewHolderFactory data = viewTypeMap.get(viewType);
        // A repeated type only prints a warning; the later factory replaces the earlier one.
        if (data != null) {
            PrintStreamProxy.println(System.err, "alread has the same type.");
        }
        viewTypeMap.put(viewType, factory);
    }

    @Override
    public BaseViewHolder<T> doCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderFactory factory = viewTypeMap.get(viewType);
        // A factory must be registered for every type doGetItemViewType can return, including 0;
        // otherwise factory is null here.
        return factory.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int doGetItemViewType(int position) {
        int viewType = getData().get(position).getViewType();
        if (viewTypeMap.get(viewType) != null) {
            return viewType;
        } else {
            return 0;
        }
    }

}
