/*
 * Binds one coupon item layout: a LinearLayout root with four coupon text views. inflate builds
 * the item, optionally adds it to a parent, and passes it to bind. bind finds the four views in
 * declaration order and either returns the binding or throws NullPointerException naming the first
 * missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutEquityDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are plain TextViews, so swapping two of them compiles without error. The only
   * link between a field and its view is the id it is looked up by in bind.
   */
  @NonNull
  public final TextView itemCouponDescTv;

  @NonNull
  public final TextView itemCouponTv;

  @NonNull
  public final TextView itemCouponUnitTv;

  @NonNull
  public final TextView itemCouponValidityTv;

  private LayoutEquityDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCouponDescTv, @NonNull TextView itemCouponTv,
      @NonNull TextView itemCouponUnitTv, @NonNull TextView itemCouponValidityTv) {
    this.rootView = rootView;
    this.itemCouponDescTv = itemCouponDescTv;
    this.itemCouponTv = itemCouponTv;
    this.itemCouponUnitTv = itemCouponUnitTv;
    this.itemCouponValidityTv = itemCouponValidityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller must add the returned root to a container for it
   * to be shown.
   */
  @NonNull
  public static LayoutEquityDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attaching false lets the inflater apply the parent's layout params to
   * the root. Attaching, if asked, happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static LayoutEquityDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_equity_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquityDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, so each call reports at most one missing id, even if several
    // views are absent.
    missingId: {
      id = R.id.item_coupon_desc_tv;
      TextView itemCouponDescTv = rootView.findViewById(id);
      if (itemCouponDescTv == null) {
        break missingId;
      }

      id = R.id.item_coupon_tv;
      TextView itemCouponTv = rootView.findViewById(id);
      if (itemCouponTv == null) {
        break missingId;
      }

      id = R.id.item_coupon_unit_tv;
      TextView itemCouponUnitTv = rootView.findViewById(id);
      if (itemCouponUnitTv == null) {
        break missingId;
      }

      id = R.id.item_coupon_validity_tv;
      TextView itemCouponValidityTv = rootView.findViewById(id);
      if (itemCouponValidityTv == null) {
        break missingId;
      }

      // Returned only after all four lookups succeed; the cast needs the item's root to be a
      // LinearLayout.
      return new LayoutEquityDialogItemBinding((LinearLayout) rootView, itemCouponDescTv,
          itemCouponTv, itemCouponUnitTv, itemCouponValidityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
