/*
 * Gives typed access to the twenty-three required views of a larger dialog layout whose root is a
 * RelativeLayout. The fields come in two parallel groups, one prefixed recommend and one prefixed
 * sale, each with a RelativeLayout content container, a FrameLayout title container and several
 * text views, plus a close image, a tip container and a header icon and background image. Callers
 * inflate the layout or pass an existing root to bind. bind resolves every id in turn and, on the
 * first failure, throws a NullPointerException that names the resource rather than returning a
 * partly filled binding.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.VerticalSwitcherTextView;

public final class DialogJobCoinSaleBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it typed as a RelativeLayout, matching the cast
   * made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final TextView recommendBuyCoinTv;

  @NonNull
  public final TextView recommendCoinCountTv;

  @NonNull
  public final TextView recommendCoinTimeTv;

  /**
   * A RelativeLayout, like saleContentContainer, so callers can treat the two content areas alike,
   * for instance when showing one group and hiding the other.
   */
  @NonNull
  public final RelativeLayout recommendContentContainer;

  @NonNull
  public final TextView recommendCurrentPriceTv;

  @NonNull
  public final TextView recommendText;

  /**
   * A FrameLayout, as is saleTitleContainer; the two title areas share a type just as the content
   * areas do.
   */
  @NonNull
  public final FrameLayout recommendTitleContainer;

  @NonNull
  public final TextView saleBuyCoinTv;

  @NonNull
  public final TextView saleCoinCountTv;

  /**
   * Some sale text fields are IMTextView while others are plain TextView; each field's type must
   * match the cast in bind, or binding fails with a ClassCastException.
   */
  @NonNull
  public final IMTextView saleCoinGzMsgTv;

  @NonNull
  public final IMTextView saleCoinMsgTv;

  @NonNull
  public final TextView saleCoinTimeTv;

  @NonNull
  public final IMTextView saleCoinTitleTv;

  @NonNull
  public final RelativeLayout saleContentContainer;

  @NonNull
  public final TextView saleCurrentPriceTv;

  @NonNull
  public final LinearLayout saleRankingContianer;

  /**
   * Typed as the project's VerticalSwitcherTextView rather than a plain TextView, so callers can
   * use that class's own methods without casting again.
   */
  @NonNull
  public final VerticalSwitcherTextView saleRankingListEnterTv;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final FrameLayout saleTitleContainer;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMImageView topHeadIcon;

  /**
   * A Fresco SimpleDraweeView, so images for it are loaded through that library rather than set as
   * a plain drawable.
   */
  @NonNull
  public final SimpleDraweeView topHeadbackground;

  /**
   * Most parameters share the type TextView, so the argument order in bind must follow this list
   * exactly; swapping two of them would still compile and would quietly bind the wrong view to a
   * field.
   */
  private DialogJobCoinSaleBinding(@NonNull RelativeLayout rootView, @NonNull IMImageView close,
      @NonNull TextView recommendBuyCoinTv, @NonNull TextView recommendCoinCountTv,
      @NonNull TextView recommendCoinTimeTv, @NonNull RelativeLayout recommendContentContainer,
      @NonNull TextView recommendCurrentPriceTv, @NonNull TextView recommendText,
      @NonNull FrameLayout recommendTitleContainer, @NonNull TextView saleBuyCoinTv,
      @NonNull TextView saleCoinCountTv, @NonNull IMTextView saleCoinGzMsgTv,
      @NonNull IMTextView saleCoinMsgTv, @NonNull TextView saleCoinTimeTv,
      @NonNull IMTextView saleCoinTitleTv, @NonNull RelativeLayout saleContentContainer,
      @NonNull TextView saleCurrentPriceTv, @NonNull LinearLayout saleRankingContianer,
      @NonNull VerticalSwitcherTextView saleRankingListEnterTv, @NonNull TextView saleText,
      @NonNull FrameLayout saleTitleContainer, @NonNull LinearLayout tipLayout,
      @NonNull IMImageView topHeadIcon, @NonNull SimpleDraweeView topHeadbackground) {
    // Every field is final and set only here, so a binding never changes which views it refers to.
    this.rootView = rootView;
    this.close = close;
    this.recommendBuyCoinTv = recommendBuyCoinTv;
    this.recommendCoinCountTv = recommendCoinCountTv;
    this.recommendCoinTimeTv = recommendCoinTimeTv;
    this.recommendContentContainer = recommendContentContainer;
    this.recommendCurrentPriceTv = recommendCurrentPriceTv;
    this.recommendText = recommendText;
    this.recommendTitleContainer = recommendTitleContainer;
    this.saleBuyCoinTv = saleBuyCoinTv;
    this.saleCoinCountTv = saleCoinCountTv;
    this.saleCoinGzMsgTv = saleCoinGzMsgTv;
    this.saleCoinMsgTv = saleCoinMsgTv;
    this.saleCoinTimeTv = saleCoinTimeTv;
    this.saleCoinTitleTv = saleCoinTitleTv;
    this.saleContentContainer = saleContentContainer;
    this.saleCurrentPriceTv = saleCurrentPriceTv;
    this.saleRankingContianer = saleRankingContianer;
    this.saleRankingListEnterTv = saleRankingListEnterTv;
    this.saleText = saleText;
    this.saleTitleContainer = saleTitleContainer;
    this.tipLayout = tipLayout;
    this.topHeadIcon = topHeadIcon;
    this.topHeadbackground = topHeadbackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobCoinSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobCoinSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the inflated root, not the parent, is returned; a
    // non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_job_coin_sale, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobCoinSaleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // inflated tree satisfies the lookup.
      id = R.id.close;
      IMImageView close = (IMImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several views are missing only the first is
      // reported; with both close and top_head_icon absent, the error names close.
      id = R.id.recommend_buy_coin_tv;
      TextView recommendBuyCoinTv = (TextView) rootView.findViewById(id);
      if (recommendBuyCoinTv == null) {
        break missingId;
      }

      id = R.id.recommend_coin_count_tv;
      TextView recommendCoinCountTv = (TextView) rootView.findViewById(id);
      if (recommendCoinCountTv == null) {
        break missingId;
      }

      id = R.id.recommend_coin_time_tv;
      TextView recommendCoinTimeTv = (TextView) rootView.findViewById(id);
      if (recommendCoinTimeTv == null) {
        break missingId;
      }

      id = R.id.recommend_content_container;
      RelativeLayout recommendContentContainer = (RelativeLayout) rootView.findViewById(id);
      if (recommendContentContainer == null) {
        break missingId;
      }

      id = R.id.recommend_current_price_tv;
      TextView recommendCurrentPriceTv = (TextView) rootView.findViewById(id);
      if (recommendCurrentPriceTv == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      TextView recommendText = (TextView) rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.recommend_title_container;
      FrameLayout recommendTitleContainer = (FrameLayout) rootView.findViewById(id);
      if (recommendTitleContainer == null) {
        break missingId;
      }

      id = R.id.sale_buy_coin_tv;
      TextView saleBuyCoinTv = (TextView) rootView.findViewById(id);
      if (saleBuyCoinTv == null) {
        break missingId;
      }

      id = R.id.sale_coin_count_tv;
      TextView saleCoinCountTv = (TextView) rootView.findViewById(id);
      if (saleCoinCountTv == null) {
        break missingId;
      }

      id = R.id.sale_coin_gz_msg_tv;
      IMTextView saleCoinGzMsgTv = (IMTextView) rootView.findViewById(id);
      if (saleCoinGzMsgTv == null) {
        break missingId;
      }

      id = R.id.sale_coin_msg_tv;
      IMTextView saleCoinMsgTv = (IMTextView) rootView.findViewById(id);
      if (saleCoinMsgTv == null) {
        break missingId;
      }

      id = R.id.sale_coin_time_tv;
      TextView saleCoinTimeTv = (TextView) rootView.findViewById(id);
      if (saleCoinTimeTv == null) {
        break missingId;
      }

      id = R.id.sale_coin_title_tv;
      IMTextView saleCoinTitleTv = (IMTextView) rootView.findViewById(id);
      if (saleCoinTitleTv == null) {
        break missingId;
      }

      id = R.id.sale_content_container;
      RelativeLayout saleContentContainer = (RelativeLayout) rootView.findViewById(id);
      if (saleContentContainer == null) {
        break missingId;
      }

      id = R.id.sale_current_price_tv;
      TextView saleCurrentPriceTv = (TextView) rootView.findViewById(id);
      if (saleCurrentPriceTv == null) {
        break missingId;
      }

      id = R.id.sale_ranking_contianer;
      LinearLayout saleRankingContianer = (LinearLayout) rootView.findViewById(id);
      if (saleRankingContianer == null) {
        break missingId;
      }

      id = R.id.sale_ranking_list_enter_tv;
      // The cast checks the found view's class; a layout that uses a plain TextView under this id
      // throws ClassCastException here rather than reaching the missing-view error.
      VerticalSwitcherTextView saleRankingListEnterTv = (VerticalSwitcherTextView) rootView.findViewById(id);
      if (saleRankingListEnterTv == null) {
        break missingId;
      }

      id = R.id.sale_text;
      TextView saleText = (TextView) rootView.findViewById(id);
      if (saleText == null) {
        break missingId;
      }

      id = R.id.sale_title_container;
      FrameLayout saleTitleContainer = (FrameLayout) rootView.findViewById(id);
      if (saleTitleContainer == null) {
        break missingId;
      }

      // tip_layout is also looked up by other bindings, but each lookup is scoped to its own root,
      // so the shared id name never reaches a view from another dialog.
      id = R.id.tip_layout;
      LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.top_head_icon;
      IMImageView topHeadIcon = (IMImageView) rootView.findViewById(id);
      if (topHeadIcon == null) {
        break missingId;
      }

      id = R.id.top_headbackground;
      // Last required view; passing this check means all twenty-three lookups succeeded and the
      // binding can be built.
      SimpleDraweeView topHeadbackground = (SimpleDraweeView) rootView.findViewById(id);
      if (topHeadbackground == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind accepts any View but works only when
      // given the root of this layout or one with the same structure.
      return new DialogJobCoinSaleBinding((RelativeLayout) rootView, close, recommendBuyCoinTv,
          recommendCoinCountTv, recommendCoinTimeTv, recommendContentContainer,
          recommendCurrentPriceTv, recommendText, recommendTitleContainer, saleBuyCoinTv,
          saleCoinCountTv, saleCoinGzMsgTv, saleCoinMsgTv, saleCoinTimeTv, saleCoinTitleTv,
          saleContentContainer, saleCurrentPriceTv, saleRankingContianer, saleRankingListEnterTv,
          saleText, saleTitleContainer, tipLayout, topHeadIcon, topHeadbackground);
    }
    // For example, a missing sale_text view leaves id at R.id.sale_text, which getResourceName
    // turns into a name in the form package:id/sale_text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
