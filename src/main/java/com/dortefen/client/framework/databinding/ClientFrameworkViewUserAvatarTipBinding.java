/*
 * Binds an avatar-tip layout with a ConstraintLayout root and twelve children found by id: two
 * Guidelines, six ImageViews and four TextViews. Both inflate overloads end in bind. bind looks
 * the children up in declaration order and stops at the first one missing, so a returned binding
 * never holds a null field. Callers use getRoot() for the whole tree and the public fields to set
 * each icon or text.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkViewUserAvatarTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are Views, so they are looked up by id like the other children, and their absence
   * fails the same way.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  /**
   * The four ImageViews from here to ivIconShelter come from separate ids. Each is checked on its
   * own, and none is derived from another.
   */
  @NonNull
  public final ImageView ivIconDisable;

  @NonNull
  public final ImageView ivIconFake;

  @NonNull
  public final ImageView ivIconMisty;

  @NonNull
  public final ImageView ivIconShelter;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivWrongIcon;

  @NonNull
  public final TextView tvIconDesFake;

  @NonNull
  public final TextView tvRightDes;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvWrongTitle;

  private ClientFrameworkViewUserAvatarTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull ImageView ivIconDisable, @NonNull ImageView ivIconFake,
      @NonNull ImageView ivIconMisty, @NonNull ImageView ivIconShelter,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivWrongIcon,
      @NonNull TextView tvIconDesFake, @NonNull TextView tvRightDes,
      @NonNull TextView tvRightTitle, @NonNull TextView tvWrongTitle) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.ivIconDisable = ivIconDisable;
    this.ivIconFake = ivIconFake;
    this.ivIconMisty = ivIconMisty;
    this.ivIconShelter = ivIconShelter;
    this.ivRightIcon = ivRightIcon;
    this.ivWrongIcon = ivWrongIcon;
    this.tvIconDesFake = tvIconDesFake;
    this.tvRightDes = tvRightDes;
    this.tvRightTitle = tvRightTitle;
    this.tvWrongTitle = tvWrongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkViewUserAvatarTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and detached, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkViewUserAvatarTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is left to the manual addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.client_framework_view_user_avatar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkViewUserAvatarTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Twelve lookups run in a fixed order, and each one overwrites id before searching. For
    // example, if guide_line_v_left through iv_icon_shelter are present but iv_right_icon is
    // absent, id holds R.id.iv_right_icon at the break. The remaining five lookups never run, and
    // the message names iv_right_icon.
    missingId: {
      id = R.id.guide_line_v_left;
      // Assigning to a typed local casts the found view, so a view with this id but another class
      // throws ClassCastException instead.
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.iv_icon_disable;
      ImageView ivIconDisable = rootView.findViewById(id);
      if (ivIconDisable == null) {
        break missingId;
      }

      id = R.id.iv_icon_fake;
      ImageView ivIconFake = rootView.findViewById(id);
      if (ivIconFake == null) {
        break missingId;
      }

      id = R.id.iv_icon_misty;
      ImageView ivIconMisty = rootView.findViewById(id);
      if (ivIconMisty == null) {
        break missingId;
      }

      id = R.id.iv_icon_shelter;
      ImageView ivIconShelter = rootView.findViewById(id);
      if (ivIconShelter == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_wrong_icon;
      ImageView ivWrongIcon = rootView.findViewById(id);
      if (ivWrongIcon == null) {
        break missingId;
      }

      // From here on, the lookups are the four TextViews. They are reached only if every Guideline
      // and ImageView before them was found.
      id = R.id.tv_icon_des_fake;
      TextView tvIconDesFake = rootView.findViewById(id);
      if (tvIconDesFake == null) {
        break missingId;
      }

      id = R.id.tv_right_des;
      TextView tvRightDes = rootView.findViewById(id);
      if (tvRightDes == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // Last check; passing it means all twelve children exist under the root.
      id = R.id.tv_wrong_title;
      TextView tvWrongTitle = rootView.findViewById(id);
      if (tvWrongTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // twelve lookups have succeeded.
      return new ClientFrameworkViewUserAvatarTipBinding((ConstraintLayout) rootView,
          guideLineVLeft, guideLineVRight, ivIconDisable, ivIconFake, ivIconMisty, ivIconShelter,
          ivRightIcon, ivWrongIcon, tvIconDesFake, tvRightDes, tvRightTitle, tvWrongTitle);
    }
    // Reached only through a break. getResourceName turns the recorded id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
