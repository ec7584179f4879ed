/*
 * Holds typed references to the five ID'd views of the job_multi_resume_list layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks each view up by ID and calls
 * the private constructor only after all five are found, so every public field is non-null from
 * then on. A layout missing any of the IDs fails in bind with a NullPointerException instead of
 * failing later at use.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMultiResumeListBinding implements ViewBinding {
  /**
   * Kept as the LinearLayout that bind received, so getRoot can hand it back with that type and
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobMultiResumeBackTv;

  @NonNull
  public final LinearLayout jobMultiResumeErrorView;

  @NonNull
  public final RecyclerView jobMultiResumeListView;

  @NonNull
  public final SwipeRefreshLayout jobMultiResumeListViewRefresh;

  @NonNull
  public final LinearLayout jobMultiResumeNoDataView;

  private JobMultiResumeListBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobMultiResumeBackTv, @NonNull LinearLayout jobMultiResumeErrorView,
      @NonNull RecyclerView jobMultiResumeListView,
      @NonNull SwipeRefreshLayout jobMultiResumeListViewRefresh,
      @NonNull LinearLayout jobMultiResumeNoDataView) {
    this.rootView = rootView;
    this.jobMultiResumeBackTv = jobMultiResumeBackTv;
    this.jobMultiResumeErrorView = jobMultiResumeErrorView;
    this.jobMultiResumeListView = jobMultiResumeListView;
    this.jobMultiResumeListViewRefresh = jobMultiResumeListViewRefresh;
    this.jobMultiResumeNoDataView = jobMultiResumeNoDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMultiResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from its layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.job_multi_resume_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiResumeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.job_multi_resume_back_tv;
      IMTextView jobMultiResumeBackTv = rootView.findViewById(id);
      if (jobMultiResumeBackTv == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_error_view;
      LinearLayout jobMultiResumeErrorView = rootView.findViewById(id);
      if (jobMultiResumeErrorView == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_list_view;
      RecyclerView jobMultiResumeListView = rootView.findViewById(id);
      if (jobMultiResumeListView == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_list_view_refresh;
      SwipeRefreshLayout jobMultiResumeListViewRefresh = rootView.findViewById(id);
      if (jobMultiResumeListViewRefresh == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_no_data_view;
      LinearLayout jobMultiResumeNoDataView = rootView.findViewById(id);
      if (jobMultiResumeNoDataView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all five lookups passed.
      return new JobMultiResumeListBinding((LinearLayout) rootView, jobMultiResumeBackTv,
          jobMultiResumeErrorView, jobMultiResumeListView, jobMultiResumeListViewRefresh,
          jobMultiResumeNoDataView);
    }
    // id still holds the ID whose lookup failed; if both the error view and the no-data view are
    // missing, for example, the message names job_multi_resume_error_view, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
