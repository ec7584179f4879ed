/*
 * Gives typed access to the two views of the job_select_match_time_item layout: a RelativeLayout
 * container and a text view inside a RelativeLayout root. Inflation and binding follow one path,
 * with inflate creating the view and handing it to bind. bind fills the public fields only once
 * both lookups succeed, so a returned binding never holds a null view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSelectMatchTimeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout jobSelectMatchTimeContainer;

    @NonNull
    public final IMTextView jobSelectMatchTimeTv;

    private JobSelectMatchTimeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout jobSelectMatchTimeContainer,
            @NonNull IMTextView jobSelectMatchTimeTv) {
        this.rootView = rootView;
        this.jobSelectMatchTimeContainer = jobSelectMatchTimeContainer;
        this.jobSelectMatchTimeTv = jobSelectMatchTimeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobSelectMatchTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is created unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSelectMatchTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; when attachToParent is true it is
        // added afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.job_select_match_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobSelectMatchTimeItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // findViewById searches the root and all its descendants. The container is looked up
            // like any child here, which only works if the root view does not itself carry this
            // id.
            id = R.id.job_select_match_time_container;
            RelativeLayout jobSelectMatchTimeContainer = rootView.findViewById(id);
            if (jobSelectMatchTimeContainer == null) {
                break missingId;
            }

            id = R.id.job_select_match_time_tv;
            IMTextView jobSelectMatchTimeTv = rootView.findViewById(id);
            if (jobSelectMatchTimeTv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout whose top element is of another type
            // fails with a ClassCastException.
            return new JobSelectMatchTimeItemBinding((RelativeLayout) rootView,
                    jobSelectMatchTimeContainer, jobSelectMatchTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
