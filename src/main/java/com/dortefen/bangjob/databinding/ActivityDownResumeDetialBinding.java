/*
 * Binds the activity_down_resume_detial layout and exposes four views: its RichWebView, an error
 * container, an IMTextView named as a button, and the head bar. inflate builds the tree and hands
 * the root to bind, which looks up the four children by id and creates the binding only if none is
 * missing. getRoot returns the LinearLayout root.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class ActivityDownResumeDetialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichWebView downDetailWeb;

    @NonNull
    public final LinearLayout downJobWebErrorLayout;

    @NonNull
    public final IMTextView downResumeBtn;

    @NonNull
    public final IMHeadBar downResumeDetailHeadbar;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private ActivityDownResumeDetialBinding(@NonNull LinearLayout rootView,
            @NonNull RichWebView downDetailWeb, @NonNull LinearLayout downJobWebErrorLayout,
            @NonNull IMTextView downResumeBtn, @NonNull IMHeadBar downResumeDetailHeadbar) {
        this.rootView = rootView;
        this.downDetailWeb = downDetailWeb;
        this.downJobWebErrorLayout = downJobWebErrorLayout;
        this.downResumeBtn = downResumeBtn;
        this.downResumeDetailHeadbar = downResumeDetailHeadbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownResumeDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownResumeDetialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is always the layout root that bind
        // expects; parent, if present, only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.activity_down_resume_detial, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownResumeDetialBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the id it just searched for. The first
        // absent view in this order is the one reported; with the web view missing,
        // down_detail_web is named even if others are missing too.
        missingId: {
            id = R.id.down_detail_web;
            RichWebView downDetailWeb = rootView.findViewById(id);
            if (downDetailWeb == null) {
                break missingId;
            }
            id = R.id.down_job_web_error_layout;
            LinearLayout downJobWebErrorLayout = rootView.findViewById(id);
            if (downJobWebErrorLayout == null) {
                break missingId;
            }
            id = R.id.down_resume_btn;
            IMTextView downResumeBtn = rootView.findViewById(id);
            if (downResumeBtn == null) {
                break missingId;
            }
            id = R.id.down_resume_detail_headbar;
            IMHeadBar downResumeDetailHeadbar = rootView.findViewById(id);
            if (downResumeDetailHeadbar == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after every child is found; a root of another
            // type throws ClassCastException here.
            return new ActivityDownResumeDetialBinding((LinearLayout) rootView, downDetailWeb,
                    downJobWebErrorLayout, downResumeBtn, downResumeDetailHeadbar);
        }
        // Reports the id by name, for example ending in id/down_resume_btn, rather than as an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
