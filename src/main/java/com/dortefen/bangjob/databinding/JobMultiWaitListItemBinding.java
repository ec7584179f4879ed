/*
 * Holds typed references to the thirteen ID'd views of the job_multi_wait_list_item layout, under
 * a RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each ID under that root and calls the private constructor only when all thirteen are
 * found, so every public field is non-null. The lookups run in alphabetical order of the ID names,
 * which puts job_multi_success_bottom_container before the job_multi_wait_ ones, and that order
 * decides which ID a failure reports.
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

public final class JobMultiWaitListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one field whose ID lacks the job_multi_wait_ prefix; bind still requires it like the rest.
   */
  @NonNull
  public final RelativeLayout jobMultiSuccessBottomContainer;

  @NonNull
  public final IMImageView jobMultiWaitCopyImg;

  @NonNull
  public final IMTextView jobMultiWaitDeleteTv;

  /**
   * Only found by bind; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView jobMultiWaitIconList;

  @NonNull
  public final IMTextView jobMultiWaitJoinRoomBtn;

  @NonNull
  public final IMTextView jobMultiWaitPersonLimitTv;

  @NonNull
  public final IMTextView jobMultiWaitPositionTv;

  @NonNull
  public final IMTextView jobMultiWaitRoomIdTv;

  @NonNull
  public final IMTextView jobMultiWaitStatusTv;

  @NonNull
  public final RelativeLayout jobMultiWaitTimeContainer;

  /**
   * Typed LinearLayout, so the view with ID job_multi_wait_time_tv must be a LinearLayout or
   * subclass; any other class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout jobMultiWaitTimeTv;

  @NonNull
  public final IMTextView jobMultiWaitTitleTv;

  @NonNull
  public final LinearLayout jobMultiWaitTopContainer;

  /**
   * Private: instances come only from bind, which supplies every argument non-null.
   */
  private JobMultiWaitListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout jobMultiSuccessBottomContainer,
      @NonNull IMImageView jobMultiWaitCopyImg, @NonNull IMTextView jobMultiWaitDeleteTv,
      @NonNull RecyclerView jobMultiWaitIconList, @NonNull IMTextView jobMultiWaitJoinRoomBtn,
      @NonNull IMTextView jobMultiWaitPersonLimitTv, @NonNull IMTextView jobMultiWaitPositionTv,
      @NonNull IMTextView jobMultiWaitRoomIdTv, @NonNull IMTextView jobMultiWaitStatusTv,
      @NonNull RelativeLayout jobMultiWaitTimeContainer, @NonNull LinearLayout jobMultiWaitTimeTv,
      @NonNull IMTextView jobMultiWaitTitleTv, @NonNull LinearLayout jobMultiWaitTopContainer) {
    this.rootView = rootView;
    this.jobMultiSuccessBottomContainer = jobMultiSuccessBottomContainer;
    this.jobMultiWaitCopyImg = jobMultiWaitCopyImg;
    this.jobMultiWaitDeleteTv = jobMultiWaitDeleteTv;
    this.jobMultiWaitIconList = jobMultiWaitIconList;
    this.jobMultiWaitJoinRoomBtn = jobMultiWaitJoinRoomBtn;
    this.jobMultiWaitPersonLimitTv = jobMultiWaitPersonLimitTv;
    this.jobMultiWaitPositionTv = jobMultiWaitPositionTv;
    this.jobMultiWaitRoomIdTv = jobMultiWaitRoomIdTv;
    this.jobMultiWaitStatusTv = jobMultiWaitStatusTv;
    this.jobMultiWaitTimeContainer = jobMultiWaitTimeContainer;
    this.jobMultiWaitTimeTv = jobMultiWaitTimeTv;
    this.jobMultiWaitTitleTv = jobMultiWaitTitleTv;
    this.jobMultiWaitTopContainer = jobMultiWaitTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMultiWaitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params built from its layout attributes and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiWaitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root rather than the parent, so bind
    // receives the RelativeLayout it casts.
    View root = inflater.inflate(R.layout.job_multi_wait_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiWaitListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.job_multi_success_bottom_container;
      // id is reassigned before every lookup so that, on a break, it holds exactly the ID that was
      // not found.
      RelativeLayout jobMultiSuccessBottomContainer = rootView.findViewById(id);
      if (jobMultiSuccessBottomContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_copy_img;
      IMImageView jobMultiWaitCopyImg = rootView.findViewById(id);
      if (jobMultiWaitCopyImg == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_delete_tv;
      IMTextView jobMultiWaitDeleteTv = rootView.findViewById(id);
      if (jobMultiWaitDeleteTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_icon_list;
      // findViewById searches rootView and all its descendants, so a view nested inside one of the
      // containers is still found.
      RecyclerView jobMultiWaitIconList = rootView.findViewById(id);
      if (jobMultiWaitIconList == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_join_room_btn;
      IMTextView jobMultiWaitJoinRoomBtn = rootView.findViewById(id);
      if (jobMultiWaitJoinRoomBtn == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_person_limit_tv;
      IMTextView jobMultiWaitPersonLimitTv = rootView.findViewById(id);
      if (jobMultiWaitPersonLimitTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_position_tv;
      IMTextView jobMultiWaitPositionTv = rootView.findViewById(id);
      if (jobMultiWaitPositionTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_room_id_tv;
      IMTextView jobMultiWaitRoomIdTv = rootView.findViewById(id);
      if (jobMultiWaitRoomIdTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_status_tv;
      IMTextView jobMultiWaitStatusTv = rootView.findViewById(id);
      if (jobMultiWaitStatusTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_time_container;
      RelativeLayout jobMultiWaitTimeContainer = rootView.findViewById(id);
      if (jobMultiWaitTimeContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_time_tv;
      LinearLayout jobMultiWaitTimeTv = rootView.findViewById(id);
      if (jobMultiWaitTimeTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_title_tv;
      IMTextView jobMultiWaitTitleTv = rootView.findViewById(id);
      if (jobMultiWaitTitleTv == null) {
        break missingId;
      }

      id = R.id.job_multi_wait_top_container;
      LinearLayout jobMultiWaitTopContainer = rootView.findViewById(id);
      if (jobMultiWaitTopContainer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new JobMultiWaitListItemBinding((RelativeLayout) rootView, jobMultiSuccessBottomContainer,
          jobMultiWaitCopyImg, jobMultiWaitDeleteTv, jobMultiWaitIconList, jobMultiWaitJoinRoomBtn,
          jobMultiWaitPersonLimitTv, jobMultiWaitPositionTv, jobMultiWaitRoomIdTv,
          jobMultiWaitStatusTv, jobMultiWaitTimeContainer, jobMultiWaitTimeTv, jobMultiWaitTitleTv,
          jobMultiWaitTopContainer);
    }
    // getResourceName gives the full resource name of the failed ID; for example, with only the
    // top container missing, all twelve earlier lookups pass and the message names
    // job_multi_wait_top_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
