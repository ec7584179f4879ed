/*
 * Gives typed access to the dialog_job_invite_coupon layout: a RelativeLayout root holding a
 * nested RelativeLayout, a SimpleDraweeView, a close view, a TextView and a RecyclerView. The
 * inflate overloads hand the new root to bind. bind looks up the five children in order and either
 * builds the binding or throws with the first missing ID. Beyond these references the binding
 * keeps no state.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class DialogJobInviteCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A second RelativeLayout inside the root, found by ID like the other children and distinct from
   * the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout couponBody;

  @NonNull
  public final SimpleDraweeView couponBodyTopImgSdv;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View couponCloseBtn;

  @NonNull
  public final TextView couponJumpBtn;

  @NonNull
  public final RecyclerView couponRv;

  /**
   * Private and called only from bind, after all five lookups succeeded, so every field is
   * non-null.
   */
  private DialogJobInviteCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout couponBody, @NonNull SimpleDraweeView couponBodyTopImgSdv,
      @NonNull View couponCloseBtn, @NonNull TextView couponJumpBtn,
      @NonNull RecyclerView couponRv) {
    this.rootView = rootView;
    this.couponBody = couponBody;
    this.couponBodyTopImgSdv = couponBodyTopImgSdv;
    this.couponCloseBtn = couponCloseBtn;
    this.couponJumpBtn = couponJumpBtn;
    this.couponRv = couponRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobInviteCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobInviteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attachToParent is true, the root is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_job_invite_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobInviteCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so on a break id names the failed child. The
    // order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.coupon_body;
      RelativeLayout couponBody = rootView.findViewById(id);
      if (couponBody == null) {
        break missingId;
      }

      id = R.id.coupon_body_top_img_sdv;
      SimpleDraweeView couponBodyTopImgSdv = rootView.findViewById(id);
      if (couponBodyTopImgSdv == null) {
        break missingId;
      }

      id = R.id.coupon_close_btn;
      // Because the target type is View, this lookup can fail only when the ID is absent, never
      // through a ClassCastException.
      View couponCloseBtn = rootView.findViewById(id);
      if (couponCloseBtn == null) {
        break missingId;
      }

      id = R.id.coupon_jump_btn;
      TextView couponJumpBtn = rootView.findViewById(id);
      if (couponJumpBtn == null) {
        break missingId;
      }

      id = R.id.coupon_rv;
      RecyclerView couponRv = rootView.findViewById(id);
      if (couponRv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found. A root of
      // another type throws ClassCastException.
      return new DialogJobInviteCouponBinding((RelativeLayout) rootView, couponBody,
          couponBodyTopImgSdv, couponCloseBtn, couponJumpBtn, couponRv);
    }
    // Resolves the failing ID to its resource name for the message. A missing list, for example,
    // gives a name ending in id/coupon_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
