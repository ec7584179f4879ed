/*
 * Wraps the dialog_job_little_package layout so callers can reach its views through typed fields
 * instead of repeated lookups. Either inflate overload turns the layout into a view tree and
 * passes its root to bind. bind looks up twenty child views by ID in a fixed order and builds the
 * binding only if all of them are found; otherwise it throws, naming the first missing ID. The
 * public fields are final and set once in the private constructor, so every reference stays tied
 * to the one view tree that bind received.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Instances come only from bind, because the constructor is private, and each call to bind or
 * inflate creates a new binding object.
 */
public final class DialogJobLittlePackageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as IMRelativeLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final TextView coinPriceDescTv;

  @NonNull
  public final TextView coinPriceTitleTv;

  @NonNull
  public final TextView coinPriceTv;

  @NonNull
  public final TextView littlePackageBottomTv;

  @NonNull
  public final TextView littlePackageBtn;

  @NonNull
  public final TextView littlePackageCurrentPriceTv;

  @NonNull
  public final TextView littlePackageDescTipTv;

  @NonNull
  public final TextView littlePackageDescTitleTv;

  @NonNull
  public final IMTextView littlePackageDescTv;

  @NonNull
  public final ImageView littlePackageTipIcon;

  @NonNull
  public final IMTextView littlePackageTitleTv;

  @NonNull
  public final TextView refreshPriceDescTv;

  @NonNull
  public final TextView refreshPriceTitleTv;

  @NonNull
  public final TextView refreshPriceTv;

  @NonNull
  public final TextView resumePriceDescTv;

  @NonNull
  public final TextView resumePriceTitleTv;

  @NonNull
  public final TextView resumePriceTv;

  @NonNull
  public final IMLinearLayout tipLayout;

  @NonNull
  public final IMImageView topHeadIcon;

  /**
   * Takes views that bind has already checked for null, so the constructor itself does no
   * checking.
   */
  private DialogJobLittlePackageBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMImageView close, @NonNull TextView coinPriceDescTv,
      @NonNull TextView coinPriceTitleTv, @NonNull TextView coinPriceTv,
      @NonNull TextView littlePackageBottomTv, @NonNull TextView littlePackageBtn,
      @NonNull TextView littlePackageCurrentPriceTv, @NonNull TextView littlePackageDescTipTv,
      @NonNull TextView littlePackageDescTitleTv, @NonNull IMTextView littlePackageDescTv,
      @NonNull ImageView littlePackageTipIcon, @NonNull IMTextView littlePackageTitleTv,
      @NonNull TextView refreshPriceDescTv, @NonNull TextView refreshPriceTitleTv,
      @NonNull TextView refreshPriceTv, @NonNull TextView resumePriceDescTv,
      @NonNull TextView resumePriceTitleTv, @NonNull TextView resumePriceTv,
      @NonNull IMLinearLayout tipLayout, @NonNull IMImageView topHeadIcon) {
    this.rootView = rootView;
    this.close = close;
    this.coinPriceDescTv = coinPriceDescTv;
    this.coinPriceTitleTv = coinPriceTitleTv;
    this.coinPriceTv = coinPriceTv;
    this.littlePackageBottomTv = littlePackageBottomTv;
    this.littlePackageBtn = littlePackageBtn;
    this.littlePackageCurrentPriceTv = littlePackageCurrentPriceTv;
    this.littlePackageDescTipTv = littlePackageDescTipTv;
    this.littlePackageDescTitleTv = littlePackageDescTitleTv;
    this.littlePackageDescTv = littlePackageDescTv;
    this.littlePackageTipIcon = littlePackageTipIcon;
    this.littlePackageTitleTv = littlePackageTitleTv;
    this.refreshPriceDescTv = refreshPriceDescTv;
    this.refreshPriceTitleTv = refreshPriceTitleTv;
    this.refreshPriceTv = refreshPriceTv;
    this.resumePriceDescTv = resumePriceDescTv;
    this.resumePriceTitleTv = resumePriceTitleTv;
    this.resumePriceTv = resumePriceTv;
    this.tipLayout = tipLayout;
    this.topHeadIcon = topHeadIcon;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobLittlePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the layout is inflated without parent
    // layout parameters and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobLittlePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters, and
    // attaching is done by hand below so that bind always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.dialog_job_little_package, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException at addView, because
    // parent is only marked @Nullable for the non-attaching case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobLittlePackageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, leaving
    // id set to the ID that failed.
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin_price_desc_tv;
      TextView coinPriceDescTv = rootView.findViewById(R.id.coin_price_desc_tv);
      if (coinPriceDescTv == null) {
        break missingId;
      }

      id = R.id.coin_price_title_tv;
      TextView coinPriceTitleTv = rootView.findViewById(R.id.coin_price_title_tv);
      if (coinPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.coin_price_tv;
      TextView coinPriceTv = rootView.findViewById(R.id.coin_price_tv);
      if (coinPriceTv == null) {
        break missingId;
      }

      id = R.id.little_package_bottom_tv;
      TextView littlePackageBottomTv = rootView.findViewById(R.id.little_package_bottom_tv);
      if (littlePackageBottomTv == null) {
        break missingId;
      }

      id = R.id.little_package_btn;
      TextView littlePackageBtn = rootView.findViewById(R.id.little_package_btn);
      if (littlePackageBtn == null) {
        break missingId;
      }

      id = R.id.little_package_current_price_tv;
      TextView littlePackageCurrentPriceTv = rootView.findViewById(R.id.little_package_current_price_tv);
      if (littlePackageCurrentPriceTv == null) {
        break missingId;
      }

      id = R.id.little_package_desc_tip_tv;
      TextView littlePackageDescTipTv = rootView.findViewById(R.id.little_package_desc_tip_tv);
      if (littlePackageDescTipTv == null) {
        break missingId;
      }

      id = R.id.little_package_desc_title_tv;
      TextView littlePackageDescTitleTv = rootView.findViewById(R.id.little_package_desc_title_tv);
      if (littlePackageDescTitleTv == null) {
        break missingId;
      }

      id = R.id.little_package_desc_tv;
      // Typed as IMTextView, as is littlePackageTitleTv, while the other text views here are plain
      // TextView; if the layout declares a different class for this ID, the assignment fails with
      // a ClassCastException instead of returning null.
      IMTextView littlePackageDescTv = rootView.findViewById(R.id.little_package_desc_tv);
      if (littlePackageDescTv == null) {
        break missingId;
      }

      id = R.id.little_package_tip_icon;
      // Plain ImageView, unlike close and topHeadIcon, which are IMImageView.
      ImageView littlePackageTipIcon = rootView.findViewById(R.id.little_package_tip_icon);
      if (littlePackageTipIcon == null) {
        break missingId;
      }

      id = R.id.little_package_title_tv;
      IMTextView littlePackageTitleTv = rootView.findViewById(R.id.little_package_title_tv);
      if (littlePackageTitleTv == null) {
        break missingId;
      }

      id = R.id.refresh_price_desc_tv;
      TextView refreshPriceDescTv = rootView.findViewById(R.id.refresh_price_desc_tv);
      if (refreshPriceDescTv == null) {
        break missingId;
      }

      id = R.id.refresh_price_title_tv;
      TextView refreshPriceTitleTv = rootView.findViewById(R.id.refresh_price_title_tv);
      if (refreshPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.refresh_price_tv;
      TextView refreshPriceTv = rootView.findViewById(R.id.refresh_price_tv);
      if (refreshPriceTv == null) {
        break missingId;
      }

      id = R.id.resume_price_desc_tv;
      TextView resumePriceDescTv = rootView.findViewById(R.id.resume_price_desc_tv);
      if (resumePriceDescTv == null) {
        break missingId;
      }

      id = R.id.resume_price_title_tv;
      TextView resumePriceTitleTv = rootView.findViewById(R.id.resume_price_title_tv);
      if (resumePriceTitleTv == null) {
        break missingId;
      }

      id = R.id.resume_price_tv;
      TextView resumePriceTv = rootView.findViewById(R.id.resume_price_tv);
      if (resumePriceTv == null) {
        break missingId;
      }

      // Example: if the layout lacks only tip_layout, the first eighteen lookups succeed, id
      // becomes R.id.tip_layout, and the break skips the top_head_icon lookup, so only tip_layout
      // is reported.
      id = R.id.tip_layout;
      IMLinearLayout tipLayout = rootView.findViewById(R.id.tip_layout);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.top_head_icon;
      IMImageView topHeadIcon = rootView.findViewById(R.id.top_head_icon);
      if (topHeadIcon == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed, so a root of another type fails
      // here with a ClassCastException, not with the missing-view error.
      return new DialogJobLittlePackageBinding((IMRelativeLayout) rootView, close, coinPriceDescTv,
          coinPriceTitleTv, coinPriceTv, littlePackageBottomTv, littlePackageBtn,
          littlePackageCurrentPriceTv, littlePackageDescTipTv, littlePackageDescTitleTv,
          littlePackageDescTv, littlePackageTipIcon, littlePackageTitleTv, refreshPriceDescTv,
          refreshPriceTitleTv, refreshPriceTv, resumePriceDescTv, resumePriceTitleTv, resumePriceTv,
          tipLayout, topHeadIcon);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the message names
    // the ID as it appears in the resources instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, so fixing one ID can reveal the next one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
