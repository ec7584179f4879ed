/*
 * Binds the views of an inflated selection panel: title, description, clear and confirm text views
 * and a RecyclerView, with the root exposed as the container. inflate inflates the layout and
 * hands the root to bind. bind looks up each required child by id and constructs the binding only
 * when all were found. The first id that cannot be found ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding for common_disable_select_layout.xml.
 */
public final class CommonDisableSelectLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final IMTextView jobDisableSelectClearTv;

    /**
     * The root LinearLayout itself, not a child found by id, so it is the same object that getRoot
     * returns.
     */
    public final LinearLayout jobDisableSelectConatainer;

    public final IMTextView jobDisableSelectConfirmTv;

    public final IMTextView jobDisableSelectDescTv;

    /**
     * This binding only exposes the list; adapter and layout manager come from the layout or from
     * callers.
     */
    public final RecyclerView jobDisableSelectRecyclerview;

    public final IMTextView jobDisableSelectTitleTv;

    private CommonDisableSelectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView jobDisableSelectClearTv,
            @NonNull LinearLayout jobDisableSelectConatainer,
            @NonNull IMTextView jobDisableSelectConfirmTv,
            @NonNull IMTextView jobDisableSelectDescTv,
            @NonNull RecyclerView jobDisableSelectRecyclerview,
            @NonNull IMTextView jobDisableSelectTitleTv) {
        this.rootView = rootView;
        this.jobDisableSelectClearTv = jobDisableSelectClearTv;
        this.jobDisableSelectConatainer = jobDisableSelectConatainer;
        this.jobDisableSelectConfirmTv = jobDisableSelectConfirmTv;
        this.jobDisableSelectDescTv = jobDisableSelectDescTv;
        this.jobDisableSelectRecyclerview = jobDisableSelectRecyclerview;
        this.jobDisableSelectTitleTv = jobDisableSelectTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDisableSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDisableSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_disable_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDisableSelectLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.job_disable_select_clear_tv;
            IMTextView jobDisableSelectClearTv = (IMTextView) rootView.findViewById(id);
            if (jobDisableSelectClearTv == null) {
                break missingId;
            }

            // A cast of the root rather than a lookup, so it sets no id; a root that is not a
            // LinearLayout throws a ClassCastException here, after the clear view was already
            // found.
            LinearLayout jobDisableSelectConatainer = (LinearLayout) rootView;

            // The lookups resume after the root cast, so a later missing view is still reported
            // with its own id.
            id = R.id.job_disable_select_confirm_tv;
            IMTextView jobDisableSelectConfirmTv = (IMTextView) rootView.findViewById(id);
            if (jobDisableSelectConfirmTv == null) {
                break missingId;
            }

            id = R.id.job_disable_select_desc_tv;
            IMTextView jobDisableSelectDescTv = (IMTextView) rootView.findViewById(id);
            if (jobDisableSelectDescTv == null) {
                break missingId;
            }

            id = R.id.job_disable_select_recyclerview;
            RecyclerView jobDisableSelectRecyclerview = (RecyclerView) rootView.findViewById(id);
            if (jobDisableSelectRecyclerview == null) {
                break missingId;
            }

            id = R.id.job_disable_select_title_tv;
            IMTextView jobDisableSelectTitleTv = (IMTextView) rootView.findViewById(id);
            if (jobDisableSelectTitleTv == null) {
                break missingId;
            }

            // Reached only when all four text views and the RecyclerView were found; the root is
            // passed twice, once as rootView and once as the container.
            return new CommonDisableSelectLayoutBinding((LinearLayout) rootView,
                    jobDisableSelectClearTv, jobDisableSelectConatainer, jobDisableSelectConfirmTv,
                    jobDisableSelectDescTv, jobDisableSelectRecyclerview, jobDisableSelectTitleTv);
        }
        // id holds the id of the lookup that broke out, for example
        // job_disable_select_recyclerview when only the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
