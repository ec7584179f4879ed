/*
 * Shows city rows and letter headers in one RecyclerView. The constructor registers the value
 * delegate, the title delegate and a fallback, then wires the value delegate's clicks back into
 * this adapter. onItemClick forwards each city click to the OnCityClickListener set by the host,
 * so the host only sees onSpreadItemClick.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.content.Context;
import android.view.View;

import com.dortefen.zpb.resume.common.view.widgets.recycler.AbsItemDelegationAdapter;
import com.dortefen.zpb.resume.common.view.widgets.recycler.FallbackAdapterItemDelegate;
import com.dortefen.zpb.resume.common.view.widgets.recycler.OnItemClickListener;
import com.dortefen.zpb.resume.common.view.widgets.recycler.adapterdelegate.AdapterDelegate;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;

import java.util.List;

public class ZpbJobBCityListAdapter extends AbsItemDelegationAdapter<List<ZpbResumeCity>, ZpbResumeCity> implements OnItemClickListener<ZpbResumeCity> {

    private OnCityClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The delegates are added before setOnItemListener runs, because that lookup needs the value
     * delegate to be registered already.
     */
    public ZpbJobBCityListAdapter(Context context) {
        getAdapterDelegatesManager().addDelegate(new ZpbCityValueDelegate(context));
        getAdapterDelegatesManager().addDelegate(new ZpbCityTitleDelegate(context));

        getAdapterDelegatesManager().addDelegate(new FallbackAdapterItemDelegate());
        setOnItemListener();
    }

    private void setOnItemListener() {
        // Looks up the delegate registered under view type 0. This adapter becomes its click
        // listener only if it is a ZpbCityValueDelegate; otherwise city clicks are not forwarded.
        AdapterDelegate<List<ZpbResumeCity>> adapterDelegate = delegatesManager.getDelegateForViewType(0);
        if (adapterDelegate instanceof ZpbCityValueDelegate) {
            ((ZpbCityValueDelegate) adapterDelegate).setOnItemClickListener(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnCityClickListener {
        void onSpreadItemClick(View view, ZpbResumeCity item, int position);
    }

    /**
     * Empties the current list in place when one exists. It does not notify the view itself, so
     * the caller must do that.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }


    @Override
    public void onItemClick(View obj, ZpbResumeCity bean, int position) {
        // With no OnCityClickListener set, the click is dropped.
        if (listener != null) {
            listener.onSpreadItemClick(obj, bean, position);
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

}
