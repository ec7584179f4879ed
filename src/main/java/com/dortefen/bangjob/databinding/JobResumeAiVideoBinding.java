/*
 * Binds the job_resume_ai_video layout: a RelativeLayout root and eight child views, among them a
 * PullToRefreshListView, two LinearLayout panels and a second RelativeLayout. inflate builds the
 * tree from the layout and hands it to bind, and bind also accepts a tree inflated elsewhere.
 * Every child is checked for null before the private constructor runs, and a missing view aborts
 * with an exception naming its ID.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class JobResumeAiVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobInterviewNoDataJumpBtn;

  @NonNull
  public final LinearLayout jobResumeAiVideoLayoutError;

  @NonNull
  public final LinearLayout jobResumeAiVideoLayoutNoData;

  /**
   * Stored as the PullToRefreshListView found by ID; this binding exposes no separate field for
   * any list view inside it.
   */
  @NonNull
  public final PullToRefreshListView jobResumeAiVideoList;

  @NonNull
  public final IMImageView jobResumeAiVideoNoDataImg;

  /**
   * Found by the top_view ID and kept apart from the root field; findViewById would return the
   * root itself only if the root carried that ID.
   */
  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final IMTextView topViewLeftTipText;

  @NonNull
  public final IMTextView topViewRightBtnText;

  private JobResumeAiVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobInterviewNoDataJumpBtn,
      @NonNull LinearLayout jobResumeAiVideoLayoutError,
      @NonNull LinearLayout jobResumeAiVideoLayoutNoData,
      @NonNull PullToRefreshListView jobResumeAiVideoList,
      @NonNull IMImageView jobResumeAiVideoNoDataImg, @NonNull RelativeLayout topView,
      @NonNull IMTextView topViewLeftTipText, @NonNull IMTextView topViewRightBtnText) {
    this.rootView = rootView;
    this.jobInterviewNoDataJumpBtn = jobInterviewNoDataJumpBtn;
    this.jobResumeAiVideoLayoutError = jobResumeAiVideoLayoutError;
    this.jobResumeAiVideoLayoutNoData = jobResumeAiVideoLayoutNoData;
    this.jobResumeAiVideoList = jobResumeAiVideoList;
    this.jobResumeAiVideoNoDataImg = jobResumeAiVideoNoDataImg;
    this.topView = topView;
    this.topViewLeftTipText = topViewLeftTipText;
    this.topViewRightBtnText = topViewRightBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobResumeAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobResumeAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here and done by hand below, because with attachment LayoutInflater
    // returns the parent, not the inflated layout that bind expects.
    View root = inflater.inflate(R.layout.job_resume_ai_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeAiVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported: if both job_resume_ai_video_list and top_view are absent, the block breaks at
      // the list and the message names job_resume_ai_video_list.
      id = R.id.job_interview_no_data_jump_btn;
      IMTextView jobInterviewNoDataJumpBtn = rootView.findViewById(id);
      if (jobInterviewNoDataJumpBtn == null) {
        break missingId;
      }

      id = R.id.job_resume_ai_video_layout_error;
      LinearLayout jobResumeAiVideoLayoutError = rootView.findViewById(id);
      if (jobResumeAiVideoLayoutError == null) {
        break missingId;
      }

      id = R.id.job_resume_ai_video_layout_no_data;
      LinearLayout jobResumeAiVideoLayoutNoData = rootView.findViewById(id);
      if (jobResumeAiVideoLayoutNoData == null) {
        break missingId;
      }

      id = R.id.job_resume_ai_video_list;
      PullToRefreshListView jobResumeAiVideoList = rootView.findViewById(id);
      if (jobResumeAiVideoList == null) {
        break missingId;
      }

      id = R.id.job_resume_ai_video_no_data_img;
      IMImageView jobResumeAiVideoNoDataImg = rootView.findViewById(id);
      if (jobResumeAiVideoNoDataImg == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.top_view_left_tip_text;
      IMTextView topViewLeftTipText = rootView.findViewById(id);
      if (topViewLeftTipText == null) {
        break missingId;
      }

      id = R.id.top_view_right_btn_text;
      IMTextView topViewRightBtnText = rootView.findViewById(id);
      if (topViewRightBtnText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // after all eight lookups pass.
      return new JobResumeAiVideoBinding((RelativeLayout) rootView, jobInterviewNoDataJumpBtn,
          jobResumeAiVideoLayoutError, jobResumeAiVideoLayoutNoData, jobResumeAiVideoList,
          jobResumeAiVideoNoDataImg, topView, topViewLeftTipText, topViewRightBtnText);
    }
    // getResourceName converts the numeric ID held at the break into its package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
