/*
 * Gives typed access to the views of job_invite_list_item_layout, whose RelativeLayout root
 * contains fifteen required children. They are IMTextView fields for age, experience, job,
 * location, reason and salary (including the job and salary "more" views), two IMImageView fields,
 * a SimpleDraweeView icon, an IMUserNameTv name, a LinearLayout and two plain View instances.
 * Inflation and binding share one path: inflate builds the tree and hands it to bind. bind checks
 * the children in a fixed order and either returns a fully filled binding or throws a
 * NullPointerException naming the first absent id. Holding the binding lets a caller reuse these
 * references without repeating lookups.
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

public final class JobInviteListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView resumeRedPackageIv;

  @NonNull
  public final IMTextView userAge;

  /**
   * Typed as plain View, so without a cast only View methods such as visibility changes are
   * available on it.
   */
  @NonNull
  public final View userBottomHintView;

  @NonNull
  public final IMTextView userExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final IMTextView userJob;

  @NonNull
  public final IMTextView userJobMore;

  @NonNull
  public final IMTextView userLocation;

  @NonNull
  public final IMUserNameTv userName;

  @NonNull
  public final IMTextView userReason;

  @NonNull
  public final IMTextView userSalary;

  @NonNull
  public final IMTextView userSalaryMore;

  @NonNull
  public final IMImageView userSex;

  /**
   * Also typed as plain View and bound by the id named view, the last child bind checks.
   */
  @NonNull
  public final View view;

  /**
   * Receives every child already looked up; only bind calls it, after each lookup has returned
   * non-null.
   */
  private JobInviteListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView resumeRedPackageIv, @NonNull IMTextView userAge,
      @NonNull View userBottomHintView, @NonNull IMTextView userExperience,
      @NonNull SimpleDraweeView userIcon, @NonNull LinearLayout userInfoLayout,
      @NonNull IMTextView userJob, @NonNull IMTextView userJobMore,
      @NonNull IMTextView userLocation, @NonNull IMUserNameTv userName,
      @NonNull IMTextView userReason, @NonNull IMTextView userSalary,
      @NonNull IMTextView userSalaryMore, @NonNull IMImageView userSex, @NonNull View view) {
    this.rootView = rootView;
    this.resumeRedPackageIv = resumeRedPackageIv;
    this.userAge = userAge;
    this.userBottomHintView = userBottomHintView;
    this.userExperience = userExperience;
    this.userIcon = userIcon;
    this.userInfoLayout = userInfoLayout;
    this.userJob = userJob;
    this.userJobMore = userJobMore;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userReason = userReason;
    this.userSalary = userSalary;
    this.userSalaryMore = userSalaryMore;
    this.userSex = userSex;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor sized from a parent; the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with false and then calling
    // addView has the same effect, and it keeps bind working on the item root rather than on the
    // parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.job_invite_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block is the single exit for all fifteen checks: any break skips the
    // constructor call and falls through to the throw.
    missingId: {
      id = R.id.resume_red_package_iv;
      IMImageView resumeRedPackageIv = rootView.findViewById(id);
      if (resumeRedPackageIv == null) {
        break missingId;
      }

      id = R.id.user_age;
      IMTextView userAge = rootView.findViewById(id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_bottom_hint_view;
      View userBottomHintView = rootView.findViewById(id);
      if (userBottomHintView == null) {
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

      id = R.id.user_job;
      IMTextView userJob = rootView.findViewById(id);
      if (userJob == null) {
        break missingId;
      }

      id = R.id.user_job_more;
      IMTextView userJobMore = rootView.findViewById(id);
      if (userJobMore == null) {
        break missingId;
      }

      id = R.id.user_location;
      IMTextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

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

      id = R.id.user_salary_more;
      IMTextView userSalaryMore = rootView.findViewById(id);
      if (userSalaryMore == null) {
        break missingId;
      }

      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      // The last check; a layout that lacks only this view still fails, after fourteen successful
      // lookups.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or the cast throws ClassCastException even
      // though every child was found.
      return new JobInviteListItemLayoutBinding((RelativeLayout) rootView, resumeRedPackageIv,
          userAge, userBottomHintView, userExperience, userIcon, userInfoLayout, userJob,
          userJobMore, userLocation, userName, userReason, userSalary, userSalaryMore, userSex,
          view);
    }
    // getResourceName resolves the integer id to its package, type and entry name, so the
    // exception names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
