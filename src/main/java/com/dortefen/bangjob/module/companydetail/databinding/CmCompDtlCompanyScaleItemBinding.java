/*
 * Binds the cm_comp_dtl_company_scale_item layout, whose root is itself an IMTextView, so no child
 * lookup takes place. bind casts that root and stores it twice, as rootView and as tvTime.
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

public final class CmCompDtlCompanyScaleItemBinding implements ViewBinding {
  @NonNull
  private final IMTextView rootView;

  @NonNull
  public final IMTextView tvTime;

  private CmCompDtlCompanyScaleItemBinding(@NonNull IMTextView rootView, @NonNull IMTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public IMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyScaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_scale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyScaleItemBinding bind(@NonNull View rootView) {
    // With no findViewById step, nothing else here would reject null. Without this check the cast
    // would accept null and the constructor would store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTime and rootView are the same object. The cast throws ClassCastException if the layout's
    // root is not an IMTextView.
    IMTextView tvTime = (IMTextView) rootView;

    return new CmCompDtlCompanyScaleItemBinding((IMTextView) rootView, tvTime);
  }
}
