/*
 * Inflates the dialog_job_invite_coupon_item layout and holds typed references to its root
 * LinearLayout and six TextViews inside it. Both inflate overloads end in bind, which finds each
 * view under the root in a fixed order and only then calls the private constructor, so every
 * instance has all seven references set. If a lookup returns null, bind stops and throws a
 * NullPointerException naming the first id that was not found. All fields are final, so the
 * references stay fixed for the life of the object.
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

public final class DialogJobInviteCouponItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponItemAmountTv;

  @NonNull
  public final TextView couponItemAmountUnitTv;

  @NonNull
  public final TextView couponItemCouponDescTv;

  @NonNull
  public final TextView couponItemCouponNameTv;

  @NonNull
  public final TextView couponItemCouponRuleTv;

  @NonNull
  public final TextView couponItemIndateTv;

  private DialogJobInviteCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponItemAmountTv, @NonNull TextView couponItemAmountUnitTv,
      @NonNull TextView couponItemCouponDescTv, @NonNull TextView couponItemCouponNameTv,
      @NonNull TextView couponItemCouponRuleTv, @NonNull TextView couponItemIndateTv) {
    this.rootView = rootView;
    this.couponItemAmountTv = couponItemAmountTv;
    this.couponItemAmountUnitTv = couponItemAmountUnitTv;
    this.couponItemCouponDescTv = couponItemCouponDescTv;
    this.couponItemCouponNameTv = couponItemCouponNameTv;
    this.couponItemCouponRuleTv = couponItemCouponRuleTv;
    this.couponItemIndateTv = couponItemIndateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobInviteCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build layout params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobInviteCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot is always false here and the
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.dialog_job_invite_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobInviteCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_item_amount_tv;
      TextView couponItemAmountTv = rootView.findViewById(id);
      if (couponItemAmountTv == null) {
        break missingId;
      }

      id = R.id.coupon_item_amount_unit_tv;
      TextView couponItemAmountUnitTv = rootView.findViewById(id);
      if (couponItemAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.coupon_item_coupon_desc_tv;
      TextView couponItemCouponDescTv = rootView.findViewById(id);
      if (couponItemCouponDescTv == null) {
        break missingId;
      }

      id = R.id.coupon_item_coupon_name_tv;
      TextView couponItemCouponNameTv = rootView.findViewById(id);
      if (couponItemCouponNameTv == null) {
        break missingId;
      }

      id = R.id.coupon_item_coupon_rule_tv;
      TextView couponItemCouponRuleTv = rootView.findViewById(id);
      if (couponItemCouponRuleTv == null) {
        break missingId;
      }

      id = R.id.coupon_item_indate_tv;
      TextView couponItemIndateTv = rootView.findViewById(id);
      if (couponItemIndateTv == null) {
        break missingId;
      }

      return new DialogJobInviteCouponItemBinding((LinearLayout) rootView, couponItemAmountTv,
          couponItemAmountUnitTv, couponItemCouponDescTv, couponItemCouponNameTv,
          couponItemCouponRuleTv, couponItemIndateTv);
    }
    // id still holds the id whose lookup returned null: for example, if coupon_item_amount_tv is
    // found but coupon_item_amount_unit_tv is not, the message names the unit id and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
