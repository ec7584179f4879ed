/*
 * Binds the activity_iac_phone_code_auth_layout view tree, rooted in a LinearLayout, to typed
 * final fields: a head bar, a confirm button, six EditText fields and two IMTextView views. Both
 * inflate methods end in bind, which looks up each child by id and only then calls the private
 * constructor, so an instance exists only when every view was found. The references are fixed
 * after construction and tie the binding to one view tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityIacPhoneCodeAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar authHeadbar;

  @NonNull
  public final Button confirmbutton;

  /**
   * First of six separate EditText fields, phoneEdit1 to phoneEdit6, each matched to its own id;
   * nothing here links them, and bind looks them up in numeric order.
   */
  @NonNull
  public final EditText phoneEdit1;

  @NonNull
  public final EditText phoneEdit2;

  @NonNull
  public final EditText phoneEdit3;

  @NonNull
  public final EditText phoneEdit4;

  @NonNull
  public final EditText phoneEdit5;

  @NonNull
  public final EditText phoneEdit6;

  @NonNull
  public final IMTextView phoneText;

  @NonNull
  public final IMTextView sendVerificationCode;

  private ActivityIacPhoneCodeAuthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar authHeadbar, @NonNull Button confirmbutton, @NonNull EditText phoneEdit1,
      @NonNull EditText phoneEdit2, @NonNull EditText phoneEdit3, @NonNull EditText phoneEdit4,
      @NonNull EditText phoneEdit5, @NonNull EditText phoneEdit6, @NonNull IMTextView phoneText,
      @NonNull IMTextView sendVerificationCode) {
    this.rootView = rootView;
    this.authHeadbar = authHeadbar;
    this.confirmbutton = confirmbutton;
    this.phoneEdit1 = phoneEdit1;
    this.phoneEdit2 = phoneEdit2;
    this.phoneEdit3 = phoneEdit3;
    this.phoneEdit4 = phoneEdit4;
    this.phoneEdit5 = phoneEdit5;
    this.phoneEdit6 = phoneEdit6;
    this.phoneText = phoneText;
    this.sendVerificationCode = sendVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIacPhoneCodeAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIacPhoneCodeAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent only supplies layout params
    // here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_iac_phone_code_auth_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIacPhoneCodeAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id of the view that was not found.
    missingId: {
      id = R.id.auth_headbar;
      IMHeadBar authHeadbar = rootView.findViewById(id);
      if (authHeadbar == null) {
        break missingId;
      }

      id = R.id.confirmbutton;
      Button confirmbutton = rootView.findViewById(id);
      if (confirmbutton == null) {
        break missingId;
      }

      id = R.id.phone_edit1;
      EditText phoneEdit1 = rootView.findViewById(id);
      if (phoneEdit1 == null) {
        break missingId;
      }

      id = R.id.phone_edit2;
      EditText phoneEdit2 = rootView.findViewById(id);
      if (phoneEdit2 == null) {
        break missingId;
      }

      id = R.id.phone_edit3;
      EditText phoneEdit3 = rootView.findViewById(id);
      if (phoneEdit3 == null) {
        break missingId;
      }

      id = R.id.phone_edit4;
      EditText phoneEdit4 = rootView.findViewById(id);
      if (phoneEdit4 == null) {
        break missingId;
      }

      id = R.id.phone_edit5;
      EditText phoneEdit5 = rootView.findViewById(id);
      if (phoneEdit5 == null) {
        break missingId;
      }

      id = R.id.phone_edit6;
      EditText phoneEdit6 = rootView.findViewById(id);
      if (phoneEdit6 == null) {
        break missingId;
      }

      id = R.id.phone_text;
      IMTextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.send_verification_code;
      IMTextView sendVerificationCode = rootView.findViewById(id);
      if (sendVerificationCode == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityIacPhoneCodeAuthLayoutBinding((LinearLayout) rootView, authHeadbar,
          confirmbutton, phoneEdit1, phoneEdit2, phoneEdit3, phoneEdit4, phoneEdit5, phoneEdit6,
          phoneText, sendVerificationCode);
    }
    // Lookups stop at the first miss: if phone_edit3 is absent, id is R.id.phone_edit3, the
    // message names that resource, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
