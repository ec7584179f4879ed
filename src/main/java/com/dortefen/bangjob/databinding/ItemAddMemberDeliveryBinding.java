/*
 * Holds a list row made of a check box, a SimpleDraweeView avatar and three TextViews, laid out
 * under a RelativeLayout. The inflate methods create the row and pass it to bind. bind looks up
 * the five children in a fixed order and hands them to the private constructor. It either returns
 * a holder with every field set or throws an error naming one missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ItemAddMemberDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chk;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtPosition;

  private ItemAddMemberDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chk,
      @NonNull SimpleDraweeView imgAvatar, @NonNull TextView txtName, @NonNull TextView txtOther,
      @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.chk = chk;
    this.imgAvatar = imgAvatar;
    this.txtName = txtName;
    this.txtOther = txtOther;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params and returns
    // the row root, not the parent. If attachToParent is true, the parent must be non-null for the
    // add below.
    View root = inflater.inflate(R.layout.item_add_member_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberDeliveryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the order chk, img_avatar, txt_name, txt_other, txt_position, and the first
    // null stops the block. If both txt_name and txt_position are absent, only txt_name is
    // reported, because id still holds it when the break happens.
    missingId: {
      id = R.id.chk;
      CheckBox chk = rootView.findViewById(id);
      if (chk == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_other;
      TextView txtOther = rootView.findViewById(id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. The arguments follow the
      // constructor's parameter order, so reordering either one means changing both.
      return new ItemAddMemberDeliveryBinding((RelativeLayout) rootView, chk, imgAvatar, txtName,
          txtOther, txtPosition);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, for example ending in id/txt_other, which makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
