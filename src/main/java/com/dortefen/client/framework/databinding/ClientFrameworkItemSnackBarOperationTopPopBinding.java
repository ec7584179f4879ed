/*
 * Binds a top-pop item layout with a ConstraintLayout root, exposing one guideline, one nested
 * RelativeLayout and six text views. The inflate methods build the tree and defer to bind. bind
 * looks up seven children by ID and takes llContent from the root itself without a lookup. The
 * first lookup that returns null ends the checks with a NullPointerException naming that ID.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkItemSnackBarOperationTopPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideLine;

  /**
   * Not a separate child: bind assigns the root view here, so llContent and getRoot refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RelativeLayout rlLeftTop;

  @NonNull
  public final TextView tvLeftAmount;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftPriceUnit;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightName;

  private ClientFrameworkItemSnackBarOperationTopPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideLine, @NonNull ConstraintLayout llContent,
      @NonNull RelativeLayout rlLeftTop, @NonNull TextView tvLeftAmount,
      @NonNull TextView tvLeftName, @NonNull TextView tvLeftPriceUnit, @NonNull TextView tvRightBtn,
      @NonNull TextView tvRightDesc, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.leftGuideLine = leftGuideLine;
    this.llContent = llContent;
    this.rlLeftTop = rlLeftTop;
    this.tvLeftAmount = tvLeftAmount;
    this.tvLeftName = tvLeftName;
    this.tvLeftPriceUnit = tvLeftPriceUnit;
    this.tvRightBtn = tvRightBtn;
    this.tvRightDesc = tvRightDesc;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkItemSnackBarOperationTopPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkItemSnackBarOperationTopPopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root gets parent-derived layout params.
    // When attachToParent is true it is added through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.client_framework_item_snack_bar_operation_top_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkItemSnackBarOperationTopPopBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in written order and stop at the first missing ID. For example, with tv_left_name
    // and tv_right_btn both absent, only tv_left_name is reported.
    missingId: {
      id = R.id.left_guide_line;
      Guideline leftGuideLine = rootView.findViewById(id);
      if (leftGuideLine == null) {
        break missingId;
      }

      // No lookup here: llContent is the root cast to ConstraintLayout, so it can never be the
      // missing view. The cast throws ClassCastException first if the root is another type.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.rl_left_top;
      RelativeLayout rlLeftTop = rootView.findViewById(id);
      if (rlLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_left_amount;
      TextView tvLeftAmount = rootView.findViewById(id);
      if (tvLeftAmount == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_price_unit;
      TextView tvLeftPriceUnit = rootView.findViewById(id);
      if (tvLeftPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      TextView tvRightDesc = rootView.findViewById(id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The root is passed both as rootView and,
      // through llContent, as a named field.
      return new ClientFrameworkItemSnackBarOperationTopPopBinding((ConstraintLayout) rootView,
          leftGuideLine, llContent, rlLeftTop, tvLeftAmount, tvLeftName, tvLeftPriceUnit,
          tvRightBtn, tvRightDesc, tvRightName);
    }
    // id still holds the ID of the failed lookup. getResourceName converts it to a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
