/*
 * Binds the job_check_phone_with_resume_adapter layout, a RelativeLayout holding five IMTextView
 * children. The inflate overloads produce the view tree and delegate to bind. bind checks the five
 * children in a fixed order and returns a binding only if each one is found; otherwise it throws
 * an error naming the first absent view. Each field is final and set once in the private
 * constructor, so a binding always refers to the views of one inflated tree.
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

public final class JobCheckPhoneWithResumeAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobCheckPhoneWithResumeDate;

  @NonNull
  public final IMTextView jobCheckPhoneWithResumeInfo;

  @NonNull
  public final IMTextView jobCheckPhoneWithResumeJob;

  @NonNull
  public final IMTextView jobCheckPhoneWithResumeName;

  @NonNull
  public final IMTextView jobCheckPhoneWithResumeTime;

  private JobCheckPhoneWithResumeAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobCheckPhoneWithResumeDate,
      @NonNull IMTextView jobCheckPhoneWithResumeInfo,
      @NonNull IMTextView jobCheckPhoneWithResumeJob,
      @NonNull IMTextView jobCheckPhoneWithResumeName,
      @NonNull IMTextView jobCheckPhoneWithResumeTime) {
    this.rootView = rootView;
    this.jobCheckPhoneWithResumeDate = jobCheckPhoneWithResumeDate;
    this.jobCheckPhoneWithResumeInfo = jobCheckPhoneWithResumeInfo;
    this.jobCheckPhoneWithResumeJob = jobCheckPhoneWithResumeJob;
    this.jobCheckPhoneWithResumeName = jobCheckPhoneWithResumeName;
    this.jobCheckPhoneWithResumeTime = jobCheckPhoneWithResumeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCheckPhoneWithResumeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCheckPhoneWithResumeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. addView then
    // attaches it only when attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_check_phone_with_resume_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCheckPhoneWithResumeAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.job_check_phone_with_resume_date;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // IMTextView at assignment. A view of another class under this id therefore throws
      // ClassCastException here rather than the missing-view error.
      IMTextView jobCheckPhoneWithResumeDate = rootView.findViewById(id);
      if (jobCheckPhoneWithResumeDate == null) {
        break missingId;
      }

      id = R.id.job_check_phone_with_resume_info;
      IMTextView jobCheckPhoneWithResumeInfo = rootView.findViewById(id);
      if (jobCheckPhoneWithResumeInfo == null) {
        break missingId;
      }

      id = R.id.job_check_phone_with_resume_job;
      IMTextView jobCheckPhoneWithResumeJob = rootView.findViewById(id);
      if (jobCheckPhoneWithResumeJob == null) {
        break missingId;
      }

      id = R.id.job_check_phone_with_resume_name;
      IMTextView jobCheckPhoneWithResumeName = rootView.findViewById(id);
      if (jobCheckPhoneWithResumeName == null) {
        break missingId;
      }

      id = R.id.job_check_phone_with_resume_time;
      IMTextView jobCheckPhoneWithResumeTime = rootView.findViewById(id);
      if (jobCheckPhoneWithResumeTime == null) {
        break missingId;
      }

      return new JobCheckPhoneWithResumeAdapterBinding((RelativeLayout) rootView,
          jobCheckPhoneWithResumeDate, jobCheckPhoneWithResumeInfo, jobCheckPhoneWithResumeJob,
          jobCheckPhoneWithResumeName, jobCheckPhoneWithResumeTime);
    }
    // getResourceName turns the integer id into a package:type/entry string for the message. For
    // example, if the date, info and job views were found, the message names
    // job_check_phone_with_resume_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
