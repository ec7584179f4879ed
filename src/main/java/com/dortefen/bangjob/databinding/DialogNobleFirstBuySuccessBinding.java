/*
 * Binds the dialog_noble_first_buy_success layout, whose root is an IMRelativeLayout, to six typed
 * child views. inflate builds the view tree and passes its root to bind. bind looks up close,
 * knowBtn, tipDesc, tipLayout, tipText and topHeadIcon in that order, and it either constructs the
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogNobleFirstBuySuccessBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView knowBtn;

  @NonNull
  public final IMTextView tipDesc;

  @NonNull
  public final IMLinearLayout tipLayout;

  @NonNull
  public final IMTextView tipText;

  @NonNull
  public final IMImageView topHeadIcon;

  private DialogNobleFirstBuySuccessBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMImageView close, @NonNull IMTextView knowBtn, @NonNull IMTextView tipDesc,
      @NonNull IMLinearLayout tipLayout, @NonNull IMTextView tipText,
      @NonNull IMImageView topHeadIcon) {
    this.rootView = rootView;
    this.close = close;
    this.knowBtn = knowBtn;
    this.tipDesc = tipDesc;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.topHeadIcon = topHeadIcon;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleFirstBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleFirstBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflated root, not the parent, is what bind
    // receives; attaching happens separately when attachToParent is true, and a null parent with
    // that flag set throws at addView.
    View root = inflater.inflate(R.layout.dialog_noble_first_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleFirstBuySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields, so if both tip_desc and tip_text are missing, only
    // tip_desc is reported, because its check breaks out first.
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.know_btn;
      IMTextView knowBtn = rootView.findViewById(R.id.know_btn);
      if (knowBtn == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      IMTextView tipDesc = rootView.findViewById(R.id.tip_desc);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      IMLinearLayout tipLayout = rootView.findViewById(R.id.tip_layout);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      IMTextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.top_head_icon;
      IMImageView topHeadIcon = rootView.findViewById(R.id.top_head_icon);
      if (topHeadIcon == null) {
        break missingId;
      }

      // rootView is cast to IMRelativeLayout only after all six lookups pass; a root of another
      // class throws ClassCastException here.
      return new DialogNobleFirstBuySuccessBinding((IMRelativeLayout) rootView, close, knowBtn,
          tipDesc, tipLayout, tipText, topHeadIcon);
    }
    // id still holds the ID that failed, which getResourceName converts into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
