/*
 * Binds the summary screen layout, whose root is a RelativeLayout, to twelve typed child
 * references. These are a header bar, a save control, two IMAutoBreakUpdateViewGroup containers,
 * an EditText with its surrounding input block, an add-tag block with its button, and four plain
 * View children. inflate produces the tree, and bind resolves the twelve children by ID, one after
 * another. Only when all are present does bind call the private constructor. A caller obtains the
 * instance once, then reads the fields and uses getRoot as the content view.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakUpdateViewGroup;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlSummaryActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the btn prefix, this is held as a TextView, so button-specific API needs an explicit
   * cast.
   */
  @NonNull
  public final TextView btnSaveValue;

  @NonNull
  public final IMHeadBar compHeader;

  /**
   * Two separate IMAutoBreakUpdateViewGroup fields exist, one bound to comp_self_tag_root and one
   * to comp_tag_root. Code filling one does not touch the other.
   */
  @NonNull
  public final IMAutoBreakUpdateViewGroup compSelfTagRoot;

  @NonNull
  public final IMAutoBreakUpdateViewGroup compTagRoot;

  /**
   * This is the single EditText in the binding. Reading its text yields what the user typed on
   * this screen.
   */
  @NonNull
  public final EditText layoutCompDtlEtView;

  @NonNull
  public final LinearLayout llAddNewTagRoot;

  @NonNull
  public final RelativeLayout rlInputRoot;

  /**
   * Despite the tv prefix, this is held as a Button.
   */
  @NonNull
  public final Button tvAddNewTag;

  /**
   * The four View-typed fields are held only as View, so callers can change visibility or layout
   * params but not any subclass API without a cast.
   */
  @NonNull
  public final View vAddTagTopMargin;

  @NonNull
  public final View vInputRootTopMargin;

  @NonNull
  public final View vLayoutSeltRootTopMargin;

  @NonNull
  public final View viewWidthSpace;

  /**
   * The private constructor takes thirteen arguments in the same order as the fields. Reordering
   * must be matched in the call inside bind.
   */
  private CmCompDtlSummaryActBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSaveValue, @NonNull IMHeadBar compHeader,
      @NonNull IMAutoBreakUpdateViewGroup compSelfTagRoot,
      @NonNull IMAutoBreakUpdateViewGroup compTagRoot, @NonNull EditText layoutCompDtlEtView,
      @NonNull LinearLayout llAddNewTagRoot, @NonNull RelativeLayout rlInputRoot,
      @NonNull Button tvAddNewTag, @NonNull View vAddTagTopMargin,
      @NonNull View vInputRootTopMargin, @NonNull View vLayoutSeltRootTopMargin,
      @NonNull View viewWidthSpace) {
    this.rootView = rootView;
    this.btnSaveValue = btnSaveValue;
    this.compHeader = compHeader;
    this.compSelfTagRoot = compSelfTagRoot;
    this.compTagRoot = compTagRoot;
    this.layoutCompDtlEtView = layoutCompDtlEtView;
    this.llAddNewTagRoot = llAddNewTagRoot;
    this.rlInputRoot = rlInputRoot;
    this.tvAddNewTag = tvAddNewTag;
    this.vAddTagTopMargin = vAddTagTopMargin;
    this.vInputRootTopMargin = vInputRootTopMargin;
    this.vLayoutSeltRootTopMargin = vLayoutSeltRootTopMargin;
    this.viewWidthSpace = viewWidthSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlSummaryActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlSummaryActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is resolved from this module's R class, so the IDs used in bind must exist in
    // cm_comp_dtl_summary_act.
    View root = inflater.inflate(R.layout.cm_comp_dtl_summary_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlSummaryActBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup starts from the root view and searches the whole tree, so nested children such
    // as the add-tag button are found without going through their parents.
    missingId: {
      id = R.id.btn_save_value;
      TextView btnSaveValue = rootView.findViewById(id);
      if (btnSaveValue == null) {
        break missingId;
      }

      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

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

      // A view with this ID that is not an EditText fails the cast with ClassCastException instead
      // of reaching the missing-ID path.
      id = R.id.layout_comp_dtl_et_view;
      EditText layoutCompDtlEtView = rootView.findViewById(id);
      if (layoutCompDtlEtView == null) {
        break missingId;
      }

      id = R.id.ll_add_new_tag_root;
      LinearLayout llAddNewTagRoot = rootView.findViewById(id);
      if (llAddNewTagRoot == null) {
        break missingId;
      }

      id = R.id.rl_input_root;
      RelativeLayout rlInputRoot = rootView.findViewById(id);
      if (rlInputRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_new_tag;
      Button tvAddNewTag = rootView.findViewById(id);
      if (tvAddNewTag == null) {
        break missingId;
      }

      id = R.id.v_add_tag_top_margin;
      View vAddTagTopMargin = rootView.findViewById(id);
      if (vAddTagTopMargin == null) {
        break missingId;
      }

      id = R.id.v_input_root_top_margin;
      View vInputRootTopMargin = rootView.findViewById(id);
      if (vInputRootTopMargin == null) {
        break missingId;
      }

      // The ID is spelled selt, and the field keeps that spelling. Renaming either one alone
      // breaks the lookup.
      id = R.id.v_layout_selt_root_top_margin;
      View vLayoutSeltRootTopMargin = rootView.findViewById(id);
      if (vLayoutSeltRootTopMargin == null) {
        break missingId;
      }

      id = R.id.view_width_space;
      View viewWidthSpace = rootView.findViewById(id);
      if (viewWidthSpace == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot. A different root class throws
      // ClassCastException only after all twelve lookups have passed.
      return new CmCompDtlSummaryActBinding((RelativeLayout) rootView, btnSaveValue, compHeader,
          compSelfTagRoot, compTagRoot, layoutCompDtlEtView, llAddNewTagRoot, rlInputRoot,
          tvAddNewTag, vAddTagTopMargin, vInputRootTopMargin, vLayoutSeltRootTopMargin,
          viewWidthSpace);
    }
    // Because id is assigned before each lookup and left unchanged by the break, the message names
    // the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
