/*
 * Binds the layout_talk_list_tip_right_jump_widget layout, whose root is a ShapeLinearLayout
 * holding a close icon, a right-hand button and a text. The root is reachable both through getRoot
 * and as the tipRoot field. The inflate methods build the tree and hand it to bind, which either
 * returns the binding or throws naming the first missing id.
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
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout;

public final class LayoutTalkListTipRightJumpWidgetBinding implements ViewBinding {
  /**
   * Private, and the same object as tipRoot.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView tipCloseBtn;

  @NonNull
  public final TextView tipRightBtn;

  /**
   * Filled in from the root itself rather than by a lookup, so it always equals getRoot().
   */
  @NonNull
  public final ShapeLinearLayout tipRoot;

  @NonNull
  public final TextView tipText;

  private LayoutTalkListTipRightJumpWidgetBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView tipCloseBtn, @NonNull TextView tipRightBtn,
      @NonNull ShapeLinearLayout tipRoot, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipCloseBtn = tipCloseBtn;
    this.tipRightBtn = tipRightBtn;
    this.tipRoot = tipRoot;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkListTipRightJumpWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkListTipRightJumpWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_talk_list_tip_right_jump_widget, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ShapeLinearLayout containing tip_close_btn, tip_right_btn and tip_text.
   * These are looked up in that order, and the first one missing is reported.
   */
  @NonNull
  public static LayoutTalkListTipRightJumpWidgetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tip_close_btn;
      ImageView tipCloseBtn = rootView.findViewById(R.id.tip_close_btn);
      if (tipCloseBtn == null) {
        break missingId;
      }

      id = R.id.tip_right_btn;
      TextView tipRightBtn = rootView.findViewById(R.id.tip_right_btn);
      if (tipRightBtn == null) {
        break missingId;
      }

      // This cast happens after the two button lookups. A root of the wrong type throws
      // ClassCastException here, before tip_text is checked.
      ShapeLinearLayout tipRoot = (ShapeLinearLayout) rootView;

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      return new LayoutTalkListTipRightJumpWidgetBinding((ShapeLinearLayout) rootView, tipCloseBtn,
          tipRightBtn, tipRoot, tipText);
    }
    // Turns the remembered id into its readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
