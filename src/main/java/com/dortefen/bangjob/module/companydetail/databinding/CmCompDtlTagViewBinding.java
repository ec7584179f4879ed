/*
 * Inflates the cm_comp_dtl_tag_view layout, or wraps an already inflated one, and exposes its
 * LinearLayout root plus six child views as typed final fields. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind either returns a binding with every field
 * set or throws, so callers never get a partly filled object.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakExtensViewGroup;
import com.dortefen.jobb.information.view.widgets.expandablecellview.view.IMExpandableCellView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlTagViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMExpandableCellView compDtlTagRoot;

  @NonNull
  public final ImageView expandBtnImg;

  @NonNull
  public final TextView expandBtnText;

  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final IMAutoBreakExtensViewGroup expandableAutobreak;

  @NonNull
  public final TextView tvEmptyTips;

  private CmCompDtlTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMExpandableCellView compDtlTagRoot, @NonNull ImageView expandBtnImg,
      @NonNull TextView expandBtnText, @NonNull LinearLayout expandCollapse,
      @NonNull IMAutoBreakExtensViewGroup expandableAutobreak, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.compDtlTagRoot = compDtlTagRoot;
    this.expandBtnImg = expandBtnImg;
    this.expandBtnText = expandBtnText;
    this.expandCollapse = expandCollapse;
    this.expandableAutobreak = expandableAutobreak;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a parent.
   */
  @NonNull
  public static CmCompDtlTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, then adds the view itself.
   * Attaching inside inflate would make it return the parent instead of the layout root, and bind
   * would then search and cast the wrong view. The parent still supplies layout params, and it
   * must be non-null when attachToParent is true or addView fails.
   */
  @NonNull
  public static CmCompDtlTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlTagViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after any break id names the first view
    // not found. For example, if expand_btn_text is absent, the two earlier lookups succeed and
    // the exception message names expand_btn_text.
    int id;
    missingId: {
      id = R.id.comp_dtl_tag_root;
      IMExpandableCellView compDtlTagRoot = rootView.findViewById(id);
      if (compDtlTagRoot == null) {
        break missingId;
      }

      id = R.id.expand_btn_img;
      ImageView expandBtnImg = rootView.findViewById(id);
      if (expandBtnImg == null) {
        break missingId;
      }

      id = R.id.expand_btn_text;
      TextView expandBtnText = rootView.findViewById(id);
      if (expandBtnText == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      LinearLayout expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_autobreak;
      IMAutoBreakExtensViewGroup expandableAutobreak = rootView.findViewById(id);
      if (expandableAutobreak == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new CmCompDtlTagViewBinding((LinearLayout) rootView, compDtlTagRoot, expandBtnImg,
          expandBtnText, expandCollapse, expandableAutobreak, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
