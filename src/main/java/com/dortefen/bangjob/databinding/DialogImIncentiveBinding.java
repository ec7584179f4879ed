/*
 * Binds the views of the incentive dialog layout to typed fields, so callers reach the root
 * ConstraintLayout and its six child views without their own lookups. Both inflate overloads end
 * in bind, which looks up each view by id and throws if any is absent, so a built binding always
 * holds every view.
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

public final class DialogImIncentiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomActionBtn;

  @NonNull
  public final SimpleDraweeView simContent;

  @NonNull
  public final TextView tvImageDesc;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView tvTopBg;

  private DialogImIncentiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomActionBtn, @NonNull SimpleDraweeView simContent,
      @NonNull TextView tvImageDesc, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle,
      @NonNull ImageView tvTopBg) {
    this.rootView = rootView;
    this.bottomActionBtn = bottomActionBtn;
    this.simContent = simContent;
    this.tvImageDesc = tvImageDesc;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTopBg = tvTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to build the root's layout params; the root is added to the
    // parent separately below, and the returned binding's root is the layout's own view.
    View root = inflater.inflate(R.layout.dialog_im_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImIncentiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      id = R.id.bottom_action_btn;
      TextView bottomActionBtn = rootView.findViewById(id);
      if (bottomActionBtn == null) {
        break missingId;
      }

      id = R.id.sim_content;
      SimpleDraweeView simContent = rootView.findViewById(id);
      if (simContent == null) {
        break missingId;
      }

      id = R.id.tv_image_desc;
      TextView tvImageDesc = rootView.findViewById(id);
      if (tvImageDesc == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_bg;
      ImageView tvTopBg = rootView.findViewById(id);
      if (tvTopBg == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a ConstraintLayout.
      return new DialogImIncentiveBinding((ConstraintLayout) rootView, bottomActionBtn, simContent,
          tvImageDesc, tvMainTitle, tvSubTitle, tvTopBg);
    }
    // id still holds the last id tried, which is the missing one; if sim_content is absent, for
    // example, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
