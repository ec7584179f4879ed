/*
 * Binds the common_item_position_level2 layout: a ConstraintLayout root with an ImageView, a
 * SimpleDraweeView and a TextView. bind looks the children up in the order ivCheck, ivHot,
 * tvContent and stops at the first one that is absent. The root is exposed twice, as getRoot() and
 * as the public root field, and both hold the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class CommonItemPositionLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final SimpleDraweeView ivHot;

  /**
   * Holds the same ConstraintLayout as rootView; bind assigns it by a cast rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  private CommonItemPositionLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull SimpleDraweeView ivHot,
      @NonNull ConstraintLayout root, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivHot = ivHot;
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPositionLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPositionLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, so the returned view is
    // the layout root and addView does the attaching.
    View root = inflater.inflate(R.layout.common_item_position_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPositionLevel2Binding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivHot;
      SimpleDraweeView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, so it needs no missing-ID check. id still holds ivHot's ID
      // at this point, which does no harm because id is reassigned before the next break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new CommonItemPositionLevel2Binding((ConstraintLayout) rootView, ivCheck, ivHot, root,
          tvContent);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; a missing
    // tvContent, for example, gives a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
