/*
 * Binds one inflated cm_comp_dtl_msg_pic_item_view layout, exposing its LinearLayout root and the
 * single SimpleDraweeView found by id. Callers reach it through inflate, which hands the new tree
 * to bind, or through bind on a tree they already have. bind throws with the missing id's name if
 * that view is not in the tree.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMsgPicItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView compDtlPicItemView;

  private CmCompDtlMsgPicItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView compDtlPicItemView) {
    this.rootView = rootView;
    this.compDtlPicItemView = compDtlPicItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgPicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgPicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself because attachToRoot is false, and parent only
    // supplies layout params. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_pic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgPicItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comp_dtl_pic_item_view;
      SimpleDraweeView compDtlPicItemView = rootView.findViewById(id);
      if (compDtlPicItemView == null) {
        break missingId;
      }

      // Runs only after the lookup found the view, and the cast to LinearLayout requires the
      // layout root to be of that type.
      return new CmCompDtlMsgPicItemViewBinding((LinearLayout) rootView, compDtlPicItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
