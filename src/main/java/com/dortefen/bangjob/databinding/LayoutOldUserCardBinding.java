/*
 * Holds direct references to the views of the layout_old_user_card layout. inflate turns the
 * resource into a view tree and passes its root to bind. bind searches the tree for seventeen
 * required ids in a fixed order, then either returns a holder with every field set or throws
 * naming the first id it could not find. None of the public fields is the root itself; the root is
 * reached only through getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.talents.CustomLTextRPromptView;
import com.dortefen.bangjob.job.talents.InsuranceView;
import com.dortefen.hrg.zpwidgets.ShapeRelativeLayout;
import com.dortefen.zpb.imchatquick.widgets.LoopScrollAvatar;

public final class LayoutOldUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view that draws nothing. It is still found and checked
   * like any other view, so a layout lacking barrier_rt fails bind.
   */
  @NonNull
  public final Barrier barrierRt;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final InsuranceView insuranceView;

  @NonNull
  public final ImageView ivTlArrow;

  @NonNull
  public final CustomLTextRPromptView leftLtPrompt;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final CustomLTextRPromptView rightLtPrompt;

  @NonNull
  public final ShapeRelativeLayout rlRightBtn;

  /**
   * Typed as plain View, so the layout may use any view class for this id, as it may for the two
   * line views below. Callers get only View methods on these.
   */
  @NonNull
  public final View rlRightBtnRedBot;

  @NonNull
  public final SimpleDraweeView simLtIcon;

  @NonNull
  public final SimpleDraweeView simdvBg;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvRightBtnText;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final View viewBottomVerticalLine;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final ZLottieView zlottieLtIcon;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * already found.
   */
  private LayoutOldUserCardBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierRt,
      @NonNull ConstraintLayout conRoot, @NonNull InsuranceView insuranceView,
      @NonNull ImageView ivTlArrow, @NonNull CustomLTextRPromptView leftLtPrompt,
      @NonNull LoopScrollAvatar loopAvatar, @NonNull CustomLTextRPromptView rightLtPrompt,
      @NonNull ShapeRelativeLayout rlRightBtn, @NonNull View rlRightBtnRedBot,
      @NonNull SimpleDraweeView simLtIcon, @NonNull SimpleDraweeView simdvBg,
      @NonNull TextView tvMainContent, @NonNull TextView tvRightBtnText,
      @NonNull TextView tvSubContent, @NonNull View viewBottomVerticalLine,
      @NonNull View viewHorizontalLine, @NonNull ZLottieView zlottieLtIcon) {
    this.rootView = rootView;
    this.barrierRt = barrierRt;
    this.conRoot = conRoot;
    this.insuranceView = insuranceView;
    this.ivTlArrow = ivTlArrow;
    this.leftLtPrompt = leftLtPrompt;
    this.loopAvatar = loopAvatar;
    this.rightLtPrompt = rightLtPrompt;
    this.rlRightBtn = rlRightBtn;
    this.rlRightBtnRedBot = rlRightBtnRedBot;
    this.simLtIcon = simLtIcon;
    this.simdvBg = simdvBg;
    this.tvMainContent = tvMainContent;
    this.tvRightBtnText = tvRightBtnText;
    this.tvSubContent = tvSubContent;
    this.viewBottomVerticalLine = viewBottomVerticalLine;
    this.viewHorizontalLine = viewHorizontalLine;
    this.zlottieLtIcon = zlottieLtIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using the given parent for layout params, adds the root to that parent only when
   * attachToParent is true, then binds. The returned holder's getRoot is the inflated view, not
   * the parent.
   */
  @NonNull
  public static LayoutOldUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_old_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldUserCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each step sets id before calling findViewById, so a break leaves the failing id behind. With
    // seventeen checks, the first absent view in this order wins: if both con_root and
    // tv_sub_content are missing, only con_root is reported.
    missingId: {
      id = R.id.barrier_rt;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth, not just as direct children.
      Barrier barrierRt = rootView.findViewById(id);
      if (barrierRt == null) {
        break missingId;
      }

      id = R.id.con_root;
      ConstraintLayout conRoot = rootView.findViewById(id);
      if (conRoot == null) {
        break missingId;
      }

      id = R.id.insuranceView;
      InsuranceView insuranceView = rootView.findViewById(id);
      if (insuranceView == null) {
        break missingId;
      }

      id = R.id.iv_tl_arrow;
      ImageView ivTlArrow = rootView.findViewById(id);
      if (ivTlArrow == null) {
        break missingId;
      }

      id = R.id.left_lt_prompt;
      CustomLTextRPromptView leftLtPrompt = rootView.findViewById(id);
      if (leftLtPrompt == null) {
        break missingId;
      }

      id = R.id.loop_avatar;
      LoopScrollAvatar loopAvatar = rootView.findViewById(id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = R.id.right_lt_prompt;
      CustomLTextRPromptView rightLtPrompt = rootView.findViewById(id);
      if (rightLtPrompt == null) {
        break missingId;
      }

      id = R.id.rl_right_btn;
      ShapeRelativeLayout rlRightBtn = rootView.findViewById(id);
      if (rlRightBtn == null) {
        break missingId;
      }

      id = R.id.rl_right_btn_red_bot;
      View rlRightBtnRedBot = rootView.findViewById(id);
      if (rlRightBtnRedBot == null) {
        break missingId;
      }

      id = R.id.sim_lt_icon;
      SimpleDraweeView simLtIcon = rootView.findViewById(id);
      if (simLtIcon == null) {
        break missingId;
      }

      id = R.id.simdv_bg;
      SimpleDraweeView simdvBg = rootView.findViewById(id);
      if (simdvBg == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = rootView.findViewById(id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = R.id.tv_right_btn_text;
      TextView tvRightBtnText = rootView.findViewById(id);
      if (tvRightBtnText == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_vertical_line;
      View viewBottomVerticalLine = rootView.findViewById(id);
      if (viewBottomVerticalLine == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.zlottie_lt_icon;
      ZLottieView zlottieLtIcon = rootView.findViewById(id);
      if (zlottieLtIcon == null) {
        break missingId;
      }

      // The root is cast here only after all seventeen lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException rather than the missing-id exception.
      return new LayoutOldUserCardBinding((LinearLayout) rootView, barrierRt, conRoot,
          insuranceView, ivTlArrow, leftLtPrompt, loopAvatar, rightLtPrompt, rlRightBtn,
          rlRightBtnRedBot, simLtIcon, simdvBg, tvMainContent, tvRightBtnText, tvSubContent,
          viewBottomVerticalLine, viewHorizontalLine, zlottieLtIcon);
    }
    // Reached only by a break. getResourceName maps the stored id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
