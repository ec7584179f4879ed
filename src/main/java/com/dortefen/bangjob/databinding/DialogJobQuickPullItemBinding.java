/*
 * Inflates dialog_job_quick_pull_item and holds references to its RelativeLayout root, a
 * RelativeLayout container, a LinearLayout and four IMTextViews. Either inflate overload passes
 * the new tree to bind, which finds the six ids in a fixed order and hands them to the private
 * constructor, so an instance always has every field set. When a lookup yields null, the labeled
 * block is left early and a NullPointerException names that id. The references are final and the
 * object holds nothing else.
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

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobQuickPullItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also matches rootView itself, so this may be the root when the layout gives the
   * root the id job_quick_order_item_container; otherwise it is a descendant.
   */
  @NonNull
  public final RelativeLayout jobQuickOrderItemContainer;

  /**
   * Found before the price text view; bind does not check that the text view sits inside it.
   */
  @NonNull
  public final LinearLayout jobQuickOrderPriceContainer;

  @NonNull
  public final IMTextView jobQuickOrderPriceTv;

  @NonNull
  public final IMTextView jobQuickOrderRecommendTv;

  @NonNull
  public final IMTextView jobQuickOrderSubtitleTv;

  @NonNull
  public final IMTextView jobQuickOrderTitleTv;

  private DialogJobQuickPullItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout jobQuickOrderItemContainer,
      @NonNull LinearLayout jobQuickOrderPriceContainer,
      @NonNull IMTextView jobQuickOrderPriceTv, @NonNull IMTextView jobQuickOrderRecommendTv,
      @NonNull IMTextView jobQuickOrderSubtitleTv, @NonNull IMTextView jobQuickOrderTitleTv) {
    this.rootView = rootView;
    this.jobQuickOrderItemContainer = jobQuickOrderItemContainer;
    this.jobQuickOrderPriceContainer = jobQuickOrderPriceContainer;
    this.jobQuickOrderPriceTv = jobQuickOrderPriceTv;
    this.jobQuickOrderRecommendTv = jobQuickOrderRecommendTv;
    this.jobQuickOrderSubtitleTv = jobQuickOrderSubtitleTv;
    this.jobQuickOrderTitleTv = jobQuickOrderTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobQuickPullItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobQuickPullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the parent build layout params while the
    // call still returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_job_quick_pull_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobQuickPullItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left either by a break on the first null lookup or by the return at its end.
    missingId: {
      id = R.id.job_quick_order_item_container;
      RelativeLayout jobQuickOrderItemContainer = rootView.findViewById(id);
      if (jobQuickOrderItemContainer == null) {
        break missingId;
      }

      id = R.id.job_quick_order_price_container;
      LinearLayout jobQuickOrderPriceContainer = rootView.findViewById(id);
      if (jobQuickOrderPriceContainer == null) {
        break missingId;
      }

      id = R.id.job_quick_order_price_tv;
      IMTextView jobQuickOrderPriceTv = rootView.findViewById(id);
      if (jobQuickOrderPriceTv == null) {
        break missingId;
      }

      id = R.id.job_quick_order_recommend_tv;
      IMTextView jobQuickOrderRecommendTv = rootView.findViewById(id);
      if (jobQuickOrderRecommendTv == null) {
        break missingId;
      }

      id = R.id.job_quick_order_subtitle_tv;
      IMTextView jobQuickOrderSubtitleTv = rootView.findViewById(id);
      if (jobQuickOrderSubtitleTv == null) {
        break missingId;
      }

      id = R.id.job_quick_order_title_tv;
      IMTextView jobQuickOrderTitleTv = rootView.findViewById(id);
      if (jobQuickOrderTitleTv == null) {
        break missingId;
      }

      return new DialogJobQuickPullItemBinding((RelativeLayout) rootView,
          jobQuickOrderItemContainer, jobQuickOrderPriceContainer, jobQuickOrderPriceTv,
          jobQuickOrderRecommendTv, jobQuickOrderSubtitleTv, jobQuickOrderTitleTv);
    }
    // For example, if the container, price container and price text resolve but
    // job_quick_order_recommend_tv does not, that id is named and the subtitle and title ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
