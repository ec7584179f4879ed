/*
 * Holds typed references to the views of the layout_talent_new_user_card layout, so callers reach
 * them as fields instead of looking each one up by id. Instances come only from bind; both inflate
 * methods first build the view tree and then pass it to bind. bind looks up each required view
 * under the given root and passes them all to the private constructor, or throws naming the first
 * view it could not find. Every field is final and set once, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

/**
 * Instances never change: the root and all seventeen public view fields come from a single bind
 * call.
 */
public final class LayoutTalentNewUserCardBinding implements ViewBinding {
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

  @NonNull
  public final ShapeTextView btnRightTop;

  @NonNull
  public final LinearLayout consTypeTwo;

  @NonNull
  public final FrameLayout flTagContentView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupUiBottom;

  @NonNull
  public final ImageView imgInsuranceQuestion;

  @NonNull
  public final RelativeLayout rlTypeOne;

  @NonNull
  public final SimpleDraweeView simdvProduct;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvTypeOneButton;

  @NonNull
  public final TextView tvTypeOneInsuranceTag;

  @NonNull
  public final TextView tvTypeOneTitle1;

  @NonNull
  public final TextView tvTypeOneTitle2;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Private, so every instance goes through bind, which has already checked each argument for
   * null. The parameter order must match the call at the end of bind.
   */
  private LayoutTalentNewUserCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierRt, @NonNull ShapeTextView btnRightTop,
      @NonNull LinearLayout consTypeTwo, @NonNull FrameLayout flTagContentView,
      @NonNull Group groupUiBottom, @NonNull ImageView imgInsuranceQuestion,
      @NonNull RelativeLayout rlTypeOne, @NonNull SimpleDraweeView simdvProduct,
      @NonNull TextView tvMainTitle, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull ShapeTextView tvTypeOneButton,
      @NonNull TextView tvTypeOneInsuranceTag, @NonNull TextView tvTypeOneTitle1,
      @NonNull TextView tvTypeOneTitle2, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.barrierRt = barrierRt;
    this.btnRightTop = btnRightTop;
    this.consTypeTwo = consTypeTwo;
    this.flTagContentView = flTagContentView;
    this.groupUiBottom = groupUiBottom;
    this.imgInsuranceQuestion = imgInsuranceQuestion;
    this.rlTypeOne = rlTypeOne;
    this.simdvProduct = simdvProduct;
    this.tvMainTitle = tvMainTitle;
    this.tvRemainingTime = tvRemainingTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTypeOneButton = tvTypeOneButton;
    this.tvTypeOneInsuranceTag = tvTypeOneInsuranceTag;
    this.tvTypeOneTitle1 = tvTypeOneTitle1;
    this.tvTypeOneTitle2 = tvTypeOneTitle2;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, so it can be added to a parent or set as
    // content.
    return rootView;
  }

  @NonNull
  public static LayoutTalentNewUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its layout_* attributes, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalentNewUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params for the
    // root, and attaching happens below, only on request.
    View root = inflater.inflate(R.layout.layout_talent_new_user_card, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any mismatch between the inflated resource and the required ids surfaces here as the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and holds every required id somewhere beneath
   * it. findViewById checks the root and all its descendants and returns the first match.
   */
  @NonNull
  public static LayoutTalentNewUserCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block straight to the throw below, with id still
    // holding the id that was not found. The only normal exit is the return at the end of the
    // block.
    missingId: {
      id = R.id.barrier_rt;
      Barrier barrierRt = rootView.findViewById(R.id.barrier_rt);
      if (barrierRt == null) {
        break missingId;
      }

      id = R.id.btn_right_top;
      ShapeTextView btnRightTop = rootView.findViewById(R.id.btn_right_top);
      if (btnRightTop == null) {
        break missingId;
      }

      id = R.id.cons_type_two;
      LinearLayout consTypeTwo = rootView.findViewById(R.id.cons_type_two);
      if (consTypeTwo == null) {
        break missingId;
      }

      id = R.id.fl_tag_content_view;
      FrameLayout flTagContentView = rootView.findViewById(R.id.fl_tag_content_view);
      if (flTagContentView == null) {
        break missingId;
      }

      id = R.id.group_ui_bottom;
      Group groupUiBottom = rootView.findViewById(R.id.group_ui_bottom);
      if (groupUiBottom == null) {
        break missingId;
      }

      id = R.id.img_insurance_question;
      ImageView imgInsuranceQuestion = rootView.findViewById(R.id.img_insurance_question);
      if (imgInsuranceQuestion == null) {
        break missingId;
      }

      id = R.id.rl_type_one;
      RelativeLayout rlTypeOne = rootView.findViewById(R.id.rl_type_one);
      if (rlTypeOne == null) {
        break missingId;
      }

      id = R.id.simdv_product;
      SimpleDraweeView simdvProduct = rootView.findViewById(R.id.simdv_product);
      if (simdvProduct == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(R.id.tv_main_title);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = rootView.findViewById(R.id.tv_remaining_time);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported. If both
      // tv_sub_title and tv_time are absent, the message names tv_sub_title, because its check
      // comes first.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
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

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(R.id.view_horizontal_line);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs only
      // after all seventeen lookups have succeeded.
      return new LayoutTalentNewUserCardBinding((RelativeLayout) rootView, barrierRt, btnRightTop,
          consTypeTwo, flTagContentView, groupUiBottom, imgInsuranceQuestion, rlTypeOne,
          simdvProduct, tvMainTitle, tvRemainingTime, tvSubTitle, tvTime, tvTypeOneButton,
          tvTypeOneInsuranceTag, tvTypeOneTitle1, tvTypeOneTitle2, viewHorizontalLine);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message ends
    // in something like id/tv_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
