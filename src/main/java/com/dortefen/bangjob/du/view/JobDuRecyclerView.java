/*
 * A RecyclerView configured through layout-manager, spacing and height setters and refreshed
 * through two callback interfaces. Refresh calls go to RecyclerViewAdapterProtocolParser only when
 * the current adapter is a RecyclerViewAdapter; any other adapter, or none, makes them do nothing.
 * State restore is wrapped so a failure is dropped or reported instead of crashing.
 */
package com.dortefen.bangjob.du.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.du.view.recyclerviewadapter.RecyclerViewAdapter;
import com.dortefen.bangjob.du.view.recyclerviewadapter.RecyclerViewAdapterProtocolParser;
import com.dortefen.bangjob.du.view.recyclerviewadapter.RecyclerViewAdapterRefreshInterface;
import com.dortefen.bangjob.du.view.recyclerviewadapter.RecyclerViewAdapterRefreshItemInterface;
import com.dortefen.bangjob.job.adapter.GridSpacingItemDecoration;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.utils.ZCMCrashReport;

public class JobDuRecyclerView extends RecyclerView implements RecyclerViewAdapterRefreshInterface, RecyclerViewAdapterRefreshItemInterface {



    private static String TAG = JobDuRecyclerView.class.getSimpleName();

    public JobDuRecyclerView(Context context) {
        super(context);
    }

    public JobDuRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public JobDuRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public void addItemDecoration(int spanCount, float spacing, boolean includeEdge) {
        if (getContext() == null) {
            return;
        }
        // The spacing is passed through DensityUtil.dip2px before the grid decoration is built, so
        // callers give the unit dip2px converts from, not pixels.
        addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtil.dip2px(getContext(), spacing), includeEdge));
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        try {
            super.dispatchRestoreInstanceState(container);
        } catch (Exception e) {
            try {
                container.remove(getId());
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            String log = "JobDuRecyclerView;;id=" + getId() + ";;state==>" + (state != null ? state.toString() : "null");
            ZCMCrashReport.report(e, log);
        }
    }

    @Override
    public void refreshData(String isNative, boolean isClear) {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter instanceof RecyclerViewAdapter) {
            // The isNative string and the clear flag reach the parser unchanged.
            RecyclerViewAdapterProtocolParser.refresh(isNative, (RecyclerViewAdapter) getAdapter(), isClear);
        }
    }


    @Override
    public void refreshItem(int position, String data) {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter instanceof RecyclerViewAdapter) {
            RecyclerViewAdapterProtocolParser.refreshItem(position, data, (RecyclerViewAdapter) getAdapter());
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        LogProxy.d(TAG, "setAdapter: ");
        // Notifying right after attaching forces a full bind of the new adapter's items.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    public void setGridLayoutManager(int count) {
        // A count of zero or less leaves the current layout manager in place.
        if (getContext() == null || count <= 0) {
            return;
        }
        LogProxy.d(TAG, "setGridLayoutManager: ");
        // Vertical scrolling is disabled on this grid layout manager.
        setLayoutManager(new GridLayoutManager(getContext(), count) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    public void setLayoutManager(boolean column) {
        if (getContext() == null) {
            return;
        }
        // true gives a vertical list, false a horizontal one; neither is reversed.
        setLayoutManager(true == column ? new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL , false) :
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL , false));
    }

    public void setViewHeight(int height) {
        LogProxy.d(TAG, "setViewHeight: " + height);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            return ;
        }
        // Positive values are pixels, and -2 and -1 map to WRAP_CONTENT and MATCH_PARENT. Zero or
        // any other negative keeps the old height, but the params are still reapplied below. For
        // example, setViewHeight(300) sets a height of 300 pixels.
        if (height > 0) {
            layoutParams.height = height;
        } else {
            if (height == -2) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (height == -1) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        setLayoutParams(layoutParams);
    }

}
