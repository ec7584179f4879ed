/*
 * Holds direct references to the views of the layout_new_user_card layout so callers need no
 * repeated lookups. Either inflate overload turns the layout resource into a view tree and passes
 * its root to bind. bind looks up each required child by id, then either builds the holder or
 * throws naming the first id it could not find. bind can also be called on a tree that was
 * inflated elsewhere.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.talents.InsuranceView;
import com.dortefen.bangjob.job.talents.NewUserCardItem;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class LayoutNewUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consTypeTwo;

  @NonNull
  public final InsuranceView insuranceView;

  @NonNull
  public final ShapeTextView nuBottomBtn;

  @NonNull
  public final TextView nuBottomDescTv;

  @NonNull
  public final SimpleDraweeView nuCardBg;

  @NonNull
  public final NewUserCardItem nuCardItemAuth;

  @NonNull
  public final ConstraintLayout nuCardItemLayout;

  @NonNull
  public final NewUserCardItem nuCardItemPub;

  @NonNull
  public final NewUserCardItem nuCardItemShelf;

  private LayoutNewUserCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consTypeTwo, @NonNull InsuranceView insuranceView,
      @NonNull ShapeTextView nuBottomBtn, @NonNull TextView nuBottomDescTv,
      @NonNull SimpleDraweeView nuCardBg, @NonNull NewUserCardItem nuCardItemAuth,
      @NonNull ConstraintLayout nuCardItemLayout, @NonNull NewUserCardItem nuCardItemPub,
      @NonNull NewUserCardItem nuCardItemShelf) {
    this.rootView = rootView;
    this.consTypeTwo = consTypeTwo;
    this.insuranceView = insuranceView;
    this.nuBottomBtn = nuBottomBtn;
    this.nuBottomDescTv = nuBottomDescTv;
    this.nuCardBg = nuCardBg;
    this.nuCardItemAuth = nuCardItemAuth;
    this.nuCardItemLayout = nuCardItemLayout;
    this.nuCardItemPub = nuCardItemPub;
    this.nuCardItemShelf = nuCardItemShelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, so
    // whoever adds the view to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build matching layout
    // params. Attaching, if asked for, happens in the next step through addView, and bind runs on
    // the inflated root either way.
    View root = inflater.inflate(R.layout.layout_new_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // A null lookup leaves this labeled block by break. Because id is set just before each lookup,
    // after the block it still holds the failing id. Lookups run in field order, so if both
    // nu_card_bg and nu_card_item_pub are missing, only nu_card_bg is reported.
    missingId: {
      // The root is cast, not searched, so a root of any other type throws ClassCastException here
      // before any id is checked.
      LinearLayout consTypeTwo = (LinearLayout) rootView;

      id = R.id.insuranceView;
      InsuranceView insuranceView = rootView.findViewById(id);
      if (insuranceView == null) {
        break missingId;
      }

      id = R.id.nu_bottom_btn;
      ShapeTextView nuBottomBtn = rootView.findViewById(id);
      if (nuBottomBtn == null) {
        break missingId;
      }

      id = R.id.nu_bottom_desc_tv;
      TextView nuBottomDescTv = rootView.findViewById(id);
      if (nuBottomDescTv == null) {
        break missingId;
      }

      id = R.id.nu_card_bg;
      SimpleDraweeView nuCardBg = rootView.findViewById(id);
      if (nuCardBg == null) {
        break missingId;
      }

      id = R.id.nu_card_item_auth;
      NewUserCardItem nuCardItemAuth = rootView.findViewById(id);
      if (nuCardItemAuth == null) {
        break missingId;
      }

      id = R.id.nu_card_item_layout;
      ConstraintLayout nuCardItemLayout = rootView.findViewById(id);
      if (nuCardItemLayout == null) {
        break missingId;
      }

      id = R.id.nu_card_item_pub;
      NewUserCardItem nuCardItemPub = rootView.findViewById(id);
      if (nuCardItemPub == null) {
        break missingId;
      }

      id = R.id.nu_card_item_shelf;
      NewUserCardItem nuCardItemShelf = rootView.findViewById(id);
      if (nuCardItemShelf == null) {
        break missingId;
      }

      return new LayoutNewUserCardBinding((LinearLayout) rootView, consTypeTwo, insuranceView,
          nuBottomBtn, nuBottomDescTv, nuCardBg, nuCardItemAuth, nuCardItemLayout, nuCardItemPub,
          nuCardItemShelf);
    }
    // getResourceName gives the full package:type/entry name of the stored id, so the message
    // points at the exact missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
