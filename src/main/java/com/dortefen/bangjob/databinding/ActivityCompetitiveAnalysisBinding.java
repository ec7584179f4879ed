/*
 * Binds the analysis layout, whose FrameLayout root holds a header bar and a
 * PullToRefreshListView. bind resolves the header bar and the list by id and throws on the first
 * one missing. The root needs no lookup and is stored twice, as the private root and as
 * jobAnalysisRoot. So only the two looked-up children can cause the missing-view exception.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class ActivityCompetitiveAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMHeadBar jobAnalysisHeadBar;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout jobAnalysisRoot;

  @NonNull
  public final PullToRefreshListView listContentView;

  private ActivityCompetitiveAnalysisBinding(@NonNull FrameLayout rootView,
      @NonNull IMHeadBar jobAnalysisHeadBar, @NonNull FrameLayout jobAnalysisRoot,
      @NonNull PullToRefreshListView listContentView) {
    this.rootView = rootView;
    this.jobAnalysisHeadBar = jobAnalysisHeadBar;
    this.jobAnalysisRoot = jobAnalysisRoot;
    this.listContentView = listContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitiveAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitiveAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; addView below attaches the root when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_competitive_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitiveAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.job_analysis_head_bar;
      IMHeadBar jobAnalysisHeadBar = rootView.findViewById(id);
      if (jobAnalysisHeadBar == null) {
        break missingId;
      }

      // The root is reused for this field without findViewById, so no null check is needed. This
      // cast runs before the list lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the list is also missing.
      FrameLayout jobAnalysisRoot = (FrameLayout) rootView;

      // id still holds the header bar's id until this line, and is replaced only now because the
      // root step changed nothing.
      id = R.id.list_content_view;
      PullToRefreshListView listContentView = rootView.findViewById(id);
      if (listContentView == null) {
        break missingId;
      }

      // The root field and jobAnalysisRoot both receive the same view.
      return new ActivityCompetitiveAnalysisBinding((FrameLayout) rootView, jobAnalysisHeadBar,
          jobAnalysisRoot, listContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
