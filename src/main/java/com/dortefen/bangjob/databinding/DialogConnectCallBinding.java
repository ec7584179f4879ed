/*
 * Binds dialog_connect_call: a RelativeLayout root with a plain View, a LinearLayout and six
 * IMTextView children, all required. inflate builds the tree and calls bind. bind looks up all
 * eight ids in field order. It either returns a binding holding every view or throws a
 * NullPointerException naming the first one missing.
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

public final class DialogConnectCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View addPhonenumTipBelowLine;

  @NonNull
  public final LinearLayout addPhonenumTipLayout;

  @NonNull
  public final IMTextView addPhonenumTipTv;

  @NonNull
  public final IMTextView connectAddPhonenumButtoTv;

  @NonNull
  public final IMTextView connectDialogCancleBt;

  @NonNull
  public final IMTextView connectDialogRightBt;

  @NonNull
  public final IMTextView connectPhoneTv;

  @NonNull
  public final IMTextView connectValidtimeTv;

  private DialogConnectCallBinding(@NonNull RelativeLayout rootView,
      @NonNull View addPhonenumTipBelowLine, @NonNull LinearLayout addPhonenumTipLayout,
      @NonNull IMTextView addPhonenumTipTv, @NonNull IMTextView connectAddPhonenumButtoTv,
      @NonNull IMTextView connectDialogCancleBt, @NonNull IMTextView connectDialogRightBt,
      @NonNull IMTextView connectPhoneTv, @NonNull IMTextView connectValidtimeTv) {
    this.rootView = rootView;
    this.addPhonenumTipBelowLine = addPhonenumTipBelowLine;
    this.addPhonenumTipLayout = addPhonenumTipLayout;
    this.addPhonenumTipTv = addPhonenumTipTv;
    this.connectAddPhonenumButtoTv = connectAddPhonenumButtoTv;
    this.connectDialogCancleBt = connectDialogCancleBt;
    this.connectDialogRightBt = connectDialogRightBt;
    this.connectPhoneTv = connectPhoneTv;
    this.connectValidtimeTv = connectValidtimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes produce no LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout_* attributes become params from
    // that parent, while this method still controls attachment itself.
    View root = inflater.inflate(R.layout.dialog_connect_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectCallBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for eight nested null checks. Each break jumps past the return to
    // the exception code, with id set to the view that was not found.
    missingId: {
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

      // The lookup depends on the resource id being spelled exactly connect_add_phonenum_butto_tv.
      // If the layout id changes, this constant must change with it.
      id = R.id.connect_add_phonenum_butto_tv;
      IMTextView connectAddPhonenumButtoTv = rootView.findViewById(id);
      if (connectAddPhonenumButtoTv == null) {
        break missingId;
      }

      id = R.id.connect_dialog_cancle_bt;
      IMTextView connectDialogCancleBt = rootView.findViewById(id);
      if (connectDialogCancleBt == null) {
        break missingId;
      }

      id = R.id.connect_dialog_right_bt;
      IMTextView connectDialogRightBt = rootView.findViewById(id);
      if (connectDialogRightBt == null) {
        break missingId;
      }

      id = R.id.connect_phone_tv;
      IMTextView connectPhoneTv = rootView.findViewById(id);
      if (connectPhoneTv == null) {
        break missingId;
      }

      id = R.id.connect_validtime_tv;
      IMTextView connectValidtimeTv = rootView.findViewById(id);
      if (connectValidtimeTv == null) {
        break missingId;
      }

      return new DialogConnectCallBinding((RelativeLayout) rootView, addPhonenumTipBelowLine,
          addPhonenumTipLayout, addPhonenumTipTv, connectAddPhonenumButtoTv, connectDialogCancleBt,
          connectDialogRightBt, connectPhoneTv, connectValidtimeTv);
    }
    // Example: if only connect_validtime_tv is missing, seven lookups succeed and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
