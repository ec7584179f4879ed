/*
 * Holds typed references into the cm_comp_dtl_welfare_dialog layout: a LinearLayout root, two
 * IMAutoBreakUpdateViewGroup containers, three IMTextView children, an EditText and a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which looks up all seven
 * children by id in a fixed order. bind constructs the binding only when every child is found.
 * Fields are final and set once in the private constructor, so a caller holding an instance can
 * use any of these views without null checks.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakUpdateViewGroup;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlWelfareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMAutoBreakUpdateViewGroup compSelfTagRoot;

  @NonNull
  public final IMAutoBreakUpdateViewGroup compTagRoot;

  @NonNull
  public final IMTextView compTagWelfareCancelTv;

  @NonNull
  public final IMTextView compTagWelfareConfirmTv;

  @NonNull
  public final EditText layoutCompDtlEtView;

  @NonNull
  public final RelativeLayout rlInputRoot;

  @NonNull
  public final IMTextView tvAddNewTag;

  private CmCompDtlWelfareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IMAutoBreakUpdateViewGroup compSelfTagRoot,
      @NonNull IMAutoBreakUpdateViewGroup compTagRoot,
      @NonNull IMTextView compTagWelfareCancelTv, @NonNull IMTextView compTagWelfareConfirmTv,
      @NonNull EditText layoutCompDtlEtView, @NonNull RelativeLayout rlInputRoot,
      @NonNull IMTextView tvAddNewTag) {
    this.rootView = rootView;
    this.compSelfTagRoot = compSelfTagRoot;
    this.compTagRoot = compTagRoot;
    this.compTagWelfareCancelTv = compTagWelfareCancelTv;
    this.compTagWelfareConfirmTv = compTagWelfareConfirmTv;
    this.layoutCompDtlEtView = layoutCompDtlEtView;
    this.rlInputRoot = rlInputRoot;
    this.tvAddNewTag = tvAddNewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches afterwards, because attaching during inflation would
   * return the parent and bind would search and cast it instead of the dialog layout's root.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CmCompDtlWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_welfare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlWelfareDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at a break it still holds the id that failed. If
    // comp_tag_root is missing after comp_self_tag_root was found, id equals R.id.comp_tag_root
    // and that resource name goes into the message. Checking stops at the first gap, so any later
    // missing views are not reported in the same exception.
    int id;
    missingId: {
      id = R.id.comp_self_tag_root;
      IMAutoBreakUpdateViewGroup compSelfTagRoot = rootView.findViewById(id);
      if (compSelfTagRoot == null) {
        break missingId;
      }

      id = R.id.comp_tag_root;
      IMAutoBreakUpdateViewGroup compTagRoot = rootView.findViewById(id);
      if (compTagRoot == null) {
        break missingId;
      }

      id = R.id.comp_tag_welfare_cancel_tv;
      IMTextView compTagWelfareCancelTv = rootView.findViewById(id);
      if (compTagWelfareCancelTv == null) {
        break missingId;
      }

      id = R.id.comp_tag_welfare_confirm_tv;
      IMTextView compTagWelfareConfirmTv = rootView.findViewById(id);
      if (compTagWelfareConfirmTv == null) {
        break missingId;
      }

      id = R.id.layout_comp_dtl_et_view;
      EditText layoutCompDtlEtView = rootView.findViewById(id);
      if (layoutCompDtlEtView == null) {
        break missingId;
      }

      id = R.id.rl_input_root;
      RelativeLayout rlInputRoot = rootView.findViewById(id);
      if (rlInputRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_new_tag;
      IMTextView tvAddNewTag = rootView.findViewById(id);
      if (tvAddNewTag == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The root cast throws
      // ClassCastException if the layout's root is some other view type.
      return new CmCompDtlWelfareDialogBinding((LinearLayout) rootView, compSelfTagRoot, compTagRoot,
          compTagWelfareCancelTv, compTagWelfareConfirmTv, layoutCompDtlEtView, rlInputRoot,
          tvAddNewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
