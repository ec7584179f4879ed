/*
 * Gives typed access to the icon and title views of the item_tab_promotion_notify layout. Both
 * inflate methods end in bind, which finds the two children by ID and requires a RelativeLayout
 * root. If either child is missing, it throws with that child's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemTabPromotionNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView sdvIcon;

  @NonNull
  public final IMTextView tvTitle;

  private ItemTabPromotionNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView sdvIcon, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.sdvIcon = sdvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPromotionNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPromotionNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView afterward, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_promotion_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPromotionNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so when both views are missing only sdv_icon appears in the error
    // message.
    missingId: {
      id = R.id.sdv_icon;
      IMImageView sdvIcon = rootView.findViewById(id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast follows both lookups, so a root of the wrong type fails only after
      // the children are found.
      return new ItemTabPromotionNotifyBinding((RelativeLayout) rootView, sdvIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
