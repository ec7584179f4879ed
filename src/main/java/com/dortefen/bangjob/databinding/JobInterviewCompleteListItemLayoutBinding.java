/*
 * Binds the job_interview_complete_list_item_layout row, whose root is a RelativeLayout, to eight
 * child views: six IMTextViews, a LinearLayout content container and a Fresco SimpleDraweeView for
 * the user icon. Either inflate method loads the layout and passes its root to bind. bind finds
 * each child by ID in a fixed order and throws at the first absent one, naming it by resource
 * name. Only when all eight are found does bind call the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterviewCompleteListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMTextView interviewCompleteLabelTv;

    @NonNull
    public final IMTextView interviewCompleteNameTv;

    @NonNull
    public final IMTextView interviewCompletePositionTv;

    @NonNull
    public final IMTextView interviewCompleteStatueTv;

    @NonNull
    public final IMTextView interviewCompleteTimeTv;

    @NonNull
    public final IMTextView interviewCompleteTypeTv;

    @NonNull
    public final LinearLayout jobInterviewCompleteContentContainer;

    @NonNull
    public final SimpleDraweeView userIcon;

    /**
     * Parameter order mirrors the order of lookups in bind. Six of the parameters share the
     * IMTextView type, so only their position in the call keeps them apart.
     */
    private JobInterviewCompleteListItemLayoutBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull IMTextView interviewCompleteLabelTv, @NonNull IMTextView interviewCompleteNameTv,
                                                      @NonNull IMTextView interviewCompletePositionTv,
                                                      @NonNull IMTextView interviewCompleteStatueTv, @NonNull IMTextView interviewCompleteTimeTv,
                                                      @NonNull IMTextView interviewCompleteTypeTv,
                                                      @NonNull LinearLayout jobInterviewCompleteContentContainer,
                                                      @NonNull SimpleDraweeView userIcon) {
        this.rootView = rootView;
        this.interviewCompleteLabelTv = interviewCompleteLabelTv;
        this.interviewCompleteNameTv = interviewCompleteNameTv;
        this.interviewCompletePositionTv = interviewCompletePositionTv;
        this.interviewCompleteStatueTv = interviewCompleteStatueTv;
        this.interviewCompleteTimeTv = interviewCompleteTimeTv;
        this.interviewCompleteTypeTv = interviewCompleteTypeTv;
        this.jobInterviewCompleteContentContainer = jobInterviewCompleteContentContainer;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobInterviewCompleteListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobInterviewCompleteListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to derive the root's layout params. Calling addView
        // afterwards, rather than passing attachToRoot true, keeps the inflated root as the
        // returned view that bind receives.
        View root = inflater.inflate(R.layout.job_interview_complete_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobInterviewCompleteListItemLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the view that was not found. It is read only after a break, and every
        // break assigns it first.
        int id;
        missingId:
        {
            // findViewById also checks rootView itself and all its descendants, so a view with a
            // matching ID anywhere in the tree satisfies the lookup.
            IMTextView interviewCompleteLabelTv = rootView.findViewById(R.id.interview_complete_label_tv);
            if (interviewCompleteLabelTv == null) {
                id = R.id.interview_complete_label_tv;
                break missingId;
            }
            IMTextView interviewCompleteNameTv = rootView.findViewById(R.id.interview_complete_name_tv);
            if (interviewCompleteNameTv == null) {
                id = R.id.interview_complete_name_tv;
                break missingId;
            }
            IMTextView interviewCompletePositionTv = rootView.findViewById(R.id.interview_complete_position_tv);
            if (interviewCompletePositionTv == null) {
                id = R.id.interview_complete_position_tv;
                break missingId;
            }
            IMTextView interviewCompleteStatueTv = rootView.findViewById(R.id.interview_complete_statue_tv);
            if (interviewCompleteStatueTv == null) {
                id = R.id.interview_complete_statue_tv;
                break missingId;
            }
            IMTextView interviewCompleteTimeTv = rootView.findViewById(R.id.interview_complete_time_tv);
            if (interviewCompleteTimeTv == null) {
                id = R.id.interview_complete_time_tv;
                break missingId;
            }
            IMTextView interviewCompleteTypeTv = rootView.findViewById(R.id.interview_complete_type_tv);
            if (interviewCompleteTypeTv == null) {
                id = R.id.interview_complete_type_tv;
                break missingId;
            }
            // The lookup assigns to LinearLayout. A view with this ID of another class fails with
            // ClassCastException instead of being reported as missing.
            LinearLayout jobInterviewCompleteContentContainer = rootView.findViewById(R.id.job_interview_complete_content_container);
            if (jobInterviewCompleteContentContainer == null) {
                id = R.id.job_interview_complete_content_container;
                break missingId;
            }
            SimpleDraweeView userIcon = rootView.findViewById(R.id.user_icon);
            if (userIcon == null) {
                id = R.id.user_icon;
                break missingId;
            }
            // The root's class is not checked until here. A root that is not a RelativeLayout
            // throws ClassCastException only after all eight lookups have passed.
            return new JobInterviewCompleteListItemLayoutBinding((RelativeLayout) rootView,
                    interviewCompleteLabelTv, interviewCompleteNameTv, interviewCompletePositionTv,
                    interviewCompleteStatueTv, interviewCompleteTimeTv, interviewCompleteTypeTv,
                    jobInterviewCompleteContentContainer, userIcon);
        }
        // getResourceName turns the numeric ID into a readable name. A layout missing user_icon
        // yields a message ending in id/user_icon rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
