/*
 * Maps the activity_job_select_alljob layout to a LinearLayout root plus an IMHeadBar, a
 * FrameLayout and a PullToRefreshListView. The inflate overloads build the view tree and pass it
 * to bind. bind finds the three children by id in a fixed order and either builds the object or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class ActivityJobSelectAlljobBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar headbar;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final PullToRefreshListView listView;

    /**
     * Private and reached only from bind once all three views are non-null, so the fields never
     * hold null.
     */
    private ActivityJobSelectAlljobBinding(@NonNull LinearLayout rootView,
                                           @NonNull IMHeadBar headbar,
                                           @NonNull FrameLayout layoutLoading,
                                           @NonNull PullToRefreshListView listView) {
        this.rootView = rootView;
        this.headbar = headbar;
        this.layoutLoading = layoutLoading;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityJobSelectAlljobBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no container layout parameters and stays
        // detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSelectAlljobBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is always this layout's root. When
        // attachToParent is true, the code below adds it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_job_select_alljob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSelectAlljobBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.headbar;
        // Lookups run in the order headbar, layout_loading, listView. id is updated before each
        // one so the error reports the view that was missing.
        IMHeadBar headbar = (IMHeadBar) rootView.findViewById(R.id.headbar);
        if (headbar != null) {
            id = R.id.layout_loading;
            FrameLayout layoutLoading = (FrameLayout) rootView.findViewById(R.id.layout_loading);
            if (layoutLoading != null) {
                id = R.id.listView;
                PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
                if (listView != null) {
                    // Assumes rootView is the LinearLayout root of this layout; any other view
                    // class fails this cast with ClassCastException.
                    return new ActivityJobSelectAlljobBinding((LinearLayout) rootView, headbar, layoutLoading, listView);
                }
            }
        }
        // If headbar and layout_loading exist but listView does not, id is R.id.listView here, and
        // its resource name is put in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
