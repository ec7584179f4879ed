/*
 * Holds the five child views of a RelativeLayout-rooted layout: a FrameLayout, a Fresco
 * SimpleDraweeView, two TextViews and an ImageView. inflate builds the tree from the layout
 * resource and always ends in bind. bind checks every ID once and either returns a complete
 * binding or throws. Callers keep the instance and use its final fields directly instead of
 * searching the tree again.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout logoContentLayout;

  /**
   * A SimpleDraweeView, so the view at logo_icon must be one; any other type throws
   * ClassCastException during bind.
   */
  @NonNull
  public final SimpleDraweeView logoIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLogoStatue;

  @NonNull
  public final ImageView unreadIcon;

  private CmCompDtlLogoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout logoContentLayout, @NonNull SimpleDraweeView logoIcon,
      @NonNull TextView title, @NonNull TextView tvLogoStatue, @NonNull ImageView unreadIcon) {
    this.rootView = rootView;
    this.logoContentLayout = logoContentLayout;
    this.logoIcon = logoIcon;
    this.title = title;
    this.tvLogoStatue = tvLogoStatue;
    this.unreadIcon = unreadIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is always false here. With attachToParent true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.cm_comp_dtl_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlLogoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.logo_content_layout;
      FrameLayout logoContentLayout = rootView.findViewById(id);
      if (logoContentLayout == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      SimpleDraweeView logoIcon = rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      // findViewById returns the first view with this ID found under rootView, so a second view
      // sharing the ID deeper in the tree is never bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_logo_statue;
      TextView tvLogoStatue = rootView.findViewById(id);
      if (tvLogoStatue == null) {
        break missingId;
      }

      id = R.id.unread_icon;
      ImageView unreadIcon = rootView.findViewById(id);
      if (unreadIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; this is the only place instances are created.
      return new CmCompDtlLogoLayoutBinding((RelativeLayout) rootView, logoContentLayout, logoIcon,
          title, tvLogoStatue, unreadIcon);
    }
    // Names the first ID in the lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
