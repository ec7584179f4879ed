/*
 * Turns the view tree of R.layout.client_framework_fragment_gateway_login_layout into twelve
 * typed, final child references plus the RelativeLayout root. Control goes from inflate to bind to
 * the private constructor. inflate only builds and optionally attaches the tree, bind looks up
 * each ID in a fixed order, and the constructor stores what bind found. Creation is all or
 * nothing, so code holding a binding may use every field without null checks, while a missing ID
 * raises a NullPointerException that names it.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkFragmentGatewayLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocolAgree;

  /**
   * headBarLeftButton is an ImageView while most other children here are TextViews. bind's
   * assignment fixes that type, so changing this view's class in the layout means changing it here
   * too.
   */
  @NonNull
  public final ImageView headBarLeftButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layoutProtocol;

  @NonNull
  public final TextView loginByAccount;

  @NonNull
  public final TextView loginByPhone;

  /**
   * loginGateway is the only Button in this binding, so a plain TextView under R.id.login_gateway
   * in this layout would fail bind with ClassCastException.
   */
  @NonNull
  public final Button loginGateway;

  @NonNull
  public final TextView loginGatewayRegister;

  @NonNull
  public final TextView loginPhoneSimple;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView userPhoneText;

  private ClientFrameworkFragmentGatewayLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbProtocolAgree, @NonNull ImageView headBarLeftButton,
      @NonNull TextView label, @NonNull RelativeLayout layoutProtocol,
      @NonNull TextView loginByAccount, @NonNull TextView loginByPhone, @NonNull Button loginGateway,
      @NonNull TextView loginGatewayRegister, @NonNull TextView loginPhoneSimple,
      @NonNull TextView phoneLabel, @NonNull TextView tvProtocolTitle,
      @NonNull TextView userPhoneText) {
    this.rootView = rootView;
    this.cbProtocolAgree = cbProtocolAgree;
    this.headBarLeftButton = headBarLeftButton;
    this.label = label;
    this.layoutProtocol = layoutProtocol;
    this.loginByAccount = loginByAccount;
    this.loginByPhone = loginByPhone;
    this.loginGateway = loginGateway;
    this.loginGatewayRegister = loginGatewayRegister;
    this.loginPhoneSimple = loginPhoneSimple;
    this.phoneLabel = phoneLabel;
    this.tvProtocolTitle = tvProtocolTitle;
    this.userPhoneText = userPhoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkFragmentGatewayLoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   * parent is also what lets the inflater turn the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ClientFrameworkFragmentGatewayLoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_fragment_gateway_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree rooted at a RelativeLayout that contains all twelve IDs; findViewById
   * searches the root and every descendant.
   */
  @NonNull
  public static ClientFrameworkFragmentGatewayLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The order here decides which ID is reported when several are missing. For example, with
    // label and phone_label both absent, the exception names label, because it is looked up first.
    missingId: {
      id = R.id.cb_protocol_agree;
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.head_bar_left_button;
      ImageView headBarLeftButton = rootView.findViewById(id);
      if (headBarLeftButton == null) {
        break missingId;
      }

      // findViewById returns the first view in the tree carrying this ID, so R.id.label must be
      // unique in the layout for this field to hold the intended view.
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      RelativeLayout layoutProtocol = rootView.findViewById(id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.login_by_account;
      TextView loginByAccount = rootView.findViewById(id);
      if (loginByAccount == null) {
        break missingId;
      }

      id = R.id.login_by_phone;
      TextView loginByPhone = rootView.findViewById(id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.login_gateway;
      Button loginGateway = rootView.findViewById(id);
      if (loginGateway == null) {
        break missingId;
      }

      id = R.id.login_gateway_register;
      TextView loginGatewayRegister = rootView.findViewById(id);
      if (loginGatewayRegister == null) {
        break missingId;
      }

      id = R.id.login_phone_simple;
      TextView loginPhoneSimple = rootView.findViewById(id);
      if (loginPhoneSimple == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      id = R.id.user_phone_text;
      TextView userPhoneText = rootView.findViewById(id);
      if (userPhoneText == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups succeeded. The cast then requires the root
      // itself to be a RelativeLayout.
      return new ClientFrameworkFragmentGatewayLoginLayoutBinding((RelativeLayout) rootView,
          cbProtocolAgree, headBarLeftButton, label, layoutProtocol, loginByAccount, loginByPhone,
          loginGateway, loginGatewayRegister, loginPhoneSimple, phoneLabel, tvProtocolTitle,
          userPhoneText);
    }
    // id holds the ID whose lookup just returned null, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
