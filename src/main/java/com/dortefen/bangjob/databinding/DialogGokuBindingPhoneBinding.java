/*
 * Binds dialog_goku_binding_phone, a form rooted in an IMScrollView with two EditText inputs and
 * four IMTextView views. inflate builds the views and always routes them through bind. bind finds
 * each view by id and stops at the first one absent, throwing a NullPointerException with its
 * resource name. Otherwise it builds the instance through the private constructor. The fields,
 * ids, root type and lookup order are the same as in DialogGokuValidatePhoneBinding; only the
 * inflated layout differs.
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

public final class DialogGokuBindingPhoneBinding implements ViewBinding {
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
   * Private, so instances exist only after bind has found every view.
   */
  private DialogGokuBindingPhoneBinding(@NonNull IMScrollView rootView,
      @NonNull IMTextView cancel, @NonNull IMTextView obtainValidateCode,
      @NonNull EditText phoneNum, @NonNull IMTextView publish, @NonNull EditText volidateCode,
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
  public static DialogGokuBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGokuBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below only on request. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goku_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGokuBindingPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both phone_num and publish are missing, the message names
      // phone_num.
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

      // The cast requires an IMScrollView root; any other root class throws ClassCastException
      // here.
      return new DialogGokuBindingPhoneBinding((IMScrollView) rootView, cancel, obtainValidateCode,
          phoneNum, publish, volidateCode, volidateCodeError);
    }
    // id holds the value set just before the failed lookup, and it is turned into a resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
