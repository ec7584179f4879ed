/*
 * Maps the activity_job_select_valid_joblist_layout layout to typed fields: a LinearLayout root
 * with an IMHeadBar, a FrameLayout and a PullToRefreshListView. inflate builds the view tree and
 * passes it to bind. bind checks each required id in turn and only builds the object once all
 * three are found. A missing view stops binding with a NullPointerException that names its
 * resource id.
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

public final class ActivityJobSelectValidJoblistLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar headbar;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final PullToRefreshListView listView;

    private ActivityJobSelectValidJoblistLayoutBinding(@NonNull LinearLayout rootView,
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
    public static ActivityJobSelectValidJoblistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and attachToParent false, so the caller
        // gets a detached root to place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSelectValidJoblistLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned root is this layout's root rather than
        // parent. parent, if given, only provides layout parameters.
        View root = inflater.inflate(R.layout.activity_job_select_valid_joblist_layout, parent, false);
        // Attaching is a separate addView call, which throws if attachToParent is true while
        // parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSelectValidJoblistLayoutBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.headbar;
        // id always holds the id of the lookup in progress, so if this returns null the error
        // names headbar. Later lookups move id forward before searching.
        IMHeadBar headbar = (IMHeadBar) rootView.findViewById(R.id.headbar);
        if (headbar != null) {
            id = R.id.layout_loading;
            FrameLayout layoutLoading = (FrameLayout) rootView.findViewById(R.id.layout_loading);
            if (layoutLoading != null) {
                id = R.id.listView;
                PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
                if (listView != null) {
                    // rootView must be this layout's LinearLayout root; passing a different view
                    // class ends in ClassCastException at this cast.
                    return new ActivityJobSelectValidJoblistLayoutBinding((LinearLayout) rootView, headbar,
                            layoutLoading, listView);
                }
            }
        }
        // Reached only after a lookup returned null. For example, if only layout_loading is
        // absent, the nesting stops there with id equal to R.id.layout_loading, and its name is
        // put in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
