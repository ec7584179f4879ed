/*
 * Holds the four content views of the im_online_notification layout under a FrameLayout root. The
 * inflate overloads build the layout and pass its root to bind. bind resolves
 * job_workbench_content, icon, name and position in that order, then either throws for the first
 * absent one or constructs the binding with all four.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ImOnlineNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IMTextView jobWorkbenchContent;

    @NonNull
    public final SimpleDraweeView jobWorkbenchIcon;

    @NonNull
    public final IMTextView jobWorkbenchName;

    @NonNull
    public final IMTextView jobWorkbenchPosition;

    /**
     * Private, and bind calls it only after all four lookups have succeeded, so every field is
     * set.
     */
    private ImOnlineNotificationBinding(@NonNull FrameLayout rootView, @NonNull IMTextView jobWorkbenchContent,
            @NonNull SimpleDraweeView jobWorkbenchIcon, @NonNull IMTextView jobWorkbenchName,
            @NonNull IMTextView jobWorkbenchPosition) {
        this.rootView = rootView;
        this.jobWorkbenchContent = jobWorkbenchContent;
        this.jobWorkbenchIcon = jobWorkbenchIcon;
        this.jobWorkbenchName = jobWorkbenchName;
        this.jobWorkbenchPosition = jobWorkbenchPosition;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImOnlineNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes are
        // ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImOnlineNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, supplies LayoutParams for the root. Attachment happens only through
        // the addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.im_online_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImOnlineNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // These ids also appear in ImItemUnfitChatBinding, but each lookup here searches only the
        // subtree under this rootView.
        missingId: {
            id = R.id.job_workbench_content;
            IMTextView jobWorkbenchContent = rootView.findViewById(id);
            if (jobWorkbenchContent == null) {
                break missingId;
            }

            id = R.id.job_workbench_icon;
            SimpleDraweeView jobWorkbenchIcon = rootView.findViewById(id);
            if (jobWorkbenchIcon == null) {
                break missingId;
            }

            id = R.id.job_workbench_name;
            IMTextView jobWorkbenchName = rootView.findViewById(id);
            if (jobWorkbenchName == null) {
                break missingId;
            }

            id = R.id.job_workbench_position;
            IMTextView jobWorkbenchPosition = rootView.findViewById(id);
            if (jobWorkbenchPosition == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this fails with a ClassCastException instead of
            // the missing-id message.
            return new ImOnlineNotificationBinding((FrameLayout) rootView, jobWorkbenchContent, jobWorkbenchIcon,
                    jobWorkbenchName, jobWorkbenchPosition);
        }
        // With only job_workbench_position absent, the first three lookups pass and the message
        // names a resource ending in id/job_workbench_position.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
