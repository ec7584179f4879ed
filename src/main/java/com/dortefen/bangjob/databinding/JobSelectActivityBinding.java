/*
 * Gives typed access to the eight views of the job_select_activity screen layout: a head bar, a
 * pull-to-refresh list, several state containers and a publish button. inflate creates the tree
 * and passes its root to bind. bind looks each view up by id in a fixed order and stops at the
 * first miss with an exception naming that id. Only when all eight are found does it call the
 * private constructor, so a returned binding has every field set. getRoot returns the outer
 * LinearLayout that an activity would use as its content view.
 */
package com.dortefen.bangjob.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class JobSelectActivityBinding implements ViewBinding {
  /**
   * Outer container of the screen; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobSelectErrorView;

  @NonNull
  public final IMHeadBar jobSelectHeadbar;

  @NonNull
  public final PullToRefreshListView jobSelectList;

  @NonNull
  public final LinearLayout jobSelectNoJobView;

  /**
   * Declared as RelativeLayout, so the view under job_select_normal_view must be a RelativeLayout
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout jobSelectNormalView;

  @NonNull
  public final Button jobSelectPublishBtn;

  /**
   * Held as a plain View, so its lookup only checks that the id exists, whatever the view's class.
   */
  @NonNull
  public final View jobSelectPublishHintView;

  @NonNull
  public final LinearLayout jobSelectPublishView;

  /**
   * Arguments follow the same order as the lookups in bind. Since this is private and called only
   * from bind, no field can be null.
   */
  private JobSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobSelectErrorView, @NonNull IMHeadBar jobSelectHeadbar,
      @NonNull PullToRefreshListView jobSelectList, @NonNull LinearLayout jobSelectNoJobView,
      @NonNull RelativeLayout jobSelectNormalView, @NonNull Button jobSelectPublishBtn,
      @NonNull View jobSelectPublishHintView, @NonNull LinearLayout jobSelectPublishView) {
    this.rootView = rootView;
    this.jobSelectErrorView = jobSelectErrorView;
    this.jobSelectHeadbar = jobSelectHeadbar;
    this.jobSelectList = jobSelectList;
    this.jobSelectNoJobView = jobSelectNoJobView;
    this.jobSelectNormalView = jobSelectNormalView;
    this.jobSelectPublishBtn = jobSelectPublishBtn;
    this.jobSelectPublishHintView = jobSelectPublishHintView;
    this.jobSelectPublishView = jobSelectPublishView;
  }

  /**
   * Covariant override, so callers get a LinearLayout directly from getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root, as an activity needs before passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static JobSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent, when given, only shapes the root's layout params, and
    // the explicit addView below performs any attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSelectActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block lets each null check jump past the constructor call to the shared error
    // path with a single break.
    missingId: {
      id = R.id.job_select_error_view;
      LinearLayout jobSelectErrorView = rootView.findViewById(id);
      if (jobSelectErrorView == null) {
        break missingId;
      }

      id = R.id.job_select_headbar;
      IMHeadBar jobSelectHeadbar = rootView.findViewById(id);
      if (jobSelectHeadbar == null) {
        break missingId;
      }

      id = R.id.job_select_list;
      PullToRefreshListView jobSelectList = rootView.findViewById(id);
      if (jobSelectList == null) {
        break missingId;
      }

      id = R.id.job_select_no_job_view;
      LinearLayout jobSelectNoJobView = rootView.findViewById(id);
      if (jobSelectNoJobView == null) {
        break missingId;
      }

      id = R.id.job_select_normal_view;
      RelativeLayout jobSelectNormalView = rootView.findViewById(id);
      if (jobSelectNormalView == null) {
        break missingId;
      }

      id = R.id.job_select_publish_btn;
      Button jobSelectPublishBtn = rootView.findViewById(id);
      if (jobSelectPublishBtn == null) {
        break missingId;
      }

      id = R.id.job_select_publish_hint_view;
      View jobSelectPublishHintView = rootView.findViewById(id);
      if (jobSelectPublishHintView == null) {
        break missingId;
      }

      id = R.id.job_select_publish_view;
      LinearLayout jobSelectPublishView = rootView.findViewById(id);
      if (jobSelectPublishView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another type throws
      // ClassCastException here instead of returning.
      return new JobSelectActivityBinding((LinearLayout) rootView, jobSelectErrorView,
          jobSelectHeadbar, jobSelectList, jobSelectNoJobView, jobSelectNormalView,
          jobSelectPublishBtn, jobSelectPublishHintView, jobSelectPublishView);
    }
    // id names the view that was not found. For example, if job_select_publish_btn is missing,
    // five lookups succeed, id is left at R.id.job_select_publish_btn, the last two ids are never
    // searched, and getResourceName turns the id into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
