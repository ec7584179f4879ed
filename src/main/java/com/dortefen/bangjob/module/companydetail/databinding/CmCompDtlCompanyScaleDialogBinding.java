/*
 * Binds the cm_comp_dtl_company_scale_dialog layout: a JobWheelView and three IMTextView fields
 * under a LinearLayout root. Both inflate overloads pass the new tree to bind. bind resolves the
 * four IDs in order and, at the first null lookup, throws a NullPointerException carrying that
 * ID's resource name. The holder only stores the views; it sets no listeners, text or wheel data.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.zpb.settle.in.common.view.widgets.JobWheelView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanyScaleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held with its exact type, so callers can use JobWheelView's own methods without casting.
   */
  @NonNull
  public final JobWheelView jwvCompanyScale;

  @NonNull
  public final IMTextView tvCancel;

  @NonNull
  public final IMTextView tvSave;

  @NonNull
  public final IMTextView tvTitle;

  /**
   * Private; callers get an instance only from bind or inflate, after all four lookups have
   * succeeded.
   */
  private CmCompDtlCompanyScaleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull JobWheelView jwvCompanyScale, @NonNull IMTextView tvCancel,
      @NonNull IMTextView tvSave, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.jwvCompanyScale = jwvCompanyScale;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyScaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_scale_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyScaleDialogBinding bind(@NonNull View rootView) {
    int id;
    // If several of the four views are missing, the message names only the first in this order,
    // starting with jwv_company_scale.
    missingId: {
      id = R.id.jwv_company_scale;
      JobWheelView jwvCompanyScale = rootView.findViewById(id);
      if (jwvCompanyScale == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      IMTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      IMTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CmCompDtlCompanyScaleDialogBinding((LinearLayout) rootView, jwvCompanyScale,
          tvCancel, tvSave, tvTitle);
    }
    // id keeps the value set just before the failing lookup. That is why it is assigned before
    // each findViewById call and not after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
