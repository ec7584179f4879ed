/*
 * Binds one inflated cm_comp_dtl_msg_select_item_view layout. The RelativeLayout root holds two
 * text views and a JobCompanyBrandLayoutView. inflate creates the tree and passes its root to
 * bind. bind looks up the three children in a fixed order and builds the binding only if all are
 * present; otherwise it throws, naming the first id that was not found.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.jobb.information.view.widgets.JobCompanyBrandLayoutView;

public final class CmCompDtlMsgSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView compSelectContentTv;

  @NonNull
  public final IMTextView compSelectTitleTv;

  @NonNull
  public final JobCompanyBrandLayoutView layoutBrand;

  private CmCompDtlMsgSelectItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView compSelectContentTv, @NonNull IMTextView compSelectTitleTv,
      @NonNull JobCompanyBrandLayoutView layoutBrand) {
    this.rootView = rootView;
    this.compSelectContentTv = compSelectContentTv;
    this.compSelectTitleTv = compSelectTitleTv;
    this.layoutBrand = layoutBrand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, sized with parent's layout params when parent is given. The
    // attach step below is the only place that adds it to parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgSelectItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run content, then title, then brand, and id keeps the last id tried. If both
    // compSelectTitleTv and layoutBrand are missing, the break happens at the title, so the
    // message names comp_select_title_tv.
    missingId: {
      id = R.id.comp_select_content_tv;
      IMTextView compSelectContentTv = rootView.findViewById(id);
      if (compSelectContentTv == null) {
        break missingId;
      }

      id = R.id.comp_select_title_tv;
      IMTextView compSelectTitleTv = rootView.findViewById(id);
      if (compSelectTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_brand;
      JobCompanyBrandLayoutView layoutBrand = rootView.findViewById(id);
      if (layoutBrand == null) {
        break missingId;
      }

      // Every child here is non-null, and the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new CmCompDtlMsgSelectItemViewBinding((RelativeLayout) rootView, compSelectContentTv,
          compSelectTitleTv, layoutBrand);
    }
    // Converts the int id to its resource name so the exception text identifies the view, instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
