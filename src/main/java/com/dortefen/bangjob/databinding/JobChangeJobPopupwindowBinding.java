/*
 * Binds the job_change_job_popupwindow layout, a RelativeLayout root with one required
 * PullToRefreshListView child under the id listView. bind returns a binding only when that child
 * is found and otherwise throws, naming the id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class JobChangeJobPopupwindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PullToRefreshListView listView;

    private JobChangeJobPopupwindowBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobChangeJobPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobChangeJobPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; adding to it happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.job_change_job_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobChangeJobPopupwindowBinding bind(@NonNull View rootView) {
        // Set before the only lookup, so on a miss the error path reports R.id.listView.
        int id;
        missingId: {
            id = R.id.listView;
            PullToRefreshListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; another root type throws ClassCastException here.
            return new JobChangeJobPopupwindowBinding((RelativeLayout) rootView, listView);
        }
        // Reached only when listView was not found; getResourceName gives the full name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
