/*
 * Binds the cm_jobpublish_success_auth_fragment layout, a LinearLayout root with one IMTextView
 * child found by the auth_button id. bind looks up only that child. It uses the root for both
 * rootView and publishSuccessNoAuthLayout, so those two fields refer to one view.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

/**
 * 未认证状态去认证ViewBinding
 */

public final class CmJobpublishSuccessAuthFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView authButton;

    /**
     * The same instance that getRoot returns; it is filled from the root, not from an id lookup.
     */
    @NonNull
    public final LinearLayout publishSuccessNoAuthLayout;

    private CmJobpublishSuccessAuthFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView authButton, @NonNull LinearLayout publishSuccessNoAuthLayout) {
        this.rootView = rootView;
        this.authButton = authButton;
        this.publishSuccessNoAuthLayout = publishSuccessNoAuthLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobpublishSuccessAuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from its XML are not applied, because no
        // container is available to generate them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobpublishSuccessAuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning this layout's root; attaching is done separately
        // below when requested.
        View root = inflater.inflate(R.layout.cm_jobpublish_success_auth_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobpublishSuccessAuthFragmentBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing id is reported by name.
        int id;
        missingId: {
            id = R.id.auth_button;
            IMTextView authButton = (IMTextView) rootView.findViewById(id);
            if (authButton == null) {
                break missingId;
            }

            // The root needs no lookup, so auth_button is the only id a thrown message can name.
            LinearLayout publishSuccessNoAuthLayout = (LinearLayout) rootView;

            return new CmJobpublishSuccessAuthFragmentBinding((LinearLayout) rootView, authButton,
                    publishSuccessNoAuthLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
