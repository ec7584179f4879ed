/*
 * Binds the cm_comp_dtl_select_desc_dialog layout, a LinearLayout root with one included subtree,
 * wrapped as CmCompDtlCompanyShowHeaderBinding, and one IMTextView. Both inflate overloads end in
 * bind. bind checks and wraps the included view first, then finds the text view, and throws a
 * NullPointerException with the resource name of the first absent ID.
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

public final class CmCompDtlSelectDescDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view under comp_tag_select_desc_container, so its fields point
   * into that subtree.
   */
  @NonNull
  public final CmCompDtlCompanyShowHeaderBinding compTagSelectDescContainer;

  @NonNull
  public final IMTextView compTagSelectDescTv;

  private CmCompDtlSelectDescDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CmCompDtlCompanyShowHeaderBinding compTagSelectDescContainer,
      @NonNull IMTextView compTagSelectDescTv) {
    this.rootView = rootView;
    this.compTagSelectDescContainer = compTagSelectDescContainer;
    this.compTagSelectDescTv = compTagSelectDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlSelectDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlSelectDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams, and addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_select_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlSelectDescDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comp_tag_select_desc_container;
      View compTagSelectDescContainer = rootView.findViewById(id);
      if (compTagSelectDescContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before comp_tag_select_desc_tv is
      // looked up.
      CmCompDtlCompanyShowHeaderBinding binding_compTagSelectDescContainer = CmCompDtlCompanyShowHeaderBinding.bind(compTagSelectDescContainer);

      id = R.id.comp_tag_select_desc_tv;
      IMTextView compTagSelectDescTv = rootView.findViewById(id);
      if (compTagSelectDescTv == null) {
        break missingId;
      }

      // Reached only when both lookups and the nested bind succeed; the cast requires the root to
      // be a LinearLayout.
      return new CmCompDtlSelectDescDialogBinding((LinearLayout) rootView,
          binding_compTagSelectDescContainer, compTagSelectDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
