/*
 * Holds the views of the job_interest_me_guide_first_buy_item layout: a card area, title and
 * content texts, an icon and a detail button. The inflate methods create the layout detached and
 * pass its root to bind. bind finds the five children by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterestMeGuideFirstBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardArea;

  @NonNull
  public final IMTextView contentTv;

  @NonNull
  public final Button detail;

  @NonNull
  public final IMImageView icon;

  @NonNull
  public final IMTextView titleTv;

  private JobInterestMeGuideFirstBuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardArea, @NonNull IMTextView contentTv, @NonNull Button detail,
      @NonNull IMImageView icon, @NonNull IMTextView titleTv) {
    this.rootView = rootView;
    this.cardArea = cardArea;
    this.contentTv = contentTv;
    this.detail = detail;
    this.icon = icon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterestMeGuideFirstBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterestMeGuideFirstBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.job_interest_me_guide_first_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterestMeGuideFirstBuyItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. With both card_area and detail
    // missing, the message names card_area.
    missingId: {
      id = R.id.card_area;
      RelativeLayout cardArea = rootView.findViewById(id);
      if (cardArea == null) {
        break missingId;
      }

      id = R.id.content_tv;
      IMTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.detail;
      Button detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      IMImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      IMTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new JobInterestMeGuideFirstBuyItemBinding((LinearLayout) rootView, cardArea, contentTv,
          detail, icon, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
