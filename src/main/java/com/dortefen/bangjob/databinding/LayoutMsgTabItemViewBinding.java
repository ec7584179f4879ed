/*
 * Binds the views of the layout_msg_tab_item_view layout, whose root is a FrameLayout, to typed
 * fields. The inflate overloads create the tree and pass its root to bind. bind resolves
 * iv_tab_tip and tv_tab_value by ID and uses the root itself as rlViewRoot. The same two IDs are
 * bound by LayoutMsgTitleItemViewBinding, which has no rlViewRoot field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutMsgTabItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabTip;

  /**
   * Not looked up by ID: bind assigns the root, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rlViewRoot;

  @NonNull
  public final TextView tvTabValue;

  /**
   * Private; bind calls it only after both child lookups succeed.
   */
  private LayoutMsgTabItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTabTip,
      @NonNull FrameLayout rlViewRoot, @NonNull TextView tvTabValue) {
    this.rootView = rootView;
    this.ivTabTip = ivTabTip;
    this.rlViewRoot = rlViewRoot;
    this.tvTabValue = tvTabValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_msg_tab_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTabItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_tab_tip;
      ImageView ivTabTip = rootView.findViewById(id);
      if (ivTabTip == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-FrameLayout root; this runs after iv_tab_tip is found
      // and before tv_tab_value is looked up.
      FrameLayout rlViewRoot = (FrameLayout) rootView;

      id = R.id.tv_tab_value;
      TextView tvTabValue = rootView.findViewById(id);
      if (tvTabValue == null) {
        break missingId;
      }

      return new LayoutMsgTabItemViewBinding((FrameLayout) rootView, ivTabTip, rlViewRoot,
          tvTabValue);
    }
    // id still holds the failed lookup's ID, so an absent tv_tab_value is named even when
    // iv_tab_tip was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
