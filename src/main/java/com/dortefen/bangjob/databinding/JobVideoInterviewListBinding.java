/*
 * Wraps one inflated job_video_interview_list layout and exposes its LinearLayout root and nine
 * descendant views as typed final fields. Both inflate overloads inflate the resource detached,
 * attach it to the parent only when asked, and pass the root to bind. The constructor is private
 * and only bind calls it, so every instance has all nine views non-null. bind looks up each ID in
 * a fixed order and stops at the first null result, throwing a NullPointerException that names
 * that ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobVideoInterviewListBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobVideoBackTv;

  @NonNull
  public final IMTextView jobVideoErrorBtn;

  @NonNull
  public final LinearLayout jobVideoErrorView;

  @NonNull
  public final RecyclerView jobVideoInterviewList;

  @NonNull
  public final RelativeLayout jobVideoNormalView;

  @NonNull
  public final IMImageView jobVideoRightTopIcon;

  @NonNull
  public final IMTextView jobVideoSubtitleTv;

  @NonNull
  public final LinearLayout jobVideoTitleContainer;

  @NonNull
  public final IMTextView jobVideoTitleTv;

  private JobVideoInterviewListBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobVideoBackTv, @NonNull IMTextView jobVideoErrorBtn,
      @NonNull LinearLayout jobVideoErrorView, @NonNull RecyclerView jobVideoInterviewList,
      @NonNull RelativeLayout jobVideoNormalView, @NonNull IMImageView jobVideoRightTopIcon,
      @NonNull IMTextView jobVideoSubtitleTv, @NonNull LinearLayout jobVideoTitleContainer,
      @NonNull IMTextView jobVideoTitleTv) {
    this.rootView = rootView;
    this.jobVideoBackTv = jobVideoBackTv;
    this.jobVideoErrorBtn = jobVideoErrorBtn;
    this.jobVideoErrorView = jobVideoErrorView;
    this.jobVideoInterviewList = jobVideoInterviewList;
    this.jobVideoNormalView = jobVideoNormalView;
    this.jobVideoRightTopIcon = jobVideoRightTopIcon;
    this.jobVideoSubtitleTv = jobVideoSubtitleTv;
    this.jobVideoTitleContainer = jobVideoTitleContainer;
    this.jobVideoTitleTv = jobVideoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVideoInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // XML layout_ attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVideoInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind must search and cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.job_video_interview_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is appended as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVideoInterviewListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path; reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.job_video_back_tv;
      // findViewById searches rootView and its descendants; a view under this ID that is not an
      // IMTextView throws ClassCastException on assignment instead of reaching the null check.
      IMTextView jobVideoBackTv = rootView.findViewById(id);
      if (jobVideoBackTv == null) {
        break missingId;
      }

      id = R.id.job_video_error_btn;
      IMTextView jobVideoErrorBtn = rootView.findViewById(id);
      if (jobVideoErrorBtn == null) {
        break missingId;
      }

      id = R.id.job_video_error_view;
      LinearLayout jobVideoErrorView = rootView.findViewById(id);
      if (jobVideoErrorView == null) {
        break missingId;
      }

      id = R.id.job_video_interview_list;
      RecyclerView jobVideoInterviewList = rootView.findViewById(id);
      if (jobVideoInterviewList == null) {
        break missingId;
      }

      id = R.id.job_video_normal_view;
      RelativeLayout jobVideoNormalView = rootView.findViewById(id);
      if (jobVideoNormalView == null) {
        break missingId;
      }

      id = R.id.job_video_right_top_icon;
      IMImageView jobVideoRightTopIcon = rootView.findViewById(id);
      if (jobVideoRightTopIcon == null) {
        break missingId;
      }

      id = R.id.job_video_subtitle_tv;
      IMTextView jobVideoSubtitleTv = rootView.findViewById(id);
      if (jobVideoSubtitleTv == null) {
        break missingId;
      }

      id = R.id.job_video_title_container;
      LinearLayout jobVideoTitleContainer = rootView.findViewById(id);
      if (jobVideoTitleContainer == null) {
        break missingId;
      }

      id = R.id.job_video_title_tv;
      IMTextView jobVideoTitleTv = rootView.findViewById(id);
      if (jobVideoTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new JobVideoInterviewListBinding((LinearLayout) rootView, jobVideoBackTv,
          jobVideoErrorBtn, jobVideoErrorView, jobVideoInterviewList, jobVideoNormalView,
          jobVideoRightTopIcon, jobVideoSubtitleTv, jobVideoTitleContainer, jobVideoTitleTv);
    }
    // getResourceName returns the package-qualified "package:id/name" form, so a layout lacking
    // job_video_error_btn stops after the second lookup and reports a message ending in
    // id/job_video_error_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
