/*
 * Gives typed access to the eight views of the dialog_secret_call layout, mostly IMTextViews plus
 * a LinearLayout and a plain View, under a RelativeLayout root. inflate builds the tree and always
 * ends in bind. bind checks all eight ids in a fixed order and calls the private constructor only
 * if none is missing; otherwise it throws. Once built, the binding holds final references that
 * cannot be pointed at another tree.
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

public final class DialogSecretCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView addPhonenumButtoTv;

  @NonNull
  public final View addPhonenumTipBelowLine;

  @NonNull
  public final LinearLayout addPhonenumTipLayout;

  @NonNull
  public final IMTextView addPhonenumTipTv;

  @NonNull
  public final IMTextView dialogCancleBt;

  @NonNull
  public final IMTextView dialogRightBt;

  @NonNull
  public final IMTextView phoneTv;

  @NonNull
  public final IMTextView validtimeTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogSecretCallBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView addPhonenumButtoTv, @NonNull View addPhonenumTipBelowLine,
      @NonNull LinearLayout addPhonenumTipLayout, @NonNull IMTextView addPhonenumTipTv,
      @NonNull IMTextView dialogCancleBt, @NonNull IMTextView dialogRightBt,
      @NonNull IMTextView phoneTv, @NonNull IMTextView validtimeTv) {
    this.rootView = rootView;
    this.addPhonenumButtoTv = addPhonenumButtoTv;
    this.addPhonenumTipBelowLine = addPhonenumTipBelowLine;
    this.addPhonenumTipLayout = addPhonenumTipLayout;
    this.addPhonenumTipTv = addPhonenumTipTv;
    this.dialogCancleBt = dialogCancleBt;
    this.dialogRightBt = dialogRightBt;
    this.phoneTv = phoneTv;
    this.validtimeTv = validtimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root, the view bind expects, while
    // a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_secret_call, parent, false);
    // A true flag with a null parent throws NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretCallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Lookups run in declaration order from add_phonenum_butto_tv to validtime_tv, and any null
    // stops the search at once.
    missingId: {
      id = R.id.add_phonenum_butto_tv;
      IMTextView addPhonenumButtoTv = rootView.findViewById(id);
      if (addPhonenumButtoTv == null) {
        break missingId;
      }

      id = R.id.add_phonenum_tip_below_line;
      View addPhonenumTipBelowLine = rootView.findViewById(id);
      if (addPhonenumTipBelowLine == null) {
        break missingId;
      }

      id = R.id.add_phonenum_tip_layout;
      LinearLayout addPhonenumTipLayout = rootView.findViewById(id);
      if (addPhonenumTipLayout == null) {
        break missingId;
      }

      id = R.id.add_phonenum_tip_tv;
      IMTextView addPhonenumTipTv = rootView.findViewById(id);
      if (addPhonenumTipTv == null) {
        break missingId;
      }

      // Example: if dialog_cancle_bt were absent, the four earlier lookups pass, id stays
      // R.id.dialog_cancle_bt, and the exception names that view even if later views are missing
      // too.
      id = R.id.dialog_cancle_bt;
      IMTextView dialogCancleBt = rootView.findViewById(id);
      if (dialogCancleBt == null) {
        break missingId;
      }

      id = R.id.dialog_right_bt;
      IMTextView dialogRightBt = rootView.findViewById(id);
      if (dialogRightBt == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      IMTextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.validtime_tv;
      IMTextView validtimeTv = rootView.findViewById(id);
      if (validtimeTv == null) {
        break missingId;
      }

      return new DialogSecretCallBinding((RelativeLayout) rootView, addPhonenumButtoTv,
          addPhonenumTipBelowLine, addPhonenumTipLayout, addPhonenumTipTv, dialogCancleBt,
          dialogRightBt, phoneTv, validtimeTv);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
