/*
 * Maps the activity_job_select_alljob_apply layout to typed references for its root and six child
 * views. Both inflate overloads end in bind, which looks each view up by id under the root and
 * hands all of them to the private constructor only if every one was found. If any lookup fails,
 * bind throws a NullPointerException naming that id and returns no partly filled object. Callers
 * use getRoot as the view to show and the public fields to reach the children.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class ActivityJobSelectAlljobApplyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
     * the view it receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomArea;

    @NonNull
    public final IMTextView btnBtnPanelRight;

    @NonNull
    public final IMHeadBar headbar;

    @NonNull
    public final IMTextView jobSelNumTv;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final PullToRefreshListView listView;

    private ActivityJobSelectAlljobApplyBinding(@NonNull RelativeLayout rootView,
                                                @NonNull FrameLayout bottomArea,
                                                @NonNull IMTextView btnBtnPanelRight,
                                                @NonNull IMHeadBar headbar,
                                                @NonNull IMTextView jobSelNumTv,
                                                @NonNull FrameLayout layoutLoading,
                                                @NonNull PullToRefreshListView listView) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.btnBtnPanelRight = btnBtnPanelRight;
        this.headbar = headbar;
        this.jobSelNumTv = jobSelNumTv;
        this.layoutLoading = layoutLoading;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityJobSelectAlljobApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSelectAlljobApplyBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's own root, not
        // the parent. A parent, when given, only supplies layout parameters; attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.activity_job_select_alljob_apply, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSelectAlljobApplyBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.bottom_area;
        // Before each lookup, id is set to the view being sought, and the nested ifs stop at the
        // first null. On failure, id therefore names the first missing view in this order.
        FrameLayout bottomArea = (FrameLayout) rootView.findViewById(R.id.bottom_area);
        if (bottomArea != null) {
            id = R.id.btn_btn_panel_right;
            IMTextView btnBtnPanelRight = (IMTextView) rootView.findViewById(R.id.btn_btn_panel_right);
            if (btnBtnPanelRight != null) {
                id = R.id.headbar;
                IMHeadBar headbar = (IMHeadBar) rootView.findViewById(R.id.headbar);
                if (headbar != null) {
                    id = R.id.job_sel_num_tv;
                    IMTextView jobSelNumTv = (IMTextView) rootView.findViewById(R.id.job_sel_num_tv);
                    if (jobSelNumTv != null) {
                        id = R.id.layout_loading;
                        FrameLayout layoutLoading = (FrameLayout) rootView.findViewById(R.id.layout_loading);
                        if (layoutLoading != null) {
                            id = R.id.listView;
                            PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
                            if (listView != null) {
                                return new ActivityJobSelectAlljobApplyBinding((RelativeLayout) rootView, bottomArea,
                                        btnBtnPanelRight, headbar, jobSelNumTv, layoutLoading, listView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if bottom_area is found but
        // btn_btn_panel_right is not, id still holds R.id.btn_btn_panel_right, so that name goes
        // into the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
