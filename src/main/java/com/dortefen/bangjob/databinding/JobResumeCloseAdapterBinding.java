/*
 * Wraps one job_resume_close_adapter item whose root is a LinearLayout, exposing three children: a
 * LinearLayout group and two IMTextView fields. inflate builds the item and passes it to bind,
 * which checks all three IDs before constructing the holder, so either every field is set or an
 * exception names the missing ID.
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

public final class JobResumeCloseAdapterBinding implements ViewBinding {
  /**
   * Declared as LinearLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobResumeCloseGroup;

  @NonNull
  public final IMTextView jobResumeCloseInfo;

  @NonNull
  public final IMTextView jobResumeCloseName;

  private JobResumeCloseAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobResumeCloseGroup, @NonNull IMTextView jobResumeCloseInfo,
      @NonNull IMTextView jobResumeCloseName) {
    this.rootView = rootView;
    this.jobResumeCloseGroup = jobResumeCloseGroup;
    this.jobResumeCloseInfo = jobResumeCloseInfo;
    this.jobResumeCloseName = jobResumeCloseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobResumeCloseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobResumeCloseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root is always the inflated item and never the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.job_resume_close_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeCloseAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.job_resume_close_group;
      LinearLayout jobResumeCloseGroup = rootView.findViewById(id);
      if (jobResumeCloseGroup == null) {
        break missingId;
      }

      id = R.id.job_resume_close_info;
      IMTextView jobResumeCloseInfo = rootView.findViewById(id);
      if (jobResumeCloseInfo == null) {
        break missingId;
      }

      id = R.id.job_resume_close_name;
      IMTextView jobResumeCloseName = rootView.findViewById(id);
      if (jobResumeCloseName == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException after all
      // three lookups pass.
      return new JobResumeCloseAdapterBinding((LinearLayout) rootView, jobResumeCloseGroup,
          jobResumeCloseInfo, jobResumeCloseName);
    }
    // Only the first absent ID reaches the message; for example, with job_resume_close_info
    // absent, job_resume_close_group is found first and the message names job_resume_close_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
