/*
 * Binds the cm_comp_dtl_present_view layout, whose LinearLayout root contains five included
 * subtrees and one IMTextView. bind wraps four of the includes with
 * CmCompDtlMsgSelectItemViewBinding and one with CmCompDtlMsgSubtitleViewBinding. Each include is
 * wrapped right after its own null check, so the nested bindings are built in lookup order. Only
 * company_present_desc_tv is kept as a raw view. The first absent ID breaks out of the lookup and
 * is reported by name in a NullPointerException.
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

public final class CmCompDtlPresentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four fields of type CmCompDtlMsgSelectItemViewBinding; each is built from a different
   * included view, so their fields point into different subtrees.
   */
  @NonNull
  public final CmCompDtlMsgSelectItemViewBinding cateTypeScaleContainer;

  @NonNull
  public final CmCompDtlMsgSelectItemViewBinding companyAddressContainer;

  @NonNull
  public final CmCompDtlMsgSelectItemViewBinding companyIndustryContainer;

  /**
   * Unlike the four neighbouring containers, this one is wrapped with
   * CmCompDtlMsgSubtitleViewBinding.
   */
  @NonNull
  public final CmCompDtlMsgSubtitleViewBinding companyPresentContainer;

  /**
   * The only child kept as a raw view rather than a nested binding.
   */
  @NonNull
  public final IMTextView companyPresentDescTv;

  @NonNull
  public final CmCompDtlMsgSelectItemViewBinding storeScaleContainer;

  private CmCompDtlPresentViewBinding(@NonNull LinearLayout rootView,
      @NonNull CmCompDtlMsgSelectItemViewBinding cateTypeScaleContainer,
      @NonNull CmCompDtlMsgSelectItemViewBinding companyAddressContainer,
      @NonNull CmCompDtlMsgSelectItemViewBinding companyIndustryContainer,
      @NonNull CmCompDtlMsgSubtitleViewBinding companyPresentContainer,
      @NonNull IMTextView companyPresentDescTv,
      @NonNull CmCompDtlMsgSelectItemViewBinding storeScaleContainer) {
    this.rootView = rootView;
    this.cateTypeScaleContainer = cateTypeScaleContainer;
    this.companyAddressContainer = companyAddressContainer;
    this.companyIndustryContainer = companyIndustryContainer;
    this.companyPresentContainer = companyPresentContainer;
    this.companyPresentDescTv = companyPresentDescTv;
    this.storeScaleContainer = storeScaleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlPresentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlPresentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain LayoutParams and attaches through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_present_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlPresentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the failing one; the lookup order
    // also decides which ID is reported when several are absent.
    missingId: {
      id = R.id.cate_type_scale_container;
      View cateTypeScaleContainer = rootView.findViewById(id);
      if (cateTypeScaleContainer == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws leaves this method
      // before the remaining views are checked.
      CmCompDtlMsgSelectItemViewBinding binding_cateTypeScaleContainer = CmCompDtlMsgSelectItemViewBinding.bind(cateTypeScaleContainer);

      id = R.id.company_address_container;
      View companyAddressContainer = rootView.findViewById(id);
      if (companyAddressContainer == null) {
        break missingId;
      }
      CmCompDtlMsgSelectItemViewBinding binding_companyAddressContainer = CmCompDtlMsgSelectItemViewBinding.bind(companyAddressContainer);

      id = R.id.company_industry_container;
      View companyIndustryContainer = rootView.findViewById(id);
      if (companyIndustryContainer == null) {
        break missingId;
      }
      CmCompDtlMsgSelectItemViewBinding binding_companyIndustryContainer = CmCompDtlMsgSelectItemViewBinding.bind(companyIndustryContainer);

      id = R.id.company_present_container;
      View companyPresentContainer = rootView.findViewById(id);
      if (companyPresentContainer == null) {
        break missingId;
      }
      // This include is wrapped with a different binding class from the other four, so the view
      // under this ID must match that binding's layout.
      CmCompDtlMsgSubtitleViewBinding binding_companyPresentContainer = CmCompDtlMsgSubtitleViewBinding.bind(companyPresentContainer);

      id = R.id.company_present_desc_tv;
      // The generic findViewById casts the result to IMTextView at assignment, so a view of
      // another type with this ID throws ClassCastException here.
      IMTextView companyPresentDescTv = rootView.findViewById(id);
      if (companyPresentDescTv == null) {
        break missingId;
      }

      id = R.id.store_scale_container;
      View storeScaleContainer = rootView.findViewById(id);
      if (storeScaleContainer == null) {
        break missingId;
      }
      CmCompDtlMsgSelectItemViewBinding binding_storeScaleContainer = CmCompDtlMsgSelectItemViewBinding.bind(storeScaleContainer);

      // Reached only when all six lookups and five nested binds succeed; the cast requires the
      // root to be a LinearLayout.
      return new CmCompDtlPresentViewBinding((LinearLayout) rootView,
          binding_cateTypeScaleContainer, binding_companyAddressContainer,
          binding_companyIndustryContainer, binding_companyPresentContainer, companyPresentDescTv,
          binding_storeScaleContainer);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
