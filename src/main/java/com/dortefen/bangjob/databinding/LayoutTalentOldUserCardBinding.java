/*
 * Holds typed references to the views of the layout_talent_old_user_card layout. It is built the
 * same way as the other card bindings: the inflate methods build the tree, and bind turns it into
 * a binding or throws. bind checks twenty-six ids under the root in a fixed order and stops at the
 * first one missing. The twenty-seventh reference, conRoot, is the root itself, so it needs no
 * lookup. All fields are final, so one binding always refers to the single tree passed to bind.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.ticker.TickerView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.talents.InsuranceView;
import com.dortefen.bangjob.job.talents.NewLTextRPromptView;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.zpb.imchatquick.widgets.LoopScrollAvatar;

/**
 * Instances never change. conRoot and getRoot() return the same object, so either can be used for
 * the whole card.
 */
public final class LayoutTalentOldUserCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Barrier, which takes its position from the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrierRt;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout conRoot;

  /**
   * Typed as ConstraintLayout, so the layout resource must declare con_type_two with that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout conTypeTwo;

  @NonNull
  public final FrameLayout flTagContentView;

  @NonNull
  public final AppCompatImageView imgBtnScanLight;

  @NonNull
  public final ImageView imgInsuranceQuestion;

  @NonNull
  public final InsuranceView insuranceView;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Shares its type with rightLtPrompt. The two are told apart only by their ids, left_lt_prompt
   * and right_lt_prompt.
   */
  @NonNull
  public final NewLTextRPromptView leftLtPrompt;

  @NonNull
  public final LinearLayout llTitleMain;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NewLTextRPromptView rightLtPrompt;

  @NonNull
  public final ShapeTextView rlRightBtn;

  @NonNull
  public final RelativeLayout rlTypeOne;

  @NonNull
  public final SimpleDraweeView simTopRight;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Stored under a tv prefix but typed as TickerView, so TextView methods are available on it only
   * if TickerView provides them.
   */
  @NonNull
  public final TickerView tvProbability;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final ShapeTextView tvTypeOneButton;

  @NonNull
  public final TextView tvTypeOneInsuranceTag;

  @NonNull
  public final TextView tvTypeOneTitle1;

  @NonNull
  public final TextView tvTypeOneTitle2;

  @NonNull
  public final View viewBottomVerticalLine;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Private, so every instance passes through bind. rootView and conRoot receive the same object,
   * and the argument order must match the call at the end of bind.
   */
  private LayoutTalentOldUserCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierRt, @NonNull RelativeLayout conRoot,
      @NonNull ConstraintLayout conTypeTwo, @NonNull FrameLayout flTagContentView,
      @NonNull AppCompatImageView imgBtnScanLight, @NonNull ImageView imgInsuranceQuestion,
      @NonNull InsuranceView insuranceView, @NonNull ImageView ivRightArrow,
      @NonNull NewLTextRPromptView leftLtPrompt, @NonNull LinearLayout llTitleMain,
      @NonNull LoopScrollAvatar loopAvatar, @NonNull ProgressBar progressBar,
      @NonNull NewLTextRPromptView rightLtPrompt, @NonNull ShapeTextView rlRightBtn,
      @NonNull RelativeLayout rlTypeOne, @NonNull SimpleDraweeView simTopRight,
      @NonNull TextView tvMainTitle, @NonNull TickerView tvProbability,
      @NonNull TextView tvProcess, @NonNull TextView tvSubTitle, @NonNull TextView tvSymbol,
      @NonNull ShapeTextView tvTypeOneButton, @NonNull TextView tvTypeOneInsuranceTag,
      @NonNull TextView tvTypeOneTitle1, @NonNull TextView tvTypeOneTitle2,
      @NonNull View viewBottomVerticalLine, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.barrierRt = barrierRt;
    this.conRoot = conRoot;
    this.conTypeTwo = conTypeTwo;
    this.flTagContentView = flTagContentView;
    this.imgBtnScanLight = imgBtnScanLight;
    this.imgInsuranceQuestion = imgInsuranceQuestion;
    this.insuranceView = insuranceView;
    this.ivRightArrow = ivRightArrow;
    this.leftLtPrompt = leftLtPrompt;
    this.llTitleMain = llTitleMain;
    this.loopAvatar = loopAvatar;
    this.progressBar = progressBar;
    this.rightLtPrompt = rightLtPrompt;
    this.rlRightBtn = rlRightBtn;
    this.rlTypeOne = rlTypeOne;
    this.simTopRight = simTopRight;
    this.tvMainTitle = tvMainTitle;
    this.tvProbability = tvProbability;
    this.tvProcess = tvProcess;
    this.tvSubTitle = tvSubTitle;
    this.tvSymbol = tvSymbol;
    this.tvTypeOneButton = tvTypeOneButton;
    this.tvTypeOneInsuranceTag = tvTypeOneInsuranceTag;
    this.tvTypeOneTitle1 = tvTypeOneTitle1;
    this.tvTypeOneTitle2 = tvTypeOneTitle2;
    this.viewBottomVerticalLine = viewBottomVerticalLine;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object that was passed to bind, which is also conRoot.
    return rootView;
  }

  @NonNull
  public static LayoutTalentOldUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params, and the caller is
    // left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalentOldUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the root's layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_talent_old_user_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is checked and wrapped by bind, so a layout resource that lacks a required
    // id fails here rather than later on first use.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and must hold every required id somewhere in its tree.
   * findViewById searches the root and all its descendants and returns the first match.
   */
  @NonNull
  public static LayoutTalentOldUserCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming the view that
    // was not found. Reaching the end means every lookup succeeded.
    missingId: {
      id = R.id.barrier_rt;
      Barrier barrierRt = rootView.findViewById(R.id.barrier_rt);
      if (barrierRt == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it needs no id check. The cast runs after
      // barrier_rt is found. If the root is not a RelativeLayout, a ClassCastException is thrown
      // here before any later view is checked. If barrier_rt is also missing, the
      // NullPointerException comes first.
      RelativeLayout conRoot = (RelativeLayout) rootView;

      id = R.id.con_type_two;
      ConstraintLayout conTypeTwo = rootView.findViewById(R.id.con_type_two);
      if (conTypeTwo == null) {
        break missingId;
      }

      id = R.id.fl_tag_content_view;
      FrameLayout flTagContentView = rootView.findViewById(R.id.fl_tag_content_view);
      if (flTagContentView == null) {
        break missingId;
      }

      id = R.id.img_btn_scan_light;
      AppCompatImageView imgBtnScanLight = rootView.findViewById(R.id.img_btn_scan_light);
      if (imgBtnScanLight == null) {
        break missingId;
      }

      id = R.id.img_insurance_question;
      ImageView imgInsuranceQuestion = rootView.findViewById(R.id.img_insurance_question);
      if (imgInsuranceQuestion == null) {
        break missingId;
      }

      id = R.id.insuranceView;
      InsuranceView insuranceView = rootView.findViewById(R.id.insuranceView);
      if (insuranceView == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The left and right prompt views are found by id alone. Swapping the two ids in the layout
      // would swap the fields without any error.
      id = R.id.left_lt_prompt;
      NewLTextRPromptView leftLtPrompt = rootView.findViewById(R.id.left_lt_prompt);
      if (leftLtPrompt == null) {
        break missingId;
      }

      id = R.id.ll_title_main;
      LinearLayout llTitleMain = rootView.findViewById(R.id.ll_title_main);
      if (llTitleMain == null) {
        break missingId;
      }

      id = R.id.loop_avatar;
      LoopScrollAvatar loopAvatar = rootView.findViewById(R.id.loop_avatar);
      if (loopAvatar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_lt_prompt;
      NewLTextRPromptView rightLtPrompt = rootView.findViewById(R.id.right_lt_prompt);
      if (rightLtPrompt == null) {
        break missingId;
      }

      id = R.id.rl_right_btn;
      ShapeTextView rlRightBtn = rootView.findViewById(R.id.rl_right_btn);
      if (rlRightBtn == null) {
        break missingId;
      }

      id = R.id.rl_type_one;
      RelativeLayout rlTypeOne = rootView.findViewById(R.id.rl_type_one);
      if (rlTypeOne == null) {
        break missingId;
      }

      id = R.id.sim_top_right;
      SimpleDraweeView simTopRight = rootView.findViewById(R.id.sim_top_right);
      if (simTopRight == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(R.id.tv_main_title);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The view class in the resource must be TickerView or a subclass. If it is a plain
      // TextView, the generic findViewById assignment throws ClassCastException instead of
      // reaching the null check.
      id = R.id.tv_probability;
      TickerView tvProbability = rootView.findViewById(R.id.tv_probability);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(R.id.tv_process);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(R.id.tv_symbol);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_type_one_button;
      ShapeTextView tvTypeOneButton = rootView.findViewById(R.id.tv_type_one_button);
      if (tvTypeOneButton == null) {
        break missingId;
      }

      id = R.id.tv_type_one_insurance_tag;
      TextView tvTypeOneInsuranceTag = rootView.findViewById(R.id.tv_type_one_insurance_tag);
      if (tvTypeOneInsuranceTag == null) {
        break missingId;
      }

      id = R.id.tv_type_one_title1;
      TextView tvTypeOneTitle1 = rootView.findViewById(R.id.tv_type_one_title1);
      if (tvTypeOneTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_type_one_title2;
      TextView tvTypeOneTitle2 = rootView.findViewById(R.id.tv_type_one_title2);
      if (tvTypeOneTitle2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_vertical_line;
      View viewBottomVerticalLine = rootView.findViewById(R.id.view_bottom_vertical_line);
      if (viewBottomVerticalLine == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(R.id.view_horizontal_line);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // All twenty-six lookups have succeeded by now. The root is cast again for rootView, and
      // that cast cannot fail, because the same cast already passed for conRoot.
      return new LayoutTalentOldUserCardBinding((RelativeLayout) rootView, barrierRt, conRoot,
          conTypeTwo, flTagContentView, imgBtnScanLight, imgInsuranceQuestion, insuranceView,
          ivRightArrow, leftLtPrompt, llTitleMain, loopAvatar, progressBar, rightLtPrompt,
          rlRightBtn, rlTypeOne, simTopRight, tvMainTitle, tvProbability, tvProcess, tvSubTitle,
          tvSymbol, tvTypeOneButton, tvTypeOneInsuranceTag, tvTypeOneTitle1, tvTypeOneTitle2,
          viewBottomVerticalLine, viewHorizontalLine);
    }
    // Turns the remembered id into its package:type/entry name. For example, a missing tv_symbol
    // shows up as a name ending in id/tv_symbol instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every field of a built instance is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
