/*
 * Gives typed access to the head bar and the LinearLayout with ID no_im_jobresume_view in the
 * im_activity_jobresume layout. inflate() creates the view tree and hands it to bind(). bind()
 * checks that both views exist and throws for the first one missing. It then wraps them with the
 * root cast to LinearLayout.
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
import com.dortefen.bangjob.R;

/**
 * 职位简历 Activity 布局（根布局 LinearLayout）。
 */
public final class ImActivityJobresumeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar headerbar;

    @NonNull
    public final LinearLayout noImJobresumeView;

    private ImActivityJobresumeBinding(@NonNull LinearLayout rootView,
            @NonNull IMHeadBar headerbar,
            @NonNull LinearLayout noImJobresumeView) {
        this.rootView = rootView;
        this.headerbar = headerbar;
        this.noImJobresumeView = noImJobresumeView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityJobresumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityJobresumeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView, so
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.im_activity_jobresume, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImActivityJobresumeBinding bind(@NonNull View rootView) {
        // Records each ID before its lookup so the thrown message names the view that was missing.
        int id;

        id = R.id.headerbar;
        IMHeadBar headerbar = rootView.findViewById(id);
        if (headerbar != null) {
            id = R.id.no_im_jobresume_view;
            LinearLayout noImJobresumeView = rootView.findViewById(id);
            if (noImJobresumeView != null) {
                // Runs after both lookups succeed; the cast fails with ClassCastException if the
                // layout root is not a LinearLayout.
                return new ImActivityJobresumeBinding((LinearLayout) rootView, headerbar,
                        noImJobresumeView);
            }
        }
        // Any null lookup falls through to here, with id still holding the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
