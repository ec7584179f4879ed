/*
 * Binds the job_im_exchangewx_card_left layout, rooted at a ConstraintLayout, to typed fields: a
 * Fresco SimpleDraweeView, an ImageView and four TextViews. inflate produces the view tree, and
 * bind resolves the six children by id, throwing a NullPointerException that names the first
 * missing id. The right-hand card binding looks up the same six ids with the same types; the two
 * differ only in the layout resource they inflate.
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

public final class JobImExchangewxCardLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SimpleDraweeView is Fresco's image view; bind only checks that one exists under head_portrait.
   */
  @NonNull
  public final SimpleDraweeView headPortrait;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final TextView tvExchangewx1;

  @NonNull
  public final TextView tvExchangewx2;

  @NonNull
  public final TextView tvExchangewxDesc;

  @NonNull
  public final TextView tvExchangewxTitle;

  private JobImExchangewxCardLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView headPortrait, @NonNull ImageView ivWxIcon,
      @NonNull TextView tvExchangewx1, @NonNull TextView tvExchangewx2,
      @NonNull TextView tvExchangewxDesc, @NonNull TextView tvExchangewxTitle) {
    this.rootView = rootView;
    this.headPortrait = headPortrait;
    this.ivWxIcon = ivWxIcon;
    this.tvExchangewx1 = tvExchangewx1;
    this.tvExchangewx2 = tvExchangewx2;
    this.tvExchangewxDesc = tvExchangewxDesc;
    this.tvExchangewxTitle = tvExchangewxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobImExchangewxCardLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobImExchangewxCardLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so adding to parent is done explicitly below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.job_im_exchangewx_card_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobImExchangewxCardLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Six lookups run in a fixed order. id is set before each one, so a break carries the missing
    // id out of the block.
    missingId: {
      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.iv_wx_icon;
      ImageView ivWxIcon = rootView.findViewById(id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.tv_exchangewx1;
      TextView tvExchangewx1 = rootView.findViewById(id);
      if (tvExchangewx1 == null) {
        break missingId;
      }

      id = R.id.tv_exchangewx2;
      TextView tvExchangewx2 = rootView.findViewById(id);
      if (tvExchangewx2 == null) {
        break missingId;
      }

      id = R.id.tv_exchangewx_desc;
      TextView tvExchangewxDesc = rootView.findViewById(id);
      if (tvExchangewxDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchangewx_title;
      TextView tvExchangewxTitle = rootView.findViewById(id);
      if (tvExchangewxTitle == null) {
        break missingId;
      }

      // Built only once all six are non-null; the cast needs the layout root to be a
      // ConstraintLayout.
      return new JobImExchangewxCardLeftBinding((ConstraintLayout) rootView, headPortrait, ivWxIcon,
          tvExchangewx1, tvExchangewx2, tvExchangewxDesc, tvExchangewxTitle);
    }
    // The id becomes its resource name for the message. For example, a missing tv_exchangewx2 is
    // reported as id/tv_exchangewx2 with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
