/*
 * Binds the four views of cm_jobdetail_address_list_activity, whose top element is a LinearLayout,
 * to public fields: a button, a head bar, a PullToRefreshListView and a FrameLayout. The inflate
 * overloads inflate the layout and hand it to bind, which looks up each view, throws on the first
 * one missing, and otherwise builds the binding.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailAddressListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNewWorkAddr;

    @NonNull
    public final IMHeadBar headBar;

    @NonNull
    public final PullToRefreshListView listview;

    @NonNull
    public final FrameLayout loadingContainer;

    /**
     * Reached only from bind, after all four views have been found and checked against null.
     */
    private CmJobdetailAddressListActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnNewWorkAddr, @NonNull IMHeadBar headBar,
            @NonNull PullToRefreshListView listview, @NonNull FrameLayout loadingContainer) {
        this.rootView = rootView;
        this.btnNewWorkAddr = btnNewWorkAddr;
        this.headBar = headBar;
        this.listview = listview;
        this.loadingContainer = loadingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobdetailAddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobdetailAddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind
        // expects; parent only supplies LayoutParams here. The later addView needs parent to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cm_jobdetail_address_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobdetailAddressListActivityBinding bind(@NonNull View rootView) {
        // Each lookup jumps to the error below on the first missing view.
        int id;
        // On a break, id names the view that was missing; e.g. if the button exists but the head
        // bar does not, id is R.id.head_bar and the list and container are never looked up.
        missingId: {
            id = R.id.btn_new_work_addr;
            Button btnNewWorkAddr = rootView.findViewById(id);
            if (btnNewWorkAddr == null) {
                break missingId;
            }

            id = R.id.head_bar;
            IMHeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.listview;
            PullToRefreshListView listview = rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.loading_container;
            FrameLayout loadingContainer = rootView.findViewById(id);
            if (loadingContainer == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a tree whose top view has another type fails here,
            // after all four lookups succeed.
            return new CmJobdetailAddressListActivityBinding((LinearLayout) rootView, btnNewWorkAddr, headBar,
                    listview, loadingContainer);
        }
        // Builds the message from the full resource name taken from rootView's Resources, e.g. one
        // ending in id/listview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
