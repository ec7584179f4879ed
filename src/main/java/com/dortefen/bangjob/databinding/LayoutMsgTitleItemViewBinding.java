/*
 * Binds the views of the layout_msg_title_item_view layout, whose root is a FrameLayout, to two
 * typed fields. The inflate overloads create the tree and pass its root to bind. bind resolves
 * iv_tab_tip, then tv_tab_value, and throws NullPointerException naming the first one that is
 * absent. It uses the same IDs as LayoutMsgTabItemViewBinding but has no field aliasing the root.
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

public final class LayoutMsgTitleItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabTip;

  @NonNull
  public final TextView tvTabValue;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private LayoutMsgTitleItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTabTip,
      @NonNull TextView tvTabValue) {
    this.rootView = rootView;
    this.ivTabTip = ivTabTip;
    this.tvTabValue = tvTabValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTitleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTitleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.layout_msg_title_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTitleItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_tab_tip;
      ImageView ivTabTip = rootView.findViewById(id);
      if (ivTabTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_value;
      TextView tvTabValue = rootView.findViewById(id);
      if (tvTabValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a wrong root type throws ClassCastException
      // only after both children are found.
      return new LayoutMsgTitleItemViewBinding((FrameLayout) rootView, ivTabTip, tvTabValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
