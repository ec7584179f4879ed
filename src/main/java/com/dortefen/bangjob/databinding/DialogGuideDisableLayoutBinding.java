/*
 * Gives typed access to the views of dialog_guide_disable_layout, whose root is a RelativeLayout.
 * The inflate overloads create the tree and pass it to bind. bind looks up ten children by id,
 * uses the root itself as jobDisableContailer, and only then calls the private constructor. The
 * binding keeps final references and no other state.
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

public final class DialogGuideDisableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView jobDisableClose;

  @NonNull
  public final IMTextView jobDisableConfirmBtn;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout jobDisableContailer;

  /**
   * bind sets no adapter or layout manager on this list or on jobDisableHandicapTypeRecyclerview;
   * a RecyclerView shows no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView jobDisableHandicapLevelRecyclerview;

  @NonNull
  public final IMTextView jobDisableHandicapLevelSubTitle;

  @NonNull
  public final IMTextView jobDisableHandicapLevelTitle;

  @NonNull
  public final RecyclerView jobDisableHandicapTypeRecyclerview;

  @NonNull
  public final IMTextView jobDisableHandicapTypeSubTitle;

  @NonNull
  public final IMTextView jobDisableHandicapTypeTitle;

  @NonNull
  public final LinearLayout jobDisableTitleContainer;

  @NonNull
  public final IMTextView jobDisableTitleTv;

  /**
   * Private; bind is the only caller and passes references it has already checked, so none of the
   * eleven view parameters after rootView is null.
   */
  private DialogGuideDisableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView jobDisableClose, @NonNull IMTextView jobDisableConfirmBtn,
      @NonNull RelativeLayout jobDisableContailer,
      @NonNull RecyclerView jobDisableHandicapLevelRecyclerview,
      @NonNull IMTextView jobDisableHandicapLevelSubTitle,
      @NonNull IMTextView jobDisableHandicapLevelTitle,
      @NonNull RecyclerView jobDisableHandicapTypeRecyclerview,
      @NonNull IMTextView jobDisableHandicapTypeSubTitle,
      @NonNull IMTextView jobDisableHandicapTypeTitle,
      @NonNull LinearLayout jobDisableTitleContainer, @NonNull IMTextView jobDisableTitleTv) {
    this.rootView = rootView;
    this.jobDisableClose = jobDisableClose;
    this.jobDisableConfirmBtn = jobDisableConfirmBtn;
    this.jobDisableContailer = jobDisableContailer;
    this.jobDisableHandicapLevelRecyclerview = jobDisableHandicapLevelRecyclerview;
    this.jobDisableHandicapLevelSubTitle = jobDisableHandicapLevelSubTitle;
    this.jobDisableHandicapLevelTitle = jobDisableHandicapLevelTitle;
    this.jobDisableHandicapTypeRecyclerview = jobDisableHandicapTypeRecyclerview;
    this.jobDisableHandicapTypeSubTitle = jobDisableHandicapTypeSubTitle;
    this.jobDisableHandicapTypeTitle = jobDisableHandicapTypeTitle;
    this.jobDisableTitleContainer = jobDisableTitleContainer;
    this.jobDisableTitleTv = jobDisableTitleTv;
  }

  /**
   * Returns the same RelativeLayout as jobDisableContailer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideDisableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so no LayoutParams are built from
    // the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideDisableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attach false lets it build LayoutParams for the root
    // while returning the root; the explicit addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_disable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideDisableLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Before each lookup id takes that view's id, so a failed check leaves id naming the first
    // absent view in field order.
    missingId: {
      id = R.id.job_disable_close;
      IMImageView jobDisableClose = rootView.findViewById(id);
      if (jobDisableClose == null) {
        break missingId;
      }

      id = R.id.job_disable_confirm_btn;
      IMTextView jobDisableConfirmBtn = rootView.findViewById(id);
      if (jobDisableConfirmBtn == null) {
        break missingId;
      }

      // The cast replaces a lookup and leaves id untouched; it throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout jobDisableContailer = (RelativeLayout) rootView;

      id = R.id.job_disable_handicap_level_recyclerview;
      // The lookup searches the root and all descendants, so nesting depth in the layout does not
      // matter.
      RecyclerView jobDisableHandicapLevelRecyclerview = rootView.findViewById(id);
      if (jobDisableHandicapLevelRecyclerview == null) {
        break missingId;
      }

      id = R.id.job_disable_handicap_level_sub_title;
      IMTextView jobDisableHandicapLevelSubTitle = rootView.findViewById(id);
      if (jobDisableHandicapLevelSubTitle == null) {
        break missingId;
      }

      id = R.id.job_disable_handicap_level_title;
      IMTextView jobDisableHandicapLevelTitle = rootView.findViewById(id);
      if (jobDisableHandicapLevelTitle == null) {
        break missingId;
      }

      id = R.id.job_disable_handicap_type_recyclerview;
      RecyclerView jobDisableHandicapTypeRecyclerview = rootView.findViewById(id);
      if (jobDisableHandicapTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.job_disable_handicap_type_sub_title;
      IMTextView jobDisableHandicapTypeSubTitle = rootView.findViewById(id);
      if (jobDisableHandicapTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.job_disable_handicap_type_title;
      IMTextView jobDisableHandicapTypeTitle = rootView.findViewById(id);
      if (jobDisableHandicapTypeTitle == null) {
        break missingId;
      }

      id = R.id.job_disable_title_container;
      LinearLayout jobDisableTitleContainer = rootView.findViewById(id);
      if (jobDisableTitleContainer == null) {
        break missingId;
      }

      id = R.id.job_disable_title_tv;
      IMTextView jobDisableTitleTv = rootView.findViewById(id);
      if (jobDisableTitleTv == null) {
        break missingId;
      }

      // Ten lookups have succeeded here; the root is cast a second time for the rootView field.
      return new DialogGuideDisableLayoutBinding((RelativeLayout) rootView, jobDisableClose,
          jobDisableConfirmBtn, jobDisableContailer, jobDisableHandicapLevelRecyclerview,
          jobDisableHandicapLevelSubTitle, jobDisableHandicapLevelTitle,
          jobDisableHandicapTypeRecyclerview, jobDisableHandicapTypeSubTitle,
          jobDisableHandicapTypeTitle, jobDisableTitleContainer, jobDisableTitleTv);
    }
    // Example: if job_disable_handicap_type_title is missing, the seven lookups before it succeed,
    // id equals R.id.job_disable_handicap_type_title at the break, and the message ends in
    // id/job_disable_handicap_type_title, the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lost one of these ids from yielding a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
