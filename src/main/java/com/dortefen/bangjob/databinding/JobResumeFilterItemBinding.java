/*
 * Wraps one inflated job_resume_filter_item view tree and exposes its seventeen child views as
 * typed final fields, so callers can reach them without repeated lookups. Callers get an instance
 * in one of two ways. They can call inflate, which inflates the layout and then hands the new root
 * to bind. They can also call bind directly on a view tree they already hold. bind looks up every
 * child by ID and checks each for null in a fixed order. It constructs the object only when all
 * children are found; otherwise it throws an exception naming the first missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

/**
 * View binding for the job_resume_filter_item layout
 */
@SuppressWarnings("unused")
public final class JobResumeFilterItemBinding implements ViewBinding {
    
    // Container Layout
    private final ConstraintLayout rootView;
    
    // Guidelines
    public final Guideline guideLineVLeft;
    /**
     * Both guidelines are bound like any other child, so the layout must declare guide_line_v_left
     * and guide_line_v_right or bind throws.
     */
    public final Guideline guideLineVRight;
    
    /**
     * bind casts the view under operation_area to FrameLayout, so that ID must hold a FrameLayout
     * or a subclass, or binding fails with ClassCastException.
     */
    public final FrameLayout operationArea;
    public final IMImageView resumeCall;
    public final IMTextView resumeDownload;

    public final IMTextView resumeFilteritemjob;
    public final IMUserNameTv resumeFilteritemname;
    public final IMTextView resumeInvite;
    public final IMTextView resumeOnLine;
    public final IMAutoBreakViewGroupSingleLine tagsGroup;
    public final TextView tvTitleFind;

    public final IMTextView userBaseInfo;
    public final SimpleDraweeView userIcon;
    public final IMTextView userLocation;
    public final IMTextView userSalary;
    /**
     * The two split views are typed as plain View, so their casts in bind cannot fail; only the
     * null check applies to them.
     */
    public final View vJobTypeSplit;
    public final View vLocationSplit;
    

    /**
     * Private, so bind is the only caller, and it passes arguments only after every one has passed
     * its null check; none of these fields is ever null.
     */
    private JobResumeFilterItemBinding(ConstraintLayout rootView, 
                                     Guideline guideLineVLeft,
                                     Guideline guideLineVRight,
                                     FrameLayout operationArea,
                                     IMImageView resumeCall, 
                                     IMTextView resumeDownload,
                                     IMTextView resumeFilteritemjob,
                                     IMUserNameTv resumeFilteritemname,
                                     IMTextView resumeInvite, 
                                     IMTextView resumeOnLine,
                                     IMAutoBreakViewGroupSingleLine tagsGroup,
                                     TextView tvTitleFind,
                                     IMTextView userBaseInfo,
                                     SimpleDraweeView userIcon,
                                     IMTextView userLocation,
                                     IMTextView userSalary,
                                     View vJobTypeSplit,
                                     View vLocationSplit) {
        this.rootView = rootView;
        this.guideLineVLeft = guideLineVLeft;
        this.guideLineVRight = guideLineVRight;
        this.operationArea = operationArea;
        this.resumeCall = resumeCall;
        this.resumeDownload = resumeDownload;
        this.resumeFilteritemjob = resumeFilteritemjob;
        this.resumeFilteritemname = resumeFilteritemname;
        this.resumeInvite = resumeInvite;
        this.resumeOnLine = resumeOnLine;
        this.tagsGroup = tagsGroup;
        this.tvTitleFind = tvTitleFind;
        this.userBaseInfo = userBaseInfo;
        this.userIcon = userIcon;
        this.userLocation = userLocation;
        this.userSalary = userSalary;
        this.vJobTypeSplit = vJobTypeSplit;
        this.vLocationSplit = vLocationSplit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received; this is the view a caller adds to
        // a hierarchy or hands to a list holder.
        return rootView;
    }

