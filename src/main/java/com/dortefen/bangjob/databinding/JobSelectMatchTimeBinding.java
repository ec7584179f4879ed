/*
 * Gives typed access to the views of the job_select_match_time layout, whose LinearLayout root
 * holds a text view, a GridView and a head bar. Both inflate methods end in bind, and an already
 * inflated view can also be passed straight to bind. bind looks up each child by id in a fixed
 * order. It returns a binding whose public fields hold the found views, or throws naming the first
 * id it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSelectMatchTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView jobSelectMatchContentTv;

    @NonNull
    public final GridView jobSelectMatchGrid;

    @NonNull
    public final IMHeadBar jobSelectMatchHeadBar;

    /**
     * Private, so an instance exists only once bind has found every child non-null.
     */
    private JobSelectMatchTimeBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView jobSelectMatchContentTv, @NonNull GridView jobSelectMatchGrid,
            @NonNull IMHeadBar jobSelectMatchHeadBar) {
        this.rootView = rootView;
        this.jobSelectMatchContentTv = jobSelectMatchContentTv;
        this.jobSelectMatchGrid = jobSelectMatchGrid;
        this.jobSelectMatchHeadBar = jobSelectMatchHeadBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobSelectMatchTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSelectMatchTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with attachToRoot false lets it build the root's layout
        // params from that parent without adding the root; attachToParent then decides the adding,
        // and when it is true parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.job_select_match_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobSelectMatchTimeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is set before each lookup so that at a break it still holds the failing id; with
            // the text view found but the grid absent, the message names job_select_match_grid.
            id = R.id.job_select_match_content_tv;
            IMTextView jobSelectMatchContentTv = rootView.findViewById(id);
            if (jobSelectMatchContentTv == null) {
                break missingId;
            }

            id = R.id.job_select_match_grid;
            GridView jobSelectMatchGrid = rootView.findViewById(id);
            if (jobSelectMatchGrid == null) {
                break missingId;
            }

            id = R.id.job_select_match_head_bar;
            IMHeadBar jobSelectMatchHeadBar = rootView.findViewById(id);
            if (jobSelectMatchHeadBar == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; any other root type fails here with a
            // ClassCastException instead of the missing-view message.
            return new JobSelectMatchTimeBinding((LinearLayout) rootView, jobSelectMatchContentTv,
                    jobSelectMatchGrid, jobSelectMatchHeadBar);
        }
        // getResourceName turns the int id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
