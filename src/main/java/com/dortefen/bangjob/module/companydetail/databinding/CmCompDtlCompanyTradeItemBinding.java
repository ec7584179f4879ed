/*
 * Exposes the two children of the cm_comp_dtl_company_trade_item layout, an IMImageView and an
 * IMTextView under a FrameLayout root. Both inflate paths end in bind, which fetches the children
 * by id and builds the holder only when both are present. Otherwise it throws with the resource
 * name of the missing id.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanyTradeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMImageView ivTradeSelect;

  @NonNull
  public final IMTextView tvTradeFirst;

  private CmCompDtlCompanyTradeItemBinding(@NonNull FrameLayout rootView,
      @NonNull IMImageView ivTradeSelect, @NonNull IMTextView tvTradeFirst) {
    this.rootView = rootView;
    this.ivTradeSelect = ivTradeSelect;
    this.tvTradeFirst = tvTradeFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container: the root is left detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_trade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child id is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyTradeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // If iv_trade_select is missing, tv_trade_first is never searched.
    missingId: {
      id = R.id.iv_trade_select;
      IMImageView ivTradeSelect = rootView.findViewById(id);
      if (ivTradeSelect == null) {
        break missingId;
      }

      id = R.id.tv_trade_first;
      IMTextView tvTradeFirst = rootView.findViewById(id);
      if (tvTradeFirst == null) {
        break missingId;
      }

      return new CmCompDtlCompanyTradeItemBinding((FrameLayout) rootView, ivTradeSelect,
          tvTradeFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
