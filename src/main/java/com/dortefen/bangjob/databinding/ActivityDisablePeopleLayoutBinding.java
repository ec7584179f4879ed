/*
 * Gives typed access to the eight child views of the activity_disable_people_layout layout: the
 * head bar, the filter component and its container, the pull-to-refresh list, the normal, error
 * and no-data containers, and a tips text. The two inflate overloads differ only in how they
 * handle the parent, and both end in bind. bind resolves every child by id from the given root and
 * throws NullPointerException naming the first id it cannot find. So a binding object exists only
 * when all eight views were found, and its final fields never change afterwards.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class ActivityDisablePeopleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar headbar;

    @NonNull
    public final LinearLayout jobDisablePeopleErrorView;

    @NonNull
    public final IMExFilterComponent jobDisablePeopleFilter;

    @NonNull
    public final PullToRefreshListView jobDisablePeopleListview;

    @NonNull
    public final LinearLayout jobDisablePeopleNormalView;

    @NonNull
    public final IMTextView jobDisablePeopleTipsTv;

    @NonNull
    public final RelativeLayout jobFilterContainer;

    @NonNull
    public final LinearLayout jobMultiWaitNoDataView;

    /**
     * Only reached through bind, which passes views it has already null-checked, so callers can
     * use the public fields without null tests.
     */
    private ActivityDisablePeopleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull IMHeadBar headbar, @NonNull LinearLayout jobDisablePeopleErrorView,
            @NonNull IMExFilterComponent jobDisablePeopleFilter,
            @NonNull PullToRefreshListView jobDisablePeopleListview,
            @NonNull LinearLayout jobDisablePeopleNormalView, @NonNull IMTextView jobDisablePeopleTipsTv,
            @NonNull RelativeLayout jobFilterContainer,
            @NonNull LinearLayout jobMultiWaitNoDataView) {
        this.rootView = rootView;
        this.headbar = headbar;
        this.jobDisablePeopleErrorView = jobDisablePeopleErrorView;
        this.jobDisablePeopleFilter = jobDisablePeopleFilter;
        this.jobDisablePeopleListview = jobDisablePeopleListview;
        this.jobDisablePeopleNormalView = jobDisablePeopleNormalView;
        this.jobDisablePeopleTipsTv = jobDisablePeopleTipsTv;
        this.jobFilterContainer = jobFilterContainer;
        this.jobMultiWaitNoDataView = jobMultiWaitNoDataView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisablePeopleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone tree: no parent is given, so the root comes back unattached
        // and without LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisablePeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflate returns this layout's own root instead of
        // parent; when parent is non-null it still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_disable_people_layout, parent, false);
        // The view is attached by hand after inflation; passing true with a null parent makes
        // addView throw NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisablePeopleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a break leaves the block it names exactly
        // the view that was absent. The order below decides which id is reported when several are
        // missing: with both headbar and job_disable_people_listview absent, only headbar is
        // named.
        missingId: {
            id = R.id.headbar;
            IMHeadBar headbar = rootView.findViewById(id);
            if (headbar == null) {
                break missingId;
            }
            id = R.id.job_disable_people_error_view;
            LinearLayout jobDisablePeopleErrorView = rootView.findViewById(id);
            if (jobDisablePeopleErrorView == null) {
                break missingId;
            }
            id = R.id.job_disable_people_filter;
            IMExFilterComponent jobDisablePeopleFilter = rootView.findViewById(id);
            if (jobDisablePeopleFilter == null) {
                break missingId;
            }
            id = R.id.job_disable_people_listview;
            PullToRefreshListView jobDisablePeopleListview = rootView.findViewById(id);
            if (jobDisablePeopleListview == null) {
                break missingId;
            }
            id = R.id.job_disable_people_normal_view;
            LinearLayout jobDisablePeopleNormalView = rootView.findViewById(id);
            if (jobDisablePeopleNormalView == null) {
                break missingId;
            }
            id = R.id.job_disable_people_tips_tv;
            IMTextView jobDisablePeopleTipsTv = rootView.findViewById(id);
            if (jobDisablePeopleTipsTv == null) {
                break missingId;
            }
            id = R.id.job_filter_container;
            RelativeLayout jobFilterContainer = rootView.findViewById(id);
            if (jobFilterContainer == null) {
                break missingId;
            }
            id = R.id.job_multi_wait_no_data_view;
            LinearLayout jobMultiWaitNoDataView = rootView.findViewById(id);
            if (jobMultiWaitNoDataView == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast then requires the root
            // itself to be a LinearLayout, otherwise ClassCastException is thrown rather than the
            // missing-view error.
            return new ActivityDisablePeopleLayoutBinding((LinearLayout) rootView, headbar,
                    jobDisablePeopleErrorView, jobDisablePeopleFilter, jobDisablePeopleListview,
                    jobDisablePeopleNormalView, jobDisablePeopleTipsTv, jobFilterContainer,
                    jobMultiWaitNoDataView);
        }
        // Turns the failing int id into its full resource name, of the form package:id/entry, so
        // the exception text shows for example id/job_filter_container instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
