/*
 * Gives typed access to the job_create_multi_inter layout: a LinearLayout root holding two
 * IMTextView fields and three JobMultiInterView fields. Instances come only from bind, called
 * directly or through either inflate overload. The fields are final and set once in the private
 * constructor, so a binding always refers to one tree. bind checks the five children in
 * declaration order and throws NullPointerException naming the first one that is absent.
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
import com.dortefen.bangjob.job.videointerview.widgets.JobMultiInterView;

public final class JobCreateMultiInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobCreateMultiBackTv;

  @NonNull
  public final IMTextView jobCreateMultiCompleteTv;

  @NonNull
  public final JobMultiInterView jobCreateMultiSelectInviteView;

  @NonNull
  public final JobMultiInterView jobCreateMultiSelectJobView;

  @NonNull
  public final JobMultiInterView jobCreateMultiSelectTimeView;

  private JobCreateMultiInterBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobCreateMultiBackTv, @NonNull IMTextView jobCreateMultiCompleteTv,
      @NonNull JobMultiInterView jobCreateMultiSelectInviteView,
      @NonNull JobMultiInterView jobCreateMultiSelectJobView,
      @NonNull JobMultiInterView jobCreateMultiSelectTimeView) {
    this.rootView = rootView;
    this.jobCreateMultiBackTv = jobCreateMultiBackTv;
    this.jobCreateMultiCompleteTv = jobCreateMultiCompleteTv;
    this.jobCreateMultiSelectInviteView = jobCreateMultiSelectInviteView;
    this.jobCreateMultiSelectJobView = jobCreateMultiSelectJobView;
    this.jobCreateMultiSelectTimeView = jobCreateMultiSelectTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCreateMultiInterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not turned into layout params,
    // and the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCreateMultiInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only in the branch
    // below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.job_create_multi_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCreateMultiInterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.job_create_multi_back_tv;
      // findViewById searches the root and its descendants, and the assignment casts the result to
      // the declared type. A view with this id but another class throws ClassCastException rather
      // than reaching the null check.
      IMTextView jobCreateMultiBackTv = rootView.findViewById(id);
      if (jobCreateMultiBackTv == null) {
        break missingId;
      }

      id = R.id.job_create_multi_complete_tv;
      IMTextView jobCreateMultiCompleteTv = rootView.findViewById(id);
      if (jobCreateMultiCompleteTv == null) {
        break missingId;
      }

      id = R.id.job_create_multi_select_invite_view;
      JobMultiInterView jobCreateMultiSelectInviteView = rootView.findViewById(id);
      if (jobCreateMultiSelectInviteView == null) {
        break missingId;
      }

      id = R.id.job_create_multi_select_job_view;
      JobMultiInterView jobCreateMultiSelectJobView = rootView.findViewById(id);
      if (jobCreateMultiSelectJobView == null) {
        break missingId;
      }

      id = R.id.job_create_multi_select_time_view;
      JobMultiInterView jobCreateMultiSelectTimeView = rootView.findViewById(id);
      if (jobCreateMultiSelectTimeView == null) {
        break missingId;
      }

      return new JobCreateMultiInterBinding((LinearLayout) rootView, jobCreateMultiBackTv,
          jobCreateMultiCompleteTv, jobCreateMultiSelectInviteView, jobCreateMultiSelectJobView,
          jobCreateMultiSelectTimeView);
    }
    // getResourceName turns the stored id into package:type/entry form for the message. This line
    // is reached only after a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
