/*
 * Holds the views of layout dialog_job_up_limit: sixteen views besides its RelativeLayout root.
 * These are two IMImageViews, a LinearLayout, a RelativeLayout container, eleven TextViews and one
 * IMTextView. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * the sixteen views up one by one in a fixed order and constructs the holder only when none is
 * missing. The first null lookup stops the search and is reported through a NullPointerException.
 * Fields are final and set once by the private constructor.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobUpLimitBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, and getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMImageView topHeadIcon;

  @NonNull
  public final TextView upLimitBottomTv;

  @NonNull
  public final TextView upLimitBtn;

  @NonNull
  public final RelativeLayout upLimitCoinContainer;

  @NonNull
  public final TextView upLimitCoinContentTv;

  @NonNull
  public final TextView upLimitCoinCurrentPriceTv;

  @NonNull
  public final TextView upLimitCoinPriceTitleTv;

  @NonNull
  public final TextView upLimitCoinPriceTv;

  @NonNull
  public final TextView upLimitCoinTitleTv;

  @NonNull
  public final TextView upLimitNobleMoneyTv;

  @NonNull
  public final TextView upLimitNobleNumberTv;

  @NonNull
  public final TextView upLimitNobleTv;

  @NonNull
  public final IMTextView upLimitTitleTv;

  @NonNull
  public final TextView upLimitVideoNumerTv;

  /**
   * The constructor takes seventeen parameters in the same order as the fields. Eleven of them
   * share type TextView, so swapping two in bind's call would still compile but would attach the
   * wrong views.
   */
  private DialogJobUpLimitBinding(@NonNull RelativeLayout rootView, @NonNull IMImageView close,
      @NonNull LinearLayout tipLayout, @NonNull IMImageView topHeadIcon,
      @NonNull TextView upLimitBottomTv, @NonNull TextView upLimitBtn,
      @NonNull RelativeLayout upLimitCoinContainer, @NonNull TextView upLimitCoinContentTv,
      @NonNull TextView upLimitCoinCurrentPriceTv, @NonNull TextView upLimitCoinPriceTitleTv,
      @NonNull TextView upLimitCoinPriceTv, @NonNull TextView upLimitCoinTitleTv,
      @NonNull TextView upLimitNobleMoneyTv, @NonNull TextView upLimitNobleNumberTv,
      @NonNull TextView upLimitNobleTv, @NonNull IMTextView upLimitTitleTv,
      @NonNull TextView upLimitVideoNumerTv) {
    this.rootView = rootView;
    this.close = close;
    this.tipLayout = tipLayout;
    this.topHeadIcon = topHeadIcon;
    this.upLimitBottomTv = upLimitBottomTv;
    this.upLimitBtn = upLimitBtn;
    this.upLimitCoinContainer = upLimitCoinContainer;
    this.upLimitCoinContentTv = upLimitCoinContentTv;
    this.upLimitCoinCurrentPriceTv = upLimitCoinCurrentPriceTv;
    this.upLimitCoinPriceTitleTv = upLimitCoinPriceTitleTv;
    this.upLimitCoinPriceTv = upLimitCoinPriceTv;
    this.upLimitCoinTitleTv = upLimitCoinTitleTv;
    this.upLimitNobleMoneyTv = upLimitNobleMoneyTv;
    this.upLimitNobleNumberTv = upLimitNobleNumberTv;
    this.upLimitNobleTv = upLimitNobleTv;
    this.upLimitTitleTv = upLimitTitleTv;
    this.upLimitVideoNumerTv = upLimitVideoNumerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobUpLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach false lets the root take layout parameters from parent.
   * When attachToParent is true, addView then adds the root, which requires parent to be non-null.
   */
  @NonNull
  public static DialogJobUpLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_up_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobUpLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. With both up_limit_coin_price_tv and up_limit_noble_tv missing,
    // the exception names up_limit_coin_price_tv, the earlier one, and the second is never
    // checked.
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      // tipLayout is bound as a LinearLayout, so if the layout gives that id to another kind of
      // view, the assignment throws ClassCastException instead of reaching the null check.
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.top_head_icon;
      IMImageView topHeadIcon = rootView.findViewById(id);
      if (topHeadIcon == null) {
        break missingId;
      }

      id = R.id.up_limit_bottom_tv;
      TextView upLimitBottomTv = rootView.findViewById(id);
      if (upLimitBottomTv == null) {
        break missingId;
      }

      id = R.id.up_limit_btn;
      TextView upLimitBtn = rootView.findViewById(id);
      if (upLimitBtn == null) {
        break missingId;
      }

      id = R.id.up_limit_coin_container;
      RelativeLayout upLimitCoinContainer = rootView.findViewById(id);
      if (upLimitCoinContainer == null) {
        break missingId;
      }

      id = R.id.up_limit_coin_content_tv;
      TextView upLimitCoinContentTv = rootView.findViewById(id);
      if (upLimitCoinContentTv == null) {
        break missingId;
      }

      id = R.id.up_limit_coin_current_price_tv;
      TextView upLimitCoinCurrentPriceTv = rootView.findViewById(id);
      if (upLimitCoinCurrentPriceTv == null) {
        break missingId;
      }

      id = R.id.up_limit_coin_price_title_tv;
      TextView upLimitCoinPriceTitleTv = rootView.findViewById(id);
      if (upLimitCoinPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.up_limit_coin_price_tv;
      TextView upLimitCoinPriceTv = rootView.findViewById(id);
      if (upLimitCoinPriceTv == null) {
        break missingId;
      }

      id = R.id.up_limit_coin_title_tv;
      TextView upLimitCoinTitleTv = rootView.findViewById(id);
      if (upLimitCoinTitleTv == null) {
        break missingId;
      }

      id = R.id.up_limit_noble_money_tv;
      TextView upLimitNobleMoneyTv = rootView.findViewById(id);
      if (upLimitNobleMoneyTv == null) {
        break missingId;
      }

      id = R.id.up_limit_noble_number_tv;
      TextView upLimitNobleNumberTv = rootView.findViewById(id);
      if (upLimitNobleNumberTv == null) {
        break missingId;
      }

      id = R.id.up_limit_noble_tv;
      TextView upLimitNobleTv = rootView.findViewById(id);
      if (upLimitNobleTv == null) {
        break missingId;
      }

      id = R.id.up_limit_title_tv;
      IMTextView upLimitTitleTv = rootView.findViewById(id);
      if (upLimitTitleTv == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all sixteen views were non-null.
      id = R.id.up_limit_video_numer_tv;
      TextView upLimitVideoNumerTv = rootView.findViewById(id);
      if (upLimitVideoNumerTv == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the root is any other
      // type, even after every lookup passed.
      return new DialogJobUpLimitBinding((RelativeLayout) rootView, close, tipLayout, topHeadIcon,
          upLimitBottomTv, upLimitBtn, upLimitCoinContainer, upLimitCoinContentTv,
          upLimitCoinCurrentPriceTv, upLimitCoinPriceTitleTv, upLimitCoinPriceTv, upLimitCoinTitleTv,
          upLimitNobleMoneyTv, upLimitNobleNumberTv, upLimitNobleTv, upLimitTitleTv,
          upLimitVideoNumerTv);
    }
    // The message carries the full resource name of id. In the example above it ends in
    // id/up_limit_coin_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
