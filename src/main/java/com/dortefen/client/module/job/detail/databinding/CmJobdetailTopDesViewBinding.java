/*
 * Binds the cm_jobdetail_top_des_view layout, a LinearLayout root with five TextViews. inflate
 * builds the tree and passes it to bind, which finds each TextView once in field order and hands
 * them to the private constructor; a missing one aborts with a NullPointerException naming it, so
 * no partly filled binding is ever returned.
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

public final class CmJobdetailTopDesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTopDesItemBrowse;

  @NonNull
  public final TextView tvTopDesItemDeliver;

  @NonNull
  public final TextView tvTopDesItemUpdate;

  private CmJobdetailTopDesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleDes, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTopDesItemBrowse, @NonNull TextView tvTopDesItemDeliver,
      @NonNull TextView tvTopDesItemUpdate) {
    this.rootView = rootView;
    this.tvTitleDes = tvTitleDes;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTopDesItemBrowse = tvTopDesItemBrowse;
    this.tvTopDesItemDeliver = tvTopDesItemDeliver;
    this.tvTopDesItemUpdate = tvTopDesItemUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailTopDesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is neither attached nor
    // given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailTopDesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, sets only the root's layout parameters; adding the root is done by
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_jobdetail_top_des_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailTopDesViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_title_des;
      TextView tvTitleDes = rootView.findViewById(id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = rootView.findViewById(id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_top_des_item_browse;
      TextView tvTopDesItemBrowse = rootView.findViewById(id);
      if (tvTopDesItemBrowse == null) {
        break missingId;
      }

      id = R.id.tv_top_des_item_deliver;
      TextView tvTopDesItemDeliver = rootView.findViewById(id);
      if (tvTopDesItemDeliver == null) {
        break missingId;
      }

      id = R.id.tv_top_des_item_update;
      TextView tvTopDesItemUpdate = rootView.findViewById(id);
      if (tvTopDesItemUpdate == null) {
        break missingId;
      }

      // All five arguments are TextViews, so the compiler cannot catch two of them swapped; their
      // order must match the constructor's. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CmJobdetailTopDesViewBinding((LinearLayout) rootView, tvTitleDes, tvTitlePrice,
          tvTopDesItemBrowse, tvTopDesItemDeliver, tvTopDesItemUpdate);
    }
    // With tv_title_des and tv_title_price found but tv_top_des_item_browse missing, id still
    // holds R.id.tv_top_des_item_browse and the message names package:id/tv_top_des_item_browse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
