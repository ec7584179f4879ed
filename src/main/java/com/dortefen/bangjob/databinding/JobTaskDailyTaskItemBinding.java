/*
 * Binds the job_task_daily_task_item layout: a FrameLayout root and ten children, namely two
 * RelativeLayout containers, two LinearLayouts and six IMTextViews. Construction runs one way,
 * from inflate or directly from bind, into the private constructor. bind only reaches that
 * constructor after every one of the ten lookups returns a view. The fields are public and final,
 * so callers read them directly but cannot replace them, while the views themselves stay mutable.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobTaskDailyTaskItemBinding implements ViewBinding {
  /**
   * The root view is private and exposed only through getRoot, typed as FrameLayout rather than
   * View so callers can use FrameLayout APIs without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout jobTaskDailyTaskIconContainer;

  @NonNull
  public final IMTextView jobTaskDailyTaskItemImgTv;

  /**
   * Both LinearLayout fields are containers. Adding or removing their children changes the view
   * tree, but the binding keeps the same references.
   */
  @NonNull
  public final LinearLayout jobTaskDailyTaskItemLayoutContent;

  @NonNull
  public final LinearLayout jobTaskDailyTaskItemLayoutProgress;

  @NonNull
  public final RelativeLayout jobTaskDailyTaskItemTimesContainer;

  @NonNull
  public final IMTextView jobTaskDailyTaskItemTimesTv;

  @NonNull
  public final IMTextView jobTaskDailyTaskItemTxtBtn;

  @NonNull
  public final IMTextView jobTaskDailyTaskItemTxtDec;

  @NonNull
  public final IMTextView jobTaskDailyTaskItemTxtTaskProgress;

  @NonNull
  public final IMTextView jobTaskDailyTaskItemTxtTitle;

  /**
   * Parameters arrive in the same order bind looks them up, and every argument has already been
   * checked for null there.
   */
  private JobTaskDailyTaskItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout jobTaskDailyTaskIconContainer,
      @NonNull IMTextView jobTaskDailyTaskItemImgTv,
      @NonNull LinearLayout jobTaskDailyTaskItemLayoutContent,
      @NonNull LinearLayout jobTaskDailyTaskItemLayoutProgress,
      @NonNull RelativeLayout jobTaskDailyTaskItemTimesContainer,
      @NonNull IMTextView jobTaskDailyTaskItemTimesTv, @NonNull IMTextView jobTaskDailyTaskItemTxtBtn,
      @NonNull IMTextView jobTaskDailyTaskItemTxtDec,
      @NonNull IMTextView jobTaskDailyTaskItemTxtTaskProgress,
      @NonNull IMTextView jobTaskDailyTaskItemTxtTitle) {
    this.rootView = rootView;
    this.jobTaskDailyTaskIconContainer = jobTaskDailyTaskIconContainer;
    this.jobTaskDailyTaskItemImgTv = jobTaskDailyTaskItemImgTv;
    this.jobTaskDailyTaskItemLayoutContent = jobTaskDailyTaskItemLayoutContent;
    this.jobTaskDailyTaskItemLayoutProgress = jobTaskDailyTaskItemLayoutProgress;
    this.jobTaskDailyTaskItemTimesContainer = jobTaskDailyTaskItemTimesContainer;
    this.jobTaskDailyTaskItemTimesTv = jobTaskDailyTaskItemTimesTv;
    this.jobTaskDailyTaskItemTxtBtn = jobTaskDailyTaskItemTxtBtn;
    this.jobTaskDailyTaskItemTxtDec = jobTaskDailyTaskItemTxtDec;
    this.jobTaskDailyTaskItemTxtTaskProgress = jobTaskDailyTaskItemTxtTaskProgress;
    this.jobTaskDailyTaskItemTxtTitle = jobTaskDailyTaskItemTxtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static JobTaskDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTaskDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. The parent only supplies layout params and
    // the explicit addView below attaches the root, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.job_task_daily_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTaskDailyTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Ten lookups run in declaration order. If job_task_daily_task_item_times_tv and
    // job_task_daily_task_item_txt_title are both absent, the fifth check passes, the sixth breaks
    // out, and the message names only the times_tv id.
    missingId: {
      RelativeLayout jobTaskDailyTaskIconContainer = rootView.findViewById(R.id.job_task_daily_task_icon_container);
      if (jobTaskDailyTaskIconContainer == null) {
        id = R.id.job_task_daily_task_icon_container;
        break missingId;
      }
      IMTextView jobTaskDailyTaskItemImgTv = rootView.findViewById(R.id.job_task_daily_task_item_img_tv);
      if (jobTaskDailyTaskItemImgTv == null) {
        id = R.id.job_task_daily_task_item_img_tv;
        break missingId;
      }
      LinearLayout jobTaskDailyTaskItemLayoutContent = rootView.findViewById(R.id.job_task_daily_task_item_layout_content);
      if (jobTaskDailyTaskItemLayoutContent == null) {
        id = R.id.job_task_daily_task_item_layout_content;
        break missingId;
      }
      LinearLayout jobTaskDailyTaskItemLayoutProgress = rootView.findViewById(R.id.job_task_daily_task_item_layout_progress);
      if (jobTaskDailyTaskItemLayoutProgress == null) {
        id = R.id.job_task_daily_task_item_layout_progress;
        break missingId;
      }
      RelativeLayout jobTaskDailyTaskItemTimesContainer = rootView.findViewById(R.id.job_task_daily_task_item_times_container);
      if (jobTaskDailyTaskItemTimesContainer == null) {
        id = R.id.job_task_daily_task_item_times_container;
        break missingId;
      }
      IMTextView jobTaskDailyTaskItemTimesTv = rootView.findViewById(R.id.job_task_daily_task_item_times_tv);
      if (jobTaskDailyTaskItemTimesTv == null) {
        id = R.id.job_task_daily_task_item_times_tv;
        break missingId;
      }
      IMTextView jobTaskDailyTaskItemTxtBtn = rootView.findViewById(R.id.job_task_daily_task_item_txt_btn);
      if (jobTaskDailyTaskItemTxtBtn == null) {
        id = R.id.job_task_daily_task_item_txt_btn;
        break missingId;
      }
      IMTextView jobTaskDailyTaskItemTxtDec = rootView.findViewById(R.id.job_task_daily_task_item_txt_dec);
      if (jobTaskDailyTaskItemTxtDec == null) {
        id = R.id.job_task_daily_task_item_txt_dec;
        break missingId;
      }
      IMTextView jobTaskDailyTaskItemTxtTaskProgress = rootView.findViewById(R.id.job_task_daily_task_item_txt_task_progress);
      if (jobTaskDailyTaskItemTxtTaskProgress == null) {
        id = R.id.job_task_daily_task_item_txt_task_progress;
        break missingId;
      }
      IMTextView jobTaskDailyTaskItemTxtTitle = rootView.findViewById(R.id.job_task_daily_task_item_txt_title);
      if (jobTaskDailyTaskItemTxtTitle == null) {
        id = R.id.job_task_daily_task_item_txt_title;
        break missingId;
      }
      // The cast requires the root itself to be a FrameLayout, otherwise ClassCastException is
      // thrown after all lookups have already succeeded.
      return new JobTaskDailyTaskItemBinding((FrameLayout) rootView,
          jobTaskDailyTaskIconContainer, jobTaskDailyTaskItemImgTv, jobTaskDailyTaskItemLayoutContent,
          jobTaskDailyTaskItemLayoutProgress, jobTaskDailyTaskItemTimesContainer,
          jobTaskDailyTaskItemTimesTv, jobTaskDailyTaskItemTxtBtn, jobTaskDailyTaskItemTxtDec,
          jobTaskDailyTaskItemTxtTaskProgress, jobTaskDailyTaskItemTxtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // package, type and entry of the missing id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