    /**
     * Inflates a new instance of JobResumeFilterItemBinding
     */
    public static JobResumeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of JobResumeFilterItemBinding with parent and 
     * attachToParent specified
     */
    public static JobResumeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than the parent, which is what bind needs; the parent, when non-null, is still
        // used to build layout params.
        View root = inflater.inflate(R.layout.job_resume_filter_item, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it;
        // adding after inflation keeps the returned binding rooted at the item view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views and creates instance of JobResumeFilterItemBinding class.
     * Throws if a required view is missing.
     */
    public static JobResumeFilterItemBinding bind(@NonNull View rootView) {
        // Holds the ID currently being checked; after a break it still holds the first ID that
        // failed, and the code after the block reports it.
        int id;
        // Every lookup runs before any check; findViewById searches rootView and all its
        // descendants.
        View id_tv_title_find = rootView.findViewById(R.id.tv_title_find);
        View id_operation_area = rootView.findViewById(R.id.operation_area);
        View id_resume_call = rootView.findViewById(R.id.resume_call);
        View id_resume_download = rootView.findViewById(R.id.resume_download);
        View id_resume_filteritemjob = rootView.findViewById(R.id.resume_filteritemjob);
        View id_resume_filteritemname = rootView.findViewById(R.id.resume_filteritemname);
        View id_resume_invite = rootView.findViewById(R.id.resume_invite);
        View id_resume_on_line = rootView.findViewById(R.id.resume_on_line);
        View id_tags_group = rootView.findViewById(R.id.tags_group);
        View id_v_job_type_split = rootView.findViewById(R.id.v_job_type_split);
        View id_user_base_info = rootView.findViewById(R.id.user_base_info);
        View id_user_icon = rootView.findViewById(R.id.user_icon);
        View id_user_location = rootView.findViewById(R.id.user_location);
        View id_user_salary = rootView.findViewById(R.id.user_salary);
        View id_v_location_split = rootView.findViewById(R.id.v_location_split);
        View id_guide_line_v_left = rootView.findViewById(R.id.guide_line_v_left);
        View id_guide_line_v_right = rootView.findViewById(R.id.guide_line_v_right);
        // Checks run in this order, which differs from the lookup order above. For example, if
        // both tv_title_find and resume_call are missing, id is set to R.id.resume_call first and
        // that check breaks, so the exception names resume_call.
        missingId: {
            id = R.id.guide_line_v_left;
            if (id_guide_line_v_left == null) break missingId;
            id = R.id.guide_line_v_right;
            if (id_guide_line_v_right == null) break missingId;
            id = R.id.operation_area;
            if (id_operation_area == null) break missingId;
            id = R.id.resume_call;
            if (id_resume_call == null) break missingId;
            id = R.id.resume_download;
            if (id_resume_download == null) break missingId;
            id = R.id.resume_filteritemjob;
            if (id_resume_filteritemjob == null) break missingId;
            id = R.id.resume_filteritemname;
            if (id_resume_filteritemname == null) break missingId;
            id = R.id.resume_invite;
            if (id_resume_invite == null) break missingId;
            id = R.id.resume_on_line;
            if (id_resume_on_line == null) break missingId;
            id = R.id.tags_group;
            if (id_tags_group == null) break missingId;
            id = R.id.tv_title_find;
            if (id_tv_title_find == null) break missingId;
            id = R.id.user_base_info;
            if (id_user_base_info == null) break missingId;
            id = R.id.user_icon;
            if (id_user_icon == null) break missingId;
            id = R.id.user_location;
            if (id_user_location == null) break missingId;
            id = R.id.user_salary;
            if (id_user_salary == null) break missingId;
            id = R.id.v_job_type_split;
            if (id_v_job_type_split == null) break missingId;
            id = R.id.v_location_split;
            if (id_v_location_split == null) break missingId;
            // Reached only when all seventeen checks passed. Each cast throws ClassCastException
            // if the view under that ID has another type, and casting rootView requires the layout
            // root to be a ConstraintLayout.
            return new JobResumeFilterItemBinding(
                (ConstraintLayout) rootView,
                (Guideline) id_guide_line_v_left,
                (Guideline) id_guide_line_v_right,
                (FrameLayout) id_operation_area,
                (IMImageView) id_resume_call,
                (IMTextView) id_resume_download,
                (IMTextView) id_resume_filteritemjob,
                (IMUserNameTv) id_resume_filteritemname,
                (IMTextView) id_resume_invite,
                (IMTextView) id_resume_on_line,
                (IMAutoBreakViewGroupSingleLine) id_tags_group,
                (TextView) id_tv_title_find,
                (IMTextView) id_user_base_info,
                (SimpleDraweeView) id_user_icon,
                (IMTextView) id_user_location,
                (IMTextView) id_user_salary,
                (View) id_v_job_type_split,
                (View) id_v_location_split
            );
        }
        // Runs only after a break from missingId, since the successful path returns inside the
        // block; getResourceName turns the int ID into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
