/*
 * Binds a RelativeLayout row holding a check box, a SimpleDraweeView avatar and two TextViews. It
 * has the same shape as the delivery row above but without a position text. Inflation ends in
 * bind, which finds the four children in order and either returns a fully populated holder or
 * throws naming the first absent id.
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

public final class ItemAddMemberImBinding implements ViewBinding {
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

  private ItemAddMemberImBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chk,
      @NonNull SimpleDraweeView imgAvatar, @NonNull TextView txtName, @NonNull TextView txtOther) {
    this.rootView = rootView;
    this.chk = chk;
    this.imgAvatar = imgAvatar;
    this.txtName = txtName;
    this.txtOther = txtOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, so the returned
    // root is the row. With attachToParent true, a null parent cannot be added to.
    View root = inflater.inflate(R.layout.item_add_member_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberImBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The block exits at the first null lookup, with id left on that view. For example, if chk and
    // img_avatar exist but txt_name does not, id is R.id.txt_name, and txt_other is never
    // searched.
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

      return new ItemAddMemberImBinding((RelativeLayout) rootView, chk, imgAvatar, txtName,
          txtOther);
    }
    // The id is translated to its package:id/entry resource name so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
