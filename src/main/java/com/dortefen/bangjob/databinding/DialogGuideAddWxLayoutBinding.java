/*
 * Gives typed access to the views of the dialog_guide_add_wx_layout resource, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each required child by id and only then calls the private constructor, so every public field is
 * non-null once an instance exists. The binding keeps these final references and no other state.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGuideAddWxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobAddWxCancelTv;

  @NonNull
  public final IMTextView jobAddWxConfirmTv;

  /**
   * Refers to the root view itself rather than a child, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout jobAddWxContainer;

  @NonNull
  public final EditText jobAddWxEdit;

  @NonNull
  public final IMImageView jobAddWxEditClear;

  @NonNull
  public final LinearLayout jobAddWxEditContainer;

  @NonNull
  public final IMTextView jobAddWxErrorHintTv;

  @NonNull
  public final LinearLayout jobAddWxHintContainer;

  @NonNull
  public final IMTextView jobAddWxTitleTv;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private DialogGuideAddWxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobAddWxCancelTv, @NonNull IMTextView jobAddWxConfirmTv,
      @NonNull LinearLayout jobAddWxContainer, @NonNull EditText jobAddWxEdit,
      @NonNull IMImageView jobAddWxEditClear, @NonNull LinearLayout jobAddWxEditContainer,
      @NonNull IMTextView jobAddWxErrorHintTv, @NonNull LinearLayout jobAddWxHintContainer,
      @NonNull IMTextView jobAddWxTitleTv) {
    this.rootView = rootView;
    this.jobAddWxCancelTv = jobAddWxCancelTv;
    this.jobAddWxConfirmTv = jobAddWxConfirmTv;
    this.jobAddWxContainer = jobAddWxContainer;
    this.jobAddWxEdit = jobAddWxEdit;
    this.jobAddWxEditClear = jobAddWxEditClear;
    this.jobAddWxEditContainer = jobAddWxEditContainer;
    this.jobAddWxErrorHintTv = jobAddWxErrorHintTv;
    this.jobAddWxHintContainer = jobAddWxHintContainer;
    this.jobAddWxTitleTv = jobAddWxTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideAddWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideAddWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built from its layout_ attributes;
    // attaching stays false here so the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_guide_add_wx_layout, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideAddWxLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned just before each lookup, so at a break it names exactly the view not found;
    // since lookups follow field order, only the first missing one is reported.
    missingId: {
      id = R.id.job_add_wx_cancel_tv;
      IMTextView jobAddWxCancelTv = rootView.findViewById(id);
      if (jobAddWxCancelTv == null) {
        break missingId;
      }

      id = R.id.job_add_wx_confirm_tv;
      IMTextView jobAddWxConfirmTv = rootView.findViewById(id);
      if (jobAddWxConfirmTv == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and no id to record; a root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout jobAddWxContainer = (LinearLayout) rootView;

      id = R.id.job_add_wx_edit;
      EditText jobAddWxEdit = rootView.findViewById(id);
      if (jobAddWxEdit == null) {
        break missingId;
      }

      id = R.id.job_add_wx_edit_clear;
      IMImageView jobAddWxEditClear = rootView.findViewById(id);
      if (jobAddWxEditClear == null) {
        break missingId;
      }

      id = R.id.job_add_wx_edit_container;
      LinearLayout jobAddWxEditContainer = rootView.findViewById(id);
      if (jobAddWxEditContainer == null) {
        break missingId;
      }

      id = R.id.job_add_wx_error_hint_tv;
      IMTextView jobAddWxErrorHintTv = rootView.findViewById(id);
      if (jobAddWxErrorHintTv == null) {
        break missingId;
      }

      id = R.id.job_add_wx_hint_container;
      LinearLayout jobAddWxHintContainer = rootView.findViewById(id);
      if (jobAddWxHintContainer == null) {
        break missingId;
      }

      id = R.id.job_add_wx_title_tv;
      IMTextView jobAddWxTitleTv = rootView.findViewById(id);
      if (jobAddWxTitleTv == null) {
        break missingId;
      }

      return new DialogGuideAddWxLayoutBinding((LinearLayout) rootView, jobAddWxCancelTv,
          jobAddWxConfirmTv, jobAddWxContainer, jobAddWxEdit, jobAddWxEditClear,
          jobAddWxEditContainer, jobAddWxErrorHintTv, jobAddWxHintContainer, jobAddWxTitleTv);
    }
    // Example: if job_add_wx_edit_clear is absent, the earlier lookups pass, id still equals
    // R.id.job_add_wx_edit_clear at the break, and getResourceName returns its full name in
    // package:type/entry form, ending in id/job_add_wx_edit_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
