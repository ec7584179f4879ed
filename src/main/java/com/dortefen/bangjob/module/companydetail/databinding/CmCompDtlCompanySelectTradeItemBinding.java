/*
 * Binds the cm_comp_dtl_company_select_trade_item layout, whose root view is an IMTextView and the
 * only view it exposes. inflate builds the tree, and bind casts that root and keeps it both as
 * rootView and as tvTradeSelect.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanySelectTradeItemBinding implements ViewBinding {
  @NonNull
  private final IMTextView rootView;

  @NonNull
  public final IMTextView tvTradeSelect;

  private CmCompDtlCompanySelectTradeItemBinding(@NonNull IMTextView rootView,
      @NonNull IMTextView tvTradeSelect) {
    this.rootView = rootView;
    this.tvTradeSelect = tvTradeSelect;
  }

  @Override
  @NonNull
  public IMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanySelectTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanySelectTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the IMTextView itself. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_select_trade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanySelectTradeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID happens: the root is cast directly. The layout must therefore have an
    // IMTextView as its top element, or a ClassCastException is thrown.
    IMTextView tvTradeSelect = (IMTextView) rootView;

    return new CmCompDtlCompanySelectTradeItemBinding((IMTextView) rootView, tvTradeSelect);
  }
}
