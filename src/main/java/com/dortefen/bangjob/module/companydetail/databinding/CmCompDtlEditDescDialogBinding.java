/*
 * Binds the cm_comp_dtl_edit_desc_dialog layout, a LinearLayout root holding one EditText and four
 * IMTextViews. The inflate overloads build the view tree and delegate to bind, which resolves the
 * five children in declaration order. bind either returns a holder fixing all five references or
 * throws NullPointerException naming the first missing id. Callers then reach the children through
 * the public final fields, and the holder keeps no other state.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlEditDescDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView compTagEditDescCurrentNumberTv;

  /**
   * Typed as EditText, so the view under comp_tag_edit_desc_ed must be an EditText or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText compTagEditDescEd;

  @NonNull
  public final IMTextView compTagEditDescNumberTv;

  @NonNull
  public final IMTextView compTagEditDescSaveTv;

  @NonNull
  public final IMTextView compTagEditDescTitleTv;

  private CmCompDtlEditDescDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView compTagEditDescCurrentNumberTv, @NonNull EditText compTagEditDescEd,
      @NonNull IMTextView compTagEditDescNumberTv, @NonNull IMTextView compTagEditDescSaveTv,
      @NonNull IMTextView compTagEditDescTitleTv) {
    this.rootView = rootView;
    this.compTagEditDescCurrentNumberTv = compTagEditDescCurrentNumberTv;
    this.compTagEditDescEd = compTagEditDescEd;
    this.compTagEditDescNumberTv = compTagEditDescNumberTv;
    this.compTagEditDescSaveTv = compTagEditDescSaveTv;
    this.compTagEditDescTitleTv = compTagEditDescTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlEditDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlEditDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent. bind needs that root, since it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.cm_comp_dtl_edit_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlEditDescDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing id wins: if comp_tag_edit_desc_ed is absent, the three later ids are never
    // searched and the message names comp_tag_edit_desc_ed.
    missingId: {
      id = R.id.comp_tag_edit_desc_current_number_tv;
      IMTextView compTagEditDescCurrentNumberTv = rootView.findViewById(id);
      if (compTagEditDescCurrentNumberTv == null) {
        break missingId;
      }

      id = R.id.comp_tag_edit_desc_ed;
      EditText compTagEditDescEd = rootView.findViewById(id);
      if (compTagEditDescEd == null) {
        break missingId;
      }

      id = R.id.comp_tag_edit_desc_number_tv;
      IMTextView compTagEditDescNumberTv = rootView.findViewById(id);
      if (compTagEditDescNumberTv == null) {
        break missingId;
      }

      id = R.id.comp_tag_edit_desc_save_tv;
      IMTextView compTagEditDescSaveTv = rootView.findViewById(id);
      if (compTagEditDescSaveTv == null) {
        break missingId;
      }

      id = R.id.comp_tag_edit_desc_title_tv;
      IMTextView compTagEditDescTitleTv = rootView.findViewById(id);
      if (compTagEditDescTitleTv == null) {
        break missingId;
      }

      return new CmCompDtlEditDescDialogBinding((LinearLayout) rootView,
          compTagEditDescCurrentNumberTv, compTagEditDescEd, compTagEditDescNumberTv,
          compTagEditDescSaveTv, compTagEditDescTitleTv);
    }
    // The name lookup happens only on the failure path, so a successful bind does no resource-name
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
