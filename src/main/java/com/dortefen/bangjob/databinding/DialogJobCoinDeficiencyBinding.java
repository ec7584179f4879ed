/*
 * Binds the dialog_job_coin_deficiency layout, rooted at a RelativeLayout, to sixteen typed child
 * views. Besides text and image views, these include a CountUniteView, a SimpleDraweeView and two
 * LinearLayouts. inflate builds the tree from the layout, and bind resolves the sixteen ids one
 * after another. It returns a binding that holds every view, or throws as soon as one is missing.
 * All fields are final and set only in the private constructor, so a binding always refers to the
 * views of the tree it was built on.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.CountUniteView;
import com.dortefen.bangjob.R;

public final class DialogJobCoinDeficiencyBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView coindescTv;

  @NonNull
  public final IMTextView coinmsg;

  @NonNull
  public final IMTextView cointitle;

  /**
   * Found by id like the others; bind only stores it and calls nothing on it.
   */
  @NonNull
  public final CountUniteView countDownView;

  @NonNull
  public final IMTextView currentPriceTv;

  @NonNull
  public final IMTextView gobuy;

  @NonNull
  public final IMTextView gzmsg;

  @NonNull
  public final IMTextView overdueTv;

  @NonNull
  public final IMTextView presentdescTv;

  @NonNull
  public final IMTextView pricedescTv;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMTextView tipText;

  @NonNull
  public final LinearLayout tipTimeLayout;

  @NonNull
  public final IMImageView topHeadIcon;

  /**
   * Typed as SimpleDraweeView, so the view with id top_headbackground must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView topHeadbackground;

  /**
   * Private; bind passes the sixteen checked views in this parameter order.
   */
  private DialogJobCoinDeficiencyBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView close, @NonNull IMTextView coindescTv, @NonNull IMTextView coinmsg,
      @NonNull IMTextView cointitle, @NonNull CountUniteView countDownView,
      @NonNull IMTextView currentPriceTv, @NonNull IMTextView gobuy, @NonNull IMTextView gzmsg,
      @NonNull IMTextView overdueTv, @NonNull IMTextView presentdescTv,
      @NonNull IMTextView pricedescTv, @NonNull LinearLayout tipLayout, @NonNull IMTextView tipText,
      @NonNull LinearLayout tipTimeLayout, @NonNull IMImageView topHeadIcon,
      @NonNull SimpleDraweeView topHeadbackground) {
    this.rootView = rootView;
    this.close = close;
    this.coindescTv = coindescTv;
    this.coinmsg = coinmsg;
    this.cointitle = cointitle;
    this.countDownView = countDownView;
    this.currentPriceTv = currentPriceTv;
    this.gobuy = gobuy;
    this.gzmsg = gzmsg;
    this.overdueTv = overdueTv;
    this.presentdescTv = presentdescTv;
    this.pricedescTv = pricedescTv;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.tipTimeLayout = tipTimeLayout;
    this.topHeadIcon = topHeadIcon;
    this.topHeadbackground = topHeadbackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobCoinDeficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobCoinDeficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the value handed to bind is the inflated root and not parent.
    // Attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_job_coin_deficiency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobCoinDeficiencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Sixteen checks run in the order of the ids below. With several views missing, only the
    // earliest in this order is named, and the lookups after it never run.
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coindesc_tv;
      IMTextView coindescTv = rootView.findViewById(id);
      if (coindescTv == null) {
        break missingId;
      }

      id = R.id.coinmsg;
      IMTextView coinmsg = rootView.findViewById(id);
      if (coinmsg == null) {
        break missingId;
      }

      id = R.id.cointitle;
      IMTextView cointitle = rootView.findViewById(id);
      if (cointitle == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      // The cast to CountUniteView happens on assignment. A view of another type with id
      // count_down_view fails with ClassCastException, not the missing-view error.
      CountUniteView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.current_price_tv;
      IMTextView currentPriceTv = rootView.findViewById(id);
      if (currentPriceTv == null) {
        break missingId;
      }

      id = R.id.gobuy;
      IMTextView gobuy = rootView.findViewById(id);
      if (gobuy == null) {
        break missingId;
      }

      id = R.id.gzmsg;
      IMTextView gzmsg = rootView.findViewById(id);
      if (gzmsg == null) {
        break missingId;
      }

      id = R.id.overdue_tv;
      IMTextView overdueTv = rootView.findViewById(id);
      if (overdueTv == null) {
        break missingId;
      }

      id = R.id.presentdesc_tv;
      IMTextView presentdescTv = rootView.findViewById(id);
      if (presentdescTv == null) {
        break missingId;
      }

      id = R.id.pricedesc_tv;
      IMTextView pricedescTv = rootView.findViewById(id);
      if (pricedescTv == null) {
        break missingId;
      }

      // tip_layout is also an id in other layouts. The search stays inside rootView, so only this
      // layout's LinearLayout is taken.
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      IMTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tip_time_layout;
      LinearLayout tipTimeLayout = rootView.findViewById(id);
      if (tipTimeLayout == null) {
        break missingId;
      }

      id = R.id.top_head_icon;
      IMImageView topHeadIcon = rootView.findViewById(id);
      if (topHeadIcon == null) {
        break missingId;
      }

      id = R.id.top_headbackground;
      // The last check; after it every local is non-null, so the constructor call below cannot
      // receive a null view.
      SimpleDraweeView topHeadbackground = rootView.findViewById(id);
      if (topHeadbackground == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two IMTextView views, would still compile but put views in the wrong fields. The cast
      // requires a RelativeLayout root.
      return new DialogJobCoinDeficiencyBinding((RelativeLayout) rootView, close, coindescTv,
          coinmsg, cointitle, countDownView, currentPriceTv, gobuy, gzmsg, overdueTv,
          presentdescTv, pricedescTv, tipLayout, tipText, tipTimeLayout, topHeadIcon,
          topHeadbackground);
    }
    // For example, a layout missing gobuy yields a message ending in id/gobuy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind need no throws
    // clause to see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
