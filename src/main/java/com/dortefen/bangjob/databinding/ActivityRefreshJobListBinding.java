/*
 * Wraps the job-refresh screen layout and keeps direct references to its list, empty-state
 * container, head bar and tips text. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. getRoot returns the root view that bind was given, which
 * must be a RelativeLayout.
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
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 刷新职位列表窗口
 **/
public final class ActivityRefreshJobListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMListView joblist;

  @NonNull
  public final LinearLayout noJobView;

  @NonNull
  public final IMHeadBar refreshJobHeadbar;

  @NonNull
  public final IMTextView tips;

  private ActivityRefreshJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull IMListView joblist, @NonNull LinearLayout noJobView,
      @NonNull IMHeadBar refreshJobHeadbar, @NonNull IMTextView tips) {
    this.rootView = rootView;
    this.joblist = joblist;
    this.noJobView = noJobView;
    this.refreshJobHeadbar = refreshJobHeadbar;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params while the
    // layout's own root comes back. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_refresh_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshJobListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the failing id. For example,
    // if joblist is found but no_job_view is not, the message names no_job_view.
    int id;
    missingId: {
      id = R.id.joblist;
      IMListView joblist = rootView.findViewById(id);
      if (joblist == null) {
        break missingId;
      }

      id = R.id.no_job_view;
      LinearLayout noJobView = rootView.findViewById(id);
      if (noJobView == null) {
        break missingId;
      }

      id = R.id.refresh_job_headbar;
      IMHeadBar refreshJobHeadbar = rootView.findViewById(id);
      if (refreshJobHeadbar == null) {
        break missingId;
      }

      id = R.id.tips;
      IMTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityRefreshJobListBinding((RelativeLayout) rootView, joblist, noJobView,
          refreshJobHeadbar, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
