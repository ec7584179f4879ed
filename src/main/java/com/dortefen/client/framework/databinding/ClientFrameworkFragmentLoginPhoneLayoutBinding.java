/*
 * Wraps the inflated phone-login layout and exposes its fourteen required child views as final
 * fields, so callers can use them without their own lookups. Either inflate method builds the view
 * tree from the layout resource and passes its root to bind. bind can also be called directly on a
 * root inflated elsewhere. bind looks up each child by ID in a fixed order and stops at the first
 * lookup that returns null, throwing with that ID's resource name. An instance therefore exists
 * only when every child was found.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkFragmentLoginPhoneLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMorePhone;

  @NonNull
  public final TextView btnPhoneDelete;

  @NonNull
  public final Button getSmsCode;

  @NonNull
  public final ImageView ivPhoneLoginBack;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llSuggestContainer;

  @NonNull
  public final TextView login58;

  @NonNull
  public final Button loginPhone;

  @NonNull
  public final TextView loginPhoneSimple;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final RelativeLayout rlPhoneNumContainer;

  @NonNull
  public final RecyclerView rvSuggestContainer;

  @NonNull
  public final EditText smsCode;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null. It
   * only stores the references and does no lookups itself.
   */
  private ClientFrameworkFragmentLoginPhoneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMorePhone, @NonNull TextView btnPhoneDelete, @NonNull Button getSmsCode,
      @NonNull ImageView ivPhoneLoginBack, @NonNull TextView label,
      @NonNull LinearLayout llSuggestContainer, @NonNull TextView login58,
      @NonNull Button loginPhone, @NonNull TextView loginPhoneSimple,
      @NonNull TextView loginRegister, @NonNull EditText phoneNum,
      @NonNull RelativeLayout rlPhoneNumContainer, @NonNull RecyclerView rvSuggestContainer,
      @NonNull EditText smsCode) {
    this.rootView = rootView;
    this.btnMorePhone = btnMorePhone;
    this.btnPhoneDelete = btnPhoneDelete;
    this.getSmsCode = getSmsCode;
    this.ivPhoneLoginBack = ivPhoneLoginBack;
    this.label = label;
    this.llSuggestContainer = llSuggestContainer;
    this.login58 = login58;
    this.loginPhone = loginPhone;
    this.loginPhoneSimple = loginPhoneSimple;
    this.loginRegister = loginRegister;
    this.phoneNum = phoneNum;
    this.rlPhoneNumContainer = rlPhoneNumContainer;
    this.rvSuggestContainer = rvSuggestContainer;
    this.smsCode = smsCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as the layout's concrete root class rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static ClientFrameworkFragmentLoginPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkFragmentLoginPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving attachment to the next step. The returned view is then the layout root itself,
    // not parent.
    View root = inflater.inflate(R.layout.client_framework_fragment_login_phone_layout, parent, false);
    // Attaching through addView keeps the returned value the layout root in both branches. parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkFragmentLoginPhoneLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it still names the view that was
    // absent, which the message below reports.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, so all failures
    // share the single throw after it. Lookups run in the written order and stop at the first
    // null: if both phone_num and sms_code were absent, only phone_num would be reported.
    missingId: {
      id = R.id.btn_more_phone;
      TextView btnMorePhone = rootView.findViewById(id);
      if (btnMorePhone == null) {
        break missingId;
      }

      id = R.id.btn_phone_delete;
      TextView btnPhoneDelete = rootView.findViewById(id);
      if (btnPhoneDelete == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      Button getSmsCode = rootView.findViewById(id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_login_back;
      ImageView ivPhoneLoginBack = rootView.findViewById(id);
      if (ivPhoneLoginBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_suggest_container;
      LinearLayout llSuggestContainer = rootView.findViewById(id);
      if (llSuggestContainer == null) {
        break missingId;
      }

      id = R.id.login_58;
      TextView login58 = rootView.findViewById(id);
      if (login58 == null) {
        break missingId;
      }

      id = R.id.login_phone;
      Button loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_simple;
      TextView loginPhoneSimple = rootView.findViewById(id);
      if (loginPhoneSimple == null) {
        break missingId;
      }

      id = R.id.login_register;
      TextView loginRegister = rootView.findViewById(id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.rl_phone_num_container;
      RelativeLayout rlPhoneNumContainer = rootView.findViewById(id);
      if (rlPhoneNumContainer == null) {
        break missingId;
      }

      id = R.id.rv_suggest_container;
      RecyclerView rvSuggestContainer = rootView.findViewById(id);
      if (rvSuggestContainer == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. If rootView is not a RelativeLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new ClientFrameworkFragmentLoginPhoneLayoutBinding((RelativeLayout) rootView,
          btnMorePhone, btnPhoneDelete, getSmsCode, ivPhoneLoginBack, label, llSuggestContainer,
          login58, loginPhone, loginPhoneSimple, loginRegister, phoneNum, rlPhoneNumContainer,
          rvSuggestContainer, smsCode);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind or inflate gets either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
