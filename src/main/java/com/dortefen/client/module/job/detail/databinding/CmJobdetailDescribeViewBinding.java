/*
 * Binds the cm_jobdetail_describe_view layout, whose LinearLayout root holds three TextViews:
 * tvDesItemAmount, tvDesItemEdu and tvDesItemExp. inflate creates the root and hands it to bind.
 * bind looks up each child in a fixed order and stops at the first one that is absent. The
 * resulting holder is immutable and exposes the root through getRoot.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailDescribeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesItemAmount;

  @NonNull
  public final TextView tvDesItemEdu;

  @NonNull
  public final TextView tvDesItemExp;

  private CmJobdetailDescribeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesItemAmount, @NonNull TextView tvDesItemEdu,
      @NonNull TextView tvDesItemExp) {
    this.rootView = rootView;
    this.tvDesItemAmount = tvDesItemAmount;
    this.tvDesItemEdu = tvDesItemEdu;
    this.tvDesItemExp = tvDesItemExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailDescribeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailDescribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobdetail_describe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailDescribeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      TextView tvDesItemAmount = rootView.findViewById(R.id.tv_des_item_amount);
      // Lookups run in field order, so when several ids are absent the exception names only the
      // first. For example, with both tv_des_item_edu and tv_des_item_exp gone, the amount lookup
      // succeeds and the message names tv_des_item_edu.
      if (tvDesItemAmount == null) {
        id = R.id.tv_des_item_amount;
        break missingId;
      }

      TextView tvDesItemEdu = rootView.findViewById(R.id.tv_des_item_edu);
      if (tvDesItemEdu == null) {
        id = R.id.tv_des_item_edu;
        break missingId;
      }

      TextView tvDesItemExp = rootView.findViewById(R.id.tv_des_item_exp);
      if (tvDesItemExp == null) {
        id = R.id.tv_des_item_exp;
        break missingId;
      }

      return new CmJobdetailDescribeViewBinding((LinearLayout) rootView, tvDesItemAmount,
          tvDesItemEdu, tvDesItemExp);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
