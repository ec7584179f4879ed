/*
 * Builds a typed holder for the cm_comp_dtl_tips_view layout. inflate creates the view tree and
 * hands its root to bind, which finds two IMTextView children by id and stores them with the
 * LinearLayout root. An instance exists only if both children are present.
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

public final class CmCompDtlTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView companyTipsBtnTv;

  @NonNull
  public final IMTextView companyTipsTitleTv;

  private CmCompDtlTipsViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView companyTipsBtnTv, @NonNull IMTextView companyTipsTitleTv) {
    this.rootView = rootView;
    this.companyTipsBtnTv = companyTipsBtnTv;
    this.companyTipsTitleTv = companyTipsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind always receives the
   * layout's own root and not the parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CmCompDtlTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlTipsViewBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it holds the id of the first missing child,
    // which getResourceName turns into the exception message. If only company_tips_title_tv is
    // absent, that name is reported.
    int id;
    missingId: {
      id = R.id.company_tips_btn_tv;
      IMTextView companyTipsBtnTv = rootView.findViewById(id);
      if (companyTipsBtnTv == null) {
        break missingId;
      }

      id = R.id.company_tips_title_tv;
      IMTextView companyTipsTitleTv = rootView.findViewById(id);
      if (companyTipsTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, because the
      // id checks above say nothing about the root's own type.
      return new CmCompDtlTipsViewBinding((LinearLayout) rootView, companyTipsBtnTv,
          companyTipsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
