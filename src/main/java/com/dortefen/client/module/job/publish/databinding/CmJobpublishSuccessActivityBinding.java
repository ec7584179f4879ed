/*
 * Binds the cm_jobpublish_success_activity layout: a LinearLayout root holding a Button, a
 * FrameLayout, an IMHeadBar, a LinearLayout and an IMTextView, each found by id. Inflation passes
 * the new root to bind, which resolves those five views in a fixed order. It then either builds
 * the holder or throws, naming the first id it could not find. The fields are final and set only
 * in the private constructor, so one binding holds the views of a single inflated tree.
 */
package com.dortefen.client.module.job.publish.databinding;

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
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

/**
 * 发布成功主页面ViewBinding
 */

public final class CmJobpublishSuccessActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCall;

    /**
     * Declared as a FrameLayout; bind casts whatever view carries this id, so the layout must use
     * that class or a subclass.
     */
    @NonNull
    public final FrameLayout jobPublishSuccessContainer;

    @NonNull
    public final IMHeadBar jobPublishSuccessHeadbar;

    @NonNull
    public final LinearLayout layoutCall;

    @NonNull
    public final IMTextView tvTel;

    private CmJobpublishSuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
            @NonNull FrameLayout jobPublishSuccessContainer, @NonNull IMHeadBar jobPublishSuccessHeadbar,
            @NonNull LinearLayout layoutCall, @NonNull IMTextView tvTel) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.jobPublishSuccessContainer = jobPublishSuccessContainer;
        this.jobPublishSuccessHeadbar = jobPublishSuccessHeadbar;
        this.layoutCall = layoutCall;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobpublishSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobpublishSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true, so the returned view is this
        // layout's root and not the parent.
        View root = inflater.inflate(R.layout.cm_jobpublish_success_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobpublishSuccessActivityBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing id is reported by name.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent: if both
            // btn_call and tv_tel are missing, only btn_call appears in the message.
            id = R.id.btn_call;
            Button btnCall = (Button) rootView.findViewById(id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.job_publish_success_container;
            FrameLayout jobPublishSuccessContainer = (FrameLayout) rootView.findViewById(id);
            if (jobPublishSuccessContainer == null) {
                break missingId;
            }

            id = R.id.job_publish_success_headbar;
            // IMHeadBar and IMTextView lookups are cast just like the stock widgets; a view of
            // another class under these ids throws ClassCastException, not the missing-view error.
            IMHeadBar jobPublishSuccessHeadbar = (IMHeadBar) rootView.findViewById(id);
            if (jobPublishSuccessHeadbar == null) {
                break missingId;
            }

            id = R.id.layout_call;
            LinearLayout layoutCall = (LinearLayout) rootView.findViewById(id);
            if (layoutCall == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            IMTextView tvTel = (IMTextView) rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            return new CmJobpublishSuccessActivityBinding((LinearLayout) rootView, btnCall,
                    jobPublishSuccessContainer, jobPublishSuccessHeadbar, layoutCall, tvTel);
        }
        // Runs only after a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
