/*
 * Gives typed access to the views of one dialog layout: a countdown view, a close image, three
 * text labels and a tip container with its text. The inflate overloads build the view tree from
 * the layout and pass its root to bind. bind looks up every required child by id and either
 * creates the binding or throws, naming the first id it could not find. After construction the
 * binding only holds references and does no further lookups.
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
import com.dortefen.bangjob.common.view.CountDownView;
import com.dortefen.bangjob.R;

public final class DialogJobCoinFirstShowBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the root already typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountDownView catcoinTimeCountDown;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView coindescTv;

  @NonNull
  public final IMTextView gobuy;

  @NonNull
  public final IMTextView pricedescTv;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IMTextView tipText;

  /**
   * Private so that a binding is only made by bind once every lookup has returned a non-null view,
   * which is what allows each field to be marked NonNull.
   */
  private DialogJobCoinFirstShowBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownView catcoinTimeCountDown, @NonNull IMImageView close,
      @NonNull IMTextView coindescTv, @NonNull IMTextView gobuy, @NonNull IMTextView pricedescTv,
      @NonNull LinearLayout tipLayout, @NonNull IMTextView tipText) {
    this.rootView = rootView;
    this.catcoinTimeCountDown = catcoinTimeCountDown;
    this.close = close;
    this.coindescTv = coindescTv;
    this.gobuy = gobuy;
    this.pricedescTv = pricedescTv;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobCoinFirstShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root is returned unattached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobCoinFirstShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that the call returns the inflated root rather
    // than the parent; a given parent still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_job_coin_first_show, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobCoinFirstShowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id still holds the id of the
      // view that was just found missing.
      id = R.id.catcoin_time_count_down;
      CountDownView catcoinTimeCountDown = (CountDownView) rootView.findViewById(id);
      if (catcoinTimeCountDown == null) {
        break missingId;
      }

      id = R.id.close;
      IMImageView close = (IMImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coindesc_tv;
      IMTextView coindescTv = (IMTextView) rootView.findViewById(id);
      if (coindescTv == null) {
        break missingId;
      }

      id = R.id.gobuy;
      IMTextView gobuy = (IMTextView) rootView.findViewById(id);
      if (gobuy == null) {
        break missingId;
      }

      id = R.id.pricedesc_tv;
      IMTextView pricedescTv = (IMTextView) rootView.findViewById(id);
      if (pricedescTv == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      IMTextView tipText = (IMTextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, and each found view must match the type it was
      // cast to; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new DialogJobCoinFirstShowBinding((RelativeLayout) rootView, catcoinTimeCountDown,
          close, coindescTv, gobuy, pricedescTv, tipLayout, tipText);
    }
    // For example, if the close view is absent, id is left at R.id.close, getResourceName gives a
    // name in the form package:id/close, and the message reads Missing required view with ID:
    // package:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
