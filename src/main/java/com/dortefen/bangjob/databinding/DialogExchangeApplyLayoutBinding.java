/*
 * Binds dialog_exchange_apply_layout, rooted at a ShapeConstraintLayout, to three ImageViews, two
 * ShapeTextViews and four TextViews, all required. inflate inflates the layout and passes the tree
 * to bind. bind resolves the nine ids in field order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class DialogExchangeApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNumberSpace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogExchangeApplyLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivNumberSpace,
      @NonNull TextView tvDesc, @NonNull ShapeTextView tvLeft, @NonNull TextView tvNumber,
      @NonNull ShapeTextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivNumberSpace = ivNumberSpace;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvNumber = tvNumber;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeApplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix snake_case (iv_bg, iv_number_space, tv_number) and camelCase (ivClose, tvDesc,
      // tvLeft and others). Each constant must match the layout id exactly as written.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_number_space;
      ImageView ivNumberSpace = rootView.findViewById(id);
      if (ivNumberSpace == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      // findViewById casts its result to ShapeTextView, so a view with id tvLeft of another class
      // throws ClassCastException here instead of reaching the null check.
      ShapeTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRight;
      ShapeTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two with the same type,
      // such as tvDesc and tvTips, would still compile but would bind the wrong views.
      return new DialogExchangeApplyLayoutBinding((ShapeConstraintLayout) rootView, ivBg, ivClose,
          ivNumberSpace, tvDesc, tvLeft, tvNumber, tvRight, tvTips, tvTitle);
    }
    // Example: if iv_bg is present and ivClose is missing, id holds R.id.ivClose and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
