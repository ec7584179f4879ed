/*
 * Binds the cm_jobdetail_shelf_category_dialog layout, whose FrameLayout root must contain sixteen
 * child views: three LinearLayouts, two SimpleDraweeViews, ten TextViews and one plain View. bind
 * looks them up in a fixed order and builds the binding only when every one is found; the first
 * absent id ends the search and is reported by resource name. The binding holds references only,
 * so showing, hiding or filling any of these views is left to whoever holds it.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailShelfCategoryDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so callers get FrameLayout methods on the dialog root
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout categoryCheckLayout;

  @NonNull
  public final LinearLayout categoryVerifyLayout;

  @NonNull
  public final SimpleDraweeView cmJobdetailImgSelectCate;

  @NonNull
  public final SimpleDraweeView cmJobdetailImgVerify;

  /**
   * iKnowBtn and the two close buttons are TextViews, so click handling goes on plain text views;
   * nothing in this class attaches listeners.
   */
  @NonNull
  public final TextView iKnowBtn;

  @NonNull
  public final TextView selectCloseBtn;

  @NonNull
  public final TextView txtSelectCateContent;

  @NonNull
  public final TextView txtSelectCateHintContent;

  @NonNull
  public final TextView txtSelectCateLeft;

  @NonNull
  public final TextView txtSelectCateRight;

  @NonNull
  public final TextView txtSelectCateTitle;

  @NonNull
  public final TextView txtVerifyContent;

  @NonNull
  public final TextView txtVerifyTitle;

  @NonNull
  public final TextView verifyCloseBtn;

  @NonNull
  public final LinearLayout viewSelectCateBottom;

  /**
   * Declared as plain View, so any widget type with id view_select_cate_hint satisfies bind, and
   * callers get only View methods from it.
   */
  @NonNull
  public final View viewSelectCateHint;

  /**
   * Takes seventeen positional parameters, most sharing the TextView type; being private, it is
   * called only from bind, whose argument list must match this order exactly.
   */
  private CmJobdetailShelfCategoryDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout categoryCheckLayout, @NonNull LinearLayout categoryVerifyLayout,
      @NonNull SimpleDraweeView cmJobdetailImgSelectCate,
      @NonNull SimpleDraweeView cmJobdetailImgVerify, @NonNull TextView iKnowBtn,
      @NonNull TextView selectCloseBtn, @NonNull TextView txtSelectCateContent,
      @NonNull TextView txtSelectCateHintContent, @NonNull TextView txtSelectCateLeft,
      @NonNull TextView txtSelectCateRight, @NonNull TextView txtSelectCateTitle,
      @NonNull TextView txtVerifyContent, @NonNull TextView txtVerifyTitle,
      @NonNull TextView verifyCloseBtn, @NonNull LinearLayout viewSelectCateBottom,
      @NonNull View viewSelectCateHint) {
    this.rootView = rootView;
    this.categoryCheckLayout = categoryCheckLayout;
    this.categoryVerifyLayout = categoryVerifyLayout;
    this.cmJobdetailImgSelectCate = cmJobdetailImgSelectCate;
    this.cmJobdetailImgVerify = cmJobdetailImgVerify;
    this.iKnowBtn = iKnowBtn;
    this.selectCloseBtn = selectCloseBtn;
    this.txtSelectCateContent = txtSelectCateContent;
    this.txtSelectCateHintContent = txtSelectCateHintContent;
    this.txtSelectCateLeft = txtSelectCateLeft;
    this.txtSelectCateRight = txtSelectCateRight;
    this.txtSelectCateTitle = txtSelectCateTitle;
    this.txtVerifyContent = txtVerifyContent;
    this.txtVerifyTitle = txtVerifyTitle;
    this.verifyCloseBtn = verifyCloseBtn;
    this.viewSelectCateBottom = viewSelectCateBottom;
    this.viewSelectCateHint = viewSelectCateHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailShelfCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailShelfCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_jobdetail_shelf_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailShelfCategoryDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are absent only the first in this sequence
      // is reported; for example, if both the verify title and the hint view are missing, the
      // message names txt_verify_title.
      id = R.id.category_check_layout;
      LinearLayout categoryCheckLayout = rootView.findViewById(id);
      if (categoryCheckLayout == null) {
        break missingId;
      }

      id = R.id.category_verify_layout;
      LinearLayout categoryVerifyLayout = rootView.findViewById(id);
      if (categoryVerifyLayout == null) {
        break missingId;
      }

      id = R.id.cm_jobdetail_img_select_cate;
      SimpleDraweeView cmJobdetailImgSelectCate = rootView.findViewById(id);
      if (cmJobdetailImgSelectCate == null) {
        break missingId;
      }

      id = R.id.cm_jobdetail_img_verify;
      SimpleDraweeView cmJobdetailImgVerify = rootView.findViewById(id);
      if (cmJobdetailImgVerify == null) {
        break missingId;
      }

      id = R.id.i_know_btn;
      TextView iKnowBtn = rootView.findViewById(id);
      if (iKnowBtn == null) {
        break missingId;
      }

      id = R.id.select_close_btn;
      TextView selectCloseBtn = rootView.findViewById(id);
      if (selectCloseBtn == null) {
        break missingId;
      }

      id = R.id.txt_select_cate_content;
      TextView txtSelectCateContent = rootView.findViewById(id);
      if (txtSelectCateContent == null) {
        break missingId;
      }

      id = R.id.txt_select_cate_hint_content;
      TextView txtSelectCateHintContent = rootView.findViewById(id);
      if (txtSelectCateHintContent == null) {
        break missingId;
      }

      id = R.id.txt_select_cate_left;
      TextView txtSelectCateLeft = rootView.findViewById(id);
      if (txtSelectCateLeft == null) {
        break missingId;
      }

      id = R.id.txt_select_cate_right;
      TextView txtSelectCateRight = rootView.findViewById(id);
      if (txtSelectCateRight == null) {
        break missingId;
      }

      id = R.id.txt_select_cate_title;
      TextView txtSelectCateTitle = rootView.findViewById(id);
      if (txtSelectCateTitle == null) {
        break missingId;
      }

      id = R.id.txt_verify_content;
      TextView txtVerifyContent = rootView.findViewById(id);
      if (txtVerifyContent == null) {
        break missingId;
      }

      id = R.id.txt_verify_title;
      TextView txtVerifyTitle = rootView.findViewById(id);
      if (txtVerifyTitle == null) {
        break missingId;
      }

      id = R.id.verify_close_btn;
      TextView verifyCloseBtn = rootView.findViewById(id);
      if (verifyCloseBtn == null) {
        break missingId;
      }

      id = R.id.view_select_cate_bottom;
      LinearLayout viewSelectCateBottom = rootView.findViewById(id);
      if (viewSelectCateBottom == null) {
        break missingId;
      }

      id = R.id.view_select_cate_hint;
      View viewSelectCateHint = rootView.findViewById(id);
      if (viewSelectCateHint == null) {
        break missingId;
      }

      // Ten of the arguments are TextViews, so swapping two of them still compiles but points
      // fields at the wrong views; this list has to mirror the constructor's parameter order. The
      // cast throws ClassCastException when the root is not a FrameLayout.
      return new CmJobdetailShelfCategoryDialogBinding((FrameLayout) rootView, categoryCheckLayout,
          categoryVerifyLayout, cmJobdetailImgSelectCate, cmJobdetailImgVerify, iKnowBtn,
          selectCloseBtn, txtSelectCateContent, txtSelectCateHintContent, txtSelectCateLeft,
          txtSelectCateRight, txtSelectCateTitle, txtVerifyContent, txtVerifyTitle, verifyCloseBtn,
          viewSelectCateBottom, viewSelectCateHint);
    }
    // id here is the last one assigned before the break, never an id that was found;
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
