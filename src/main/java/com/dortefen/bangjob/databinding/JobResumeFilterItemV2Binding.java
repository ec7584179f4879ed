/*
 * Wraps one inflated job_resume_filter_item_v2 view tree, rooted at a LinearLayout, and exposes
 * its twenty-one child views as typed final fields. There are two ways to get an instance. inflate
 * builds the tree from the layout resource and passes the new root to bind. Callers may also call
 * bind on an existing tree. bind finds each child by ID, checks all of them for null and builds
 * the object only when none is missing. Otherwise it throws an exception that names the first
 * absent ID in check order. The instance holds only these view references and keeps no other
 * state.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

/**
 * View binding for the job_resume_filter_item_v2 layout
 */
@SuppressWarnings("unused")
public final class JobResumeFilterItemV2Binding implements ViewBinding {

    // Container Layout
    private final LinearLayout rootView;

    /**
     * activeLayout, layoutContent and userInfoLayout are cast to LinearLayout in bind, so the
     * views under those IDs must be LinearLayouts or subclasses.
     */
    public final LinearLayout activeLayout;
    /**
     * Typed as plain View, so only the null check in bind can reject it.
     */
    public final View bottomDivider;
    public final LinearLayout layoutContent;

    public final FrameLayout operationArea;
    public final IMImageView resumeCall;
    public final IMTextView resumeDownload;
    public final IMTextView resumeFilteritemjob;
    /**
     * Bound separately from resumeFilteritemjob under its own ID, resume_filteritemjobtext; both
     * IDs must be present.
     */
    public final IMTextView resumeFilteritemjobtext;
    public final IMUserNameTv resumeFilteritemname;
    public final IMTextView resumeFilteritemrtime;
    public final IMTextView resumeInvite;
    public final IMAutoBreakViewGroupSingleLine tagsGroup;
    public final IMTextView txtState;

    // User Information
    public final IMTextView userAge;
    public final IMTextView userEducation;
    public final IMTextView userExperience;
    public final SimpleDraweeView userIcon;
    public final LinearLayout userInfoLayout;
    public final IMTextView userLocation;
    public final IMTextView userSalary;
    /**
     * userSex is an image view, unlike the other user fields, so the view under user_sex must be
     * an IMImageView or binding fails with ClassCastException.
     */
    public final IMImageView userSex;


    /**
     * Private, so instances come only from bind, after every argument has been checked for null;
     * no field is ever null.
     */
    private JobResumeFilterItemV2Binding(LinearLayout rootView,
            LinearLayout activeLayout,
            View bottomDivider,
            LinearLayout layoutContent,
            FrameLayout operationArea,
            IMImageView resumeCall,
            IMTextView resumeDownload,
            IMTextView resumeFilteritemjob,
            IMTextView resumeFilteritemjobtext,
            IMUserNameTv resumeFilteritemname,
            IMTextView resumeFilteritemrtime,
            IMTextView resumeInvite,
            IMAutoBreakViewGroupSingleLine tagsGroup,
            IMTextView txtState,
            IMTextView userAge,
            IMTextView userEducation,
            IMTextView userExperience,
            SimpleDraweeView userIcon,
            LinearLayout userInfoLayout,
            IMTextView userLocation,
            IMTextView userSalary,
            IMImageView userSex) {
        this.rootView = rootView;
        this.activeLayout = activeLayout;
        this.bottomDivider = bottomDivider;
        this.layoutContent = layoutContent;

        this.operationArea = operationArea;
        this.resumeCall = resumeCall;
        this.resumeDownload = resumeDownload;
        this.resumeFilteritemjob = resumeFilteritemjob;
        this.resumeFilteritemjobtext = resumeFilteritemjobtext;
        this.resumeFilteritemname = resumeFilteritemname;
        this.resumeFilteritemrtime = resumeFilteritemrtime;
        this.resumeInvite = resumeInvite;
        this.tagsGroup = tagsGroup;
        this.txtState = txtState;


        this.userAge = userAge;
        this.userEducation = userEducation;
        this.userExperience = userExperience;
        this.userIcon = userIcon;
        this.userInfoLayout = userInfoLayout;
        this.userLocation = userLocation;
        this.userSalary = userSalary;
        this.userSex = userSex;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, which is the root of the whole item.
        return rootView;
    }

