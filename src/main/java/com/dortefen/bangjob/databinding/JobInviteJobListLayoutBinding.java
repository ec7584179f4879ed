/*
 * Wraps the job_invite_job_list_layout view tree in an object that holds its LinearLayout root and
 * three IMTextView children found by id. Callers either inflate the layout through an inflate
 * overload or hand an already inflated tree to bind. Both paths end in bind, which looks up the
 * children in a fixed order and either builds the binding or throws when a child is absent.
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

public final class JobInviteJobListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobInviteName;

  @NonNull
  public final IMTextView tvJobLocation;

  @NonNull
  public final IMTextView tvJobSalary;

  /**
   * Private, so instances come only from bind, after each child lookup has returned non-null.
   */
  private JobInviteJobListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobInviteName, @NonNull IMTextView tvJobLocation,
      @NonNull IMTextView tvJobSalary) {
    this.rootView = rootView;
    this.jobInviteName = jobInviteName;
    this.tvJobLocation = tvJobLocation;
    this.tvJobSalary = tvJobSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteJobListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteJobListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_invite_job_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteJobListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.job_invite_name;
      IMTextView jobInviteName = rootView.findViewById(id);
      if (jobInviteName == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      IMTextView tvJobLocation = rootView.findViewById(id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_salary;
      IMTextView tvJobSalary = rootView.findViewById(id);
      if (tvJobSalary == null) {
        break missingId;
      }

      return new JobInviteJobListLayoutBinding((LinearLayout) rootView, jobInviteName,
          tvJobLocation, tvJobSalary);
    }
    // The id still holds the step that failed; if tv_job_location is absent, for example, the
    // message ends with that entry's resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
