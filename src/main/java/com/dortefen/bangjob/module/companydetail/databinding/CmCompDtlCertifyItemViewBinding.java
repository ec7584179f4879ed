/*
 * Holds the ImageView and the TextView of the cm_comp_dtl_certify_item_view layout, which sit
 * under a LinearLayout root. Inflating always goes through bind, which resolves both IDs in order
 * and throws with the name of the first missing one, so a built instance has no null fields.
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

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCertifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLeftIcon;

  @NonNull
  public final TextView tvCertifyItemDes;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private CmCompDtlCertifyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLeftIcon, @NonNull TextView tvCertifyItemDes) {
    this.rootView = rootView;
    this.ivItemLeftIcon = ivItemLeftIcon;
    this.tvCertifyItemDes = tvCertifyItemDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCertifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCertifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so root is the item's own view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_certify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCertifyItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_left_icon;
      ImageView ivItemLeftIcon = rootView.findViewById(id);
      if (ivItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_certify_item_des;
      TextView tvCertifyItemDes = rootView.findViewById(id);
      if (tvCertifyItemDes == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new CmCompDtlCertifyItemViewBinding((LinearLayout) rootView, ivItemLeftIcon,
          tvCertifyItemDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
