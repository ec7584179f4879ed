/*
 * Inflates the resume list screen layout and keeps typed references to its head bar,
 * pull-to-refresh list, tip text and no-data group. Both inflate overloads end in bind. bind looks
 * each child up by id under the given root and builds the binding only when every lookup succeeds,
 * so a returned instance never holds a null view.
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class JobActivityResumeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar jobResumelistHeadbar;

  @NonNull
  public final PullToRefreshListView jobResumelistList;

  @NonNull
  public final IMTextView jobResumelistListTip;

  @NonNull
  public final LinearLayout jobResumelistNodataGroup;

  private JobActivityResumeListBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar jobResumelistHeadbar, @NonNull PullToRefreshListView jobResumelistList,
      @NonNull IMTextView jobResumelistListTip, @NonNull LinearLayout jobResumelistNodataGroup) {
    this.rootView = rootView;
    this.jobResumelistHeadbar = jobResumelistHeadbar;
    this.jobResumelistList = jobResumelistList;
    this.jobResumelistListTip = jobResumelistListTip;
    this.jobResumelistNodataGroup = jobResumelistNodataGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobActivityResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take the root's layout
    // params from it without adding the view. Adding is done separately below.
    View root = inflater.inflate(R.layout.job_activity_resume_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobActivityResumeListBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.job_resumelist_headbar;
      IMHeadBar jobResumelistHeadbar = rootView.findViewById(id);
      if (jobResumelistHeadbar == null) {
        break missingId;
      }

      id = R.id.job_resumelist_list;
      PullToRefreshListView jobResumelistList = rootView.findViewById(id);
      if (jobResumelistList == null) {
        break missingId;
      }

      id = R.id.job_resumelist_list_tip;
      IMTextView jobResumelistListTip = rootView.findViewById(id);
      if (jobResumelistListTip == null) {
        break missingId;
      }

      id = R.id.job_resumelist_nodata_group;
      LinearLayout jobResumelistNodataGroup = rootView.findViewById(id);
      if (jobResumelistNodataGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new JobActivityResumeListBinding((RelativeLayout) rootView, jobResumelistHeadbar,
          jobResumelistList, jobResumelistListTip, jobResumelistNodataGroup);
    }
    // For example, if both the list and its tip are absent, id holds the list's id when the block
    // is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
