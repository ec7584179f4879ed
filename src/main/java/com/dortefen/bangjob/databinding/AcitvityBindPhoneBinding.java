/*
 * Gives typed access to the views of the phone-binding layout: a head bar, phone and code inputs,
 * and two text views. inflate inflates acitvity_bind_phone and passes the result to bind. bind
 * finds each required child by id and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because bind casts it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Instances come only from bind, so every public field holds a view found in the layout.
 */
public final class AcitvityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView bindTel;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final IMTextView obtainValidateCode;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final EditText volidateCode;

  private AcitvityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView bindTel, @NonNull IMHeadBar headbar,
      @NonNull IMTextView obtainValidateCode, @NonNull EditText phoneNum,
      @NonNull EditText volidateCode) {
    this.rootView = rootView;
    this.bindTel = bindTel;
    this.headbar = headbar;
    this.obtainValidateCode = obtainValidateCode;
    this.phoneNum = phoneNum;
    this.volidateCode = volidateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so bind receives the layout's
    // own root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.acitvity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id checked most recently, so after a break it names the first missing view. The
    // checks run in field order.
    missingId: {
      id = R.id.bind_tel;
      IMTextView bindTel = rootView.findViewById(id);
      if (bindTel == null) {
        break missingId;
      }

      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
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

      id = R.id.volidate_code;
      EditText volidateCode = rootView.findViewById(id);
      if (volidateCode == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new AcitvityBindPhoneBinding((LinearLayout) rootView, bindTel, headbar,
          obtainValidateCode, phoneNum, volidateCode);
    }
    // getResourceName turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
