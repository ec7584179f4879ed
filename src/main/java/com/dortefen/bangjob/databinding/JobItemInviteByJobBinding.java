/*
 * Binds the job_item_invite_by_job layout: a LinearLayout root holding four required IMTextView
 * children. inflate produces a detached root, optionally adds it to a parent, and passes it to
 * bind. bind either fills every field or throws naming the first missing id. The root is exposed
 * both through getRoot and as the public llItemInviteJob field.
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

public final class JobItemInviteByJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, published under its own name.
   */
  @NonNull
  public final LinearLayout llItemInviteJob;

  @NonNull
  public final IMTextView tvApplicantFocusLabel1;

  @NonNull
  public final IMTextView tvApplicantFocusLabel2;

  @NonNull
  public final IMTextView tvApplicantInfo;

  @NonNull
  public final IMTextView tvApplicantName;

  private JobItemInviteByJobBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemInviteJob, @NonNull IMTextView tvApplicantFocusLabel1,
      @NonNull IMTextView tvApplicantFocusLabel2, @NonNull IMTextView tvApplicantInfo,
      @NonNull IMTextView tvApplicantName) {
    this.rootView = rootView;
    this.llItemInviteJob = llItemInviteJob;
    this.tvApplicantFocusLabel1 = tvApplicantFocusLabel1;
    this.tvApplicantFocusLabel2 = tvApplicantFocusLabel2;
    this.tvApplicantInfo = tvApplicantInfo;
    this.tvApplicantName = tvApplicantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobItemInviteByJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemInviteByJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams for the root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.job_item_invite_by_job, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemInviteByJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first and without an id, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout llItemInviteJob = (LinearLayout) rootView;

      // Setting id before each lookup makes the break report the first gap. For example, if
      // tv_applicant_info is missing, both label lookups succeed and id is R.id.tv_applicant_info
      // at the break.
      id = R.id.tv_applicant_focus_label1;
      IMTextView tvApplicantFocusLabel1 = rootView.findViewById(id);
      if (tvApplicantFocusLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_applicant_focus_label2;
      IMTextView tvApplicantFocusLabel2 = rootView.findViewById(id);
      if (tvApplicantFocusLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_applicant_info;
      IMTextView tvApplicantInfo = rootView.findViewById(id);
      if (tvApplicantInfo == null) {
        break missingId;
      }

      id = R.id.tv_applicant_name;
      IMTextView tvApplicantName = rootView.findViewById(id);
      if (tvApplicantName == null) {
        break missingId;
      }

      return new JobItemInviteByJobBinding((LinearLayout) rootView, llItemInviteJob,
          tvApplicantFocusLabel1, tvApplicantFocusLabel2, tvApplicantInfo, tvApplicantName);
    }
    // The message carries the resource name of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
