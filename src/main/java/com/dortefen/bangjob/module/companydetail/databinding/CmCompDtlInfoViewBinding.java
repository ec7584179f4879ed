/*
 * Holds references to the seven TextViews of one layout whose root is a LinearLayout, so callers
 * can set their text without looking them up again. inflate turns the layout resource into a view
 * tree and passes it to bind. bind resolves the seven IDs in a fixed order and constructs the
 * object only when every one is found; otherwise it throws and no instance exists. The fields
 * never change after construction.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnother;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCompIndustry;

  @NonNull
  public final TextView tvCompPeople;

  @NonNull
  public final TextView tvCompSize;

  @NonNull
  public final TextView tvCompType;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private CmCompDtlInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAnother, @NonNull TextView tvBrand, @NonNull TextView tvCompIndustry,
      @NonNull TextView tvCompPeople, @NonNull TextView tvCompSize, @NonNull TextView tvCompType) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAnother = tvAnother;
    this.tvBrand = tvBrand;
    this.tvCompIndustry = tvCompIndustry;
    this.tvCompPeople = tvCompPeople;
    this.tvCompSize = tvCompSize;
    this.tvCompType = tvCompType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself, which bind needs.
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.cm_comp_dtl_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants. Each lookup below follows
      // the same pattern, and the first null one decides the error: if both tv_brand and
      // tv_comp_type were absent, only tv_brand would be named.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_another;
      TextView tvAnother = rootView.findViewById(id);
      if (tvAnother == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_comp_industry;
      TextView tvCompIndustry = rootView.findViewById(id);
      if (tvCompIndustry == null) {
        break missingId;
      }

      id = R.id.tv_comp_people;
      TextView tvCompPeople = rootView.findViewById(id);
      if (tvCompPeople == null) {
        break missingId;
      }

      id = R.id.tv_comp_size;
      TextView tvCompSize = rootView.findViewById(id);
      if (tvCompSize == null) {
        break missingId;
      }

      id = R.id.tv_comp_type;
      TextView tvCompType = rootView.findViewById(id);
      if (tvCompType == null) {
        break missingId;
      }

      // Casting to LinearLayout requires rootView to be the layout's root, not a child or some
      // other view.
      return new CmCompDtlInfoViewBinding((LinearLayout) rootView, tvAddress, tvAnother, tvBrand,
          tvCompIndustry, tvCompPeople, tvCompSize, tvCompType);
    }
    // Builds a readable message from the resource name of the ID that failed instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
