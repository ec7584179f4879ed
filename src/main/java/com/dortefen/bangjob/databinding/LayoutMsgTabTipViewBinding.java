/*
 * Binds the four TextViews of the layout_msg_tab_tip_view layout, whose root is a FrameLayout, to
 * typed fields. Callers inflate through an overload, which hands the new root to bind, or bind an
 * existing tree directly. bind looks up the four IDs in a fixed order and throws
 * NullPointerException naming the first one absent. It casts the root only when constructing the
 * binding.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutMsgTabTipViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view under iv_close_btn must be a TextView or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivCloseBtn;

  @NonNull
  public final TextView tvBtnLeftSide;

  @NonNull
  public final TextView tvBtnRightSide;

  @NonNull
  public final TextView tvCenterMsg;

  /**
   * Private; bind constructs it only once all four lookups have produced non-null views.
   */
  private LayoutMsgTabTipViewBinding(@NonNull FrameLayout rootView, @NonNull TextView ivCloseBtn,
      @NonNull TextView tvBtnLeftSide, @NonNull TextView tvBtnRightSide,
      @NonNull TextView tvCenterMsg) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.tvBtnLeftSide = tvBtnLeftSide;
    this.tvBtnRightSide = tvBtnRightSide;
    this.tvCenterMsg = tvCenterMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTabTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTabTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root; the optional attach is done separately below.
    View root = inflater.inflate(R.layout.layout_msg_tab_tip_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTabTipViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_close_btn;
      // The search starts at rootView itself and returns the first depth-first match, so a
      // repeated ID binds only the first view.
      TextView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_left_side;
      TextView tvBtnLeftSide = rootView.findViewById(id);
      if (tvBtnLeftSide == null) {
        break missingId;
      }

      id = R.id.tv_btn_right_side;
      TextView tvBtnRightSide = rootView.findViewById(id);
      if (tvBtnRightSide == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = rootView.findViewById(id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      return new LayoutMsgTabTipViewBinding((FrameLayout) rootView, ivCloseBtn, tvBtnLeftSide,
          tvBtnRightSide, tvCenterMsg);
    }
    // For example, with tv_btn_right_side and tv_center_msg both absent, lookup stops at
    // tv_btn_right_side and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
