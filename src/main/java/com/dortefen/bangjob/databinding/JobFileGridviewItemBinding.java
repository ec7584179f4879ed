/*
 * Binds the job_file_gridview_item layout, whose RelativeLayout root serves as
 * jobSelectFileContainer and which holds one required IMTextView. inflate reaches bind, and bind
 * casts the root and throws NullPointerException if job_select_file_name is missing.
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

public final class JobFileGridviewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout jobSelectFileContainer;

    @NonNull
    public final IMTextView jobSelectFileName;

    /**
     * jobSelectFileContainer and rootView receive the same object from bind.
     */
    private JobFileGridviewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout jobSelectFileContainer,
            @NonNull IMTextView jobSelectFileName) {
        this.rootView = rootView;
        this.jobSelectFileContainer = jobSelectFileContainer;
        this.jobSelectFileName = jobSelectFileName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobFileGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; inflating with attachToRoot false keeps the
     * returned view as the layout root for bind.
     */
    @NonNull
    public static JobFileGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_file_gridview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobFileGridviewItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The container is the root itself, cast rather than looked up, so a root that is not
            // a RelativeLayout throws ClassCastException before any id lookup.
            RelativeLayout jobSelectFileContainer = (RelativeLayout) rootView;

            // This is the only lookup that can fail, so job_select_file_name is the only id the
            // error can name.
            id = R.id.job_select_file_name;
            IMTextView jobSelectFileName = rootView.findViewById(id);
            if (jobSelectFileName == null) {
                break missingId;
            }

            return new JobFileGridviewItemBinding((RelativeLayout) rootView, jobSelectFileContainer,
                    jobSelectFileName);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
