/*
 * Binds the cm_comp_dtl_profile_view layout: a LinearLayout root with an IMTextView, an
 * IMExpandableTextView, and the views with IDs expand_btn_img, expand_btn_text, expand_collapse
 * and expandable_text. bind looks up all six in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. Every lookup calls findViewById on the root, which
 * searches the whole subtree, so a view is found at any depth below the root.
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

import com.dortefen.bangbang.uicomponents.IMExpandableTextView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlProfileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView compProfileEmptyRoot;

  @NonNull
  public final IMExpandableTextView compProfileExpandDesView;

  @NonNull
  public final ImageView expandBtnImg;

  @NonNull
  public final TextView expandBtnText;

  /**
   * A LinearLayout under the ID expand_collapse.
   */
  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final TextView expandableText;

  private CmCompDtlProfileViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView compProfileEmptyRoot,
      @NonNull IMExpandableTextView compProfileExpandDesView, @NonNull ImageView expandBtnImg,
      @NonNull TextView expandBtnText, @NonNull LinearLayout expandCollapse,
      @NonNull TextView expandableText) {
    this.rootView = rootView;
    this.compProfileEmptyRoot = compProfileEmptyRoot;
    this.compProfileExpandDesView = compProfileExpandDesView;
    this.expandBtnImg = expandBtnImg;
    this.expandBtnText = expandBtnText;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's LayoutParams, and addView attaches it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlProfileViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id on the lookup that failed;
    // comp_profile_empty_root is checked first and is reported first when several views are
    // absent.
    missingId: {
      id = R.id.comp_profile_empty_root;
      IMTextView compProfileEmptyRoot = rootView.findViewById(id);
      if (compProfileEmptyRoot == null) {
        break missingId;
      }

      id = R.id.comp_profile_expand_des_view;
      // The generic findViewById casts to IMExpandableTextView at assignment, so a view of another
      // type with this ID throws ClassCastException instead of a missing-view error.
      IMExpandableTextView compProfileExpandDesView = rootView.findViewById(id);
      if (compProfileExpandDesView == null) {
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

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new CmCompDtlProfileViewBinding((LinearLayout) rootView, compProfileEmptyRoot,
          compProfileExpandDesView, expandBtnImg, expandBtnText, expandCollapse, expandableText);
    }
    // Converts the failing ID to its full resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
