/*
 * Binds the cm_comp_dtl_title_view layout to two TextView fields and its LinearLayout root.
 * inflate creates the tree and passes the root to bind, which finds both children by id before
 * building the instance, or throws.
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

public final class CmCompDtlTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompRight;

  @NonNull
  public final TextView tvCompName;

  private CmCompDtlTitleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCompRight,
      @NonNull TextView tvCompName) {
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
  public static CmCompDtlTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards so bind gets the layout root rather than the
   * parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static CmCompDtlTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlTitleViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves the missing one here. If btn_comp_right is
    // absent, tv_comp_name is never checked and btn_comp_right is reported.
    int id;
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CmCompDtlTitleViewBinding((LinearLayout) rootView, btnCompRight, tvCompName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
