/*
 * Holds typed references to the cm_jobdetail_dialog_up_shelves_fail_guid layout. Its LinearLayout
 * root contains a Button with its own enclosing LinearLayout, a FrameLayout upShelfCloseBtn, and
 * two IMTextView fields for title and content. Callers get an instance from inflate or bind, then
 * read the public final fields to set text and listeners. bind checks the five children in order
 * and throws a NullPointerException naming the first id not found, so the layout and this class
 * must list the same ids.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailDialogUpShelvesFailGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button upShelfBsBtn;

  @NonNull
  public final LinearLayout upShelfBsBtnLayout;

  @NonNull
  public final FrameLayout upShelfCloseBtn;

  @NonNull
  public final IMTextView upShelfMsgContentTv;

  @NonNull
  public final IMTextView upShelfMsgTitleTv;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CmJobdetailDialogUpShelvesFailGuidBinding(@NonNull LinearLayout rootView,
      @NonNull Button upShelfBsBtn, @NonNull LinearLayout upShelfBsBtnLayout,
      @NonNull FrameLayout upShelfCloseBtn, @NonNull IMTextView upShelfMsgContentTv,
      @NonNull IMTextView upShelfMsgTitleTv) {
    this.rootView = rootView;
    this.upShelfBsBtn = upShelfBsBtn;
    this.upShelfBsBtnLayout = upShelfBsBtnLayout;
    this.upShelfCloseBtn = upShelfCloseBtn;
    this.upShelfMsgContentTv = upShelfMsgContentTv;
    this.upShelfMsgTitleTv = upShelfMsgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailDialogUpShelvesFailGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailDialogUpShelvesFailGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned root is never already
    // attached. The addView below attaches it only on request and requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.cm_jobdetail_dialog_up_shelves_fail_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailDialogUpShelvesFailGuidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      Button upShelfBsBtn = rootView.findViewById(R.id.up_shelf_bs_btn);
      if (upShelfBsBtn == null) {
        id = R.id.up_shelf_bs_btn;
        break missingId;
      }

      LinearLayout upShelfBsBtnLayout = rootView.findViewById(R.id.up_shelf_bs_btn_layout);
      if (upShelfBsBtnLayout == null) {
        id = R.id.up_shelf_bs_btn_layout;
        break missingId;
      }

      FrameLayout upShelfCloseBtn = rootView.findViewById(R.id.up_shelf_close_btn);
      if (upShelfCloseBtn == null) {
        id = R.id.up_shelf_close_btn;
        break missingId;
      }

      IMTextView upShelfMsgContentTv = rootView.findViewById(R.id.up_shelf_msg_content_tv);
      if (upShelfMsgContentTv == null) {
        id = R.id.up_shelf_msg_content_tv;
        break missingId;
      }

      IMTextView upShelfMsgTitleTv = rootView.findViewById(R.id.up_shelf_msg_title_tv);
      if (upShelfMsgTitleTv == null) {
        id = R.id.up_shelf_msg_title_tv;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other view type
      // makes this throw ClassCastException instead of the missing-view exception.
      return new CmJobdetailDialogUpShelvesFailGuidBinding((LinearLayout) rootView, upShelfBsBtn,
          upShelfBsBtnLayout, upShelfCloseBtn, upShelfMsgContentTv, upShelfMsgTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
