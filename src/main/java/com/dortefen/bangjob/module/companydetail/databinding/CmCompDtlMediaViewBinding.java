/*
 * Holds direct references to the views of one inflated cm_comp_dtl_media_view layout, so callers
 * do not repeat id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and calls the private constructor only once every child is
 * found. If any child is absent, binding ends with an exception naming that child's id. The root
 * is also exposed as contentLayout, and because all fields are final, one binding describes one
 * view tree for its whole life.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMediaViewBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind passes the single root view for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final SimpleDraweeView icon1;

  @NonNull
  public final SimpleDraweeView icon2;

  @NonNull
  public final SimpleDraweeView icon3;

  @NonNull
  public final SimpleDraweeView icon4;

  /**
   * The icon, iconLayout and videoIcon groups each come in unsuffixed, 1, 2, 3 and 4 variants,
   * matched in bind to ids with the same suffixes.
   */
  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final FrameLayout iconLayout1;

  @NonNull
  public final FrameLayout iconLayout2;

  @NonNull
  public final FrameLayout iconLayout3;

  @NonNull
  public final FrameLayout iconLayout4;

  @NonNull
  public final IMImageView more;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView videoIcon1;

  @NonNull
  public final ImageView videoIcon2;

  @NonNull
  public final ImageView videoIcon3;

  @NonNull
  public final ImageView videoIcon4;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private CmCompDtlMediaViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull SimpleDraweeView icon,
      @NonNull SimpleDraweeView icon1, @NonNull SimpleDraweeView icon2,
      @NonNull SimpleDraweeView icon3, @NonNull SimpleDraweeView icon4,
      @NonNull FrameLayout iconLayout, @NonNull FrameLayout iconLayout1,
      @NonNull FrameLayout iconLayout2, @NonNull FrameLayout iconLayout3,
      @NonNull FrameLayout iconLayout4, @NonNull IMImageView more,
      @NonNull ImageView videoIcon, @NonNull ImageView videoIcon1, @NonNull ImageView videoIcon2,
      @NonNull ImageView videoIcon3, @NonNull ImageView videoIcon4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.iconLayout = iconLayout;
    this.iconLayout1 = iconLayout1;
    this.iconLayout2 = iconLayout2;
    this.iconLayout3 = iconLayout3;
    this.iconLayout4 = iconLayout4;
    this.more = more;
    this.videoIcon = videoIcon;
    this.videoIcon1 = videoIcon1;
    this.videoIcon2 = videoIcon2;
    this.videoIcon3 = videoIcon3;
    this.videoIcon4 = videoIcon4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout params that suit it. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMediaViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id on the first
    // missing view. Lookup order decides which name is reported: with icon2 and more both absent,
    // the message names icon2.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException before any id is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      SimpleDraweeView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      SimpleDraweeView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      SimpleDraweeView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      SimpleDraweeView icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout1;
      FrameLayout iconLayout1 = rootView.findViewById(id);
      if (iconLayout1 == null) {
        break missingId;
      }

      id = R.id.icon_layout2;
      FrameLayout iconLayout2 = rootView.findViewById(id);
      if (iconLayout2 == null) {
        break missingId;
      }

      id = R.id.icon_layout3;
      FrameLayout iconLayout3 = rootView.findViewById(id);
      if (iconLayout3 == null) {
        break missingId;
      }

      id = R.id.icon_layout4;
      FrameLayout iconLayout4 = rootView.findViewById(id);
      if (iconLayout4 == null) {
        break missingId;
      }

      id = R.id.more;
      IMImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_icon1;
      ImageView videoIcon1 = rootView.findViewById(id);
      if (videoIcon1 == null) {
        break missingId;
      }

      id = R.id.video_icon2;
      ImageView videoIcon2 = rootView.findViewById(id);
      if (videoIcon2 == null) {
        break missingId;
      }

      id = R.id.video_icon3;
      ImageView videoIcon3 = rootView.findViewById(id);
      if (videoIcon3 == null) {
        break missingId;
      }

      id = R.id.video_icon4;
      ImageView videoIcon4 = rootView.findViewById(id);
      if (videoIcon4 == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null views.
      return new CmCompDtlMediaViewBinding((RelativeLayout) rootView, contentLayout, icon, icon1,
          icon2, icon3, icon4, iconLayout, iconLayout1, iconLayout2, iconLayout3, iconLayout4, more,
          videoIcon, videoIcon1, videoIcon2, videoIcon3, videoIcon4);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // and it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
