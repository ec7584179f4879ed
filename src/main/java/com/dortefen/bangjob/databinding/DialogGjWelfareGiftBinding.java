/*
 * Binds the dialog_gj_welfare_gift layout, whose root is a ConstraintLayout that also serves as
 * clDialogRoot. inflate produces the tree and always hands it to bind. bind looks up five children
 * by id in a fixed order, and the private constructor stores them for direct field access. If any
 * child is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class DialogGjWelfareGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain android ImageView, while btnOk and both background images are IMImageView.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IMImageView btnOk;

  @NonNull
  public final ConstraintLayout clDialogRoot;

  @NonNull
  public final IMImageView ivPackageBg;

  @NonNull
  public final IMImageView ivRecommendBg;

  /**
   * Because this is a ListView, its rows come from whatever adapter the caller sets on it.
   */
  @NonNull
  public final ListView lvUserContainer;

  /**
   * Private, so only bind creates instances, and every field it receives has already been checked
   * non-null.
   */
  private DialogGjWelfareGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull IMImageView btnOk,
      @NonNull ConstraintLayout clDialogRoot, @NonNull IMImageView ivPackageBg,
      @NonNull IMImageView ivRecommendBg, @NonNull ListView lvUserContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.clDialogRoot = clDialogRoot;
    this.ivPackageBg = ivPackageBg;
    this.ivRecommendBg = ivRecommendBg;
    this.lvUserContainer = lvUserContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGjWelfareGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGjWelfareGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the view is added
    // explicitly below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_gj_welfare_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGjWelfareGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      IMImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // clDialogRoot is not looked up. The root is used directly and cast to ConstraintLayout, so
      // a root of another type throws ClassCastException here.
      ConstraintLayout clDialogRoot = (ConstraintLayout) rootView;

      id = R.id.iv_package_bg;
      IMImageView ivPackageBg = rootView.findViewById(id);
      if (ivPackageBg == null) {
        break missingId;
      }

      // Lookups run in field order. If both iv_package_bg and lv_user_container are missing, the
      // message names iv_package_bg.
      id = R.id.iv_recommend_bg;
      IMImageView ivRecommendBg = rootView.findViewById(id);
      if (ivRecommendBg == null) {
        break missingId;
      }

      id = R.id.lv_user_container;
      ListView lvUserContainer = rootView.findViewById(id);
      if (lvUserContainer == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed in as both rootView and clDialogRoot.
      return new DialogGjWelfareGiftBinding((ConstraintLayout) rootView, btnClose, btnOk,
          clDialogRoot, ivPackageBg, ivRecommendBg, lvUserContainer);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
