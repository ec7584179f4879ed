/*
 * Binds one inflated cm_comp_dtl_msg_title_view layout, exposing its LinearLayout root and two
 * required text views, btnCompRight and tvCompName. inflate creates the tree and hands the root to
 * bind. bind checks the two ids in order and constructs the binding only when both are found;
 * otherwise it throws, naming the first one missing.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMsgTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompRight;

  @NonNull
  public final TextView tvCompName;

  private CmCompDtlMsgTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCompRight, @NonNull TextView tvCompName) {
    this.rootView = rootView;
    this.btnCompRight = btnCompRight;
    this.tvCompName = tvCompName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root with params from parent when one is given. Attaching is
    // separate and happens only on request.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnCompRight is checked before tvCompName, so if both are absent the message names
    // btn_comp_right, because id holds whichever lookup broke the block.
    missingId: {
      id = R.id.btn_comp_right;
      TextView btnCompRight = rootView.findViewById(id);
      if (btnCompRight == null) {
        break missingId;
      }

      id = R.id.tv_comp_name;
      TextView tvCompName = rootView.findViewById(id);
      if (tvCompName == null) {
        break missingId;
      }

      // Both views are non-null here, and a root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new CmCompDtlMsgTitleViewBinding((LinearLayout) rootView, btnCompRight, tvCompName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
