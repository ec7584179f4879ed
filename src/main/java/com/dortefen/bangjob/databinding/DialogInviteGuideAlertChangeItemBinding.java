/*
 * Binds the dialog_invite_guide_alert_change_item layout, a LinearLayout root with a single
 * required IMTextView, jobInviteChangeItemContent. The inflate overloads create the tree and hand
 * its root to bind. bind checks that the one child exists before building the binding, and throws
 * with its resource name if it does not.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogInviteGuideAlertChangeItemBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot and typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView jobInviteChangeItemContent;

    private DialogInviteGuideAlertChangeItemBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView jobInviteChangeItemContent) {
        this.rootView = rootView;
        this.jobInviteChangeItemContent = jobInviteChangeItemContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteGuideAlertChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters. When attachToParent is
     * true, addView attaches the root and the parent must not be null.
     */
    @NonNull
    public static DialogInviteGuideAlertChangeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_invite_guide_alert_change_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one id is checked, so a failure always names job_invite_change_item_content. A root
     * that is not a LinearLayout fails at the cast once the lookup succeeds.
     */
    @NonNull
    public static DialogInviteGuideAlertChangeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.job_invite_change_item_content;
            IMTextView jobInviteChangeItemContent = rootView.findViewById(id);
            if (jobInviteChangeItemContent == null) {
                break missingId;
            }

            return new DialogInviteGuideAlertChangeItemBinding((LinearLayout) rootView, jobInviteChangeItemContent);
        }
        // Converts the failed id into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
