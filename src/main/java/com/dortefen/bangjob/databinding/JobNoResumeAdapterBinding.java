/*
 * Binds the job_no_resume_adapter layout, whose RelativeLayout root holds four IMTextView
 * children. It is built through the inflate overloads or through bind, and bind throws at the
 * first of the four ids it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobNoResumeAdapterBinding implements ViewBinding {
  /**
   * Set from the view given to bind. A root that is not a RelativeLayout fails the cast in bind
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobNoResumeDate;

  @NonNull
  public final IMTextView jobNoResumeJob;

  @NonNull
  public final IMTextView jobNoResumeName;

  @NonNull
  public final IMTextView jobNoResumeTime;

  private JobNoResumeAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobNoResumeDate, @NonNull IMTextView jobNoResumeJob,
      @NonNull IMTextView jobNoResumeName, @NonNull IMTextView jobNoResumeTime) {
    this.rootView = rootView;
    this.jobNoResumeDate = jobNoResumeDate;
    this.jobNoResumeJob = jobNoResumeJob;
    this.jobNoResumeName = jobNoResumeName;
    this.jobNoResumeTime = jobNoResumeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobNoResumeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes have no LayoutParams to become,
    // and the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobNoResumeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind expects.
    // parent is used only to size LayoutParams.
    View root = inflater.inflate(R.layout.job_no_resume_adapter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobNoResumeAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place. With both
    // job_no_resume_name and job_no_resume_time missing, the message names job_no_resume_name.
    missingId: {
      id = R.id.job_no_resume_date;
      IMTextView jobNoResumeDate = rootView.findViewById(id);
      if (jobNoResumeDate == null) {
        break missingId;
      }

      id = R.id.job_no_resume_job;
      IMTextView jobNoResumeJob = rootView.findViewById(id);
      if (jobNoResumeJob == null) {
        break missingId;
      }

      id = R.id.job_no_resume_name;
      IMTextView jobNoResumeName = rootView.findViewById(id);
      if (jobNoResumeName == null) {
        break missingId;
      }

      id = R.id.job_no_resume_time;
      IMTextView jobNoResumeTime = rootView.findViewById(id);
      if (jobNoResumeTime == null) {
        break missingId;
      }

      return new JobNoResumeAdapterBinding((RelativeLayout) rootView, jobNoResumeDate,
          jobNoResumeJob, jobNoResumeName, jobNoResumeTime);
    }
    // The resource name, in package:type/entry form, makes the message name the missing view, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
