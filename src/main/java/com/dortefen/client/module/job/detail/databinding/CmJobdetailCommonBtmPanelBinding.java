/*
 * Binds cm_jobdetail_common_btm_panel, a LinearLayout with three TextViews named center, left and
 * right, to public fields. Each inflate overload inflates without attaching, optionally adds the
 * root to parent, and calls bind. bind checks the three ids in the order center, left, right and
 * throws on the first one missing.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailCommonBtmPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are declared center, left, right, which need not match the order of the views in the
     * layout; the constructor and bind follow the same order.
     */
    @NonNull
    public final TextView btnPanelCenter;

    @NonNull
    public final TextView btnPanelLeft;

    @NonNull
    public final TextView btnPanelRight;

    private CmJobdetailCommonBtmPanelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnPanelCenter, @NonNull TextView btnPanelLeft,
            @NonNull TextView btnPanelRight) {
        this.rootView = rootView;
        this.btnPanelCenter = btnPanelCenter;
        this.btnPanelLeft = btnPanelLeft;
        this.btnPanelRight = btnPanelRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobdetailCommonBtmPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobdetailCommonBtmPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; the manual addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cm_jobdetail_common_btm_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobdetailCommonBtmPanelBinding bind(@NonNull View rootView) {
        // Each lookup jumps to the error below on the first missing view.
        int id;
        // If btn_panel_left is missing, id is R.id.btn_panel_left at the break and the right
        // button is never checked, even if it is also missing.
        missingId: {
            id = R.id.btn_panel_center;
            TextView btnPanelCenter = rootView.findViewById(id);
            if (btnPanelCenter == null) {
                break missingId;
            }

            id = R.id.btn_panel_left;
            TextView btnPanelLeft = rootView.findViewById(id);
            if (btnPanelLeft == null) {
                break missingId;
            }

            id = R.id.btn_panel_right;
            TextView btnPanelRight = rootView.findViewById(id);
            if (btnPanelRight == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different top element throws ClassCastException
            // here after all three lookups pass.
            return new CmJobdetailCommonBtmPanelBinding((LinearLayout) rootView, btnPanelCenter, btnPanelLeft,
                    btnPanelRight);
        }
        // The message ends in the failing view's entry name, e.g. id/btn_panel_center.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
