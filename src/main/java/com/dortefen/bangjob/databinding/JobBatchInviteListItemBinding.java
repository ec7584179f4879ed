/*
 * Binds one row of the batch-invite list from job_batch_invite_list_item. The row holds a user
 * block with icons, name and detail texts, plus item texts, a check icon and a divider. inflate
 * builds the row, adds it to a parent if asked, and hands its root to bind. bind resolves sixteen
 * children by ID in a fixed order and uses the root itself as the list-item layout. Only then does
 * it build the binding, so the caller gets either a full set of non-null references or an
 * exception.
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
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobBatchInviteListItemBinding implements ViewBinding {
  /**
   * The row's root view; jobBatchInviteListItemLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final SimpleDraweeView ganjiIcon;

  @NonNull
  public final IMTextView jobBatchInviteItemArea;

  @NonNull
  public final IMImageView jobBatchInviteItemCheckIcon;

  @NonNull
  public final RelativeLayout jobBatchInviteItemLayout;

  @NonNull
  public final IMUserNameTv jobBatchInviteItemName;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout jobBatchInviteListItemLayout;

  @NonNull
  public final IMTextView resumeFilteritemjob;

  @NonNull
  public final IMTextView resumeFilteritemrtime;

  @NonNull
  public final IMTextView userAge;

  @NonNull
  public final IMTextView userEducation;

  @NonNull
  public final IMTextView userExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout userInfoNameLayout;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final IMImageView userSex;

  private JobBatchInviteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull SimpleDraweeView ganjiIcon,
      @NonNull IMTextView jobBatchInviteItemArea,
      @NonNull IMImageView jobBatchInviteItemCheckIcon,
      @NonNull RelativeLayout jobBatchInviteItemLayout,
      @NonNull IMUserNameTv jobBatchInviteItemName,
      @NonNull LinearLayout jobBatchInviteListItemLayout,
      @NonNull IMTextView resumeFilteritemjob, @NonNull IMTextView resumeFilteritemrtime,
      @NonNull IMTextView userAge, @NonNull IMTextView userEducation,
      @NonNull IMTextView userExperience, @NonNull SimpleDraweeView userIcon,
      @NonNull LinearLayout userInfoLayout, @NonNull LinearLayout userInfoNameLayout,
      @NonNull RelativeLayout userLayout, @NonNull IMImageView userSex) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ganjiIcon = ganjiIcon;
    this.jobBatchInviteItemArea = jobBatchInviteItemArea;
    this.jobBatchInviteItemCheckIcon = jobBatchInviteItemCheckIcon;
    this.jobBatchInviteItemLayout = jobBatchInviteItemLayout;
    this.jobBatchInviteItemName = jobBatchInviteItemName;
    this.jobBatchInviteListItemLayout = jobBatchInviteListItemLayout;
    this.resumeFilteritemjob = resumeFilteritemjob;
    this.resumeFilteritemrtime = resumeFilteritemrtime;
    this.userAge = userAge;
    this.userEducation = userEducation;
    this.userExperience = userExperience;
    this.userIcon = userIcon;
    this.userInfoLayout = userInfoLayout;
    this.userInfoNameLayout = userInfoNameLayout;
    this.userLayout = userLayout;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBatchInviteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBatchInviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the row as the returned view, while the
    // inflater builds its layout params against parent. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_batch_invite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBatchInviteListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id always names the view being looked
    // up, so a break leaves it pointing at the missing one.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ganji_icon;
      SimpleDraweeView ganjiIcon = rootView.findViewById(id);
      if (ganjiIcon == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_area;
      IMTextView jobBatchInviteItemArea = rootView.findViewById(id);
      if (jobBatchInviteItemArea == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_check_icon;
      IMImageView jobBatchInviteItemCheckIcon = rootView.findViewById(id);
      if (jobBatchInviteItemCheckIcon == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_layout;
      RelativeLayout jobBatchInviteItemLayout = rootView.findViewById(id);
      if (jobBatchInviteItemLayout == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_name;
      IMUserNameTv jobBatchInviteItemName = rootView.findViewById(id);
      if (jobBatchInviteItemName == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. If the root is not a LinearLayout, this
      // cast throws ClassCastException before the remaining lookups run.
      LinearLayout jobBatchInviteListItemLayout = (LinearLayout) rootView;

      id = R.id.resume_filteritemjob;
      IMTextView resumeFilteritemjob = rootView.findViewById(id);
      if (resumeFilteritemjob == null) {
        break missingId;
      }

      id = R.id.resume_filteritemrtime;
      IMTextView resumeFilteritemrtime = rootView.findViewById(id);
      if (resumeFilteritemrtime == null) {
        break missingId;
      }

      id = R.id.user_age;
      IMTextView userAge = rootView.findViewById(id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_education;
      IMTextView userEducation = rootView.findViewById(id);
      if (userEducation == null) {
        break missingId;
      }

      id = R.id.user_experience;
      IMTextView userExperience = rootView.findViewById(id);
      if (userExperience == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_info_name_layout;
      LinearLayout userInfoNameLayout = rootView.findViewById(id);
      if (userInfoNameLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root appears twice, once as
      // rootView and once as jobBatchInviteListItemLayout.
      return new JobBatchInviteListItemBinding((LinearLayout) rootView, dividerLine, ganjiIcon,
          jobBatchInviteItemArea, jobBatchInviteItemCheckIcon, jobBatchInviteItemLayout,
          jobBatchInviteItemName, jobBatchInviteListItemLayout, resumeFilteritemjob,
          resumeFilteritemrtime, userAge, userEducation, userExperience, userIcon, userInfoLayout,
          userInfoNameLayout, userLayout, userSex);
    }
    // Example: a row layout lacking user_sex passes fifteen lookups and breaks on the last one, so
    // the exception message names the user_sex resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
