/*
 * Binds the job_im_exchangewx_card_right layout, rooted at a ConstraintLayout, to a head portrait
 * SimpleDraweeView, an icon ImageView and four TextViews. It follows the same flow as the left
 * card binding, with the same ids and view types. inflate builds the tree, bind finds each child
 * by id in order and throws on the first one absent, and the private constructor stores the found
 * views in final fields. Because the public fields match the left card's in name and type, code
 * written against one card's fields also works on the other's.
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

public final class JobImExchangewxCardRightBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private JobImExchangewxCardRightBinding(@NonNull ConstraintLayout rootView,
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
  public static JobImExchangewxCardRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobImExchangewxCardRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout params come from parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.job_im_exchangewx_card_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobImExchangewxCardRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view that was
    // not found. Views after the missing one are not looked up.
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

      // Reached only if every lookup returned non-null; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new JobImExchangewxCardRightBinding((ConstraintLayout) rootView, headPortrait,
          ivWxIcon, tvExchangewx1, tvExchangewx2, tvExchangewxDesc, tvExchangewxTitle);
    }
    // For example, if tv_exchangewx_desc is missing, the thrown message ends with
    // id/tv_exchangewx_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
