/*
 * Binds dialog_goku_validate_phone, rooted in an IMScrollView with two EditText inputs and four
 * IMTextView views. inflate creates the tree and passes it to bind. bind resolves each child by id
 * in a fixed order, and the private constructor stores them in public final fields. The first
 * missing id ends the lookups with a NullPointerException that names it. The fields, ids and
 * lookup order are the same as in DialogGokuBindingPhoneBinding; only the inflated layout resource
 * differs.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGokuValidatePhoneBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as IMScrollView.
   */
  @NonNull
  private final IMScrollView rootView;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMTextView obtainValidateCode;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final IMTextView publish;

  @NonNull
  public final EditText volidateCode;

  @NonNull
  public final IMTextView volidateCodeError;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private DialogGokuValidatePhoneBinding(@NonNull IMScrollView rootView, @NonNull IMTextView cancel,
      @NonNull IMTextView obtainValidateCode, @NonNull EditText phoneNum,
      @NonNull IMTextView publish, @NonNull EditText volidateCode,
      @NonNull IMTextView volidateCodeError) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.obtainValidateCode = obtainValidateCode;
    this.phoneNum = phoneNum;
    this.publish = publish;
    this.volidateCode = volidateCode;
    this.volidateCodeError = volidateCodeError;
  }

  @Override
  @NonNull
  public IMScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGokuValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot() and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGokuValidatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens below when requested. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_goku_validate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGokuValidatePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both cancel and volidate_code are missing, the message
      // names cancel.
      id = R.id.cancel;
      IMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.obtain_validate_code;
      IMTextView obtainValidateCode = rootView.findViewById(id);
      if (obtainValidateCode == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.publish;
      IMTextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.volidate_code;
      EditText volidateCode = rootView.findViewById(id);
      if (volidateCode == null) {
        break missingId;
      }

      id = R.id.volidate_code_error;
      IMTextView volidateCodeError = rootView.findViewById(id);
      if (volidateCodeError == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not an IMScrollView throws
      // ClassCastException here.
      return new DialogGokuValidatePhoneBinding((IMScrollView) rootView, cancel, obtainValidateCode,
          phoneNum, publish, volidateCode, volidateCodeError);
    }
    // id still holds the value of the failed lookup, and getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
