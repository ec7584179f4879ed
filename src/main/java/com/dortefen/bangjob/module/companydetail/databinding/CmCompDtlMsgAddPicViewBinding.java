/*
 * Binds one inflated cm_comp_dtl_msg_add_pic_view layout whose LinearLayout root holds a single
 * required text view, jobCompanyInfoPicTv. inflate builds the tree and hands its root to bind.
 * bind fails with an exception naming the id if that view is absent.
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
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMsgAddPicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobCompanyInfoPicTv;

  private CmCompDtlMsgAddPicViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobCompanyInfoPicTv) {
    this.rootView = rootView;
    this.jobCompanyInfoPicTv = jobCompanyInfoPicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgAddPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgAddPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself. Any attaching happens in the next step.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_add_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgAddPicViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.job_company_info_pic_tv;
      IMTextView jobCompanyInfoPicTv = rootView.findViewById(id);
      if (jobCompanyInfoPicTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here even after the lookup succeeds.
      return new CmCompDtlMsgAddPicViewBinding((LinearLayout) rootView, jobCompanyInfoPicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
