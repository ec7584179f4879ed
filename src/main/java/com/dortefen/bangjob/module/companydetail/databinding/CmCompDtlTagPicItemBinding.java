/*
 * Binds the cm_comp_dtl_tag_pic_item layout: a LinearLayout root and one plain View child found by
 * the v_pic_right_margin ID. inflate builds the tree and delegates to bind, which checks that the
 * child exists before wrapping it. Callers usually adjust the child through View-level operations
 * such as visibility or layout params, since it is held only as View.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlTagPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as View, so any View subclass placed under this ID in the layout still binds without a
   * cast failure.
   */
  @NonNull
  public final View vPicRightMargin;

  private CmCompDtlTagPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull View vPicRightMargin) {
    this.rootView = rootView;
    this.vPicRightMargin = vPicRightMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlTagPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and no attach, so the root is returned unattached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlTagPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_tag_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlTagPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing child sends control to the throw below, and id still names v_pic_right_margin in
      // the message.
      id = R.id.v_pic_right_margin;
      View vPicRightMargin = rootView.findViewById(id);
      if (vPicRightMargin == null) {
        break missingId;
      }

      // Reaching this point requires both the child lookup to succeed and the root to be a
      // LinearLayout.
      return new CmCompDtlTagPicItemBinding((LinearLayout) rootView, vPicRightMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
