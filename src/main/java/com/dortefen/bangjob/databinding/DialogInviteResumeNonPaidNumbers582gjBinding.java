/*
 * Holds typed references to the views of the dialog_invite_resume_non_paid_numbers_58_2gj layout
 * so callers reach them without their own id lookups. Either inflate overload builds the view tree
 * and passes its root to bind, which looks up every required child by id and hands them to the
 * private constructor; bind can also be called directly on a tree inflated elsewhere. A missing
 * child makes bind throw instead of returning a partly filled object, so every view field on any
 * instance a caller receives is non-null, and since all fields are final they never change
 * afterwards.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogInviteResumeNonPaidNumbers582gjBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public field below are found by id in bind and checked for null there before
   * the constructor runs.
   */
  @NonNull
  public final IMImageView btnClose;

  @NonNull
  public final IMTextView btnSubmit;

  @NonNull
  public final IMTextView dialogInviteResumeNonPaidNumbersContent;

  @NonNull
  public final IMTextView dialogInviteResumeNonPaidNumbersTv;

  @NonNull
  public final IMImageView iconGanjiRecommend;

  @NonNull
  public final LinearLayout llDialogInviteResumeNonPaidNumberReallyCostContent;

  /**
   * Typed RelativeLayout despite the ll prefix; bind assigns the lookup to a RelativeLayout, so
   * the view with this id must be one or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDialogInviteResumeNonPaidNumbers;

  @NonNull
  public final RelativeLayout rlDialogInviteResume;

  @NonNull
  public final IMImageView titleImg;

  @NonNull
  public final IMTextView tvDialogInviteResumeNonPaidNumberBuyOther;

  @NonNull
  public final IMTextView tvDialogInviteResumeNonPaidNumberDiscount;

  @NonNull
  public final IMTextView tvDialogInviteResumeNonPaidNumberDiscountValue;

  @NonNull
  public final IMTextView tvDialogInviteResumeNonPaidNumberPurchase;

  @NonNull
  public final IMTextView tvDialogInviteResumeNonPaidNumberRealPay;

  @NonNull
  public final IMTextView tvDialogInviteResumePackageName;

  /**
   * Private, so bind is the only way to get an instance, and bind's checks are what make the
   * arguments non-null; the constructor itself only stores them.
   */
  private DialogInviteResumeNonPaidNumbers582gjBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView btnClose, @NonNull IMTextView btnSubmit,
      @NonNull IMTextView dialogInviteResumeNonPaidNumbersContent,
      @NonNull IMTextView dialogInviteResumeNonPaidNumbersTv,
      @NonNull IMImageView iconGanjiRecommend,
      @NonNull LinearLayout llDialogInviteResumeNonPaidNumberReallyCostContent,
      @NonNull RelativeLayout llDialogInviteResumeNonPaidNumbers,
      @NonNull RelativeLayout rlDialogInviteResume, @NonNull IMImageView titleImg,
      @NonNull IMTextView tvDialogInviteResumeNonPaidNumberBuyOther,
      @NonNull IMTextView tvDialogInviteResumeNonPaidNumberDiscount,
      @NonNull IMTextView tvDialogInviteResumeNonPaidNumberDiscountValue,
      @NonNull IMTextView tvDialogInviteResumeNonPaidNumberPurchase,
      @NonNull IMTextView tvDialogInviteResumeNonPaidNumberRealPay,
      @NonNull IMTextView tvDialogInviteResumePackageName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.dialogInviteResumeNonPaidNumbersContent = dialogInviteResumeNonPaidNumbersContent;
    this.dialogInviteResumeNonPaidNumbersTv = dialogInviteResumeNonPaidNumbersTv;
    this.iconGanjiRecommend = iconGanjiRecommend;
    this.llDialogInviteResumeNonPaidNumberReallyCostContent = llDialogInviteResumeNonPaidNumberReallyCostContent;
    this.llDialogInviteResumeNonPaidNumbers = llDialogInviteResumeNonPaidNumbers;
    this.rlDialogInviteResume = rlDialogInviteResume;
    this.titleImg = titleImg;
    this.tvDialogInviteResumeNonPaidNumberBuyOther = tvDialogInviteResumeNonPaidNumberBuyOther;
    this.tvDialogInviteResumeNonPaidNumberDiscount = tvDialogInviteResumeNonPaidNumberDiscount;
    this.tvDialogInviteResumeNonPaidNumberDiscountValue = tvDialogInviteResumeNonPaidNumberDiscountValue;
    this.tvDialogInviteResumeNonPaidNumberPurchase = tvDialogInviteResumeNonPaidNumberPurchase;
    this.tvDialogInviteResumeNonPaidNumberRealPay = tvDialogInviteResumeNonPaidNumberRealPay;
    this.tvDialogInviteResumePackageName = tvDialogInviteResumePackageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without layout params from any container and is
   * left unattached.
   */
  @NonNull
  public static DialogInviteResumeNonPaidNumbers582gjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so a non-null parent only supplies
   * the root's layout params; attaching happens below through addView, which throws
   * NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static DialogInviteResumeNonPaidNumbers582gjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_resume_non_paid_numbers_58_2gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so both paths return an
    // equivalent binding.
    return bind(root);
  }

  /**
   * Searches rootView for fifteen children in a fixed order, then casts rootView to
   * RelativeLayout; a root of another class that still contains all fifteen ids gets past every
   * lookup and fails at that cast.
   */
  @NonNull
  public static DialogInviteResumeNonPaidNumbers582gjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is assigned before each search, a break leaves it naming the view that failed: if
    // btn_close is found but btn_submit is not, id is R.id.btn_submit and the thirteen later views
    // are never searched.
    missingId: {
      id = R.id.btn_close;
      IMImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      IMTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_invite_resume_non_paid_numbers_content;
      IMTextView dialogInviteResumeNonPaidNumbersContent = rootView.findViewById(id);
      if (dialogInviteResumeNonPaidNumbersContent == null) {
        break missingId;
      }

      id = R.id.dialog_invite_resume_non_paid_numbers_tv;
      IMTextView dialogInviteResumeNonPaidNumbersTv = rootView.findViewById(id);
      if (dialogInviteResumeNonPaidNumbersTv == null) {
        break missingId;
      }

      id = R.id.icon_ganji_recommend;
      IMImageView iconGanjiRecommend = rootView.findViewById(id);
      if (iconGanjiRecommend == null) {
        break missingId;
      }

      id = R.id.ll_dialog_invite_resume_non_paid_number_really_cost_content;
      LinearLayout llDialogInviteResumeNonPaidNumberReallyCostContent = rootView.findViewById(id);
      if (llDialogInviteResumeNonPaidNumberReallyCostContent == null) {
        break missingId;
      }

      id = R.id.ll_dialog_invite_resume_non_paid_numbers;
      RelativeLayout llDialogInviteResumeNonPaidNumbers = rootView.findViewById(id);
      if (llDialogInviteResumeNonPaidNumbers == null) {
        break missingId;
      }

      id = R.id.rl_dialog_invite_resume;
      RelativeLayout rlDialogInviteResume = rootView.findViewById(id);
      if (rlDialogInviteResume == null) {
        break missingId;
      }

      id = R.id.title_img;
      IMImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_invite_resume_non_paid_number_buy_other_;
      IMTextView tvDialogInviteResumeNonPaidNumberBuyOther = rootView.findViewById(id);
      if (tvDialogInviteResumeNonPaidNumberBuyOther == null) {
        break missingId;
      }

      id = R.id.tv_dialog_invite_resume_non_paid_number_discount;
      IMTextView tvDialogInviteResumeNonPaidNumberDiscount = rootView.findViewById(id);
      if (tvDialogInviteResumeNonPaidNumberDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_invite_resume_non_paid_number_discount_value;
      IMTextView tvDialogInviteResumeNonPaidNumberDiscountValue = rootView.findViewById(id);
      if (tvDialogInviteResumeNonPaidNumberDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_invite_resume_non_paid_number_purchase;
      IMTextView tvDialogInviteResumeNonPaidNumberPurchase = rootView.findViewById(id);
      if (tvDialogInviteResumeNonPaidNumberPurchase == null) {
        break missingId;
      }

      id = R.id.tv_dialog_invite_resume_non_paid_number_realPay;
      IMTextView tvDialogInviteResumeNonPaidNumberRealPay = rootView.findViewById(id);
      if (tvDialogInviteResumeNonPaidNumberRealPay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_invite_resume_packageName;
      IMTextView tvDialogInviteResumePackageName = rootView.findViewById(id);
      if (tvDialogInviteResumePackageName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new DialogInviteResumeNonPaidNumbers582gjBinding((RelativeLayout) rootView, btnClose,
          btnSubmit, dialogInviteResumeNonPaidNumbersContent, dialogInviteResumeNonPaidNumbersTv,
          iconGanjiRecommend, llDialogInviteResumeNonPaidNumberReallyCostContent,
          llDialogInviteResumeNonPaidNumbers, rlDialogInviteResume, titleImg,
          tvDialogInviteResumeNonPaidNumberBuyOther, tvDialogInviteResumeNonPaidNumberDiscount,
          tvDialogInviteResumeNonPaidNumberDiscountValue, tvDialogInviteResumeNonPaidNumberPurchase,
          tvDialogInviteResumeNonPaidNumberRealPay, tvDialogInviteResumePackageName);
    }
    // Converts the numeric id to its resource name so the exception shows which view is missing
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of these ids fails at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
