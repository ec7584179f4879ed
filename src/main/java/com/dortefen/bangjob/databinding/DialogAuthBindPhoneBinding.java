/*
 * Gives typed access to the dialog_auth_bind_phone layout: two EditText inputs, phoneNum and
 * volidateCode, and four IMTextViews under an IMScrollView root. inflate creates the view tree and
 * passes it to bind. bind looks up six ids in order and constructs the binding only when all six
 * are present.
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

public final class DialogAuthBindPhoneBinding implements ViewBinding {
  /**
   * The root is typed as IMScrollView, so bind casts the given view to this class.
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
   * The constructor is private and called only by bind, with arguments that have each been checked
   * for null.
   */
  private DialogAuthBindPhoneBinding(@NonNull IMScrollView rootView, @NonNull IMTextView cancel,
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

  /**
   * Returns the root as an IMScrollView rather than as a plain View.
   */
  @Override
  @NonNull
  public IMScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with false, then attaches through addView only on request. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_auth_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view is searched with findViewById for each of the six ids.
   */
  @NonNull
  public static DialogAuthBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if publish is missing, cancel, obtain_validate_code and phone_num are found, id
    // is left at R.id.publish, and volidate_code and volidate_code_error are never searched.
    missingId: {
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

      // The cast to IMScrollView throws ClassCastException if the root is another type, even when
      // all six children were found.
      return new DialogAuthBindPhoneBinding((IMScrollView) rootView, cancel, obtainValidateCode,
          phoneNum, publish, volidateCode, volidateCodeError);
    }
    // Only a break reaches this code. The id left by the break becomes a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