    /**
     * Inflates a new instance of JobResumeFilterItemV2Binding
     */
    public static JobResumeFilterItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent-derived layout
        // params; the caller attaches it later.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of JobResumeFilterItemV2Binding with parent and attachToParent
     * specified
     */
    public static JobResumeFilterItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the item root rather than
        // the parent, and bind receives the right view; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.job_resume_filter_item_v2, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views and creates instance of JobResumeFilterItemV2Binding class.
     * Throws if a required view is missing.
     */
    public static JobResumeFilterItemV2Binding bind(@NonNull View rootView) {
        // Tracks the ID under check, so after a break it identifies the missing view for the error
        // message.
        int id;

        // All twenty-one lookups happen up front; findViewById searches the whole subtree under
        // rootView.
        View id_active_layout = rootView.findViewById(R.id.active_layout);
        View id_bottom_divider = rootView.findViewById(R.id.bottom_divider);
        View id_layout_content = rootView.findViewById(R.id.layout_content);

        View id_operation_area = rootView.findViewById(R.id.operation_area);
        View id_resume_call = rootView.findViewById(R.id.resume_call);
        View id_resume_download = rootView.findViewById(R.id.resume_download);
        View id_resume_filteritemjob = rootView.findViewById(R.id.resume_filteritemjob);
        View id_resume_filteritemjobtext = rootView.findViewById(R.id.resume_filteritemjobtext);
        View id_resume_filteritemname = rootView.findViewById(R.id.resume_filteritemname);
        View id_resume_filteritemrtime = rootView.findViewById(R.id.resume_filteritemrtime);
        View id_resume_invite = rootView.findViewById(R.id.resume_invite);
        View id_tags_group = rootView.findViewById(R.id.tags_group);
        View id_txt_state = rootView.findViewById(R.id.txt_state);

        View id_user_age = rootView.findViewById(R.id.user_age);
        View id_user_education = rootView.findViewById(R.id.user_education);
        View id_user_experience = rootView.findViewById(R.id.user_experience);
        View id_user_icon = rootView.findViewById(R.id.user_icon);
        View id_user_info_layout = rootView.findViewById(R.id.user_info_layout);
        View id_user_location = rootView.findViewById(R.id.user_location);
        View id_user_salary = rootView.findViewById(R.id.user_salary);
        View id_user_sex = rootView.findViewById(R.id.user_sex);

        // Checks follow the same order as the lookups above. For example, if user_age and user_sex
        // are both absent, the user_age check breaks first and the message names user_age.
        missingId: {
            id = R.id.active_layout;
            if (id_active_layout == null) break missingId;
            id = R.id.bottom_divider;
            if (id_bottom_divider == null) break missingId;
            id = R.id.layout_content;
            if (id_layout_content == null) break missingId;
            id = R.id.operation_area;
            if (id_operation_area == null) break missingId;
            id = R.id.resume_call;
            if (id_resume_call == null) break missingId;
            id = R.id.resume_download;
            if (id_resume_download == null) break missingId;
            id = R.id.resume_filteritemjob;
            if (id_resume_filteritemjob == null) break missingId;
            id = R.id.resume_filteritemjobtext;
            if (id_resume_filteritemjobtext == null) break missingId;
            id = R.id.resume_filteritemname;
            if (id_resume_filteritemname == null) break missingId;
            id = R.id.resume_filteritemrtime;
            if (id_resume_filteritemrtime == null) break missingId;
            id = R.id.resume_invite;
            if (id_resume_invite == null) break missingId;
            id = R.id.tags_group;
            if (id_tags_group == null) break missingId;
            id = R.id.txt_state;
            if (id_txt_state == null) break missingId;
            id = R.id.user_age;
            if (id_user_age == null) break missingId;
            id = R.id.user_education;
            if (id_user_education == null) break missingId;
            id = R.id.user_experience;
            if (id_user_experience == null) break missingId;
            id = R.id.user_icon;
            if (id_user_icon == null) break missingId;
            id = R.id.user_info_layout;
            if (id_user_info_layout == null) break missingId;
            id = R.id.user_location;
            if (id_user_location == null) break missingId;
            id = R.id.user_salary;
            if (id_user_salary == null) break missingId;
            id = R.id.user_sex;
            if (id_user_sex == null) break missingId;

            // Reached only when all twenty-one checks passed. Each cast throws ClassCastException
            // on a type mismatch, and casting rootView requires the layout root to be a
            // LinearLayout.
            return new JobResumeFilterItemV2Binding(
                    (LinearLayout) rootView,
                    (LinearLayout) id_active_layout,
                    (View) id_bottom_divider,
                    (LinearLayout) id_layout_content,
                    (FrameLayout) id_operation_area,
                    (IMImageView) id_resume_call,
                    (IMTextView) id_resume_download,
                    (IMTextView) id_resume_filteritemjob,
                    (IMTextView) id_resume_filteritemjobtext,
                    (IMUserNameTv) id_resume_filteritemname,
                    (IMTextView) id_resume_filteritemrtime,
                    (IMTextView) id_resume_invite,
                    (IMAutoBreakViewGroupSingleLine) id_tags_group,
                    (IMTextView) id_txt_state,
                    (IMTextView) id_user_age,
                    (IMTextView) id_user_education,
                    (IMTextView) id_user_experience,
                    (SimpleDraweeView) id_user_icon,
                    (LinearLayout) id_user_info_layout,
                    (IMTextView) id_user_location,
                    (IMTextView) id_user_salary,
                    (IMImageView) id_user_sex
            );
        }
        // Only reached by a break from missingId, because success returns inside the block;
        // getResourceName turns the int ID into its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
