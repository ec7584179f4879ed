/*
 * Binds the dialog_catcoin_invitation layout, whose RelativeLayout root must contain one ImageView
 * child. inflate creates the tree and delegates to bind. bind throws a NullPointerException naming
 * img_cat_coin_invitation if that child is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogCatcoinInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCatCoinInvitation;

  private DialogCatcoinInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCatCoinInvitation) {
    this.rootView = rootView;
    this.imgCatCoinInvitation = imgCatCoinInvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatcoinInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and with no parent it gets no parent-derived layout params; the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatcoinInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_catcoin_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatcoinInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cat_coin_invitation;
      ImageView imgCatCoinInvitation = rootView.findViewById(id);
      if (imgCatCoinInvitation == null) {
        break missingId;
      }

      // With a single lookup there is only one way into the exception path. The RelativeLayout
      // cast still throws ClassCastException if bind receives a root of another type.
      return new DialogCatcoinInvitationBinding((RelativeLayout) rootView, imgCatCoinInvitation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
