/*
 * Binds the add-protected-phone-number screen and gives typed access to its confirm button, the
 * name and number edit fields, the head bar, the two delete icons and the two labels. inflate
 * builds the tree and can add the root to a parent. bind then checks the eight children in a fixed
 * order and builds the binding only if all are present. A missing child stops the checks at that
 * point and raises a NullPointerException naming its resource, so the children after it are not
 * looked up.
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
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobAddProtectPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addOkBt;

  @NonNull
  public final EditText addPhoneNameEt;

  @NonNull
  public final IMHeadBar addPhoneNumActivityHeader;

  @NonNull
  public final EditText addPhoneNumEt;

  @NonNull
  public final IMImageView deleteNameIc;

  @NonNull
  public final IMImageView deleteNumIc;

  @NonNull
  public final IMTextView nameText;

  @NonNull
  public final IMTextView phoneText;

  private JobAddProtectPhoneNumberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button addOkBt, @NonNull EditText addPhoneNameEt,
      @NonNull IMHeadBar addPhoneNumActivityHeader, @NonNull EditText addPhoneNumEt,
      @NonNull IMImageView deleteNameIc, @NonNull IMImageView deleteNumIc,
      @NonNull IMTextView nameText, @NonNull IMTextView phoneText) {
    this.rootView = rootView;
    this.addOkBt = addOkBt;
    this.addPhoneNameEt = addPhoneNameEt;
    this.addPhoneNumActivityHeader = addPhoneNumActivityHeader;
    this.addPhoneNumEt = addPhoneNumEt;
    this.deleteNameIc = deleteNameIc;
    this.deleteNumIc = deleteNumIc;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAddProtectPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAddProtectPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here even when attachToParent is true, so the view is added
    // exactly once, by the explicit addView below.
    View root = inflater.inflate(R.layout.job_add_protect_phone_number_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAddProtectPhoneNumberActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_ok_bt;
      // findViewById searches the root and all its descendants, so each child may sit at any depth
      // under the LinearLayout.
      Button addOkBt = rootView.findViewById(id);
      if (addOkBt == null) {
        break missingId;
      }

      id = R.id.add_phone_name_et;
      EditText addPhoneNameEt = rootView.findViewById(id);
      if (addPhoneNameEt == null) {
        break missingId;
      }

      id = R.id.add_phone_num_activity_header;
      IMHeadBar addPhoneNumActivityHeader = rootView.findViewById(id);
      if (addPhoneNumActivityHeader == null) {
        break missingId;
      }

      id = R.id.add_phone_num_et;
      EditText addPhoneNumEt = rootView.findViewById(id);
      if (addPhoneNumEt == null) {
        break missingId;
      }

      id = R.id.delete_name_ic;
      IMImageView deleteNameIc = rootView.findViewById(id);
      if (deleteNameIc == null) {
        break missingId;
      }

      id = R.id.delete_num_ic;
      IMImageView deleteNumIc = rootView.findViewById(id);
      if (deleteNumIc == null) {
        break missingId;
      }

      id = R.id.name_text;
      IMTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      IMTextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise
      // ClassCastException is thrown here.
      return new JobAddProtectPhoneNumberActivityBinding((LinearLayout) rootView, addOkBt,
          addPhoneNameEt, addPhoneNumActivityHeader, addPhoneNumEt, deleteNameIc, deleteNumIc,
          nameText, phoneText);
    }
    // id holds the first lookup that failed. For example, a tree lacking both delete icons reports
    // only the name icon's id, because that icon is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
