/*
 * Holds direct references to the seventeen child views of one inflated layout whose root is a
 * LinearLayout, so callers reach them as fields instead of repeated lookups. Control enters
 * through either inflate overload, which inflates the layout and passes its root to bind, or
 * through bind directly on a root view the caller already has. bind looks each view up once, in a
 * fixed order, and then either builds the object through the private constructor or throws, naming
 * the first id it could not find. After construction the object does not change, because every
 * field is final and the constructor sets each one.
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityAiInterviewRoomQuestionListBinding implements ViewBinding {
  /**
   * The same view that bind received, typed as LinearLayout because bind casts it. It is private,
   * so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar aiInterviewRoomQuestionListHeadBar;

  @NonNull
  public final IMImageView aiInterviewRoomQuestionListImgSwitch;

  @NonNull
  public final LinearLayout aiInterviewRoomQuestionListLayoutDes;

  /**
   * This is one of three RecyclerViews held here. This class sets no adapter or layout manager on
   * any of them, so the caller must attach both before any items can show.
   */
  @NonNull
  public final RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionCustom;

  @NonNull
  public final RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionSelected;

  @NonNull
  public final RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionSystem;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvJob;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvPay;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvPosition;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvQuestionCustomDes;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvQuestionNew;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvQuestionSelectedDes;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvQuestionSelectedTitle;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvQuestionSystemDes;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvQuestionSystemTitle;

  @NonNull
  public final IMTextView aiInterviewRoomQuestionListTvTitle;

  /**
   * Its lookup id, rl_user_job_status_switch, is the only one in this class without the
   * ai_interview_room_question_list_ prefix. Renaming ids by that prefix in the layout would
   * therefore miss it, and bind would then fail on it.
   */
  @NonNull
  public final RelativeLayout rlUserJobStatusSwitch;

  /**
   * Because the constructor is private, bind is the only way to get an instance. It stores each
   * argument without checking it, relying on bind to have already stopped at any lookup that
   * returned null.
   */
  private ActivityAiInterviewRoomQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar aiInterviewRoomQuestionListHeadBar,
      @NonNull IMImageView aiInterviewRoomQuestionListImgSwitch,
      @NonNull LinearLayout aiInterviewRoomQuestionListLayoutDes,
      @NonNull RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionCustom,
      @NonNull RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionSelected,
      @NonNull RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionSystem,
      @NonNull IMTextView aiInterviewRoomQuestionListTvJob,
      @NonNull IMTextView aiInterviewRoomQuestionListTvPay,
      @NonNull IMTextView aiInterviewRoomQuestionListTvPosition,
      @NonNull IMTextView aiInterviewRoomQuestionListTvQuestionCustomDes,
      @NonNull IMTextView aiInterviewRoomQuestionListTvQuestionNew,
      @NonNull IMTextView aiInterviewRoomQuestionListTvQuestionSelectedDes,
      @NonNull IMTextView aiInterviewRoomQuestionListTvQuestionSelectedTitle,
      @NonNull IMTextView aiInterviewRoomQuestionListTvQuestionSystemDes,
      @NonNull IMTextView aiInterviewRoomQuestionListTvQuestionSystemTitle,
      @NonNull IMTextView aiInterviewRoomQuestionListTvTitle,
      @NonNull RelativeLayout rlUserJobStatusSwitch) {
    this.rootView = rootView;
    this.aiInterviewRoomQuestionListHeadBar = aiInterviewRoomQuestionListHeadBar;
    this.aiInterviewRoomQuestionListImgSwitch = aiInterviewRoomQuestionListImgSwitch;
    this.aiInterviewRoomQuestionListLayoutDes = aiInterviewRoomQuestionListLayoutDes;
    this.aiInterviewRoomQuestionListRecyclerviewQuestionCustom = aiInterviewRoomQuestionListRecyclerviewQuestionCustom;
    this.aiInterviewRoomQuestionListRecyclerviewQuestionSelected = aiInterviewRoomQuestionListRecyclerviewQuestionSelected;
    this.aiInterviewRoomQuestionListRecyclerviewQuestionSystem = aiInterviewRoomQuestionListRecyclerviewQuestionSystem;
    this.aiInterviewRoomQuestionListTvJob = aiInterviewRoomQuestionListTvJob;
    this.aiInterviewRoomQuestionListTvPay = aiInterviewRoomQuestionListTvPay;
    this.aiInterviewRoomQuestionListTvPosition = aiInterviewRoomQuestionListTvPosition;
    this.aiInterviewRoomQuestionListTvQuestionCustomDes = aiInterviewRoomQuestionListTvQuestionCustomDes;
    this.aiInterviewRoomQuestionListTvQuestionNew = aiInterviewRoomQuestionListTvQuestionNew;
    this.aiInterviewRoomQuestionListTvQuestionSelectedDes = aiInterviewRoomQuestionListTvQuestionSelectedDes;
    this.aiInterviewRoomQuestionListTvQuestionSelectedTitle = aiInterviewRoomQuestionListTvQuestionSelectedTitle;
    this.aiInterviewRoomQuestionListTvQuestionSystemDes = aiInterviewRoomQuestionListTvQuestionSystemDes;
    this.aiInterviewRoomQuestionListTvQuestionSystemTitle = aiInterviewRoomQuestionListTvQuestionSystemTitle;
    this.aiInterviewRoomQuestionListTvTitle = aiInterviewRoomQuestionListTvTitle;
    this.rlUserJobStatusSwitch = rlUserJobStatusSwitch;
  }

  /**
   * Returns exactly the view that bind was given. The override narrows the ViewBinding return type
   * from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has nothing to build layout params from, so the
   * root's own layout_ attributes do not apply. Use the three-argument overload with a parent when
   * those attributes matter.
   */
  @NonNull
  public static ActivityAiInterviewRoomQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it. With attachToParent false, parent may be null and only shapes the layout
   * params during inflation.
   */
  @NonNull
  public static ActivityAiInterviewRoomQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false, even when attaching. That way inflate returns the layout's own
    // root rather than parent, and that root is the view bind needs. A non-null parent still
    // supplies the matching layout params.
    View root = inflater.inflate(R.layout.activity_ai_interview_room_question_list, parent, false);
    // Attaching is a separate addView after inflation, so the same root object goes both into
    // parent and into bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws at this point, a root already added to parent stays attached, because nothing
    // here removes it.
    return bind(root);
  }

  /**
   * Works on any root view, whether it was inflated here or obtained elsewhere. The root must be a
   * LinearLayout and must hold all seventeen ids somewhere in its subtree. findViewById also
   * matches the root itself.
   */
  @NonNull
  public static ActivityAiInterviewRoomQuestionListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing ends the search with its id.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still holding the last id tried. A lookup pass that finds every view returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.ai_interview_room_question_list_head_bar;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // that has this id but a different type throws ClassCastException here instead of breaking
      // out.
      IMHeadBar aiInterviewRoomQuestionListHeadBar = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListHeadBar == null) {
        break missingId;
      }

      // Example: if the head bar is found but this image view is not, id now equals this image
      // view's id and the block is left. The thrown message names that id, and none of the later
      // views are looked up.
      id = R.id.ai_interview_room_question_list_img_switch;
      IMImageView aiInterviewRoomQuestionListImgSwitch = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListImgSwitch == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_layout_des;
      LinearLayout aiInterviewRoomQuestionListLayoutDes = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListLayoutDes == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_recyclerview_question_custom;
      RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionCustom = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListRecyclerviewQuestionCustom == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_recyclerview_question_selected;
      RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionSelected = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListRecyclerviewQuestionSelected == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_recyclerview_question_system;
      RecyclerView aiInterviewRoomQuestionListRecyclerviewQuestionSystem = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListRecyclerviewQuestionSystem == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_job;
      IMTextView aiInterviewRoomQuestionListTvJob = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvJob == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_pay;
      IMTextView aiInterviewRoomQuestionListTvPay = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvPay == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_position;
      IMTextView aiInterviewRoomQuestionListTvPosition = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvPosition == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_question_custom_des;
      IMTextView aiInterviewRoomQuestionListTvQuestionCustomDes = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvQuestionCustomDes == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_question_new;
      IMTextView aiInterviewRoomQuestionListTvQuestionNew = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvQuestionNew == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_question_selected_des;
      IMTextView aiInterviewRoomQuestionListTvQuestionSelectedDes = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvQuestionSelectedDes == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_question_selected_title;
      IMTextView aiInterviewRoomQuestionListTvQuestionSelectedTitle = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvQuestionSelectedTitle == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_question_system_des;
      IMTextView aiInterviewRoomQuestionListTvQuestionSystemDes = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvQuestionSystemDes == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_question_system_title;
      IMTextView aiInterviewRoomQuestionListTvQuestionSystemTitle = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvQuestionSystemTitle == null) {
        break missingId;
      }

      id = R.id.ai_interview_room_question_list_tv_title;
      IMTextView aiInterviewRoomQuestionListTvTitle = rootView.findViewById(id);
      if (aiInterviewRoomQuestionListTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_job_status_switch;
      RelativeLayout rlUserJobStatusSwitch = rootView.findViewById(id);
      if (rlUserJobStatusSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child lookup above has succeeded.
      return new ActivityAiInterviewRoomQuestionListBinding((LinearLayout) rootView,
          aiInterviewRoomQuestionListHeadBar, aiInterviewRoomQuestionListImgSwitch,
          aiInterviewRoomQuestionListLayoutDes, aiInterviewRoomQuestionListRecyclerviewQuestionCustom,
          aiInterviewRoomQuestionListRecyclerviewQuestionSelected,
          aiInterviewRoomQuestionListRecyclerviewQuestionSystem, aiInterviewRoomQuestionListTvJob,
          aiInterviewRoomQuestionListTvPay, aiInterviewRoomQuestionListTvPosition,
          aiInterviewRoomQuestionListTvQuestionCustomDes, aiInterviewRoomQuestionListTvQuestionNew,
          aiInterviewRoomQuestionListTvQuestionSelectedDes,
          aiInterviewRoomQuestionListTvQuestionSelectedTitle,
          aiInterviewRoomQuestionListTvQuestionSystemDes,
          aiInterviewRoomQuestionListTvQuestionSystemTitle, aiInterviewRoomQuestionListTvTitle,
          rlUserJobStatusSwitch);
    }
    // getResourceName turns the int id back into its full name, in the form package:id/entry. For
    // example, the name ends in id/ai_interview_room_question_list_tv_pay when that view was the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it propagates to whoever called bind or
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
