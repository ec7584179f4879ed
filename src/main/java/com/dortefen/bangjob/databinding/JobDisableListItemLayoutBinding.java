/*
 * Binds the job_disable_list_item_layout layout: a LinearLayout root with twelve child fields.
 * These are a SimpleDraweeView, two IMImageView fields, six IMTextView fields, an IMUserNameTv, an
 * IMAutoBreakViewGroup and a nested LinearLayout. Both inflate overloads build the tree and call
 * bind, which checks the twelve ids in a fixed order before calling the private constructor, so a
 * returned binding never holds a null field. A missing child throws NullPointerException naming
 * it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobDisableListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView resumeInvite;

  @NonNull
  public final IMImageView resumeRedPackageIv;

  @NonNull
  public final IMTextView userExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMTextView userJob;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final IMTextView userLocation;

  @NonNull
  public final IMUserNameTv userName;

  @NonNull
  public final IMTextView userReason;

  @NonNull
  public final IMTextView userSalary;

  @NonNull
  public final IMImageView userSex;

  @NonNull
  public final IMAutoBreakViewGroup viewProfessional;

  /**
   * Six parameters share the type IMTextView, so the call in bind must keep this order. Swapping
   * two of them would compile and bind the wrong views.
   */
  private JobDisableListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView resumeInvite, @NonNull IMImageView resumeRedPackageIv,
      @NonNull IMTextView userExperience, @NonNull SimpleDraweeView userIcon,
      @NonNull IMTextView userJob, @NonNull LinearLayout userLayout,
      @NonNull IMTextView userLocation, @NonNull IMUserNameTv userName,
      @NonNull IMTextView userReason, @NonNull IMTextView userSalary,
      @NonNull IMImageView userSex, @NonNull IMAutoBreakViewGroup viewProfessional) {
    this.rootView = rootView;
    this.resumeInvite = resumeInvite;
    this.resumeRedPackageIv = resumeRedPackageIv;
    this.userExperience = userExperience;
    this.userIcon = userIcon;
    this.userJob = userJob;
    this.userLayout = userLayout;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userReason = userReason;
    this.userSalary = userSalary;
    this.userSex = userSex;
    this.viewProfessional = viewProfessional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDisableListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's layout attributes, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDisableListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the branch below, not by the inflater, so true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.job_disable_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDisableListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, and the first null jumps to the throw. For example, if
      // user_icon and user_sex are both missing, only user_icon is reported and the later ids are
      // skipped.
      id = R.id.resume_invite;
      IMTextView resumeInvite = rootView.findViewById(id);
      if (resumeInvite == null) {
        break missingId;
      }

      id = R.id.resume_red_package_iv;
      IMImageView resumeRedPackageIv = rootView.findViewById(id);
      if (resumeRedPackageIv == null) {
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

      id = R.id.user_job;
      IMTextView userJob = rootView.findViewById(id);
      if (userJob == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_location;
      IMTextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      // The assignment casts the result to IMUserNameTv, so a view of another class under
      // user_name throws ClassCastException instead of the missing-view error.
      id = R.id.user_name;
      IMUserNameTv userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_reason;
      IMTextView userReason = rootView.findViewById(id);
      if (userReason == null) {
        break missingId;
      }

      id = R.id.user_salary;
      IMTextView userSalary = rootView.findViewById(id);
      if (userSalary == null) {
        break missingId;
      }

      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.view_professional;
      IMAutoBreakViewGroup viewProfessional = rootView.findViewById(id);
      if (viewProfessional == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast then requires a LinearLayout.
      return new JobDisableListItemLayoutBinding((LinearLayout) rootView, resumeInvite,
          resumeRedPackageIv, userExperience, userIcon, userJob, userLayout, userLocation, userName,
          userReason, userSalary, userSex, viewProfessional);
    }
    // id still holds the id that failed. For example, when user_reason is absent, the message is
    // Missing required view with ID: followed by the package:id/user_reason name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
